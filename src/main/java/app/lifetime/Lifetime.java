/*
 * Lists three lifetimes, Singleton, Factory and Scoped, and exposes them as a Kotlin EnumEntries
 * list built once.
 */
package app.lifetime;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Lifetime {
    Singleton,
    Factory,
    Scoped;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
