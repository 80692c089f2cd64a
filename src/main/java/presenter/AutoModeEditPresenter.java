package presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.velrovo.ebocode.acty.add.DeviceMessageCallback;
import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.camera.CameraChannel;
import com.velrovo.ebocode.custom.wheel.view.WheelView;

/**
 * Presenter of the clock editor (DeviceAutoModeEditActivity). It holds the values that go into
 * the MAVLink AlarmSetMessage (saved with IO-control type 6, deleted with AlarmCmdMsg type 7
 * through connection) and receives the robot's acknowledgements (DeviceMessageCallback type 1).
 */
public final class AutoModeEditPresenter extends ContextRefHolder {
    public String uid;
    public String udid;
    /** Whether the robot has the mode, laser and auto-shooting settings ("is_show_mode_ui"). */
    public boolean showModeUi;
    public Connection connection;
    /** The robot's info, looked up by uid when the presenter starts; null if unknown. */
    public DeviceInfo deviceInfo;
    public WheelView hourWheel;
    public WheelView minWheel;
    public short state;
    public short autoShootState;
    public short playMode;
    public short wdays;
    public int durationSeconds;
    public int hour;
    public int minute;
    public final DeviceMessageCallback listener = new DeviceMessageCallback(1, this);

    public AutoModeEditPresenter() {
        super(0);
    }

    @Override
    public void initialize() {
        Bundle bundle = ((Activity) getContext2()).getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
            showModeUi = bundle.getBoolean("is_show_mode_ui");
        }
        udid = uid;
        DeviceInfo info = DeviceHelper.getDeviceInfo(uid);
        deviceInfo = info;
        CameraChannel camera = info == null ? null : info.getCamera();
        connection = camera == null ? null : new Connection(camera);
        CameraChannel.addListener(listener);
    }

    @Override
    public void onResume() {
        CameraChannel.addListener(listener);
    }

    @Override
    public void onPause() {
        CameraChannel.removeListener(listener);
    }

    @Override
    public void handleMessage(Message message) {
    }

    public Context context() {
        return getContext2();
    }

    public Object view() {
        return getPage();
    }

    public void setWdays(short wdays) {
        this.wdays = wdays;
    }

    public void setDurationSeconds(short durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setPlayMode(short playMode) {
        this.playMode = playMode;
    }

    /**
     * Auto shooting (play-mode offset 32) exists on the robots that have the mode settings.
     */
    public boolean isAutoShootSupported() {
        return showModeUi;
    }

    /**
     * The robot's MAVLink channel: send(type, data) sends one MAVLink packet, type naming it.
     */
    public static final class Connection {
        public final CameraChannel camera;

        public Connection(CameraChannel camera) {
            this.camera = camera;
        }

        public void send(int type, byte[] data) {
            camera.sendFrame(type, data);
        }
    }
}
