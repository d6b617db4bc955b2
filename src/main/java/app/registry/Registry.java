/*
 * Holds a mutable static handler slot, null until assigned, and one shared Registry instance.
 */
package app.registry;

import T.c;

public final class Registry {
    public static c handler;
    public static final Registry instance = new Registry();
}
