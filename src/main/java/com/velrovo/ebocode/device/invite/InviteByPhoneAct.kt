/*
 * Lets the user pick an invite level and enter a phone number, then sends a user lookup request
 * for that number. initViews wires the back button, three level toggles and the invite button to
 * two listener classes, and an integer mode picks each listener's behaviour. It also watches the
 * phone field to enable the invite button. The toggles write selectedLevel, and the invite click
 * only goes on when it is not -1. Every click path reads and writes the one timestamp ye0.a, so an
 * accepted click blocks every button that checks it for 500 ms.
 */
package com.velrovo.ebocode.device.invite

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteByPhoneBinding
import com.zenlero.ebo.intl.R
import com.umeng.umzid.pro.n73
import com.umeng.umzid.pro.n90
import com.umeng.umzid.pro.r00
import com.umeng.umzid.pro.w50
import com.umeng.umzid.pro.y10
import com.umeng.umzid.pro.ye0
import com.umeng.umzid.pro.z10
import org.xutils.http.RequestParams

class InviteByPhoneAct : EboBaseActivity<ActivityInviteByPhoneBinding>() {
    /**
     * -1 means no level is chosen, and the toggles set 2, 3 or 4. It only gates the invite click
     * and is not added to the request.
     */
    var selectedLevel = -1

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun createViewBinding(): ActivityInviteByPhoneBinding {
        return ActivityInviteByPhoneBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_invite_by_phone,
                null,
                false
            )
        )
    }

    override fun initViews() {
        val backIv = (mViewBinding as ActivityInviteByPhoneBinding).backIv
        backIv.setOnClickListener(BackOrInviteClickListener(0,backIv,this))
        val level2SelectedIv = (mViewBinding as ActivityInviteByPhoneBinding).level2SelectedIv
        // Modes 0, 1 and 2 flip the tapped view's selected state and choose level 2, 3 or 4 (-1 when
        // it is cleared).
        level2SelectedIv.setOnClickListener(LevelToggleClickListener(0,level2SelectedIv))
        val level3SelectedIv = (mViewBinding as ActivityInviteByPhoneBinding).level3SelectedIv
        level3SelectedIv.setOnClickListener(LevelToggleClickListener(1,level3SelectedIv))
        val level4SelectedIv = (mViewBinding as ActivityInviteByPhoneBinding).level4SelectedIv
        level4SelectedIv.setOnClickListener(LevelToggleClickListener(2,level4SelectedIv))
        // Mode 1 of the same listener class is the invite action, and this activity is passed as
        // host, which the listener casts back to InviteByPhoneAct.
        val inviteBt = (mViewBinding as ActivityInviteByPhoneBinding).inviteBt
        inviteBt.setOnClickListener(BackOrInviteClickListener(1,inviteBt,this))

        (mViewBinding as ActivityInviteByPhoneBinding).phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // This is the same n73.E step the invite click applies, so the text that enabled
                // the button is the text that gets sent.
                val input = n73.E(editable.toString()).toString()
                (mViewBinding as ActivityInviteByPhoneBinding).inviteBt.isEnabled = n90.d(input)
            }
        })
        r00.a.observe(this,z10(this));
    }
    /**
     * Mode 0 closes the activity and mode 1 starts the lookup. host must be an InviteByPhoneAct,
     * or the cast throws ClassCastException.
     */
    class BackOrInviteClickListener(private val mode: Int,private val target: Any,private val host:Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (mode) {
                0 -> {
                    // ignore clicks that follow the last accepted one within 500 ms
                    val now = System.currentTimeMillis()
                    // ye0.a is shared with the level toggles, so a back tap soon after a toggle is
                    // also dropped. For example, a toggle at t=1000 and back at t=1300 gives 300 <
                    // 500 and is ignored, while back at t=1600 is accepted and stores 1600.
                    val throttled = now - ye0.a < 500
                    if (!throttled) {
                        ye0.a = now
                        (host as InviteByPhoneAct).finish()
                    }
                }
                1 -> {
                    val now = System.currentTimeMillis()
                    val throttled = now - ye0.a < 500
                    if (!throttled) {
                        ye0.a = now
                        // Without a chosen level the click still updates the timestamp, but
                        // nothing is sent.
                        if ((host as InviteByPhoneAct).selectedLevel != -1) {
                            val value =
                                n73.E((host.mViewBinding as ActivityInviteByPhoneBinding).phoneEt.text.toString()).toString()
                            // The loading dialog is shown before the request is built, and y10
                            // gets the host and the same phone value.
                            host.loadingDialog.show()
                            val callback =
                                y10(host, value)
                            val url: String =
                                com.velrovo.ebocode.https.ServerApi.buildUrl("/api/v1/users/", "user/")
                            val requestParams = RequestParams(url)
                            // The body holds fixed paging (first page, size 30) and the phone as
                            // the only other field.
                            requestParams.addBodyParameter("page_size", 30)
                            requestParams.addBodyParameter("page_num", 1)
                            requestParams.addBodyParameter("phone", value)

                            w50.l(requestParams, callback)
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
    /**
     * Each mode flips its own view and sets selectedLevel to its value, or to -1 when the view is
     * cleared. Selecting level 2 and then level 3 leaves selectedLevel at 3.
     */
    class LevelToggleClickListener(private val mode: Int,private val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (mode) {
                0 -> {
                    val now = System.currentTimeMillis()
                    val throttled = now - ye0.a < 500
                    if (!throttled) {
                        // target must be a View whose context is the InviteByPhoneAct itself,
                        // otherwise the context cast throws.
                        ye0.a = now
                        (target as View).isSelected = !target.isSelected
                        (target.context as InviteByPhoneAct).selectedLevel = if (target.isSelected) 2 else -1
                    }
                }
                1 -> {
                    val now = System.currentTimeMillis()
                    val throttled = now - ye0.a < 500
                    if (!throttled) {
                        // The first accepted tap selects the view and sets 3, and the next
                        // accepted tap deselects it and sets -1.
                        ye0.a = now
                        (target as View).isSelected = !target.isSelected
                        (target.context as InviteByPhoneAct).selectedLevel = if (target.isSelected) 3 else -1
                    }
                }
                2 -> {
                    val now = System.currentTimeMillis()
                    val throttled = now - ye0.a < 500
                    if (!throttled) {
                        ye0.a = now
                        (target as View).isSelected = !target.isSelected
                        (target.context as InviteByPhoneAct).selectedLevel = if (target.isSelected) 4 else -1
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
}
