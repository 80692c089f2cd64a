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
import com.velrovo.ebocode.custom.other.ItemAutoClockModel;

import java.util.ArrayList;

import mavlink.messages.AlarmRequestList;

/**
 * Presenter of the auto-play clock list (DeviceAutoModeListActivity). It asks the robot for its
 * clocks (MAVLink AlarmRequestList) and collects the AlarmItem
 * replies that DeviceMessageCallback type 2 hands back into clockList.
 */
public final class AutoModeListPresenter extends ContextRefHolder {
    /** Robot uid from the launching intent ("uid"); the replies are matched against udid. */
    public String uid;
    public String udid;
    /** Whether the robot has the mode, laser and auto-shooting settings ("is_show_mode_ui"). */
    public boolean showModeUi;
    /** Number of clocks the robot reported. */
    public int clockCount;
    public final ArrayList<ItemAutoClockModel> clockList = new ArrayList<>();
    /** Pending "no answer" task; DeviceMessageCallback drops it once the robot answers. */
    public Runnable timeoutTask;
    public final DeviceMessageCallback listener = new DeviceMessageCallback(2, this);

    public AutoModeListPresenter() {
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
    }

    /** The list is asked for again each time the screen shows, e.g. back from the editor. */
    @Override
    public void onResume() {
        CameraChannel.addListener(listener);
        loadList();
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

    /**
     * Starts the list again from the robot's answer.
     */
    public void loadList() {
        clockList.clear();
        clockCount = 0;
        requestClockList();
    }

    /**
     * Sends AlarmRequestList; each clock comes back as one AlarmItem.
     */
    public void requestClockList() {
        DeviceInfo info = DeviceHelper.getDeviceInfo(uid);
        CameraChannel camera = info == null ? null : info.getCamera();
        if (camera == null) {
            return;
        }
        AlarmRequestList request = new AlarmRequestList();
        camera.sendFrame(AlarmRequestList.MAVLINK_MSG_ID_ALARM_REQUEST_LIST, request.pack().encodePacket());
    }

    /**
     * The indices of the bits set in a play-mode mask, highest first (e.g. 10 gives [3, 1]).
     */
    public ArrayList<Integer> parsePlayMode(short playMode) {
        ArrayList<Integer> bits = new ArrayList<>();
        int value = playMode;
        while (value > 0) {
            int bit = 31 - Integer.numberOfLeadingZeros(value);
            bits.add(bit);
            value -= 1 << bit;
        }
        return bits;
    }
}
