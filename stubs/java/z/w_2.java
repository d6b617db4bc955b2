// Stand-in for androidx.core.view.ViewCompat (renamed z.w_2): its cached reflective field, read and unused by callers.
package z;

import java.lang.reflect.Field;

public final class w_2 {
    /** Never looked up here, so it stays null. */
    public static Field a;

    private w_2() {
    }
}
