// Stand-in for kotlin.text.DelimitedRangesSequence (renamed G0.b_2): ranges of input between matches, from 0, no limit.
package G0;

public final class b_2 {
    public final CharSequence input;
    public final i_2 getNextMatch;

    public b_2(CharSequence input, i_2 getNextMatch) {
        this.input = input;
        this.getNextMatch = getNextMatch;
    }
}
