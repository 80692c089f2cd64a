/*
 * Unchecked wrapper whose cause is the given Throwable and whose message comes from that cause's
 * toString.
 */
package tasks;

import androidx.annotation.NonNull;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(@NonNull Throwable th) {
        super(th);
    }
}
