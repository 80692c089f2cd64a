/*
 * Inflates the start-time dialog layout and binds it by hand, checking six required children in
 * order: back icon, bottom layout, hour wheel, minute wheel, start-time container and start-time
 * text. Before each lookup missingId is set to the id about to be checked, so a failed check
 * reports that view. Only the back icon and the two wheels are kept in the binding.
 */
package com.velrovo.ebocode.device.epet

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.custom.view.SecurityWheelView
import com.velrovo.ebocode.databinding.DialogStartTimeBinding
import com.zenlero.ebo.intl.R

class StartTimeDialogBindingFactory(private val activity: ElectronicPetCustomSettingsAct) :
    () -> DialogStartTimeBinding {
    override fun invoke(): DialogStartTimeBinding {
        // Inflated without a parent and not attached, so the root gets no layout params from a
        // container.
        val view = activity.layoutInflater.inflate(R.layout.dialog_start_time, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.backIv
        val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
        if (backIv != null) {
            missingId = R.id.bottomLayout
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomLayout) != null) {
                missingId = R.id.startHourWheelView
                val startHourWheelView =
                    ViewBindings.findChildViewById<SecurityWheelView>(view, R.id.startHourWheelView)
                if (startHourWheelView != null) {
                    missingId = R.id.startMinuteWheelView
                    val startMinuteWheelView =
                        ViewBindings.findChildViewById<SecurityWheelView>(view, R.id.startMinuteWheelView)
                    if (startMinuteWheelView != null) {
                        missingId = R.id.startTimeCL
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.startTimeCL) != null) {
                            missingId = R.id.startTimeTv
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.startTimeTv) != null) {
                                // The root is cast to FrameLayout, so the layout's top element
                                // must be one or this throws ClassCastException.
                                return DialogStartTimeBinding(
                                    view as FrameLayout,
                                    backIv,
                                    startHourWheelView,
                                    startMinuteWheelView
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if the hour wheel is absent, missingId is still startHourWheelView here,
        // and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
