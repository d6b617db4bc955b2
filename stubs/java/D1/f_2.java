// Stand-in for kotlin.enums.EnumEntriesKt (renamed D1.f_2): j(values) = enumEntries(values).
package D1;

public final class f_2 {
    private f_2() {
    }

    public static <E extends Enum<E>> u0.a_2<E> j(E[] entries) {
        return new u0.b_2<>(entries);
    }
}
