// Stand-in for Play services' Feature (not served), under the minified name the code uses:
// BaseRequestPolicy only returns arrays of it.
package b4;

public class d_2 {
}
