// Stand-in for a renamed kotlinx.coroutines type that the app names only as a class literal (in A0.f_2).
package H0;

public interface s_2 {
}
