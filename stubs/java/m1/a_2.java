// Stand-in for Koin's org.koin.ext.KClassExtKt (renamed m1.a_2): a(kClass) = getFullName, the Java class name.
package m1;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class a_2 {
    private a_2() {
    }

    public static String a(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).getName();
    }
}
