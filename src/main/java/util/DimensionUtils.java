/*
 * Converts density-independent pixels to pixels with the display's density; for example 16 dp at
 * xhdpi (density 2) gives 32 px.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

public final class DimensionUtils {

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
