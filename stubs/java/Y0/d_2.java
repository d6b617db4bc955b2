// Stand-in for jsoup's ParseErrorList (renamed Y0.d_2): holds up to maxSize of the errors jsoup's parser reports.
package Y0;

import java.util.ArrayList;

import org.jsoup.parser.ParseError;

public class d_2 extends ArrayList<ParseError> {
    public final int maxSize;

    public d_2(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.maxSize = maxSize;
    }
}
