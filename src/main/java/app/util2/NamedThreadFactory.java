/*
 * Builds named WorkerThreads for a pool. Each factory takes a pool number from the shared static
 * counter, and the factory's own AtomicLong value numbers its threads. Every thread gets the
 * daemon flag and priority given at construction, plus a LoggingExceptionHandler.
 */
package app.util2;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.threading.WorkerThread;

/**
 * Extending AtomicLong makes the factory itself the per-pool thread counter, starting at 0.
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -9209200509960368598L;
    public static final AtomicInteger threadCount = new AtomicInteger(1);
    private final String namePrefix;
    private final boolean isDaemon;
    private final int priority;

    public NamedThreadFactory(String name, int priority) {
        this(name, priority, false);
    }

    public NamedThreadFactory(String name, int priority, boolean isDaemon) {
        // Example: the first factory created in the process, named io, gives threads
        // io-pool-1-thread-0, io-pool-1-thread-1 and so on.
        this.namePrefix = name + "-pool-" + threadCount.getAndIncrement() + "-thread-";
        this.priority = priority;
        this.isDaemon = isDaemon;
    }

    @Override
    public Thread newThread(@NonNull Runnable task) {
        Thread thread = new WorkerThread(this, task, this.namePrefix + this.getAndIncrement(), 2);
        thread.setDaemon(this.isDaemon);
        thread.setUncaughtExceptionHandler(new LoggingExceptionHandler());
        thread.setPriority(this.priority);
        return thread;
    }
}
