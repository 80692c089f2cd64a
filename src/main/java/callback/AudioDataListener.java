package callback;

/**
 * Events of one robot's link (P2P session, AV channel 0, RDT channel), each with the robot's UID.
 * {@link com.velrovo.ebocode.camera.CameraChannel} reports them to the registered
 * {@link DataCallback}s; acty.main.helper.DeviceListenerDispatcher passes them on to the
 * listeners of each device.
 */
public interface AudioDataListener {

    /** MAVLink bytes read from the RDT channel. */
    void dispatchData(String udid, byte[] data);

    /** An IO-control message received on AV channel {@code channel} (0 = main, 3 = tracking). */
    void onCommandReceived(String udid, int channel, int command, byte[] data);

    /** Bytes written to the RDT channel; {@code channel} is the type the sender gave them. */
    void onDataSent(String udid, int channel, int resultCode, byte[] data);

    /** The video codec changed ({@code channel}: 0 = H.264, 1 = H.265; {@code code}: the old one). */
    void onStreamStopped(String udid, int channel, int code);

    /** P2P session state: 1 = connecting, 2 = connected, negative = error code. */
    void onSessionResult(String udid, int resultCode);

    /** AV channel 0: 4 = connected, negative = error code. */
    void onChannelConnected(String udid, int resultCode);

    /** RDT channel: 4 = created, negative = error code. */
    void onChannelConnectResult(String udid, int resultCode);
}
