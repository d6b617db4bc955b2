// Stand-in for the iterator of kotlin.text.DelimitedRangesSequence, which is private to kotlin-stdlib: yields the ranges.
package app.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ranges.IntRange;

/**
 * Unlike kotlin-stdlib's iterator, which starts at the sequence's clamped startIndex and stops
 * splitting once a limit count is reached, this one always starts at 0 and never counts a limit.
 */
public final class DelimitedRangesIterator implements Iterator<IntRange> {
    private final DelimitedRangesSequence sequence;
    private int nextState = -1; // -1 unknown, 0 done, 1 item ready
    private int currentStartIndex = 0;
    private int nextSearchIndex = 0;
    private IntRange nextItem;

    public DelimitedRangesIterator(DelimitedRangesSequence sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        CharSequence input = sequence.input;
        if (nextSearchIndex < 0) {
            nextState = 0;
            nextItem = null;
            return;
        }
        int[] match = nextSearchIndex > input.length() ? null : sequence.getNextMatch.findAnyOf(input, nextSearchIndex);
        if (match == null) {
            nextItem = new IntRange(currentStartIndex, input.length() - 1);
            nextSearchIndex = -1;
        } else {
            nextItem = new IntRange(currentStartIndex, match[0] - 1);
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
    public IntRange next() {
        if (nextState == -1) {
            calcNext();
        }
        if (nextState == 0) {
            throw new NoSuchElementException();
        }
        IntRange result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
