// Stand-in for androidx.core.provider.FontRequestWorker.TypefaceResult (renamed app.async2.OperationResult).
package app.async2;

import android.graphics.Typeface;

public final class OperationResult {
    public final Typeface typeface;
    /** 0 on success, else a FontsContract fail reason (-3 = font load error). */
    public final int result;

    public OperationResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public OperationResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}
