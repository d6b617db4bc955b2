// Stand-in for Play services' ProviderInstaller listener (renamed T.h_2); AnimatedTask takes it and does not keep it.
package T;

public interface h_2 {
}
