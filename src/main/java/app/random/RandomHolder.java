/*
 * Chooses the process-wide random source once, when the class is initialised.
 */
package app.random;

import app.fallback.FallbackRandom;
import app.sdk.SdkVersion;

public abstract class RandomHolder {
    public static final RandomSource source;

    static {
        Integer num = SdkVersion.apiLevel;
        boolean belowApi34;
        // An unknown API level (null) does not count as below 34, so it selects FallbackRandom.
        // Level 33, for example, selects PerThreadRandom.
        belowApi34 = num != null && num.intValue() < 34;
        source = belowApi34 ? new PerThreadRandom() : new FallbackRandom();
    }

    public RandomHolder() {
    }

    public RandomHolder(int i) {
    }
}
