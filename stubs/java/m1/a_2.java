// Stand-in for Koin's org.koin.ext.KClassExtKt (renamed m1.a_2): a(kClass) = getFullName, the Java class name.
package m1;

public final class a_2 {
    private a_2() {
    }

    public static String a(E0.a_2 kClass) {
        // A KClass here is always class-based (A0.b_2), as kotlin.jvm.JvmClassMappingKt.getJavaClass assumes.
        return ((A0.a_2) kClass).a().getName();
    }
}
