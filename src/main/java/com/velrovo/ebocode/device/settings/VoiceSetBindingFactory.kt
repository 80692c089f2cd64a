/*
 * Builds the binding for the voice-setting dialog from dialog_ebo_voice_set, checking required
 * children in order and naming the first missing one in the thrown exception.
 */
package com.velrovo.ebocode.device.settings

import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogEboVoiceSetBinding
import com.zenlero.ebo.intl.R

class VoiceSetBindingFactory(private val activity: EboSettingActivity): Function0<DialogEboVoiceSetBinding>{
    override fun invoke(): DialogEboVoiceSetBinding {
        val view = activity.layoutInflater.inflate(R.layout.dialog_ebo_voice_set, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.bottomLayout
        // bottomLayout is only checked for presence; the binding keeps the root, okTextView,
        // seekBar and textView2.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomLayout) != null) {
            id = R.id.okTextView
            val okTextView = ViewBindings.findChildViewById<TextView>(view, R.id.okTextView)
            if (okTextView != null) {
                id = R.id.seekBar
                val seekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.seekBar)
                if (seekBar != null) {
                    id = R.id.textView2
                    val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.textView2)
                    if (textView2 != null) {
                        // The root must be a FrameLayout, or the cast throws ClassCastException.
                        return DialogEboVoiceSetBinding(view as FrameLayout, okTextView, seekBar, textView2)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Example: with seekBar absent, id is R.id.seekBar, and its resource name appears in the
        // message.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
