/*
 * Base for random sources: each subclass returns the Random to use from getRandom.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends RandomHolder {
    public abstract Random getRandom();

    public RandomSource() {
        super(0);
    }
}
