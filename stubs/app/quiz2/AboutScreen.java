// Stand-in for a Play services internal (not served): the request base BaseRequestPolicy extends,
// with only the constructor it calls.
package app.quiz2;

public abstract class AboutScreen {
    public AboutScreen(int skip) {
    }
}
