// Stand-in for kotlin.LazyThreadSafetyMode (renamed p0.e).
package p0;

public enum e {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
