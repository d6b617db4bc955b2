// Stand-in for jsoup's Token.TokenType (renamed org.jsoup.parser.q_2).
package org.jsoup.parser;

public enum q_2 {
    /**
     * No Doctype or Comment types here, unlike jsoup.
     */
    StartTag,
    EndTag,
    Character,
    EOF
}
