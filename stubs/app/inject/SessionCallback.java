// Stand-in for a datatransport internal (not served): the callback type InjectionProvider's second constructor holds.
package app.inject;

public interface SessionCallback {
}
