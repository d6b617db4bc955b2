/*
 * Gives each thread its own java.util.Random, which a kind-0 PerThreadValue creates lazily on that
 * thread's first call.
 */
package app.random;

import java.util.Random;

public final class PerThreadRandom extends RandomSource {

    public final PerThreadValue implStorage = new PerThreadValue(0);

    @Override
    public final Random getRandom() {
        return (Random) this.implStorage.get();
    }
}
