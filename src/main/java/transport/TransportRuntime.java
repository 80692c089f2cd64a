/*
 * TransportBackend that holds the executor, event store, scheduler and two clocks a transport
 * runtime uses. All five are set once by the constructor into final fields.
 */
package transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import s3.TransportLogger;

import t3.EventStore;

import w3.Scheduler;

import x3.Clock;

import y3.MonotonicClock;

public final class TransportRuntime implements TransportBackend {
    /**
     * The logger takes TransportLogger's class name, not this class's, so its records appear under
     * that name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportLogger.class.getName());

    public final Scheduler scheduler;

    public final Executor executor;

    public final Clock clock;
    public final MonotonicClock monotonicClock;
    public final EventStore eventStore;

    /**
     * Parameter names don't match their roles: workInitializationExecutor becomes the Clock and
     * sqliteUploaderClock the MonotonicClock. Callers pass executor, store, scheduler, clock,
     * monotonic clock in that order.
     */
    public TransportRuntime(
            Executor executor,
            EventStore eventsStore,
            Scheduler scheduler,
            Clock workInitializationExecutor,
            MonotonicClock sqliteUploaderClock) {
        this.executor = executor;
        this.eventStore = eventsStore;
        this.scheduler = scheduler;
        this.clock = workInitializationExecutor;
        this.monotonicClock = sqliteUploaderClock;
    }


}
