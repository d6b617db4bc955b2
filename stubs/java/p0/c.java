// Stand-in for kotlin.Lazy (renamed p0.c): a value computed on first use.
package p0;

public interface c {
    Object getValue();
}
