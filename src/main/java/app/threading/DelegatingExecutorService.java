/*
 * Exposes a ThreadPoolExecutor only through the ExecutorService interface. Each method passes its
 * arguments straight to delegate and returns its result, so Futures, lists, blocking behaviour and
 * exceptions are those of the wrapped pool. Calling shutdown() or shutdownNow() on the wrapper
 * stops that pool itself. toString() also forwards, so logs show the pool's own description.
 */
package app.threading;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Wraps an executor service and forwards every call to it.
 */
public final class DelegatingExecutorService implements ExecutorService {
    public final ExecutorService delegate;

    /**
     * 10 seconds expressed in milliseconds, 10000.
     */
    public static final long KEEP_ALIVE_TIME_MILLIS = TimeUnit.SECONDS.toMillis(10);
    public static volatile int instanceCount;

    /**
     * The pool is stored under the ExecutorService type; tuning methods of ThreadPoolExecutor are
     * reachable only by casting delegate back.
     */
    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        // Blocks until every task in the collection finishes, as the delegate does, and passes on
        // its InterruptedException.
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }


    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return this.delegate.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        // Blocks the caller until the delegate terminates or the timeout ends, returning false on
        // timeout.
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        // Stops the wrapped pool from taking new tasks; other holders of that pool see the same
        // state.
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
