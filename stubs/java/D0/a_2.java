// Stand-in for kotlin.ranges.IntProgression (renamed D0.a_2): a = first, b = last (step 1 here).
package D0;

public class a_2 {
    public final int a;
    public final int b;

    public a_2(int first, int last) {
        this.a = first;
        this.b = last;
    }
}
