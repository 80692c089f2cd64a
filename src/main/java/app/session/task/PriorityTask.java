/*
 * Wraps a SessionManager so that running this task resubmits the manager to the executor factory's
 * high-priority queue instead of running it inline.
 */
package app.session.task;

import anet.channel.thread.ThreadPoolExecutorFactory;

public final class PriorityTask implements Runnable {
    public final SessionManager manager;

    public PriorityTask(SessionManager sessionManager) {
        this.manager = sessionManager;
    }

    @Override
    public final void run() {
        ThreadPoolExecutorFactory.submitPriorityTask(this.manager, ThreadPoolExecutorFactory.Priority.HIGH);
    }
}
