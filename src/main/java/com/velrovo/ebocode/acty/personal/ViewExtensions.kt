package com.velrovo.ebocode.acty.personal

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ClickThrottle
import com.zenlero.lib.base.utils.ToastUtils

/**
 * Click helpers of the personal screens: each ignores a click within 500 ms of the last accepted
 * one (ClickThrottle), so a double tap can't open a screen or submit twice.
 */
fun View.debounceClick(block: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(block))
}

fun View.click(block: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(block))
}

fun View.setOnSingleClickListener(block: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(block))
}

fun View.setOnThrottleClickListener(block: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(block))
}

class ThrottledClickListener(private val block: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ClickThrottle.isRapidClick()) {
            block(v)
        }
    }
}

/** Hides the soft keyboard and clears the focus of the focused input. */
fun Activity.close2Input() {
    val focused = currentFocus ?: window.decorView
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    currentFocus?.clearFocus()
}

/**
 * Shows this text in a centered toast drawn from layoutRes (a layout with a toast_text TextView),
 * with the application context ToastUtils holds; posted to the main thread.
 */
fun String.toast(layoutRes: Int) {
    val context = ToastUtils.contextRef?.get() ?: return
    Handler(Looper.getMainLooper()).post(LayoutToastTask(context, this, layoutRes))
}

class LayoutToastTask(private val context: Context, private val text: String, private val layoutRes: Int) : Runnable {
    override fun run() {
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        view.findViewById<TextView>(R.id.toast_text)?.text = text
        val toast = Toast(context)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
