// Stand-in for androidx.core.util.Consumer: accepts one value.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T value);
}
