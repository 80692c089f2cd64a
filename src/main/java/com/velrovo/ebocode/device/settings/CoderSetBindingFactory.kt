/*
 * Builds the view binding for the coder-selection dialog by inflating dialog_ebo_coder_set and
 * resolving its child views by id, in a fixed order. The first lookup that fails ends the chain,
 * and that view's id is turned into its resource name for the thrown exception. The binding keeps
 * only the root, codeTipsIv, both layouts and both selection icons; the other views are only
 * checked for presence. CoderSheetDialogFactory reads a binding of this type through the
 * activity's coderSetBinding.
 */
package com.velrovo.ebocode.device.settings

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.databinding.DialogEboCoderSetBinding
import com.zenlero.ebo.intl.R

/**
 * Implements Function0 so an instance can be passed wherever a no-argument producer of the binding
 * is expected, such as a lazy initializer; each invoke inflates a fresh view tree.
 */
class CoderSetBindingFactory(private val activity: EboSettingActivity):Function0<DialogEboCoderSetBinding> {
    override fun invoke(): DialogEboCoderSetBinding {
        // Inflated with no parent and not attached, so the caller must place the root itself, for
        // example as a dialog's content view.
        val view = activity.layoutInflater.inflate(R.layout.dialog_ebo_coder_set, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.bottomLayout
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomLayout) != null) {
            id = R.id.codeTipsIv
            val codeTipsIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.codeTipsIv)
            if (codeTipsIv != null) {
                id = R.id.h264Layout
                val h264Layout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.h264Layout)
                if (h264Layout != null) {
                    id = R.id.h264Tv
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.h264Tv) != null) {
                        id = R.id.h265Layout
                        val h265Layout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.h265Layout)
                        if (h265Layout != null) {
                            id = R.id.h265Tv
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.h265Tv) != null) {
                                // This id comes from the androidx.loader library's R class rather
                                // than the app's, yet it is still searched for inside this layout.
                                id = androidx.loader.R.id.line1
                                if (ViewBindings.findChildViewById<View>(view, androidx.loader.R.id.line1) != null) {
                                    id = R.id.selected264Iv
                                    val selected264Iv = ViewBindings.findChildViewById<AppCompatImageView>(view,
                                        R.id.selected264Iv)
                                    if (selected264Iv != null) {
                                        id = R.id.selected265Iv
                                        val selected265Iv = ViewBindings.findChildViewById<AppCompatImageView>(view,
                                            R.id.selected265Iv)
                                        if (selected265Iv != null) {
                                            id = R.id.titleTv
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.titleTv) != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root is cast to FrameLayout, which throws
                                                // ClassCastException if the layout's root is another
                                                // type.
                                                return DialogEboCoderSetBinding(view as FrameLayout, codeTipsIv,
                                                    h264Layout, h265Layout, selected264Iv, selected265Iv)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if h265Layout is absent, id still holds R.id.h265Layout, so the message names
        // that view in package:type/entry form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }
}
