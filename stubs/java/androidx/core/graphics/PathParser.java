// Stand-in for androidx.core.graphics.PathParser: its PathDataNode, one path command and its numbers.
package androidx.core.graphics;

import java.util.Arrays;

public final class PathParser {
    private PathParser() {
    }

    public static class PathDataNode {
        /** Command letter. */
        public final char mType;
        /** Its numbers. */
        public final float[] mParams;

        public PathDataNode(char type, float[] params) {
            this.mType = type;
            this.mParams = params;
        }

        public PathDataNode(PathDataNode n) {
            this.mType = n.mType;
            this.mParams = Arrays.copyOf(n.mParams, n.mParams.length);
        }
    }
}
