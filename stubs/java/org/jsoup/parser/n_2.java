// Stand-in for jsoup's Token.EndTag (renamed org.jsoup.parser.n_2).
package org.jsoup.parser;

public class n_2 extends r {
    public n_2() {
        super(q_2.EndTag);
    }
}
