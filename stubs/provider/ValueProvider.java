// Stand-in for datatransport's provider type (not served): only get(), which InjectionProvider calls.
package provider;

public interface ValueProvider {
    Object get();
}
