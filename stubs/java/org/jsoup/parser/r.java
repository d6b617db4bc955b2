// Stand-in for jsoup's Token (renamed org.jsoup.parser.r): a token of type a; EOF tokens are plain r.
package org.jsoup.parser;

public class r {
    public final q_2 a;

    public r(q_2 type) {
        this.a = type;
    }

    /** reset: clears what the token carries (an EOF token carries nothing). */
    public void f() {
    }
}
