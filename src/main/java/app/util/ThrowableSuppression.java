/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, at class load, and keeps it in
 * addSuppressedMethod. That field is null when the running Throwable has no such public method.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {

    public static final Method addSuppressedMethod;

    static {
        Method method;
        Object next;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
        Method[] arr = methods;
        int i = 0;
        int length = arr.length;
        while (true) {
            if (i >= length) {
                method = null;
                break;
            }
            Method it = arr[i];
            if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = it.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // A method named addSuppressed counts only if it takes exactly one parameter; any
                // other parameter count yields null, which never equals Throwable.class.
                next = parameterTypes.length == 1 ? parameterTypes[0] : null;
            } else {
                next = null;
            }
            // The first match ends the scan, and reaching the end of the array leaves method null.
            if (Intrinsics.areEqual(next, Throwable.class)) {
                method = it;
                break;
            }
            i++;
        }
        // Callers must check for null before invoking it.
        addSuppressedMethod = method;
        // getSuppressed is looked up as well, but the result is not kept.
        Method[] allMethods = methods;
        int length2 = allMethods.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                break;
            }
            Method element = allMethods[i2];
            if (Intrinsics.areEqual(element.getName(), "getSuppressed")) {
                break;
            } else {
                i2++;
            }
        }
    }
}
