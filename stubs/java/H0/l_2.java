// Stand-in for kotlin.NoWhenBranchMatchedException (renamed H0.l_2), handed on to kotlin-stdlib's class.
package H0;

public class l_2 extends kotlin.NoWhenBranchMatchedException {
    public l_2() {
        super();
    }
}
