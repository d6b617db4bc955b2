/*
 * Holds one shared P0.c built from three nulls and a second static slot, b.
 */
package t0;

public abstract class f_2 {
    public static final P0.c a = new P0.c(
            null,
            null,
            null
    );

    public static P0.c b;
}
