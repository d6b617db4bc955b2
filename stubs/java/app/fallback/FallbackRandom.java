// Stand-in for kotlin.random.jdk8.PlatformThreadLocalRandom (renamed app.fallback.FallbackRandom): the JDK's ThreadLocalRandom.
package app.fallback;

import app.random.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class FallbackRandom extends RandomSource {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
