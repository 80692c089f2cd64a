/*
 * Builds the exception reported when a task that already completed is completed again. Its message
 * names the first outcome, and that outcome's exception becomes the cause.
 */
package tasks;

import androidx.annotation.NonNull;

public final class DuplicateTaskCompletionException extends IllegalStateException {
    @NonNull
    public static IllegalStateException of(@NonNull Task task) {
        // An incomplete task yields a plain IllegalStateException, not this subclass.
        if (!task.isComplete()) {
            return new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
        }
        String str;
        Exception exception = task.getException();
        if (exception != null) {
            str = "failure";
        } else if (task.isSuccessful()) {
            String valueOf = String.valueOf(task.getResult());
            // The extra capacity of 7 covers "result ", so a result of 42 ends as "Complete with:
            // result 42".
            StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 7);
            stringBuilder.append("result ");
            stringBuilder.append(valueOf);
            str = stringBuilder.toString();
        } else {
            // Casts to TaskImpl to read the cancelled flag, so any other Task type throws
            // ClassCastException here.
            str = ((TaskImpl) task).cancelled ? "cancellation" : "unknown issue";
        }
        str = "Complete with: ".concat(str);
        return new DuplicateTaskCompletionException(str, exception);
    }

    public DuplicateTaskCompletionException(String str, Exception exception) {
        super(str, exception);
    }
}
