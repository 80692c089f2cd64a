/*
 * Shows a screen with a back button that closes it and a button that opens InviteShowQrCodeAct.
 * setupListeners attaches one listener class to both, using mode 0 for back and mode 1 for the
 * show-code action. Both paths share the ye0.a timestamp with the phone invite screen's listeners,
 * so one accepted click blocks the next for 500 ms.
 */
package com.velrovo.ebocode.device.invite

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteQrCodeBinding
import com.zenlero.ebo.intl.R
import com.umeng.umzid.pro.ye0

class InviteByQrCodeAct : EboBaseActivity() {
    /**
     * Inflates with no parent and attachToRoot false, then binds, so mViewBinding holds an
     * ActivityInviteQrCodeBinding that setupListeners casts back.
     */
    override fun inflateBinding(): ViewBinding {
        return ActivityInviteQrCodeBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_invite_qr_code,
                null,
                false
            )
        )
    }

    override fun setupListeners() {
        val backIv = (mViewBinding as ActivityInviteQrCodeBinding).backIv
        backIv.setOnClickListener(BackOrShowCodeClickListener(0,backIv,this))
        val showCodeBt = (mViewBinding as ActivityInviteQrCodeBinding).showCodeBt
        showCodeBt.setOnClickListener(BackOrShowCodeClickListener(1,showCodeBt,this))
    }
    
    class BackOrShowCodeClickListener(private val mode: Int,private val target: Any,private val host:Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (mode) {
                0 -> {
                    // ignore clicks that follow the last accepted one within 500 ms
                    val now = System.currentTimeMillis()
                    val throttled = now - ye0.a < 500
                    if (!throttled) {
                        ye0.a = now
                        (host as InviteByQrCodeAct).finish()
                    }
                }
                1 -> {
                    val now = System.currentTimeMillis()
                    val throttled = now - ye0.a < 500
                    // This is throttled the same way as back, so a double tap within 500 ms starts
                    // InviteShowQrCodeAct only once.
                    if (!throttled) {
                        ye0.a = now
                        (host as InviteByQrCodeAct).startActivity(Intent(host, InviteShowQrCodeAct::class.java))
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
}
