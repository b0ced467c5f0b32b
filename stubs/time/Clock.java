// Stand-in for datatransport's clock type (not served): InjectionProvider only passes clocks on.
package time;

public interface Clock {
}
