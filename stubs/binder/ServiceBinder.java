// Stand-in for a datatransport internal (not served): the service type InjectionProvider's second constructor holds.
package binder;

public class ServiceBinder {
}
