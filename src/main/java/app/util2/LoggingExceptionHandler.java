/*
 * Uncaught-exception handler that prints the throwable's string form to standard output.
 */
package app.util2;

public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println(e);
    }
}
