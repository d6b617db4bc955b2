// Stand-in for kotlin.coroutines.jvm.internal.ModuleNameRetriever.Cache (renamed P0.c): the three reflective handles.
package P0;

import java.lang.reflect.Method;

public final class c {
    public final Method a;
    public final Method b;
    public final Method c;

    public c(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.a = getModuleMethod;
        this.b = getDescriptorMethod;
        this.c = nameMethod;
    }
}
