// Stand-in for kotlin.jvm.internal.Intrinsics (renamed A0.d_2): null checks and equality, handed on to kotlin-stdlib.
package A0;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    private d_2() {
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNull: a null value throws NullPointerException. */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue: a null value throws NullPointerException("<expression> must not be null"). */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter: a null argument throws NullPointerException naming the calling method and parameter. */
    public static void f(Object value, String paramName) {
        if (value == null) {
            // Frame 1 is the method whose parameter was null (frame 0 is this one).
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
        }
    }
}
