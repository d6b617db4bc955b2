// Stand-in for androidx.core.graphics.PathParser.PathDataNode (renamed t.d_2): one path command and its numbers.
package t;

import java.util.Arrays;

public class d_2 {
    /** Command letter. */
    public final char a;
    /** Its numbers. */
    public final float[] b;

    public d_2(char type, float[] params) {
        this.a = type;
        this.b = params;
    }

    public d_2(d_2 n) {
        this.a = n.a;
        this.b = Arrays.copyOf(n.b, n.b.length);
    }
}
