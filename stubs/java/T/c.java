// Stand-in for a Play services handler type (renamed T.c) held by app.registry.Registry; only stored.
package T;

public interface c {
}
