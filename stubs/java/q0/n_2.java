// Stand-in for kotlin.collections.EmptyList (renamed q0.n_2): a is kotlin-stdlib's shared empty list.
package q0;

import java.util.List;

public final class n_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private n_2() {
    }
}
