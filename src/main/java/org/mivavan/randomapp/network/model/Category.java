/*
 * Read-only holder of a name and a coin list; with no setters, the fields hold what the JSON
 * reader set, or null.
 */
package org.mivavan.randomapp.network.model;

import java.util.List;

/**
 * A named group of coins; the name is what the coin category screen lists and saves.
 */
public final class Category {
    private String categoryName;
    private List<Coin> coins;

    public final String getCategoryName() {
        return categoryName;
    }

    public final List<Coin> getCoins() {
        return coins;
    }
}
