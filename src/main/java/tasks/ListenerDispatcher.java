/*
 * Adapts one listener to TaskCallback. The constructor chosen sets kind, and onTaskComplete uses
 * kind to decide which task outcomes matter before posting a runnable for this dispatcher to the
 * executor. Kinds 0 to 3 hold a cancel, complete, failure or success listener and check it under
 * lock. Kind 4 instead stores a SuccessContinuation in lock and a TaskImpl in listener, and
 * onSuccess, onFailure and onCanceled complete that task.
 */
package tasks;

import java.util.concurrent.Executor;

import app.media2.TaskRunnable;
import i1.BackgroundExecutor;
import app.measure.MultiTaskRunnable;

public final class ListenerDispatcher
  implements TaskCallback, OnSuccessListener, OnFailureListener, OnCanceledListener
{
  public final Executor executor;
  public final Object lock;
  public final Object listener;
  public final int kind;

  public ListenerDispatcher(BackgroundExecutor backgroundExecutor, OnCanceledListener onCanceledListener) {
    kind = 0;
    lock = new Object();
    executor = backgroundExecutor;
    listener = onCanceledListener;
  }

  /**
   * Returns without posting when the listener is null; the check holds lock, but posting happens
   * after the lock is released.
   */
  private final void notifyComplete(Task task) {
    synchronized (lock) {
      if ((OnCompleteListener) listener == null) {
        return;
      }
    }
    executor.execute(new MultiTaskRunnable(4, this, task));
  }

  private final void notifyFailure(Task task) {
    // Failure here means the task is neither successful nor cancelled.
    if (!task.isSuccessful() && !((TaskImpl) task).cancelled) {
      synchronized (lock) {
        if ((OnFailureListener) listener == null) {
          return;
        }
      }
      executor.execute(new MultiTaskRunnable(5, this, task));
    }
  }

  private final void notifySuccess(Task task) {
    if (task.isSuccessful()) {
      synchronized (lock) {
        if ((OnSuccessListener) listener == null) {
          return;
        }
      }
      executor.execute(new MultiTaskRunnable(6, this, task));
    }
  }

  @Override
  public final void onTaskComplete(Task task) {
    switch (kind) {
      case 0:
        // Kind 0 reacts only to cancellation and posts a TaskRunnable without the task.
        if (((TaskImpl) task).cancelled) {
          synchronized (lock) {
            if ((OnCanceledListener) listener == null) {
              return;
            }
          }
          executor.execute(new TaskRunnable(8, this));
        }
        return;
      case 1:
        notifyComplete(task);
        return;
      case 2:
        notifyFailure(task);
        return;
      case 3:
        notifySuccess(task);
        return;
    }
    // Reached only by kind 4, which posts with the task as well.
    MultiTaskRunnable runnable = new MultiTaskRunnable(7, this, task);
    executor.execute(runnable);
  }

  public ListenerDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
    kind = 1;
    lock = new Object();
    this.executor = executor;
    listener = onCompleteListener;
  }

  public ListenerDispatcher(Executor executor, OnFailureListener onFailureListener) {
    kind = 2;
    lock = new Object();
    this.executor = executor;
    listener = onFailureListener;
  }

  public ListenerDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
    kind = 3;
    lock = new Object();
    this.executor = executor;
    listener = onSuccessListener;
  }

  /**
   * The fields are reused: lock holds the continuation and listener holds the task to complete.
   */
  public ListenerDispatcher(Executor executor, SuccessContinuation successContinuation, TaskImpl task) {
    kind = 4;
    this.executor = executor;
    lock = successContinuation;
    listener = task;
  }

  /**
   * Valid only for kind 4, where listener is a TaskImpl; any other kind throws ClassCastException
   * here.
   */
  @Override
  public final void onCanceled() {
    ((TaskImpl) listener).trySetCanceled();
  }

  @Override
  public final void onFailure(Exception e) {
    ((TaskImpl) listener).trySetException(e);
  }

  @Override
  public final void onSuccess(Object o) {
    ((TaskImpl) listener).trySetResult(o);
  }
}
