package widget;

/**
 * Receives one int value posted to the main thread (CollarUiRunnable type 2).
 */
public interface ValueReceiver {
    void onValue(int value);
}
