// Stand-in for kotlin.jvm.internal.ClassBasedDeclarationContainer (renamed A0.a_2): a() is the Java class.
package A0;

public interface a_2 {
    Class a();
}
