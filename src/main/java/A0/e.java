/*
 * Kotlin function base that holds an arity; toString renders the first generic interface declared
 * by the runtime class.
 */
package A0;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class e implements Serializable, kotlin.Function {
    private final int arity;

    public e(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        String result = getClass().getGenericInterfaces()[0].toString();
        if (result.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.", so
            // "kotlin.jvm.functions.Function1<...>" becomes "Function1<...>".
            result = result.substring(21);
        }
        Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(this)");
        return result;
    }
}
