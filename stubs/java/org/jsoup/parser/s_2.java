// Stand-in for jsoup's Tokeniser (renamed org.jsoup.parser.s_2): the emit state the caller's read loop drives.
package org.jsoup.parser;

public class s_2 {
    public final a_2 a;
    public final ParseErrorList errors;
    /** Current state. */
    public u_2 c = u_2.Data;
    /** Token to emit once the buffered text is out. */
    public r d;
    /** Whether a token is ready to emit. */
    public boolean e;
    /** Pending text not yet in g. */
    public String f;
    /** Buffered text. */
    public final StringBuilder g = new StringBuilder(1024);
    /** The reusable character token. */
    public final j_2 l = new j_2();

    public s_2(a_2 reader, ParseErrorList errors) {
        this.a = reader;
        this.errors = errors;
    }
}
