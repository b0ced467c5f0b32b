// Stand-in for Play services' Api (not served), under the minified name the code uses: only the two
// nested types named, the options bound of ApiCallHolder (c_2) and the client (e_2).
package c4;

public final class a_2 {
    public interface c_2 {
    }

    public interface e_2 {
    }
}
