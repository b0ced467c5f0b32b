// Stand-in for datatransport's scheduler factory (not served): only the shared instance InjectionProvider reads; it provides no scheduler.
package runtime;

public final class SchedulerFactory {
    public static final class InstanceHolder {
        public static final provider.ValueProvider INSTANCE = () -> null;
    }
}
