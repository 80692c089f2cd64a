/*
 * Handles the answer from a codec confirm dialog. On confirm it closes the cruise time dialog,
 * shows loading, installs a result listener on the view model and sends the codec type to the
 * device on an IO coroutine. On decline it restores the coder layout's selection. Types 0 and 1
 * differ only in the value sent, the result listener used and which layout is reselected.
 */
package com.velrovo.ebocode.device.settings

import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import kotlinx.coroutines.launch

class CodecConfirmListener(
    private val codecType: Int,
    private val activity: EboSettingActivity
) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(p1: InviteConfirmDialog, p2: Boolean) {
        // The confirm dialog is dismissed first, whatever the answer.
        p1.dismiss()
        when (codecType) {
            0 -> {
                if (p2) {
                    with(activity) {
                        cruiseTimeDialog.value.dismiss()
                        loadingDialog.show()
                        val model = viewModel
                        // The listener is set before the send is launched, so a result coming back
                        // from the IO coroutine already finds it.
                        model.onCodecResult = VideoCodingFailureListener(this)
                        model.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            SendTypeCoroutine(model, 0).run()
                        }
                    }
                } else {
                    // Declining type 0 leaves H.265 selected and clears H.264.
                    activity.getCoderSetBinding().h264Layout.isSelected = false
                    activity.getCoderSetBinding().h265Layout.isSelected = true
                }
            }

            1 -> {
                if (p2) {
                    with(activity) {
                        cruiseTimeDialog.value.dismiss()
                        loadingDialog.show()
                        val model = viewModel
                        model.onCodecResult = CodecSwitchFailureListener(this)
                        model.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            SendTypeCoroutine(model, 1).run()
                        }
                    }
                } else {
                    // Declining type 1 puts the selection back on H.264.
                    activity.getCoderSetBinding().h264Layout.isSelected = true
                    activity.getCoderSetBinding().h265Layout.isSelected = false
                }
            }
        }
    }
}
