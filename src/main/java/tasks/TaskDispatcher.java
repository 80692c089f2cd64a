/*
 * Bridges a Continuation to a derived TaskImpl. When the source task completes it posts a
 * MultiTaskRunnable to the executor, and the success, failure and cancel callbacks forward the
 * outcome into the derived task.
 */
package tasks;

import java.util.concurrent.Executor;

import app.measure.MultiTaskRunnable;

public final class TaskDispatcher
  implements TaskCallback, OnSuccessListener, OnFailureListener, OnCanceledListener
{
  public final Continuation continuation;
  public final Executor executor;
  public final TaskImpl task;
  public final int mode;

  public TaskDispatcher(Executor executor, Continuation continuation, TaskImpl task, int mode) {
    this.mode = mode;
    this.executor = executor;
    this.continuation = continuation;
    this.task = task;
  }

  @Override
  public final void onTaskComplete(Task task) {
    // Mode 0 posts code 2, and every other mode posts code 3.
    switch (mode) {
      case 0:
        executor.execute(new MultiTaskRunnable(2, this, task));
        break;
      default:
        executor.execute(new MultiTaskRunnable(3, this, task));
        break;
    }
  }

  @Override
  public final void onCanceled() {
    task.trySetCanceled();
  }

  @Override
  public final void onFailure(Exception e) {
    this.task.trySetException(e);
  }

  @Override
  public final void onSuccess(Object o) {
    this.task.trySetResult(o);
  }
}
