// Stand-in for jsoup's CharacterReader (renamed org.jsoup.parser.a_2): the input and a read buffer.
package org.jsoup.parser;

import java.io.Reader;

public class a_2 {
    /** Read buffer. */
    public char[] a;
    /** The input. */
    public Reader b;
    /** String cache; this stand-in keeps none. */
    public String[] h;

    public a_2(Reader input, int bufferSize) {
        this.b = input;
        this.a = new char[bufferSize];
    }
}
