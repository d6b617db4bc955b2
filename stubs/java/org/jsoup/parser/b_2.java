// Stand-in for jsoup's HtmlTreeBuilder (renamed org.jsoup.parser.b_2): gathers the text tokens and hands the
// whole source to jsoup's HTML parser at EOF, storing the result in document d.
package org.jsoup.parser;

import java.util.ArrayList;

import X0.j_2;

public class b_2 {
    /** The parser (holder), base URI, settings, reader, tokeniser and document: set by the caller. */
    public Object a;
    public a_2 b;
    public s_2 c_2;
    public j_2 d;
    public String f;
    public ParseSettings h;
    /** Tree-building state the caller initialises as jsoup does; jsoup's own parser keeps the live copies. */
    public ArrayList<j_2> e;
    public r g;
    public o_2 i;
    public n_2 j;
    public c k;
    public c l;
    public boolean m;
    public j_2 n;
    public j_2 o;
    public ArrayList<j_2> p;
    public ArrayList<String> q;
    public n_2 r;
    public boolean s;
    public boolean t;
    public String[] u;

    private final StringBuilder source = new StringBuilder();

    /** process(token) */
    public boolean b(r token) {
        if (token instanceof org.jsoup.parser.j_2) {
            source.append(((org.jsoup.parser.j_2) token).b);
        } else if (token.a == q_2.EOF) {
            ParseErrorList errors = c_2.errors;
            Parser parser = Parser.htmlParser().settings(h).setTrackErrors(errors.getMaxSize());
            d.node = parser.parseInput(source.toString(), f);
            errors.addAll(parser.getErrors());
        }
        // Always true, whereas jsoup's tree-builder states can return false for a token they do
        // not handle.
        return true;
    }
}
