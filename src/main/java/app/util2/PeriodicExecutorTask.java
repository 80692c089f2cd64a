/*
 * Timer task that hands its ThreadTask to an executor each time the timer fires, so the work runs
 * on the pool rather than the Timer's thread. Both mode branches do the same.
 */
package app.util2;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

public final class PeriodicExecutorTask extends TimerTask {
    public final int mode;
    public final ExecutorService executor;
    public final ThreadTask task;

    public PeriodicExecutorTask(ExecutorService executor, ThreadTask task, int mode) {
        super();
        this.mode = mode;
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                this.executor.execute(task);
                return;
            case 0:
            default:
                this.executor.execute(task);
        }
    }
}
