// Stand-in for androidx.core.provider.FontRequestWorker (renamed app.async2.ResultCache): fetches through the platform FontsContract.
package app.async2;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontsContract;
import android.util.LruCache;

import java.util.HashMap;
import java.util.List;

public final class ResultCache {
    public static final Object lock = new Object();
    /** Callbacks waiting for a key (ArrayList of androidx.core.util.Consumer), guarded by lock. */
    public static final HashMap<String, Object> cache = new HashMap<>();
    private static final LruCache<String, Typeface> typefaces = new LruCache<>(16);

    private ResultCache() {
    }

    /** getFontSync: the cached typeface for key, else the first request's fonts fetched and built. */
    public static OperationResult load(String key, Context context, List requests, int style) {
        Typeface cached = typefaces.get(key);
        if (cached != null) {
            return new OperationResult(cached);
        }
        FontsContract.FontFamilyResult family;
        try {
            family = FontsContract.fetchFonts(context, null, ((ResultRequest) requests.get(0)).request);
        } catch (Exception e) {
            // Any exception counts as provider not found here; androidx gives that code only for a
            // missing provider package.
            return new OperationResult(-1); // provider not found
        }
        if (family.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            return new OperationResult(-1);
        }
        if (family.getFonts() == null || family.getFonts().length == 0) {
            return new OperationResult(1); // font not found
        }
        // Each font's own result code goes unchecked here, though androidx checks it before
        // building.
        Typeface typeface = FontsContract.buildTypeface(context, null, family.getFonts());
        if (typeface == null) {
            return new OperationResult(-3);
        }
        typefaces.put(key, typeface);
        return new OperationResult(typeface);
    }
}
