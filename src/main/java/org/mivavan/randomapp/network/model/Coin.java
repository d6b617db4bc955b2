/*
 * Equality and hash both use the name and the two image file names, compared null-safely, so two
 * coins from separate loads match and can serve as set or map keys.
 */
package org.mivavan.randomapp.network.model;

import java.util.Objects;

/**
 * A coin with the file names of its two side images, for example "euro_one-euro_obverse.png": the
 * local file name, fetched from the image address with the underscores as slashes.
 */
public final class Coin {
    private String name;
    private String imageObverse;
    private String imageReverse;

    public final String getName() {
        return name;
    }

    public final String getImageObverse() {
        return imageObverse;
    }

    public final String getImageReverse() {
        return imageReverse;
    }

    // Compared by value, so the saved coin matches the same coin from a new load.
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Coin)) return false;
        Coin that = (Coin) other;
        return Objects.equals(name, that.name) && Objects.equals(imageObverse, that.imageObverse)
                && Objects.equals(imageReverse, that.imageReverse);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal coins always hash alike; changing
        // one method without the other would break hash lookups.
        return Objects.hash(name, imageObverse, imageReverse);
    }
}
