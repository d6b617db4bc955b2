// Stand-in for kotlin.ranges.IntRange (renamed D0.c): start..endInclusive.
package D0;

public final class c extends a_2 {
    public c(int start, int endInclusive) {
        super(start, endInclusive);
    }
}
