// Stand-in for jsoup's Token.Character (renamed org.jsoup.parser.j_2): a run of input text.
package org.jsoup.parser;

public class j_2 extends r {
    public String b;

    public j_2() {
        super(q_2.Character);
    }

    @Override
    public void f() {
        b = null;
    }
}
