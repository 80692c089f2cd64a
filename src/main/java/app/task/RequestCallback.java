package app.task;

/**
 * Outcome of a server request as the screens hear it: succeed() or fail(), then finish() once the
 * request is over. Each subclass overrides only what it needs.
 */
public abstract class RequestCallback {
    public void succeed() {
    }

    public void fail() {
    }

    public void finish() {
    }
}
