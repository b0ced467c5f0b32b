/*
 * Builds a TransportRuntime by asking each stored provider for an event clock, an uptime clock, a
 * scheduler and an uploader on every get() call, passing the initializer provider through
 * unresolved. The second constructor puts a lock, a service binder, a callback and a component
 * name into the same fields, so get() relies on the fields holding providers, which only the first
 * constructor sets.
 */
package app.inject;

import android.content.ComponentName;

import binder.ServiceBinder;
import factory.ValueFactory;
import provider.ValueProvider;
import runtime.Scheduler;
import runtime.SchedulerFactory;
import runtime.TransportRuntime;
import runtime.Uploader;
import time.Clock;
import time.EventClockFactory;
import time.UptimeClockFactory;

/**
 * Supplies a new {@link TransportRuntime} built from its providers. The second
 * constructor reuses the same fields to hold a lock, a service binder, a callback
 * and a component name.
 */
public final class InjectionProvider implements ValueFactory {
  /**
   * Typed Object because each field holds a different kind of value depending on which constructor
   * ran.
   */
  public final Object clockOrLock;
  public final Object clockOrService;
  public final Object schedulerOrCallback;
  public final Object uploaderOrComponent;
  public final Object initializerProvider;

  public InjectionProvider(
      ValueProvider uploaderProvider,
      ValueProvider initializerProvider) {
    // Shared singleton factories supply the event clock, uptime clock and scheduler.
    this.clockOrLock = EventClockFactory.InstanceHolder.INSTANCE;
    this.clockOrService = UptimeClockFactory.InstanceHolder.INSTANCE;
    this.schedulerOrCallback = SchedulerFactory.InstanceHolder.INSTANCE;
    this.uploaderOrComponent = uploaderProvider;
    this.initializerProvider = initializerProvider;
  }

  public InjectionProvider(ServiceBinder service, SessionCallback callback, ComponentName component) {
    // A new Object per instance serves as the lock; there is no initializer in this form.
    this.clockOrLock = new Object();
    this.clockOrService = service;
    this.schedulerOrCallback = callback;
    this.uploaderOrComponent = component;
    this.initializerProvider = null;
  }

  @Override
  public TransportRuntime get() {
    // The clocks, scheduler and uploader come fresh from their providers on each call.
    Clock eventClock = (Clock) ((ValueProvider) clockOrLock).get();
    Clock uptimeClock = (Clock) ((ValueProvider) clockOrService).get();
    Scheduler scheduler = (Scheduler) ((ValueProvider) schedulerOrCallback).get();
    Uploader uploader = (Uploader) ((ValueProvider) uploaderOrComponent).get();
    ValueProvider initializer = (ValueProvider) initializerProvider;
    return new TransportRuntime(eventClock, uptimeClock, scheduler, uploader, initializer);
  }

}
