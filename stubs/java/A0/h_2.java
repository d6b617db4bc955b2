// Stand-in for kotlin.jvm.internal.ReflectionFactory (renamed A0.h_2): the plain factory used without kotlin-reflect.
package A0;

public class h_2 {
}
