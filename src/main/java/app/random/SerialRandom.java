/*
 * Serializable RandomHolder subclass with no members of its own.
 */
package app.random;

import java.io.Serializable;

public final class SerialRandom extends RandomHolder implements Serializable {
}
