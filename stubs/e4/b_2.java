// Stand-in for Play services' BaseGmsClient (not served), under the minified names the code uses: only
// what ReportDispatcher reads, the version q, the connection info v and g().
package e4;

public abstract class b_2<T> implements c4.a_2.e_2 {
    public int q;
    public o0_2 v;

    public abstract boolean g();
}
