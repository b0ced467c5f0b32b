// Stand-in for datatransport's runtime (not served): only the constructor InjectionProvider calls.
package runtime;

public final class TransportRuntime {
    public TransportRuntime(time.Clock eventClock, time.Clock uptimeClock, Scheduler scheduler, Uploader uploader,
                            provider.ValueProvider initializer) {
    }
}
