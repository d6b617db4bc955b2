// Stand-in for a renamed library callback interface (app.compat.Callback) with one no-argument method.
package app.compat;

public interface Callback {
    void invoke();
}
