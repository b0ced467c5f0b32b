// Stand-in for a Play services internal (not served): the base class ApiCallHolder extends, which
// calls none of its members.
package app.quiz2;

public class BaseCallHolder {
}
