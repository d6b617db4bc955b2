/*
 * A one-argument function object that turns a Kotlin KClass into its full name through Koin's
 * getFullName. The shared instance is built with arity 1 to match Function1.
 */
package app.lifetime;

import kotlin.jvm.internal.Intrinsics;
import A0.e;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.koin.ext.KClassExtKt;

public final class ResultFunction extends e implements Function1 {
    public static final ResultFunction instance = new ResultFunction(1);

    public ResultFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg) {
        // Any argument that is not a KClass fails here with ClassCastException.
        KClass p0 = (KClass) arg;
        // A null argument throws here with the parameter name "it".
        Intrinsics.checkNotNullParameter(p0, "it");
        return KClassExtKt.getFullName(p0);
    }
}
