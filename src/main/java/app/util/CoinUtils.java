/*
 * Flattens coin categories into one list of coins, keeping category order.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import org.mivavan.randomapp.network.model.Category;
import org.mivavan.randomapp.network.model.Coin;

public final class CoinUtils {

    /**
     * Every coin of every category, in category order, for the image download.
     */
    public static List<Coin> collectCoins(List<Category> categories) {
        List<Coin> coins = new ArrayList<>();
        for (Category category : categories) {
            // A category with no coin list is skipped; a null categories list throws.
            if (category.getCoins() != null)
                coins.addAll(category.getCoins());
        }
        return coins;
    }
}
