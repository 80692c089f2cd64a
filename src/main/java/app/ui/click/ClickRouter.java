/*
 * A single click listener serves many screens: each instance carries an integer kind and a target
 * object (an activity, dialog or fragment), and onClick switches on kind, casts target to the type
 * that kind expects and then acts on the clicked view's id. Most activity kinds first pass the
 * click through the target's isNotRapidClick guard, and kinds 3, 21 and 22 instead use pending
 * message 1001 on the shared ClickThrottle.mainHandler to detect a double click. Several kinds
 * start child activities with bundles and request codes, or return a selection with RESULT_OK and
 * finish. The auto mode editor kind packs MAVLink alarm messages and sends them through its
 * presenter's connection, and the editor kind drives camera capture, clip deletion and video
 * merging on its fragment.
 */
package app.ui.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.IxbeNex.MAVLinkPacket;
import com.velrovo.ebocode.acty.add.eboc.SeAddQrCodeActivity;
import com.velrovo.ebocode.acty.main.editor.EditorActivity;
import com.velrovo.ebocode.acty.main.petcard.SelectPetBindTask;
import com.velrovo.ebocode.acty.main.petcard.SelectPetCardPresenter;
import com.velrovo.ebocode.base.PermissionRequestListener;
import com.velrovo.ebocode.custom.view.ActionCallback;
import com.velrovo.ebocode.custom.view.BottonDialogFragment;
import com.velrovo.ebocode.custom.view.OkDialog;
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog;
import com.velrovo.ebocode.databinding.ActivityDeviceWifiQrBinding;
import com.velrovo.ebocode.databinding.SeActivityAddCodeBinding;
import com.velrovo.ebocode.device.wifi.SetDeviceWifiQrAct;
import com.velrovo.ebocode.qr.EmptyCaptureCallback;
import com.velrovo.ebocode.qr.ScanQrAct;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.lib.base.utils.ClickThrottle;

import app.dispatch.ObjectDispatcher;

import com.velrovo.ebocode.acty.collar.DateParts;


import app.dispatch2.TaggedDispatcher;

import app.editor.ui.ChooseFragmentTask;
import app.editor.ui.FragmentCloseListener;


import app.task.RunnableTask;


import mavlink.messages.AlarmCmdMsg;
import mavlink.messages.AlarmSetMessage;

import picker.PickerOptions;


import popup.PickerFactory;
import popup.PickerPopup;

import presenter.AutoModeEditPresenter;
import presenter.DurationPresenter;
import presenter.RepeatPresenter;

import app.camera.render.CameraPreviewRenderer;


import app.task.CoroutineUtils;
import app.util2.JsonFieldUtils;

import video.CameraManager2;
import video.VideoEncoder;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The kind passed in must match the runtime type of target, because each case casts target without
 * checking; a mismatch surfaces as a ClassCastException only when the view is clicked.
 */
public final class ClickRouter
        implements android.view.View.OnClickListener {

    /**
     * The object each case casts and acts on; the listener holds it as a final reference, so it
     * stays reachable for as long as a view keeps this listener.
     */
    public final Object target;
    /**
     * Selects the switch case in onClick; values 0 to 25 have cases, and any other value falls to
     * default and does nothing.
     */
    public final int kind;

    /**
     * Arguments come kind first, then target; both fields are final, so a listener instance never
     * changes which screen it serves.
     */
    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View v) {
        // kind is read once into a local and the switch runs on that copy; each case ends in break
        // or return, so exactly one case handles a click.
        int k = kind;
        switch (k) {
            case 0: {
                // Kind 0 was the adapter library's load-more view click, merged in here by the
                // decompiler; the library handles it and no screen builds this kind.
                break;
            }

            case 1: {
                // Back button finishes; confirm moves on to the QR code step.
                com.velrovo.ebocode.acty.add.Add3HintScanctivity a = (com.velrovo.ebocode.acty.add.Add3HintScanctivity) target;
                // Clicks rejected by the activity's rapid-click guard are dropped silently.
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btnConfirm) {
                        // The Wi-Fi name and password held by the presenter go to the QR code
                        // screen, started with request code 1 so this activity gets its result
                        // back.
                        Intent ib = new Intent(a, com.velrovo.ebocode.acty.add.Add4QrCodectivity.class);
                        ib.putExtra("ssid", a.presenter.ssid);
                        ib.putExtra("password", a.presenter.password);
                        a.startActivityForResult(ib, 1);
                    } else if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        a.finish();
                    }
                }
                break;
            }

            case 2: {
                com.velrovo.ebocode.acty.add.Add4QrCodectivity a = (com.velrovo.ebocode.acty.add.Add4QrCodectivity) target;
                if (a.isNotRapidClick(v)) {
                    if (v.getId() == com.zenlero.ebo.intl.R.id.btn_left) {
                        // finishRequested is set before finish(), so any code the activity runs
                        // while finishing already sees it as true.
                        a.finishRequested = true;
                        a.finish();
                    }
                    // This is a second plain if rather than an else-if; since the two ids differ,
                    // at most one branch runs per click.
                    if (v.getId() == com.zenlero.ebo.intl.R.id.helpText) {
                        // The help dialog uses the AppCompat light alert theme and has only a
                        // confirm button, whose listener is DismissDialogListener.
                        AlertDialog.Builder b = new AlertDialog.Builder(a, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
                        b.setTitle(a.getString(com.zenlero.ebo.intl.R.string.txt_help));
                        b.setPositiveButton(a.getString(com.zenlero.ebo.intl.R.string.txt_confirm), new com.velrovo.ebocode.acty.add.DismissDialogListener());
                        b.setMessage(a.getString(com.zenlero.ebo.intl.R.string.txt_ebo_bind_help_msg_not_5g)).show();
                    }
                }
                break;
            }

            case 3: {
                // only a second click within 500 ms toggles the view
                Handler h3 = ClickThrottle.mainHandler;
                // ClickThrottle.mainHandler is shared with kinds 21 and 22, so a pending 1001 from any
                // of those views also counts as the first click here.
                if (h3.hasMessages(1001)) {
                    // Second click inside the window: the pending message is removed, so a third
                    // click starts a fresh pair instead of toggling again.
                    h3.removeMessages(1001);
                    // The new state is the inverse of the clicked view's selection, but it is
                    // applied to imageQrcode from the binding, while the scale animation runs on
                    // the clicked view.
                    boolean selected = !v.isSelected();
                    ((SeAddQrCodeActivity) target).getViewBinding().imageQrcode.setSelected(selected);
                    if (selected) {
                        // Selected shrinks the view to 0.7 of its size over 300 ms; deselected
                        // animates it back to full size over the same time.
                        v.animate().scaleX(0.7F).scaleY(0.7F).setDuration(300L).start();
                    } else {
                        v.animate().scaleX(1.0F).scaleY(1.0F).setDuration(300L).start();
                    }
                } else {
                    // First click only posts message 1001 with a 500 ms delay; while it is pending
                    // hasMessages returns true, and once it is delivered the next click counts as
                    // a first click again.
                    h3.sendEmptyMessageDelayed(1001, 500L);
                }
                break;
            }

            case 4: {
                // Each row opens a selection screen with its own request code (17 duration, 16
                // repeat, 18 mode, 20 laser); the delete and save buttons build MAVLink messages
                // instead.
                com.velrovo.ebocode.acty.automode.DeviceAutoModeEditActivity a = (com.velrovo.ebocode.acty.automode.DeviceAutoModeEditActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        a.finish();
                    } else if (idv == com.zenlero.ebo.intl.R.id.rl_auto_duration) {
                        Intent ib = new Intent(a, com.velrovo.ebocode.acty.automode.DurationSelectActivity.class);
                        Bundle bun = new Bundle();
                        // With an existing alarm, the stored duration is converted to a list index
                        // before it is passed on.
                        if (a.itemModel != null) {
                            int sdu1 = a.itemModel.getDuration();
                            app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "准备传递的duration = " + sdu1);
                            // Seconds map to an index: 60 gives 0, 180 gives 1, 300 gives 2, 600
                            // gives 3 and 1200 gives 4; any other value, including 0, falls back
                            // to 0. For example a stored 600 opens the screen on index 3.
                            bun.putInt("auto_mode_duration2", sdu1 == 60 ? 0 : sdu1 == 180 ? 1 : sdu1 == 300 ? 2 : sdu1 == 600 ? 3 : sdu1 == 1200 ? 4 : 0);
                        }
                        // An edited value overrides the stored one, because putInt on the same key
                        // replaces the earlier entry.
                        if (a.durationEdited) {
                            app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "准备传递的duration = " + a.editedDuration);
                            // editedDuration is put as it stands, without the seconds-to-index
                            // mapping used for the stored value above.
                            bun.putInt("auto_mode_duration2", a.editedDuration);
                        }
                        ib.putExtras(bun);
                        a.startActivityForResult(ib, 17);
                    } else if (idv == com.zenlero.ebo.intl.R.id.rl_auto_repeat) {
                        Intent ib = new Intent(a, com.velrovo.ebocode.acty.automode.RepeatSelectActivity.class);
                        Bundle bun = new Bundle();
                        if (a.itemModel != null) {
                            // The repeat day value is passed through unchanged, with no
                            // conversion, under the key the repeat screen reads.
                            int wd1 = a.itemModel.getWdays();
                            app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "准备传递的wdays = " + wd1);
                            bun.putInt("auto_mode_repeat_wdays", wd1);
                        }
                        if (a.wdaysEdited) {
                            app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "准备传递的wdays = " + a.editedWdays);
                            bun.putInt("auto_mode_repeat_wdays", a.editedWdays);
                        }
                        ib.putExtras(bun);
                        a.startActivityForResult(ib, 16);
                    } else if (idv == com.zenlero.ebo.intl.R.id.rl_auto_mode) {
                        Intent ib = new Intent(a, com.velrovo.ebocode.acty.automode.ModeSelectActivity.class);
                        Bundle bun = new Bundle();
                        if (a.itemModel != null) {
                            int pm1 = a.itemModel.getPlayMode();
                            app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "准备传递的playMode = " + pm1);
                            // parseModes splits the stored play mode into a list of mode numbers;
                            // the short cast keeps only the low 16 bits of the int.
                            ArrayList<Integer> modes = a.parseModes((short) pm1);
                            boolean hasSeq = false;
                            boolean hasFav = false;
                            // Entry 0 marks one mode and entry 1 another; all other entries are
                            // ignored for this screen.
                            for (int mi = 0; mi < modes.size(); mi++) {
                                if (modes.get(mi).intValue() == 0) {
                                    hasSeq = true;
                                }
                                if (1 == modes.get(mi).intValue()) {
                                    hasFav = true;
                                }
                            }
                            // Both flags give 3, only the 0 entry gives 1, only the 1 entry gives
                            // 2, and neither gives 0. For example modes [0, 1] send 3 and modes
                            // [1] send 2.
                            bun.putInt("auto_clock_model_value", (hasSeq && hasFav) ? 3 : (hasSeq ? 1 : hasFav ? 2 : 0));
                        }
                        if (a.playModeEdited) {
                            app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "准备传递的playMode = " + a.editedPlayMode);
                            bun.putInt("auto_clock_model_value", a.editedPlayMode);
                        }
                        ib.putExtras(bun);
                        a.startActivityForResult(ib, 18);
                    } else if (idv == com.zenlero.ebo.intl.R.id.rl_lase) {
                        Intent ib = new Intent(a, com.velrovo.ebocode.acty.automode.LaseSelectActivity.class);
                        Bundle bun = new Bundle();
                        // laserValue is the default, which is replaced below when an existing
                        // alarm is loaded and again when the laser choice was edited.
                        bun.putInt("auto_clock_laser_value", a.laserValue);
                        if (a.itemModel != null) {
                            int pm1 = a.itemModel.getPlayMode();
                            app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "准备传递的playMode = " + pm1);
                            ArrayList<Integer> modes = a.parseModes((short) pm1);
                            boolean lEnabled = false;
                            // The loop has an empty body; its condition assigns lEnabled from the
                            // current entry and stops at the first 3. For [0, 3, 1] it stops at
                            // index 1 with true; for [0, 1] it ends after the last entry with
                            // false.
                            for (int mi = 0; mi < modes.size() && (lEnabled = 3 == modes.get(mi).intValue()) == false; mi++) {
                            }
                            bun.putInt("auto_clock_laser_value", lEnabled ? 1 : 0);
                        }
                        if (a.laserEdited) {
                            app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "准备传递的playMode = " + a.laserValue);
                            bun.putInt("auto_clock_laser_value", a.laserValue);
                        }
                        ib.putExtras(bun);
                        a.startActivityForResult(ib, 20);
                    } else if (idv == com.zenlero.ebo.intl.R.id.tex_auto_mode_delete) {
                        // alarmId -1 means the alarm has not been saved yet, so the delete button
                        // sends nothing.
                        if (a.alarmId != -1) {
                            app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "点击删除按钮 id = " + a.alarmId);
                            AutoModeEditPresenter presenter = a.presenter;
                            int alarmId = a.alarmId;
                            // A delete is an AlarmCmdMsg with type 0 and the alarm's id, packed
                            // and handed to the connection with 7 as the first argument.
                            AlarmCmdMsg deleteMsg = new AlarmCmdMsg();
                            deleteMsg.id = alarmId;
                            deleteMsg.type = 0;
                            MAVLinkPacket packet = deleteMsg.pack();
                            // With no connection the packet is built but dropped, and the user
                            // sees no message.
                            if (presenter.connection != null) {
                                app.util2.Logger2.log(android.util.Log.DEBUG, (String) presenter.tag, "发送删除信息  = " + deleteMsg.toString());
                                presenter.connection.send(7, packet.encodePacket());
                            }
                        }
                    } else if (idv == com.zenlero.ebo.intl.R.id.tv_right) {
                        // Save copies each switch into the presenter as a short 1 or 0 before the
                        // alarm message is built from the presenter's fields.
                        boolean state = a.stateSwitch.isChecked();
                        app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "点击save 按钮的状态---" + state);
                        AutoModeEditPresenter presenter = a.presenter;
                        short stateValue = state ? (short) 1 : (short) 0;
                        app.util2.Logger2.log(android.util.Log.DEBUG, (String) presenter.tag, "state = " + stateValue);
                        presenter.state = stateValue;
                        boolean autoShooting = a.autoShootSwitch.isChecked();
                        AutoModeEditPresenter shootPresenter = a.presenter;
                        short autoShootValue = autoShooting ? (short) 1 : (short) 0;
                        app.util2.Logger2.log(android.util.Log.DEBUG, (String) shootPresenter.tag, " auto shooting state = " + autoShootValue);
                        shootPresenter.autoShootState = autoShootValue;
                        // The pickers' current items are used directly as hour and minute.
                        int newHour = a.hourPicker.getCurrentItem();
                        int newMinute = a.minutePicker.getCurrentItem();
                        // When the repeat days were not edited and an existing alarm is open, its
                        // stored days are kept; otherwise presenter.wdays keeps whatever value it
                        // already has.
                        if (!a.wdaysEdited && a.itemModel != null) {
                            a.presenter.setWdays((short) a.itemModel.getWdays());
                        }
                        // A new or edited duration is in minutes and is converted here, for
                        // example 5 minutes gives 300; an unedited existing alarm keeps its stored
                        // value unchanged.
                        if (a.durationEdited || a.itemModel == null) {
                            a.presenter.setDurationSeconds((short) (a.durationMinutes * 60));
                        } else {
                            a.presenter.setDurationSeconds((short) a.itemModel.getDuration());
                        }
                        app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "点击按钮mLaserIndex---" + a.laserValue);
                        // The laser adds 8 only when laserValue is 1; 0 or any other value adds
                        // nothing. For example editedPlayMode 3 with laser 1 sets play mode 11.
                        a.presenter.setPlayMode((short) (a.editedPlayMode + (a.laserValue == 0 ? 0 : a.laserValue == 1 ? 8 : 0)));
                        AutoModeEditPresenter sendPresenter = a.presenter;
                        int alarmId = a.alarmId;
                        sendPresenter.hour = newHour;
                        sendPresenter.minute = newMinute;
                        // Every field is read from the presenter after the setters above ran, so
                        // those setter calls must stay ahead of this block.
                        AlarmSetMessage setMsg = new AlarmSetMessage();
                        setMsg.id = alarmId;
                        setMsg.duration_s = sendPresenter.durationSeconds;
                        setMsg.wdays = sendPresenter.wdays;
                        setMsg.hour = (short) sendPresenter.hour;
                        setMsg.minute = (short) sendPresenter.minute;
                        setMsg.play_mode = sendPresenter.playMode;
                        // auto shooting is carried in the play mode as an offset of 32
                        short autoShootState = sendPresenter.autoShootState;
                        // When on and supported, 32 is added only if the mode is below 32, so an
                        // already flagged value is not raised twice; 11 becomes 43. When off and
                        // supported, 43 becomes 11. Unsupported devices get play_mode unchanged.
                        if (autoShootState == 1) {
                            if (sendPresenter.isAutoShootSupported()) {
                                short playMode = sendPresenter.playMode;
                                if (playMode < 32) {
                                    setMsg.play_mode = (short) (playMode + 32);
                                }
                            }
                        } else if (autoShootState == 0 && sendPresenter.isAutoShootSupported()) {
                            short playMode = sendPresenter.playMode;
                            if (playMode >= 32) {
                                setMsg.play_mode = (short) (playMode - 32);
                            }
                        }
                        String presenterTag = (String) sendPresenter.tag;
                        // Only setMsg.play_mode carries the 32 offset; presenter.playMode is left
                        // as it was, so this log shows the value before the offset.
                        app.util2.Logger2.log(android.util.Log.DEBUG, presenterTag, "设置的信息play_mode = " + (int) sendPresenter.playMode);
                        setMsg.state = sendPresenter.state;
                        app.util2.Logger2.log(android.util.Log.DEBUG, presenterTag, "设置的信息 " + setMsg.toString());
                        MAVLinkPacket setPacket = setMsg.pack();
                        if (sendPresenter.connection != null) {
                            app.util2.Logger2.log(android.util.Log.DEBUG, presenterTag, "发送设置的信息 ");
                            // The set message goes out with 6 as the first argument, unlike the
                            // delete message, which uses 7.
                            sendPresenter.connection.send(6, setPacket.encodePacket());
                        }
                        a.sendStringMessage("");
                        // A new Handler binds to the looper of the thread running onClick, so
                        // RunnableTask kind 6 with this router runs on that thread one second
                        // after the save is sent.
                        new Handler().postDelayed(new RunnableTask(6, this), 1000L);
                    }
                }
                break;
            }

            case 5: {
                com.velrovo.ebocode.acty.automode.DeviceAutoModeListActivity a = (com.velrovo.ebocode.acty.automode.DeviceAutoModeListActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        a.finish();
                    } else if (idv == com.zenlero.ebo.intl.R.id.btn_right) {
                        // The add button is capped by clockCount, the number of alarms already
                        // shown.
                        app.util2.Logger2.log(android.util.Log.DEBUG, a.tag, "已经添加的闹钟数量 = " + a.clockCount);
                        // At 20 or more alarms a toast formatted with 20 appears and onClick
                        // returns before the edit page opens.
                        if (a.clockCount >= 20) {
                            a.sendToastMessage(String.format(a.getString(com.zenlero.ebo.intl.R.string.txt_format_max_alarm_clock_is), 20));
                            return;
                        }
                        // Passing null opens the edit page without an existing item.
                        com.velrovo.ebocode.acty.automode.DeviceAutoModeListActivity.openEditPage(a, null);
                    }
                }
                break;
            }

            case 6: {
                com.velrovo.ebocode.acty.automode.DurationSelectActivity a = (com.velrovo.ebocode.acty.automode.DurationSelectActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        Intent intent = new Intent();
                        // The back button is how these selection screens return a choice: it sets
                        // RESULT_OK with the selection instead of cancelling.
                        intent.putExtra("auto_mode_duration", a.presenter.selectedDuration);
                        a.setResult(Activity.RESULT_OK, intent);
                        a.finish();
                    }
                }
                break;
            }

            case 7: {
                com.velrovo.ebocode.acty.automode.LaseSelectActivity a = (com.velrovo.ebocode.acty.automode.LaseSelectActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        Intent intent = new Intent();
                        // The laser screen returns its selected index under a different key from
                        // the one it was opened with.
                        intent.putExtra("auto_clock_laser_result", a.selectedIndex);
                        a.setResult(Activity.RESULT_OK, intent);
                        a.finish();
                    }
                }
                break;
            }

            case 8: {
                com.velrovo.ebocode.acty.automode.ModeSelectActivity a = (com.velrovo.ebocode.acty.automode.ModeSelectActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        Intent intent = new Intent();
                        // The mode screen returns selectedIndex under auto_clock_model_result,
                        // also separate from the key it received.
                        intent.putExtra("auto_clock_model_result", a.selectedIndex);
                        a.setResult(Activity.RESULT_OK, intent);
                        a.finish();
                    }
                }
                break;
            }

            case 9: {
                com.velrovo.ebocode.acty.automode.RepeatSelectActivity a = (com.velrovo.ebocode.acty.automode.RepeatSelectActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        Intent intent = new Intent();
                        // The repeat screen returns the presenter's list of selected entries as an
                        // Integer array list, not a single value.
                        intent.putIntegerArrayListExtra("auto_mode_repeat", a.presenter.selectedRepeats);
                        a.setResult(Activity.RESULT_OK, intent);
                        a.finish();
                    }
                }
                break;
            }

            case 10: {
                com.velrovo.ebocode.acty.collar.AddCatCollarActivity a = (com.velrovo.ebocode.acty.collar.AddCatCollarActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        a.finish();
                    } else if (idv == com.zenlero.ebo.intl.R.id.img_status_tip) {
                        // The tip image toggles confirmEnabled and copies it into both the confirm
                        // button and the checkbox, keeping the three in step.
                        a.confirmEnabled = !a.confirmEnabled;
                        a.confirmButton.setEnabled(a.confirmEnabled);
                        a.tipCheckBox.setChecked(a.confirmEnabled);
                    } else if (idv == com.zenlero.ebo.intl.R.id.btn_Confirm) {
                        // Only the presenter's uid is passed on, and the collar connection screen
                        // is started with request code 23.
                        Intent intent = new Intent(a, com.velrovo.ebocode.acty.collar.ConnectCatCollarActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", a.presenter.uid);
                        intent.putExtras(bundle);
                        a.startActivityForResult(intent, 23);
                    }
                }
                break;
            }

            case 11: {
                com.velrovo.ebocode.acty.collar.AddPetCardActivity a = (com.velrovo.ebocode.acty.collar.AddPetCardActivity) target;
                // While petDetail is null the whole handler is skipped, so no button on this
                // screen, the back button included, responds.
                if (a.petDetail != null) {
                    if (a.isNotRapidClick(v)) {
                        // Every case returns, leaving onClick directly rather than reaching the
                        // break after this switch.
                        switch (v.getId()) {
                            case com.zenlero.ebo.intl.R.id.btn_left: {
                                a.finish();
                                return;
                            }
                            case com.zenlero.ebo.intl.R.id.tv_male: {
                                // updateToggleStyle takes the chosen view first and the other view
                                // second; gender 1 goes with the male view and 0 with the female
                                // view.
                                com.velrovo.ebocode.acty.collar.AddPetCardActivity.updateToggleStyle(a, a.maleView, a.femaleView);
                                a.petDetail.setGender(1);
                                return;
                            }
                            case com.zenlero.ebo.intl.R.id.tv_female: {
                                com.velrovo.ebocode.acty.collar.AddPetCardActivity.updateToggleStyle(a, a.femaleView, a.maleView);
                                a.petDetail.setGender(0);
                                return;
                            }
                            case com.zenlero.ebo.intl.R.id.tv_neutered_yes: {
                                com.velrovo.ebocode.acty.collar.AddPetCardActivity.updateToggleStyle(a, a.neuteredYesView, a.neuteredNoView);
                                a.petDetail.setSterilization(true);
                                return;
                            }
                            case com.zenlero.ebo.intl.R.id.tv_neutered_no: {
                                com.velrovo.ebocode.acty.collar.AddPetCardActivity.updateToggleStyle(a, a.neuteredNoView, a.neuteredYesView);
                                a.petDetail.setSterilization(false);
                                return;
                            }
                            case com.zenlero.ebo.intl.R.id.btn_right: {
                                int petId = a.presenter.petId;
                                // The untrimmed name is stored whenever it is non-empty, so a name
                                // of only spaces is set on petDetail but still rejected by the
                                // trimmed check below.
                                String name = a.nameEdit.getText().toString();
                                if (!TextUtils.isEmpty(name)) {
                                    a.petDetail.setPet_name(name);
                                }
                                // The weight is trimmed and parsed as a float; text such as "abc"
                                // leaves the earlier weight in place and only prints the stack
                                // trace.
                                String weight = a.weightEdit.getText().toString().trim();
                                if (!TextUtils.isEmpty(weight)) {
                                    try {
                                        a.petDetail.setWeight(Float.parseFloat(weight));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                android.util.Log.i(a.tag, "onClick: petData = " + a.petDetail.toString());
                                // The request goes out only when the trimmed name is non-empty;
                                // otherwise a toast asks for a nickname and nothing else happens.
                                boolean breed = !TextUtils.isEmpty(a.nameEdit.getText().toString().trim());
                                if (!breed) {
                                    a.sendToastMessage(a.getString(com.zenlero.ebo.intl.R.string.txt_please_input_pet_nickname));
                                }
                                if (breed) {
                                    // petId -1 means a new card, so the detail is sent as a create
                                    // request; any other id is set on the detail and sent as an
                                    // update.
                                    if (petId != -1) {
                                        a.petDetail.setPet_id(petId);
                                        android.util.Log.i(a.tag, "onClick: 修改卡片" + a.petDetail.toString());
                                        com.velrovo.ebocode.acty.collar.PetCardPresenter presenter = a.presenter;
                                        int catId = presenter.petId;
                                        com.velrovo.ebocode.custom.model.PetDetailModel catData = a.petDetail;
                                        android.util.Log.i((String) presenter.tag, "updatePetData: 更新pet data信息");
                                        // runAsync with delay 0 runs ChangePetInfoRunnable with
                                        // the presenter, its petId and the edited detail.
                                        CoroutineUtils.runAsync(new com.velrovo.ebocode.acty.collar.ChangePetInfoRunnable(presenter, catId, catData), 0L);
                                    } else {
                                        android.util.Log.i(a.tag, "onClick: 创建卡片");
                                        com.velrovo.ebocode.acty.collar.PetCardPresenter presenter3 = a.presenter;
                                        com.velrovo.ebocode.custom.model.PetDetailModel petInfo = a.petDetail;
                                        CoroutineUtils.runAsync(new com.velrovo.ebocode.acty.collar.AddPetCardRequestRunnable(presenter3, petInfo), 0L);
                                    }
                                }
                                return;
                            }
                            case com.zenlero.ebo.intl.R.id.img_cat: {
                                String[] permissions = {
                                        "android.permission.CAMERA"};
                                // The requester is set before the check, so it is in place when
                                // onPermissionGranted is called below.
                                a.permissionRequester = new ObjectDispatcher(20, a);
                                StringBuilder builder = new StringBuilder();
                                // Only the first permission is examined; the builder starts empty,
                                // so its contains checks always pass, and for CAMERA only the
                                // camera line is appended.
                                String pp = permissions[0];
                                if (pp.equalsIgnoreCase("android.permission.READ_EXTERNAL_STORAGE") || pp.equalsIgnoreCase("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    if (!builder.toString().contains(a.getString(com.zenlero.ebo.intl.R.string.txt_sd_permission))) {
                                        builder.append(a.getString(com.zenlero.ebo.intl.R.string.txt_sd_permission));
                                        builder.append("\r\n");
                                    }
                                } else if (pp.equalsIgnoreCase("android.permission.RECORD_AUDIO")) {
                                    builder.append(a.getString(com.zenlero.ebo.intl.R.string.txt_audio_permission) + "\r\n");
                                } else if (pp.equalsIgnoreCase("android.permission.CAMERA")) {
                                    builder.append(a.getString(com.zenlero.ebo.intl.R.string.txt_camera_permission) + "\r\n");
                                } else if (pp.equalsIgnoreCase("android.permission.ACCESS_COARSE_LOCATION") || pp.equalsIgnoreCase("android.permission.ACCESS_FINE_LOCATION")) {
                                    if (!builder.toString().contains(a.getString(com.zenlero.ebo.intl.R.string.txt_location_permission))) {
                                        builder.append(a.getString(com.zenlero.ebo.intl.R.string.txt_location_permission));
                                        builder.append("\r\n");
                                    }
                                }
                                String permission = permissions[0];
                                // The builder text appears only in the rationale dialog; the
                                // direct request with code 1024 does not use it.
                                int state = ContextCompat.checkSelfPermission(a, permission);
                                boolean hasPermissions = true;
                                // A denied permission
                                // either shows a rationale dialog first or is requested straight
                                // away with code 1024.
                                if (state == PackageManager.PERMISSION_DENIED) {
                                    hasPermissions = false;
                                    // The rationale dialog lists the needed permission, and its
                                    // confirm button hands the same array to
                                    // PermissionRequestListener.
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(a, permission)) {
                                        new AlertDialog.Builder(a).setTitle(com.zenlero.ebo.intl.R.string.txt_tips).setMessage(a.getString(com.zenlero.ebo.intl.R.string.txt_need_some_permission) + "\n" + builder + a.getString(com.zenlero.ebo.intl.R.string.txt_need_permission_tips)).setPositiveButton(com.zenlero.ebo.intl.R.string.txt_confirm, new PermissionRequestListener(a, permissions)).show();
                                    } else {
                                        ActivityCompat.requestPermissions(a, permissions, 1024);
                                    }
                                }
                                // Only an already granted permission continues at once; after a
                                // denial, nothing more happens in this click.
                                if (hasPermissions) {
                                    a.permissionRequester.onPermissionGranted();
                                }
                                return;
                            }
                            case com.zenlero.ebo.intl.R.id.tv_cat_choose_birth: {
                                // The keyboard is hidden through weightEdit when the input method
                                // manager reports itself active, so it does not cover the date
                                // picker.
                                InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null && imm.isActive()) {
                                    a.HideKeyboard(a.weightEdit);
                                }
                                Calendar minDay = Calendar.getInstance();
                                // Month 0 is January in Calendar, so the earliest selectable date
                                // is 1 January 1900.
                                minDay.set(1900, 0, 1);
                                // The same Calendar serves as both the latest date and the
                                // selected date, so the picker opens on today and cannot go past
                                // it.
                                Calendar aCalendar = Calendar.getInstance();
                                aCalendar.setTime(new Date(System.currentTimeMillis()));
                                // TaggedDispatcher kind 17 with this router is the listener that
                                // receives the picked date.
                                TaggedDispatcher l4 = new TaggedDispatcher(17, this);
                                PickerOptions params = new PickerOptions();
                                params.host = a;
                                params.listener = l4;
                                params.maxDate = aCalendar;
                                params.minDate = minDay;
                                params.selectedDate = aCalendar;
                                params.cancelText = a.getString(com.zenlero.ebo.intl.R.string.txt_cancel);
                                params.doneText = a.getString(com.zenlero.ebo.intl.R.string.txt_done);
                                PickerPopup popup = new PickerFactory(params);
                                // If the root view is already attached or the popup is flagged as
                                // showing, the click does nothing, so the view is never added
                                // twice.
                                if (popup.rootView.getParent() != null || popup.isShowing) {
                                    return;
                                }
                                // isShowing is set before the root view is added to the decor
                                // view; the content then plays its enter animation and the root
                                // takes focus.
                                popup.isShowing = true;
                                android.view.ViewGroup rootView = popup.rootView;
                                popup.options.decorView.addView(rootView);
                                popup.contentView.startAnimation(popup.inAnim);
                                popup.rootView.requestFocus();
                                return;
                            }
                        }
                    }
                }
                break;
            }

            case 12: {
                com.velrovo.ebocode.acty.collar.ConnectCatCollarActivity a = (com.velrovo.ebocode.acty.collar.ConnectCatCollarActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    // Back and retry both just finish this screen; no result is set.
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        a.finish();
                    } else if (idv == com.zenlero.ebo.intl.R.id.btn_retry) {
                        a.finish();
                    }
                }
                break;
            }

            case 13: {
                com.velrovo.ebocode.acty.collar.ConnectCatCollarSuccessActivity a = (com.velrovo.ebocode.acty.collar.ConnectCatCollarSuccessActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        // Back and confirm both return RESULT_OK, so the caller cannot tell which
                        // button closed the screen.
                        a.setResult(Activity.RESULT_OK);
                        a.finish();
                    } else if (idv == com.zenlero.ebo.intl.R.id.btnConfirm) {
                        a.setResult(Activity.RESULT_OK);
                        a.finish();
                    }
                }
                break;
            }

            case 14: {
                int id = v.getId();
                // Back finishes without the rapid-click guard; the guard applies only to the edit
                // button below.
                if (id == com.zenlero.ebo.intl.R.id.btn_left) {
                    ((com.velrovo.ebocode.acty.collar.PetDetailActivity) target).finish();
                } else if (id == com.zenlero.ebo.intl.R.id.btn_right) {
                    com.velrovo.ebocode.acty.collar.PetDetailActivity a = (com.velrovo.ebocode.acty.collar.PetDetailActivity) target;
                    if (a.isNotRapidClick(v)) {
                        Intent aIntent = new Intent(a, com.velrovo.ebocode.acty.collar.AddPetCardActivity.class);
                        // The presenter's petId goes to the card editor, which is started with
                        // request code 23.
                        aIntent.putExtra("pet_id", a.presenter.petId);
                        a.startActivityForResult(aIntent, 23);
                    }
                } else if (id == com.zenlero.ebo.intl.R.id.img_triangle_left) {
                    com.velrovo.ebocode.acty.collar.PetDetailActivity l0 = (com.velrovo.ebocode.acty.collar.PetDetailActivity) target;
                    android.util.Log.i(l0.tag, "onClick: 左边三角形被点击");
                    // Stepping back has no lower bound: it moves the date by -1, refreshes the
                    // title and requests data.
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.changeDate(l0, -1);
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.updateDateTitle(l0, l0.isMonthMode, l0.selectedDate);
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.requestData(l0);
                } else if (id == com.zenlero.ebo.intl.R.id.img_triangle_right) {
                    com.velrovo.ebocode.acty.collar.PetDetailActivity l1 = (com.velrovo.ebocode.acty.collar.PetDetailActivity) target;
                    android.util.Log.i(l1.tag, "onClick: currentTimeStr = " + l1.selectedDate);
                    String currentTimeStr = l1.selectedDate;
                    // The selected date is parsed as yyyy-MM-dd in the default time zone; a parse
                    // failure leaves time2 at 0.
                    SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
                    long time2 = 0L;
                    try {
                        Date oldDate2 = f1.parse(currentTimeStr);
                        if (oldDate2 != null) {
                            time2 = oldDate2.getTime();
                        }
                    } catch (ParseException ep) {
                        ep.printStackTrace();
                    }
                    String str = "onClick: 右边三角形被点击 " + time2;
                    android.util.Log.i(l1.tag, str);
                    android.util.Log.i(l1.tag, "onClick: 当前时间戳 = " + l1.initTimeMillis);
                    int currentYear = DateParts.getYear(l1.selectedDate);
                    int currentMonth = DateParts.getMonth(l1.selectedDate);
                    DateParts.getDay(l1.selectedDate);
                    // Day mode advances only while the selected day's midnight plus 24 hours is
                    // before initTimeMillis. For example, selecting yesterday at 10:00 today
                    // reaches today's midnight, which is earlier, so it advances; selecting today
                    // does not.
                    if (l1.isDayMode) {
                        if (time2 + 86400000 < l1.initTimeMillis) {
                            com.velrovo.ebocode.acty.collar.PetDetailActivity.changeDate(l1, 1);
                            com.velrovo.ebocode.acty.collar.PetDetailActivity.updateDateTitle(l1, l1.isMonthMode, l1.selectedDate);
                            com.velrovo.ebocode.acty.collar.PetDetailActivity.requestData(l1);
                        }
                    } else if (l1.isMonthMode) {
                        // Month mode always advances from an earlier year; in the same year it
                        // advances only when currentMonth + 1 is at most todayMonth, so months 3
                        // and 4 advance, while 4 and 4 do not.
                        if (currentYear < l1.todayYear) {
                            com.velrovo.ebocode.acty.collar.PetDetailActivity.changeDate(l1, 1);
                            com.velrovo.ebocode.acty.collar.PetDetailActivity.updateDateTitle(l1, l1.isMonthMode, l1.selectedDate);
                            com.velrovo.ebocode.acty.collar.PetDetailActivity.requestData(l1);
                        } else if (currentYear == l1.todayYear) {
                            if (currentMonth + 1 <= l1.todayMonth) {
                                com.velrovo.ebocode.acty.collar.PetDetailActivity.changeDate(l1, 1);
                                com.velrovo.ebocode.acty.collar.PetDetailActivity.updateDateTitle(l1, l1.isMonthMode, l1.selectedDate);
                                com.velrovo.ebocode.acty.collar.PetDetailActivity.requestData(l1);
                            }
                        }
                    } else {
                        // With none of the three modes set, the right arrow does nothing.
                        if (!l1.isYearMode) {
                            return;
                        }
                        if (currentYear < l1.todayYear) {
                            com.velrovo.ebocode.acty.collar.PetDetailActivity.changeDate(l1, 1);
                            com.velrovo.ebocode.acty.collar.PetDetailActivity.updateDateTitle(l1, l1.isMonthMode, l1.selectedDate);
                            com.velrovo.ebocode.acty.collar.PetDetailActivity.requestData(l1);
                        }
                    }
                } else if (id == com.zenlero.ebo.intl.R.id.tv_day) {
                    com.velrovo.ebocode.acty.collar.PetDetailActivity l2 = (com.velrovo.ebocode.acty.collar.PetDetailActivity) target;
                    // Tapping the day tab toggles day mode and clears the other two, so tapping it
                    // while active leaves no mode set.
                    l2.isDayMode = !l2.isDayMode;
                    l2.isMonthMode = false;
                    l2.isYearMode = false;
                    String currentTimeStr = l2.selectedDate;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    long time = 0L;
                    try {
                        Date oldDate = simpleDateFormat.parse(currentTimeStr);
                        if (oldDate != null) {
                            time = oldDate.getTime();
                        }
                    } catch (ParseException exception) {
                        exception.printStackTrace();
                    }
                    // A selected date later than initTimeMillis is reset to todayDate before the
                    // view is refreshed.
                    if (time > l2.initTimeMillis) {
                        l2.selectedDate = l2.todayDate;
                    }
                    // changeDate with 0 applies the new mode without moving the date.
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.changeDate(l2, 0);
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.selectTab(l2, l2.dayTextView, l2.monthTextView, l2.yearTextView);
                    // The histogram is set to show hours only and is redrawn with invalidate.
                    l2.histogramView.showHours = true;
                    l2.histogramView.showDays = false;
                    l2.histogramView.showMonths = false;
                    l2.histogramView.invalidate();
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.requestData(l2);
                } else if (id == com.zenlero.ebo.intl.R.id.tv_month) {
                    com.velrovo.ebocode.acty.collar.PetDetailActivity l3 = (com.velrovo.ebocode.acty.collar.PetDetailActivity) target;
                    l3.isMonthMode = !l3.isMonthMode;
                    l3.isDayMode = false;
                    l3.isYearMode = false;
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.changeDate(l3, 0);
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.selectTab(l3, l3.monthTextView, l3.yearTextView, l3.dayTextView);
                    int currentYear = DateParts.getYear(l3.selectedDate);
                    int currentMonth = DateParts.getMonth(l3.selectedDate);
                    // The month tab passes the number of days in the selected month to the
                    // histogram; it does not change the show flags or call invalidate here.
                    l3.histogramView.setSelectMonth(DateParts.getDaysOfMonth(currentYear, currentMonth));
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.requestData(l3);
                } else if (id == com.zenlero.ebo.intl.R.id.tv_year) {
                    com.velrovo.ebocode.acty.collar.PetDetailActivity l4 = (com.velrovo.ebocode.acty.collar.PetDetailActivity) target;
                    l4.isYearMode = !l4.isYearMode;
                    l4.isDayMode = false;
                    l4.isMonthMode = false;
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.changeDate(l4, 0);
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.selectTab(l4, l4.yearTextView, l4.monthTextView, l4.dayTextView);
                    // Year mode shows the histogram by months and redraws it.
                    l4.histogramView.showHours = false;
                    l4.histogramView.showDays = false;
                    l4.histogramView.showMonths = true;
                    l4.histogramView.invalidate();
                    com.velrovo.ebocode.acty.collar.PetDetailActivity.requestData(l4);
                }
                break;
            }

            case 15: {
                com.velrovo.ebocode.acty.main.petcard.SelectPetCardActivity a = (com.velrovo.ebocode.acty.main.petcard.SelectPetCardActivity) target;
                if (a.isNotRapidClick(v)) {
                    int idv = v.getId();
                    if (idv == com.zenlero.ebo.intl.R.id.btn_left) {
                        a.finish();
                    } else if (idv == com.zenlero.ebo.intl.R.id.tv_right) {
                        android.util.Log.i(a.tag, "onClick: size = " + a.cardList.size());
                        // More than 10 cards with pendingIndex 0 only writes a log line;
                        // otherwise, if pendingIndex is not -1, SelectPetBindTask runs with
                        // selectedIndex.
                        if (a.cardList.size() > 10 && a.pendingIndex == 0) {
                            android.util.Log.i(a.tag, "lalalalala ");
                        } else {
                            android.util.Log.i(a.tag, "lalalalala222222 petId = " + a.selectedIndex);
                            if (a.pendingIndex != -1) {
                                SelectPetCardPresenter presenter = a.presenter;
                                int selectedIndex = a.selectedIndex;
                                CoroutineUtils.runAsync(new SelectPetBindTask(presenter, selectedIndex), 0L);
                            }
                        }
                    }
                } else {
                    // Unlike the other screens, a click rejected by the guard is logged here.
                    android.util.Log.i(a.tag, "onItemClick: 重复点击");
                }
                break;
            }

            case 16:
            case 17: {
                // Kinds 16 and 17 served the older media detail screen (ImageDetailActivity) and the
                // older FeedbackActivity, which are left out of the build; the current screens
                // (device files, FeedBackAct) have their own listeners.
                break;
            }

            case 18: {
                ((BottonDialogFragment) target).dismissMenu();
                v.getId();
                break;
            }

            case 19: {
                SingleOkCancelDialog singleDialog = (SingleOkCancelDialog) target;
                // The dialog is dismissed before the callback runs, and with no listener a click
                // only dismisses it.
                singleDialog.dismiss();
                int id = v.getId();
                if (id == com.zenlero.ebo.intl.R.id.btnCancel) {
                    if (singleDialog.btnListener != null) {
                        singleDialog.btnListener.onCancel();
                    }
                } else if (id == com.zenlero.ebo.intl.R.id.btnSingle && singleDialog.btnListener != null) {
                    singleDialog.btnListener.onConfirm();
                }
                break;
            }

            case 20: {
                OkDialog okDialog = (OkDialog) target;
                // Any click dismisses the dialog and then runs onAction if a callback is set.
                okDialog.dismiss();
                ActionCallback callback = okDialog.btnListener;
                if (callback != null) {
                    callback.onAction();
                }
                break;
            }

            case 21: {
                // only a second click within 500 ms toggles the view
                Handler h21 = ClickThrottle.mainHandler;
                // This shares message 1001 on ClickThrottle.mainHandler with kinds 3 and 22, so a
                // pending first click on any of those views also counts here.
                if (h21.hasMessages(1001)) {
                    h21.removeMessages(1001);
                    boolean selected = !v.isSelected();
                    ((SetDeviceWifiQrAct) target).getViewBinding().imageQrcode.setSelected(selected);
                    if (selected) {
                        v.animate().scaleX(0.7F).scaleY(0.7F).setDuration(300L).start();
                    } else {
                        v.animate().scaleX(1.0F).scaleY(1.0F).setDuration(300L).start();
                    }
                } else {
                    h21.sendEmptyMessageDelayed(1001, 500L);
                }
                break;
            }

            case 22: {
                ScanQrAct scanAct = (ScanQrAct) target;
                // only a second click within 500 ms toggles the flash
                Handler h22 = ClickThrottle.mainHandler;
                // Same double-click test on the shared handler; only the second click within 500
                // ms touches the flash.
                if (h22.hasMessages(1001)) {
                    h22.removeMessages(1001);
                    try {
                        // Without a preview request builder the message is still consumed, but
                        // nothing else changes.
                        if (scanAct.previewRequestBuilder != null) {
                            // The flash mode follows the new selection state after it is
                            // flipped.
                            boolean selected = v.isSelected();
                            v.setSelected(!selected);
                            CaptureRequest.Builder requestBuilder = scanAct.previewRequestBuilder;
                            if (requestBuilder != null) {
                                requestBuilder.set(CaptureRequest.FLASH_MODE, !selected ? CameraMetadata.FLASH_MODE_TORCH : CameraMetadata.FLASH_MODE_OFF);
                            }
                            CameraCaptureSession session = scanAct.captureSession;
                            if (session != null) {
                                // The repeating preview request is replaced so that the new flash
                                // mode takes effect; with a null handler the callback runs on the
                                // current thread's looper.
                                session.setRepeatingRequest(scanAct.previewRequestBuilder.build(), new EmptyCaptureCallback(), null);
                            }
                        }
                    } catch (Exception e) {
                        // Camera errors, such as a closed session, are caught here and only
                        // printed, so the view may stay toggled.
                        e.printStackTrace();
                    }
                } else {
                    h22.sendEmptyMessageDelayed(1001, 500L);
                }
                break;
            }

            case 23: {
                int id = v.getId();
                // Clicks on the capture surface are ignored before target is cast.
                if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_capture_surfaceview) {
                    break;
                }
                EditChooseFragment fragment = (EditChooseFragment) target;
                if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_choose_close) {
                    // A set close listener takes over closing; without one, the fragment manager
                    // pops the back stack.
                    FragmentCloseListener closeListener = fragment.closeListener;
                    if (closeListener != null) {
                        closeListener.onFragmentClose();
                    } else {
                        fragment.getFragmentManager().popBackStack();
                    }
                } else if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_choose_iv_capture) {
                    // The choose layout is hidden and the capture layout shown; the camera preview
                    // starts once the capture view's surface is ready (ObjectDispatcher kind 27).
                    fragment.coordinatorLayout.setVisibility(View.GONE);
                    fragment.topLayout.setVisibility(View.VISIBLE);
                } else if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_choose_tv_start_edit) {
                    ArrayList selectedModels = fragment.selectedModels;
                    // With no selected clips, start edit does nothing.
                    if (selectedModels == null || selectedModels.size() <= 0) {
                        break;
                    }
                    // Several clips are copied into clipModels with the index and cancel flag
                    // reset; one clip goes straight to EditClipActivity.
                    if (fragment.selectedModels.size() > 1) {
                        fragment.clipModels.clear();
                        fragment.clipIndex = 0;
                        fragment.isCancelled = false;
                        boolean needsRotation = false;
                        // The scan stops at the first clip whose rotation is not 0, since one such
                        // clip is enough to need rotating.
                        for (int i = 0; i < fragment.selectedModels.size(); i++) {
                            if (CoroutineUtils.getVideoRotation(fragment.selectedModels.get(i).getPath()) != 0) {
                                needsRotation = true;
                                break;
                            }
                        }
                        fragment.clipModels.addAll(fragment.selectedModels);
                        // The temporary merge directory is created when missing and then passed to
                        // prepareDirectory.
                        File mergeDir = new File(JsonFieldUtils.editTempDir);
                        if (!mergeDir.exists()) {
                            mergeDir.mkdirs();
                        }
                        CoroutineUtils.prepareDirectory(mergeDir.getAbsolutePath());
                        // When rotation is needed, ChooseFragmentTask 0 is posted to the
                        // fragment's handler and rotateVideos runs; otherwise mergeVideos runs.
                        if (needsRotation) {
                            fragment.mainHandler.post(new ChooseFragmentTask(fragment, 0));
                            fragment.rotateVideos();
                            break;
                        }
                        fragment.mergeVideos();
                        break;
                    }
                    Intent intent = new Intent(fragment.getActivity(), EditClipActivity.class);
                    // A single selected clip is passed as a parcelable list under
                    // VIDEO_MODEL_LIST.
                    intent.putParcelableArrayListExtra("VIDEO_MODEL_LIST", fragment.selectedModels);
                    fragment.startActivity(intent);
                } else if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_capture_close) {
                    // Closing capture reverses the switch made by the capture icon, showing the
                    // choose layout again.
                    fragment.coordinatorLayout.setVisibility(View.VISIBLE);
                    fragment.topLayout.setVisibility(View.GONE);
                } else if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_capture_switch_camera) {
                    CameraManager2 cameraManager = fragment.cameraManager;
                    // Camera 0 switches to 1 and hides the flash button; any other id switches
                    // back to 0 and shows it. The preview size is adjusted after either switch.
                    if (cameraManager.cameraId == 0) {
                        cameraManager.switchCamera(1, fragment.surfaceTexture);
                        fragment.flashButton.setVisibility(View.GONE);
                    } else {
                        cameraManager.switchCamera(0, fragment.surfaceTexture);
                        fragment.flashButton.setVisibility(View.VISIBLE);
                    }
                    fragment.adjustPreviewSize();
                } else if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_capture_start_stop) {
                    // a repeated click within 500 ms is ignored
                    if (ClickThrottle.isRapidClick()) {
                        break;
                    }
                    // The first click starts recording by hiding the controls and setting the ring
                    // background; a later click calls resetCaptureState(false).
                    if (!fragment.isCapturing) {
                        fragment.isCapturing = true;
                        fragment.captureCloseButton.setVisibility(View.GONE);
                        fragment.deleteButton.setVisibility(View.GONE);
                        fragment.switchCameraButton.setVisibility(View.GONE);
                        fragment.uploadOkText.setVisibility(View.GONE);
                        fragment.startStopButton.setBackgroundResource(com.zenlero.enabotandroidvideoeditor.R.mipmap.edit_capture_ring_thin);
                        // ChooseFragmentTask 4 runs on a new thread, not on the main handler.
                        new Thread(new ChooseFragmentTask(fragment, 4)).start();
                        File captureDir = new File(JsonFieldUtils.captureDir);
                        if (!captureDir.exists()) {
                            captureDir.mkdirs();
                        }
                        CoroutineUtils.prepareDirectory(captureDir.getAbsolutePath());
                        long timestamp = System.currentTimeMillis();
                        // The file name uses the current time in milliseconds, for example
                        // Video_Capture_1700000000000.mp4 inside captureDir.
                        String videoPath = captureDir + File.separator + "Video_Capture_" + timestamp + ".mp4";
                        // The path is added before the encoder starts, so clipPaths has an
                        // entry for every started recording.
                        fragment.clipPaths.add(videoPath);
                        VideoEncoder encoder0 = fragment.glView.renderer.encoder;
                        try {
                            VideoEncoder encoder = encoder0;
                            encoder.outputPath = videoPath;
                            // The encoder gets the new output path before prepareEncoders; an
                            // IOException there is only printed.
                            encoder.prepareEncoders();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        fragment.resetCaptureState(false);
                    }
                } else if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_capture_upload_ok) {
                    // With no recorded clips, the upload button returns to the choose layout;
                    // otherwise RunnableTask kind 24 with this router runs 300 ms later.
                    if (fragment.uploadIndex == 0) {
                        fragment.coordinatorLayout.setVisibility(View.VISIBLE);
                        fragment.topLayout.setVisibility(View.GONE);
                    } else {
                        fragment.mainHandler.postDelayed(new RunnableTask(24, this), 300L);
                    }
                } else if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_capture_delete) {
                    int clipCount = fragment.uploadIndex;
                    if (clipCount <= 0) {
                        break;
                    }
                    // clipCount is lowered first and then used as the index of the last clip. For
                    // example, 3 clips remove index 2. clipPaths and pendingList must stay
                    // the same length as uploadIndex for this to hold.
                    clipCount--;
                    fragment.uploadIndex = clipCount;
                    String clipPath = fragment.clipPaths.get(clipCount);
                    // The clip file is deleted from disk, and the boolean result of delete is not
                    // checked.
                    new File(clipPath).delete();
                    long duration = fragment.pendingList.get(fragment.uploadIndex).getDuration();
                    // elapsedTime drops by the removed clip's duration, read before that entry is
                    // removed from pendingList.
                    fragment.elapsedTime -= duration;
                    fragment.clipPaths.remove(fragment.uploadIndex);
                    fragment.pendingList.remove(fragment.uploadIndex);
                    // After the last clip is removed, the close button reappears, delete hides and
                    // the upload text and icon return to their start state.
                    if (fragment.uploadIndex == 0) {
                        fragment.captureCloseButton.setVisibility(View.VISIBLE);
                        fragment.deleteButton.setVisibility(View.GONE);
                        fragment.uploadOkText.setText(fragment.getResources().getString(com.zenlero.enabotandroidvideoeditor.R.string.txt_editor_upload));
                        Drawable drawable = fragment.getResources().getDrawable(com.zenlero.enabotandroidvideoeditor.R.mipmap.edit_capture_upload_icon);
                        // setCompoundDrawables uses the drawable's own bounds, so they are set to
                        // its intrinsic size first or the icon would not show.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        fragment.uploadOkText.setCompoundDrawables(null, drawable, null, null);
                    }
                    // The progress bar removes the last segment, and TaggedDispatcher kind 22 with
                    // this router is its callback.
                    fragment.progressBar.deleteClipProgress(new TaggedDispatcher(22, this));
                } else if (id == com.zenlero.enabotandroidvideoeditor.R.id.edit_choose_iv_close_popup) {
                    // The close control only hides the popup layout; nothing else on the fragment
                    // changes.
                    fragment.popupLayout.setVisibility(View.GONE);
                }
                break;
            }

            case 24: {
                SingleOkCancelDialog confirmDialog = (SingleOkCancelDialog) target;
                // The confirm dialog is dismissed for any clicked view, and no listener is called.
                confirmDialog.dismiss();
                // neither button needs more than closing the dialog
                v.getId();
                break;
            }

            case 25: {
                OkDialog tipDialog = (OkDialog) target;
                // The tip dialog only dismisses; unlike kind 20, it calls no callback.
                tipDialog.dismiss();
                break;
            }

            default: {
                // Kind 26 was the image picker library's camera cell (CameraItemDelegate), merged
                // in here by the decompiler; the picker handles its own clicks.
                break;
            }
        }
    }
}
