// Stand-in for jsoup's ParseSettings (renamed org.jsoup.parser.g_2): wraps the real settings.
package org.jsoup.parser;

public final class g_2 {
    /** htmlDefault */
    public static final g_2 c = new g_2(ParseSettings.htmlDefault);

    public final ParseSettings a;

    public g_2(ParseSettings settings) {
        this.a = settings;
    }
}
