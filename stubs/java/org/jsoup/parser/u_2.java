// Stand-in for jsoup's TokeniserState (renamed org.jsoup.parser.u_2): reads the whole input as one run of text, then EOF.
package org.jsoup.parser;

import java.io.IOException;
import java.io.UncheckedIOException;

public enum u_2 {
    Data;

    public void read(s_2 t, a_2 reader) {
        try {
            int count;
            while ((count = reader.b.read(reader.a)) != -1) {
                t.g.append(reader.a, 0, count);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        t.d = new r(q_2.EOF);
        t.e = true;
    }
}
