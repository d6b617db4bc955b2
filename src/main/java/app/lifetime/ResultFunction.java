package app.lifetime;

import A0.d_2;
import A0.e;

import org.koin.ext.KClassExtKt;

import z0.l_2;

/**
 * Single-argument function: the arity passed to the superclass must match invoke taking one
 * argument.
 */
public final class ResultFunction extends e implements l_2 {
    public static final ResultFunction instance = new ResultFunction(1);

    public ResultFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg) {
        // Any argument that is not an E0.a_2 fails here with ClassCastException.
        E0.a_2 p0 = (E0.a_2) arg;
        d_2.f(p0, "it");
        return KClassExtKt.getFullName(p0);
    }
}
