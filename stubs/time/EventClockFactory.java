// Stand-in for datatransport's event clock factory (not served): only the shared instance InjectionProvider reads; it provides no clock.
package time;

public final class EventClockFactory {
    public static final class InstanceHolder {
        public static final provider.ValueProvider INSTANCE = () -> null;
    }
}
