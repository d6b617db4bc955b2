/*
 * Gives the text that a coin shows as in a spinner, which is its name.
 */
package format;

import org.mivavan.randomapp.network.model.Coin;

public final class CoinFormatter {

    /**
     * The spinner label of a coin: its name.
     */
    public static String label(Coin coin) {
        return coin.getName();
    }
}
