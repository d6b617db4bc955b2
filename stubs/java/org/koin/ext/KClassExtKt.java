// Stand-in for Koin's org.koin.ext.KClassExtKt: getFullName(kClass), the Java class name.
package org.koin.ext;

public final class KClassExtKt {
    private KClassExtKt() {
    }

    public static String getFullName(E0.a_2 kClass) {
        // A KClass here is always class-based (A0.b_2), as kotlin.jvm.JvmClassMappingKt.getJavaClass assumes.
        return ((A0.a_2) kClass).a().getName();
    }
}
