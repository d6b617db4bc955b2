// Stand-in for Koin's org.koin.ext.KClassExtKt: getFullName(kClass) is the Java class name.
package org.koin.ext;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class KClassExtKt {
    private KClassExtKt() {
    }

    public static String getFullName(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).getName();
    }
}
