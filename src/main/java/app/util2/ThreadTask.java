/*
 * Base for background work run through ThreadUtils. run calls doInBackground on the pool thread
 * and posts the outcome to the executor from getTaskExecutor. A state counter moves from NEW to
 * RUN and then to SUCCESS or ERROR; cancellation sets CANCELED and, after an interrupt,
 * INTERRUPTED. Each post depends on winning a compareAndSet on the state. Periodic tasks stay in
 * RUN and post every result without leaving runningTasks, while a one-shot success also removes
 * the task.
 */
package app.util2;

import java.util.concurrent.atomic.AtomicInteger;

import app.tasks.TaskRunnable;

public abstract class ThreadTask implements Runnable {
    private final static int NEW = 0;
    private final static int RUN = 1;
    private final static int SUCCESS = 3;
    private final static int ERROR = 2;
    private final static int CANCELED = 4;
    private final static int INTERRUPTED = 5;
    public final AtomicInteger state = new AtomicInteger(NEW);
    /**
     * Set on the first run and not changed by later runs of a periodic task; ThreadUtils.cancel
     * interrupts it.
     */
    public volatile Thread runner;
    /**
     * Set by ThreadUtils.execute before fixed-rate scheduling starts.
     */
    public volatile boolean periodic;

    public abstract Object doInBackground() throws Throwable;

    public abstract void onSuccess(Object result);

    /**
     * Creates the shared MainThreadExecutor on first call, without locking.
     */
    public static MainThreadExecutor getTaskExecutor() {
        if (ThreadUtils.defaultExecutor == null) {
            ThreadUtils.defaultExecutor = new MainThreadExecutor();
        }
        return ThreadUtils.defaultExecutor;
    }

    public final void execute2() {
        // A periodic task claims NEW to RUN only on its first firing. Later firings run only while
        // the state is still RUN, so a cancel stops them.
        if (periodic) {
            if (runner == null) {
                if (!state.compareAndSet(NEW, RUN)) {
                    return;
                }
                runner = Thread.currentThread();

            } else if (state.get() != RUN) {
                return;
            }

        } else {
            final AtomicInteger state = this.state;
            if (!state.compareAndSet(NEW, RUN)) {
                return;
            }
            runner = Thread.currentThread();
        }
        final Object result;
        try {
            result = doInBackground();
            // Periodic results are posted with mode 0 and leave the state in RUN for the next
            // firing.
            if (periodic) {
                if (state.get() == RUN) {
                    final app.util2.TaskRunnable showOnThread = new app.util2.TaskRunnable(this, result, 0);
                    getTaskExecutor().execute(showOnThread);
                }

            } else {
                // This compareAndSet fails if cancel moved the state to CANCELED meanwhile, so no
                // success is delivered after a cancel.
                if (state.compareAndSet(RUN, SUCCESS)) {
                    final app.util2.TaskRunnable showOnThread = new app.util2.TaskRunnable(this, result, 1);
                    getTaskExecutor().execute(showOnThread);
                }
            }
        } catch (InterruptedException e) {
            // Only a cancelled task becomes INTERRUPTED. An interrupt without a cancel leaves the
            // state at RUN and posts nothing.
            state.compareAndSet(CANCELED, INTERRUPTED);

        } catch (Throwable e) {
            if (state.compareAndSet(RUN, ERROR)) {
                // This TaskRunnable is the one imported from app.tasks, not app.util2.TaskRunnable
                // used for results.
                TaskRunnable showOnThread = new TaskRunnable(11, this, e);
                getTaskExecutor().execute(showOnThread);
            }
        }
    }

    @Override
    public final void run() {
        execute2();
    }

    public final void removeTask() {
        ThreadUtils.runningTasks.remove(this);
    }
}
