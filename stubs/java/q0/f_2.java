// Stand-in for kotlin.collections.CollectionsKt (renamed q0.f_2): B(iterable) = toList(iterable).
package q0;

import java.util.List;

public final class f_2 {
    private f_2() {
    }

    public static List B(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}
