/*
 * Builds String arrays of a requested length for stream toArray.
 */
package app.ui;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction<String[]> {

    @Override
    public final String[] apply(int i) {
        return new String[i];
    }
}
