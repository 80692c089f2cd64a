/*
 * Two shared executors, each built with argument 2; each field's name differs from its type.
 */
package tasks;

import i1.BackgroundExecutor;
import i1.DirectExecutor;

public abstract class TaskExecutors {
    public static final DirectExecutor backgroundExecutor = new DirectExecutor(2);
    public static final BackgroundExecutor mainExecutor = new BackgroundExecutor(2);
}
