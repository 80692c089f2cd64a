/*
 * Gives every AudioDataListener event an empty body, so a subclass overrides only the events it
 * needs and the rest are dropped.
 */
package callback;

/**
 * Listener registered on the robot link (CameraChannel / AppHelper.addListener). Every event does
 * nothing unless overridden.
 */
public abstract class DataCallback implements AudioDataListener {

    /**
     * Each empty body ignores its event, so the data arrays and result codes, negative error codes
     * included, go nowhere unless overridden.
     */
    @Override
    public void dispatchData(String udid, byte[] data) {
    }

    @Override
    public void onCommandReceived(String udid, int channel, int command, byte[] data) {
    }

    @Override
    public void onDataSent(String udid, int channel, int resultCode, byte[] data) {
    }

    @Override
    public void onStreamStopped(String udid, int channel, int code) {
    }

    @Override
    public void onSessionResult(String udid, int resultCode) {
    }

    @Override
    public void onChannelConnected(String udid, int resultCode) {
    }

    @Override
    public void onChannelConnectResult(String udid, int resultCode) {
    }
}
