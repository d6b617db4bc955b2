// Stand-in for the rangesDelimitedBy lambda of kotlin.text.StringsKt, which is private to kotlin-stdlib: finds the next delimiter.
package app.text;

import java.util.List;

public final class DelimiterFinder {
    public final boolean ignoreCase;
    public final List delimiters;

    /** ignoreCase: 0 = false, anything else = true. */
    public DelimiterFinder(int ignoreCase, List delimiters) {
        this.ignoreCase = ignoreCase != 0;
        this.delimiters = delimiters;
    }

    /** findAnyOf: {index, delimiter length} of the first delimiter at or after from, or null. */
    public int[] findAnyOf(CharSequence input, int from) {
        for (int index = Math.max(from, 0); index <= input.length(); index++) {
            for (Object d : delimiters) {
                String delimiter = (String) d;
                if (delimiter.regionMatches(ignoreCase, 0, input.toString(), index, delimiter.length())) {
                    return new int[] {index, delimiter.length()};
                }
            }
        }
        return null;
    }
}
