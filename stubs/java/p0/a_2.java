// Stand-in for kotlin.Function (renamed p0.a_2): the marker interface of every Kotlin function object.
package p0;

public interface a_2 {
}
