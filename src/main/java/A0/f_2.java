/*
 * Reports s_2 as its class, treats any two f_2 instances as equal with s_2's hash, and its
 * toString notes that Kotlin reflection is unavailable.
 */
package A0;

import H0.s_2;

public final class f_2 implements a_2 {
    @Override
    public final Class a() {
        return s_2.class;
    }

    public final boolean equals(Object o) {
        return o instanceof f_2 && s_2.class.equals(s_2.class);
    }

    public final int hashCode() {
        return s_2.class.hashCode();
    }

    public final String toString() {
        return s_2.class + " (Kotlin reflection is not available)";
    }
}
