package app.util2;

import java.util.concurrent.Executor;

/**
 * Runs each task on the main thread, through ThreadUtils.mainHandler: where ThreadTask results and
 * failures are delivered.
 */
public final class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        ThreadUtils.mainHandler.post(command);
    }
}
