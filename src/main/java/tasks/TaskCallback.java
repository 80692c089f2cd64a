/*
 * Notified with a Task when it completes; both dispatcher classes implement it by posting work to
 * an executor.
 */
package tasks;

public interface TaskCallback {
    void onTaskComplete(Task task);
}
