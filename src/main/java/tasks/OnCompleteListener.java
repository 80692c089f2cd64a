/*
 * Callback stored by ListenerDispatcher's completion constructor; it receives the finished Task.
 */
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
