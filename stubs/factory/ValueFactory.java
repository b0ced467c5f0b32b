// Stand-in for datatransport's provider factory type (not served): InjectionProvider implements its get().
package factory;

public interface ValueFactory extends provider.ValueProvider {
}
