/*
 * Value type whose equality and hash code come from title, subtitle and entries together, each
 * compared null-safely, so equal instances can be used as the same map or set key.
 */
package app.async2;

import java.util.Objects;

import java.util.List;

public final class ResultKey {
    public String title;
    public String subtitle;
    public List entries;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResultKey)) return false;
        ResultKey resultKey = (ResultKey) o;
        return Objects.equals(this.title, resultKey.title) && Objects.equals(this.subtitle, resultKey.subtitle) && Objects.equals(this.entries, resultKey.entries);
    }

    @Override
    public final int hashCode() {
        // Entries count through List equality and hashing, so the same elements in a different
        // order give a different key.
        return Objects.hash(this.title, this.subtitle, this.entries);
    }
}
