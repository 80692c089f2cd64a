/*
 * Work queue for TaskThreadPool. Once the queue holds mCapacity tasks, offer refuses new ones
 * while the linked pool is still below its maximum size. ThreadPoolExecutor then starts another
 * thread instead of queueing. The default capacity of Integer.MAX_VALUE makes the queue behave as
 * a plain unbounded one.
 */
package app.util2;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;

public final class BoundedTaskQueue extends LinkedBlockingQueue<Runnable> {
    private int mCapacity;
    /**
     * Set by TaskThreadPool's constructor; while it is null, offer skips the pool check and always
     * queues.
     */
    volatile TaskThreadPool mPool;

    public BoundedTaskQueue() {
        this.mCapacity = Integer.MAX_VALUE;
    }


    public BoundedTaskQueue(boolean sync) {
        mCapacity = Integer.MAX_VALUE;
        // Capacity 0 makes every offer fail while the pool can still grow, so each task goes
        // straight to a new thread until the maximum is reached.
        if (sync)
            mCapacity = 0;
    }

    // Refuses the task while the pool can still grow, so that a new thread is started
    @Override
    public boolean offer(@NonNull Runnable runnable) {
        if (this.mCapacity <= this.size() && this.mPool != null) {
            int poolSize = this.mPool.getPoolSize();
            if (poolSize < this.mPool.getMaximumPoolSize()) {
                return false;
            }
        }

        return super.offer(runnable);
    }

    public BoundedTaskQueue(int capacity) {
        this.mCapacity = capacity;
    }

}
