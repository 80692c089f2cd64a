/*
 * Delivers a ThreadTask's result through onSuccess. Mode 0 stops there; any other mode also
 * removes the task from ThreadUtils.runningTasks.
 */
package app.util2;

public final class TaskRunnable implements Runnable {
    public final ThreadTask task;
    public final Object result;
    public final int mode;

    public TaskRunnable(ThreadTask task, Object result, int mode) {
        this.mode = mode;
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // ThreadTask posts mode 0 for periodic results, so those tasks stay registered between
        // runs.
        switch (mode) {
            case 0:
                this.task.onSuccess(this.result);
                return;
            default:
                this.task.onSuccess(this.result);
                this.task.removeTask();
        }
    }
}
