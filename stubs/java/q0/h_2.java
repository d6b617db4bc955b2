// Stand-in for kotlin.collections.CollectionsKt (renamed q0.h_2): z(iterable) = collectionSizeOrDefault(iterable, 10).
package q0;

public final class h_2 {
    private h_2() {
    }

    public static int z(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
