// Stand-in for kotlin.text.DelimitedRangesSequence, which is private to kotlin-stdlib: ranges of input between matches, from 0, no limit.
package app.text;

import java.util.Iterator;

import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

public final class DelimitedRangesSequence implements Sequence<IntRange> {
    public final CharSequence input;
    public final DelimiterFinder getNextMatch;

    public DelimitedRangesSequence(CharSequence input, DelimiterFinder getNextMatch) {
        this.input = input;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new DelimitedRangesIterator(this);
    }
}
