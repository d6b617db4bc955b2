/*
 * Read-only country code plus region list, compared by value. List equality is order-sensitive, so
 * the same regions in another order make a different jurisdiction, and Lottery.equals compares its
 * jurisdiction lists element by element.
 */
package org.mivavan.randomapp.network.model;

import java.util.List;
import java.util.Objects;

/**
 * Where a lottery is played: a country code and the region codes inside it (none for a national
 * lottery, several for a multi-state one).
 */
public final class Jurisdiction {
    private String country;
    private List<String> regions;

    public final String getCountry() {
        return country;
    }

    public final List<String> getRegions() {
        return regions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Jurisdiction)) return false;
        Jurisdiction that = (Jurisdiction) other;
        return Objects.equals(country, that.country) && Objects.equals(regions, that.regions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(country, regions);
    }
}
