/*
 * Maps a successful result to a new TaskImpl; ListenerDispatcher kind 4 stores one.
 */
package tasks;

public interface SuccessContinuation {
    TaskImpl then(Object obj);
}
