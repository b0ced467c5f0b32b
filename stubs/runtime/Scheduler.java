// Stand-in for datatransport's scheduler type (not served): InjectionProvider only passes one on.
package runtime;

public interface Scheduler {
}
