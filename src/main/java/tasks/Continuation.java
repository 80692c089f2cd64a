/*
 * Maps a completed Task to a new value and may throw IOException.
 */
package tasks;

import java.io.IOException;

public interface Continuation {
    Object apply(Task task) throws IOException;
}
