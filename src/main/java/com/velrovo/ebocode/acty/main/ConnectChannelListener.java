/*
 * Receives camera channel events for a ConnectViewModel and hands the work to coroutines in the
 * view model's scope on the IO dispatcher. Audio data and a type-4 connect result are acted on
 * only for the device key the view model last used. Connect, session and visit results go to their
 * own handler coroutines. Command responses are decoded as little-endian ints from respData and
 * turned into toasts, and a failed 39221 response also releases the session's speak channel.
 */
package com.velrovo.ebocode.acty.main;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import coroutine.CoroutineLauncher;
import app.util2.Logger2;

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.camera.CameraSession;
import com.velrovo.ebocode.camera.CameraChannel;
import com.velrovo.ebocode.camera.tutk.SpeakChannel;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ToastUtils;
import com.tutk.IOTC.Packet;

public final class ConnectChannelListener implements callback.AudioDataListener {
    public final ConnectViewModel viewModel;

    @Override
    public final void dispatchData(String deviceKey, byte[] data) {
        // Data is forwarded only when kotlin.jvm.internal.Intrinsics.areEqual(deviceKey, lastDeviceKey) holds. Otherwise it is
        // dropped.
        if (java.util.Objects.equals(deviceKey, this.viewModel.getLastDeviceKey())) {
            // Each packet gets its own coroutine on the IO dispatcher, so the order in which
            // packets are handled is not set by this method.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlinx.coroutines.Dispatchers.getIO(), new ReceiveDataCoroutine(this.viewModel, data), 2);
        }

    }

    @Override
    public final void onChannelConnected(String deviceKey, int result) {
        ConnectViewModel connectViewModel = this.viewModel;
        // No device-key check here, unlike dispatchData; ConnectResultHandler receives the key
        // together with the result.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(connectViewModel), kotlinx.coroutines.Dispatchers.getIO(), new ConnectResultHandler(deviceKey, connectViewModel, result), 2);
    }

    @Override
    public final void onCommandReceived(String deviceKey, int handleId, int preCmd, byte[] respData) {
        int errType;
        int errorCode;
        switch(preCmd) {
            case 39217:
                // The visit result is the first four bytes of respData, read little-endian.
                int visitResult = Packet.byteArrayToInt_Little(respData, 0);
                ConnectViewModel connectViewModel = this.viewModel;
                Logger2.log(6, "ConnectViewModel", "visitRespResult: " + visitResult);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(connectViewModel), kotlinx.coroutines.Dispatchers.getIO(), new VisitResultHandler(visitResult, connectViewModel), 2);
                break;
            case 39218:
                // errType is bytes 0 to 3 and errorCode bytes 4 to 7. An errType of 1 shows
                // nothing; any other value picks a message from errorCode.
                errType = Packet.byteArrayToInt_Little(respData, 0);
                errorCode = Packet.byteArrayToInt_Little(respData, 4);
                if (errType != 1) {
                    // errorCode 1 and 2 give the two phone-only messages, 5 the time message, and
                    // any other code, 0 included, the retry-later message.
                    if (errorCode != 1) {
                        if (errorCode != 2) {
                            if (errorCode != 5) {
                                errorCode = R.string.txt_device_snapshot_failure_retry_later;
                                ToastUtils.showToast(errorCode);
                            } else {
                                errorCode = R.string.txt_device_snapshot_failure_time_abnormal;
                                ToastUtils.showToast(errorCode);
                            }
                        } else {
                            errorCode = R.string.txt_robot_no_space_and_save_to_phone_only;
                            ToastUtils.showToast(errorCode);
                        }
                    } else {
                        errorCode = R.string.txt_robot_no_sd_card_and_save_to_phone_only;
                        ToastUtils.showToast(errorCode);
                    }
                }
                break;
            case 39219:
                errType = Packet.byteArrayToInt_Little(respData, 0);
                errorCode = Packet.byteArrayToInt_Little(respData, 4);
                // Same layout and order as 39218, with two more cases. Codes 3 and 4 have their
                // own recording messages; 1, 2 and 5 match the snapshot branch, and the rest fall
                // to retry-later.
                if (errType != 1) {
                    if (errorCode != 1) {
                        if (errorCode != 2) {
                            if (errorCode != 3) {
                                if (errorCode != 4) {
                                    if (errorCode != 5) {
                                        errorCode = R.string.txt_device_recording_failure_retry_later;
                                        ToastUtils.showToast(errorCode);
                                    } else {
                                        errorCode = R.string.txt_device_recording_failure_time_abnormal;
                                        ToastUtils.showToast(errorCode);
                                    }
                                } else {
                                    errorCode = R.string.txt_device_recording_failure_doing_security;
                                    ToastUtils.showToast(errorCode);
                                }
                            } else {
                                errorCode = R.string.txt_device_recording_failure_other_user;
                                ToastUtils.showToast(errorCode);
                            }
                        } else {
                            errorCode = R.string.txt_robot_no_space_and_save_to_phone_only;
                            ToastUtils.showToast(errorCode);
                        }
                    } else {
                        errorCode = R.string.txt_robot_no_sd_card_and_save_to_phone_only;
                        ToastUtils.showToast(errorCode);
                    }
                }
                break;
            case 39221:
                errType = Packet.byteArrayToInt_Little(respData, 0);
                errorCode = Packet.byteArrayToInt_Little(respData, 4);
                if (errType != 1) {
                    DeviceWrapInfo connection = this.viewModel.connection;
                    if (connection != null) {
                        DeviceInfo info = connection.info;
                        if (info != null) {
                            CameraChannel camera = info.getCamera();
                            if (camera != null) {
                                CameraSession session = camera.getSession();
                                // The speak channel is released at the session's current
                                // speakerState index before any toast, whatever errorCode holds.
                                int index = session.speakerState;
                                SpeakChannel speakerChannel = session.speakChannel.getValue();
                                speakerChannel.release(index);
                            }
                        }
                    }

                    // Only code 3 has its own message. Any other code, for any errType other than
                    // 1, shows the general speaker failure.
                    if (errorCode == 3) {
                        errorCode = R.string.txt_device_speaker_failure_other_user;
                        ToastUtils.showToast(errorCode);
                    } else {
                        errorCode = R.string.txt_device_speaker_failure;
                        ToastUtils.showToast(errorCode);
                    }
                }
                break;
            case 39249:
                // File channel start and stop responses are only logged, as one int read from
                // respData.
                Log.e("FILE_CHANNEL", "IOTYPE_USER_IPCAM_EBO_FILE_CHANNEL_START_RESP: " + Packet.byteArrayToInt_Little(respData));
                break;
            case 39251:
                Log.e("FILE_CHANNEL", "IOTYPE_USER_IPCAM_EBO_FILE_CHANNEL_STOP_RESP: " + Packet.byteArrayToInt_Little(respData));
                break;
            // Any other command is ignored.
            default:
                break;
        }

    }

    /**
     * Stream stops, like data-sent events in onDataSent, need no handling here.
     */
    @Override
    public final void onStreamStopped(String deviceKey, int handleId, int cmd) {
    }

    @Override
    public final void onChannelConnectResult(String deviceKey, int type) {
        // Other types or device keys are ignored. Each matching call queues one more message 1 on
        // the view model's handler, delivered after 2000 ms.
        if (java.util.Objects.equals(deviceKey, this.viewModel.getLastDeviceKey()) && (type == 4)) {
            ConnectViewModel connectViewModel = this.viewModel;
            // 延迟发送 MavLink 心跳
            Logger2.log(3, "RDTChannelHelper", "sendMavLinkHeart");
            connectViewModel.getHandler().sendEmptyMessageDelayed(1, 2000L);
        }

    }

    @Override
    public final void onDataSent(String deviceKey, int handleId, int event, byte[] stringPart) {
    }

    @Override
    public final void onSessionResult(String deviceKey, int status) {
        ConnectViewModel connectViewModel = this.viewModel;
        // Every session status is forwarded with its key; ConnectErrorHandler runs for any device.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(connectViewModel), kotlinx.coroutines.Dispatchers.getIO(), new ConnectErrorHandler(deviceKey, connectViewModel, status), 2);
    }

    public ConnectChannelListener(ConnectViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
