// Stand-in for jsoup's Token.StartTag (renamed org.jsoup.parser.o_2).
package org.jsoup.parser;

public class o_2 extends r {
    public o_2() {
        super(q_2.StartTag);
    }
}
