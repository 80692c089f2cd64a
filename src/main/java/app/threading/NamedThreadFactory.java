/*
 * Builds WorkerThreads of task type 0 named from a fixed prefix, namePrefix and a counter, passing
 * itself as payload so the thread can read daemon.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public int threadNumber;
    public final String namePrefix;

    public NamedThreadFactory(String str, boolean daemon) {
        this.namePrefix = str;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final synchronized Thread newThread(Runnable runnable) {
        WorkerThread workerThread;
        StringBuilder sb = new StringBuilder("glide-");
        sb.append(this.namePrefix);
        sb.append("-thread-");
        // synchronized makes each number unique across concurrent callers; with prefix disk, the
        // first two names end disk-thread-0 and disk-thread-1.
        int i = this.threadNumber;
        StringBuilder sb2 = new StringBuilder(String.valueOf(i).length() + sb.length());
        sb2.append(sb);
        sb2.append(i);
        workerThread = new WorkerThread(this, runnable, sb2.toString(), 0);
        this.threadNumber++;
        return workerThread;
    }
}
