// Stand-in for the iterator of kotlin.text.DelimitedRangesSequence (renamed G0.a_2): yields D0.c ranges.
package G0;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class a_2 implements Iterator<D0.c> {
    private final b_2 sequence;
    private int nextState = -1; // -1 unknown, 0 done, 1 item ready
    private int currentStartIndex = 0;
    private int nextSearchIndex = 0;
    private D0.c nextItem;

    public a_2(b_2 sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        CharSequence input = sequence.input;
        if (nextSearchIndex < 0) {
            nextState = 0;
            nextItem = null;
            return;
        }
        int[] match = nextSearchIndex > input.length() ? null : sequence.getNextMatch.a(input, nextSearchIndex);
        if (match == null) {
            nextItem = new D0.c(currentStartIndex, input.length() - 1);
            nextSearchIndex = -1;
        } else {
            nextItem = new D0.c(currentStartIndex, match[0] - 1);
            currentStartIndex = match[0] + match[1];
            // An empty match moves the search on by one, so it is not found again.
            nextSearchIndex = currentStartIndex + (match[1] == 0 ? 1 : 0);
        }
        nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public D0.c next() {
        if (nextState == -1) {
            calcNext();
        }
        if (nextState == 0) {
            throw new NoSuchElementException();
        }
        D0.c result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
