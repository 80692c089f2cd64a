/*
 * Producer side of a TaskImpl. Each setter marks the task complete under its lock at most once,
 * then dispatches it to listeners after the lock is released.
 */
package tasks;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public final boolean setException(Exception exception) {
        TaskImpl taskImpl = this.task;
        taskImpl.getClass();
        // A null exception throws instead of completing the task.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (taskImpl.lock) {
            boolean z;
            if (taskImpl.completed) {
                z = false;
            } else {
                taskImpl.completed = true;
                taskImpl.exception = exception;
                z = true;
            }
            // A second completion returns false and dispatches nothing.
            if (!z) {
                return false;
            }
        }
        taskImpl.dispatcher.dispatch(taskImpl);
        return true;
    }

    public final void setResult(Object obj) {
        TaskImpl taskImpl = this.task;
        synchronized (taskImpl.lock) {
            // If the task is already complete, the new result is dropped silently.
            if (taskImpl.completed) {
                return;
            }
            taskImpl.completed = true;
            taskImpl.result = obj;
        }
        taskImpl.dispatcher.dispatch(taskImpl);
    }

    public final void setResultUnchecked(Object obj) {
        this.task.trySetResult(obj);
    }
}
