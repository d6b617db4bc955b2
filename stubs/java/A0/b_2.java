// Stand-in for kotlin.jvm.internal.ClassReference (renamed A0.b_2): the KClass of a Java class, without kotlin-reflect.
package A0;

public final class b_2 implements a_2, E0.a_2 {
    private final Class jClass;

    public b_2(Class jClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public Class a() {
        return jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && jClass.equals(((b_2) other).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass + " (Kotlin reflection is not available)";
    }
}
