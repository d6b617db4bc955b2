// Stand-in for jsoup's HtmlTreeBuilderState (renamed org.jsoup.parser.c); the real states run inside jsoup's parser.
package org.jsoup.parser;

public enum c {
    Initial
}
