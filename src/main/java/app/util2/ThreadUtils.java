/*
 * Static hub for running ThreadTasks. It keeps a lazily made IO pool in a nested map and a
 * registry of submitted tasks that refuses a task submitted twice. A shared Timer handles delayed
 * and fixed-rate runs. Cancellation marks the task's state, interrupts its runner and posts a
 * follow-up to the task executor.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.task.RunnableTask;

public abstract class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Key -4 holds a map whose key 5 holds the IO pool; getIoExecutor reads and writes both only
     * under this map's lock.
     */
    public static final HashMap serviceMap = new HashMap();
    /**
     * Maps each submitted task to its executor; while the entry exists, the task cannot be
     * submitted again.
     */
    public static final ConcurrentHashMap runningTasks = new ConcurrentHashMap();
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final Timer timer = new Timer();
    public static MainThreadExecutor defaultExecutor;

    public static ExecutorService getIoExecutor() {
        Map pools;
        ExecutorService executor = null;

        // Locking serviceMap makes the check-and-create atomic, so concurrent callers share a
        // single IO pool.
        Object lock = serviceMap;
        synchronized (lock) {
            pools = (Map) serviceMap.get(-4);
            if (pools == null) {
                pools = new ConcurrentHashMap();
                executor = TaskThreadPool.createIoPool();
                pools.put(5, executor);
                serviceMap.put(-4, pools);
            } else {
                executor = (ExecutorService) pools.get(5);
                if (executor == null) {
                    executor = TaskThreadPool.createIoPool();
                    pools.put(5, executor);
                }
            }
            return executor;
        }

    }

    public static void executeOnIoPool(ThreadTask task, long interval, TimeUnit unit) {
        execute(getIoExecutor(), task, interval, unit);
    }

    public static void execute(ExecutorService pool2, ThreadTask task, long delay, TimeUnit unit) {
        ConcurrentHashMap tasks = runningTasks;
        // The check and the put happen under one lock, so of two racing submissions of the same
        // task only one proceeds.
        synchronized (tasks) {
            if (runningTasks.get(task) != null) {
                Log.e("ThreadUtils", "Task can only be executed once.");
                return;
            }

            runningTasks.put(task, pool2);
        }
        // A zero delay runs the task once, now. Any other delay is taken as a period: the task is
        // marked periodic and fires at once, then every period, so the delay must be positive for
        // the Timer. Example: 5 SECONDS fires at 0 s, 5 s, 10 s and so on.
        if (delay == 0L) {
            pool2.execute(task);
        } else {
            task.periodic = true;
            PeriodicExecutorTask periodicTask = new PeriodicExecutorTask(pool2, task, 1);
            timer.scheduleAtFixedRate(periodicTask, unit.toMillis(0L), unit.toMillis(delay));
        }

    }

    /**
     * Runs the task once on the IO pool after the delay. A task already in runningTasks is
     * refused, as in execute.
     */
    public static void executeWithDelay(ThreadTask task, long delay, TimeUnit unit) {
        ExecutorService pool = getIoExecutor();
        synchronized (runningTasks) {
            if (runningTasks.get(task) != null) {
                Log.e("ThreadUtils", "Task can only be executed once.");
                return;
            }
            runningTasks.put(task, pool);
        }
        // periodic stays false, so the run follows the one-shot state path and a success removes
        // the task from runningTasks.
        timer.schedule(new PeriodicExecutorTask(pool, task, 1), unit.toMillis(delay));
    }

    /**
     * Only a task still in NEW or RUN is cancelled; a state above 1 means it has already finished,
     * failed or been cancelled, and the call returns.
     */
    public static void cancel(ThreadTask ln) {
        if (ln == null) {
            return;
        }
        final AtomicInteger state = ln.state;
        // Locking the state object keeps two cancels from both passing the check. execute2 does
        // not take this lock and relies on compareAndSet instead.
        synchronized (state) {
            if (ln.state.get() > 1) {
                return;
            } else {
                state.set(4);
            }
        }

        // The interrupt can make doInBackground throw InterruptedException, which ThreadTask turns
        // into INTERRUPTED.
        if (ln.runner != null) {
            ln.runner.interrupt();
        }
        RunnableTask task = new RunnableTask(22, ln);
        ThreadTask.getTaskExecutor().execute(task);
    }

}
