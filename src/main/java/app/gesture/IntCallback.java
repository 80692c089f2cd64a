/*
 * Callback that receives a single int value from its caller.
 */
package app.gesture;

public interface IntCallback {
    void accept(int value);
}
