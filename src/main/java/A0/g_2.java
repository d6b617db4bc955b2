/*
 * When the class loads, a becomes a reflectively created ReflectionFactoryImpl if that class
 * exists and is an h_2, otherwise a plain h_2; a(Class) wraps a class in a ClassReference.
 */
package A0;

import kotlin.jvm.internal.ClassReference;

public abstract class g_2 {
    public static final h_2 a;

    static {
        h_2 factoryImpl = null;
        try {
            factoryImpl = (h_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException ignore) {}
          catch (ClassNotFoundException ignore) {}
          catch (InstantiationException ignore) {}
          catch (IllegalAccessException ignore) {}

        a = factoryImpl != null ? factoryImpl : new h_2();
    }

    public static ClassReference a(Class cls) {
        return new ClassReference(cls);
    }
}
