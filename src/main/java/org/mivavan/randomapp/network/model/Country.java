/*
 * Read-only holder of a country code and a map from each region code to its name; with no setters,
 * the loader that creates it must fill both.
 */
package org.mivavan.randomapp.network.model;

import java.util.Map;

/**
 * A country code with the display names of its region codes (for example NY to New York), used
 * to title single-region lotteries.
 */
public final class Country {
    private String country;
    private Map<String, String> regions;

    public final String getCountry() {
        return country;
    }

    public final Map<String, String> getRegions() {
        return regions;
    }
}
