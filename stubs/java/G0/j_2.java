// Stand-in for kotlin.text.StringsKt (renamed G0.j_2): the string helpers the app calls, handed on to kotlin-stdlib.
package G0;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    /** lastIndex: length - 1. */
    public static int v(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** indexOf(other, startIndex, ignoreCase): -1 when absent. */
    public static int w(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** isBlank: empty or only whitespace. */
    public static boolean y(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** substringAfterLast(delimiter): the part after the last delimiter, or the whole string when there is none. */
    public static String B(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }
}
