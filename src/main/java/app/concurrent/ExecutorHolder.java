/*
 * Holds a process-wide lock object and a shared executor service in static fields, plus a
 * per-instance executor; the constructor stores nothing.
 */
package app.concurrent;

import app.adapter.listener.BinderDiffCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static final Object lock = new Object();
    public static ExecutorService sharedService;
    public Executor executor;

    public ExecutorHolder(BinderDiffCallback adapter) {
    }
}
