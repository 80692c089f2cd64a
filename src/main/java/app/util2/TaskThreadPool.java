/*
 * Thread pool paired with a BoundedTaskQueue that links back to it, so the queue can see the pool
 * size and refuse work while more threads may start. execute counts submissions up in activeCount,
 * and afterExecute counts them down. After shutdown, execute drops tasks without running or
 * rejecting them.
 */
package app.util2;

import android.util.Log;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskThreadPool extends ThreadPoolExecutor {
    public final AtomicInteger activeCount = new AtomicInteger();
    public final BoundedTaskQueue queue;

    public TaskThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BoundedTaskQueue workQueue, NamedThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        // Linked before the pool can run anything, so offer's pool check always sees this pool.
        workQueue.mPool = this;
        this.queue = workQueue;
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        this.activeCount.decrementAndGet();
        super.afterExecute(r, t);
    }

    @Override
    public final void execute(Runnable command) {
        if (isShutdown()) {
            return;
        }
        AtomicInteger activeCount = this.activeCount;
        activeCount.incrementAndGet();
        try {
            super.execute(command);
        } catch (RejectedExecutionException e) {
            Log.e("ThreadUtils", "This will not happen!");
            // The pool rejects only when the queue refused and no thread could be added, that is,
            // at maximum size. offer then accepts the task, and its count stays up because it will
            // run.
            this.queue.offer(command);
        } catch (Throwable e) {
            // Other failures, such as a null command, undo the count taken above.
            activeCount.decrementAndGet();
        }
    }

    public static TaskThreadPool createIoPool() {
        // Example: 4 cores give 9 core and 9 maximum threads. With both equal, the pool never
        // grows past 9 and further tasks wait in the unbounded queue.
        int size = ThreadUtils.cpuCount * 2 + 1;
        return new TaskThreadPool(size, size, 30L, TimeUnit.SECONDS, new BoundedTaskQueue(), new NamedThreadFactory("io", 5));
    }
}
