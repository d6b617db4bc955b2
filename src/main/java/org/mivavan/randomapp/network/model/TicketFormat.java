/*
 * Read-only description of a ticket's number sets as parallel lists indexed by set, with value
 * equality over every field so reloaded formats compare equal. The getters return the held lists
 * themselves, so a caller that changes one also changes this format's equality and hash.
 */
package org.mivavan.randomapp.network.model;

import java.util.List;
import java.util.Objects;

/**
 * One way to fill a ticket: n sets, set i holding length[i] numbers in min[i]..max[i]. The
 * replacement, sort and formatting lists may be shorter than n; callers then reuse entry 0.
 */
public final class TicketFormat {
    private int n;
    private List<Integer> length;
    private List<Integer> min;
    private List<Integer> max;
    private List<Boolean> replacement;
    private List<Sort> sort;
    private List<String> formatting;

    public final int getN() {
        return n;
    }

    public final List<Integer> getLength() {
        return length;
    }

    public final List<Integer> getMin() {
        return min;
    }

    public final List<Integer> getMax() {
        return max;
    }

    public final List<Boolean> getReplacement() {
        return replacement;
    }

    public final List<Sort> getSort() {
        return sort;
    }

    public final List<String> getFormatting() {
        return formatting;
    }

    // Compared by value, so a format loaded again equals the one loaded before.
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TicketFormat)) return false;
        TicketFormat that = (TicketFormat) other;
        // The int is compared with ==, the lists element by element in order, so the same values
        // in a different order make another format.
        return n == that.n && Objects.equals(length, that.length) && Objects.equals(min, that.min)
                && Objects.equals(max, that.max) && Objects.equals(replacement, that.replacement)
                && Objects.equals(sort, that.sort) && Objects.equals(formatting, that.formatting);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values equals compares, so equal formats hash alike; Lottery's
        // hash folds these in through its ticketFormats list.
        return Objects.hash(n, length, min, max, replacement, sort, formatting);
    }
}
