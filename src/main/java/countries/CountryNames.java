/*
 * Formats a region code as its localized country name followed by the code in parentheses.
 */
package countries;

import java.util.Locale;

/**
 * Country codes as the lottery country list shows them: "Country (CODE)". ItemClickListener reads
 * the code back from between the last parentheses.
 */
public final class CountryNames {

    // For example "GB" gives "United Kingdom (GB)" in an English locale; a code the platform
    // does not know is shown as its own name, "XX (XX)".
    public static String displayName(String code) {
        // An empty language leaves only the region, which is named in the language of the default
        // locale.
        return new Locale("", code).getDisplayCountry() + " (" + code + ")";
    }
}
