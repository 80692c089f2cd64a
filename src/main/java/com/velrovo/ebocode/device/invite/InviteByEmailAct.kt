/*
 * Lets the user invite by email. The invite button stays enabled only while n90.b accepts the
 * trimmed text. A tap that passes the shared 500 ms debounce, and finds a selectedLevel other than
 * -1, builds a first-page query (30 rows) filtered by that email and passes it to w50.l with a v10
 * callback. r00.a is observed with w10 for the life of the activity.
 */
package com.velrovo.ebocode.device.invite

import android.text.Editable
import android.text.TextWatcher

import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteByEmailBinding
import com.umeng.umzid.pro.n90
import com.umeng.umzid.pro.r00
import com.umeng.umzid.pro.v10
import com.umeng.umzid.pro.w10
import com.umeng.umzid.pro.w50
import com.umeng.umzid.pro.ye0

import org.xutils.http.RequestParams

class InviteByEmailAct: EboBaseActivity<ActivityInviteByEmailBinding>() {
    /**
     * -1 means no level is chosen. While it holds, an invite tap still updates ye0.a but sends
     * nothing.
     */
    var selectedLevel: Int = -1

    companion object {
        const val initialValue: Int = 0
    }

    override fun createViewBinding() = ActivityInviteByEmailBinding.inflate(layoutInflater)

    override fun initViews() {
        mViewBinding.backIv.setOnClickListener {
            // ignore clicks within 500 ms of the previous accepted click
            val now = System.currentTimeMillis()
            if (now - ye0.a < 500) {
                return@setOnClickListener
            }
            ye0.a = now
            finish()
        }
        mViewBinding.inviteBt.setOnClickListener {
            val now = System.currentTimeMillis()
            // This uses the same ye0.a as the back button and the Ebo ID screen, so a recent tap
            // on any of them suppresses this one.
            if (now - ye0.a < 500) {
                return@setOnClickListener
            }
            ye0.a = now
            if (selectedLevel != -1) {
                var emailStr = mViewBinding.emailEt.text.toString()
                // The same trimming happens in afterTextChanged, so the value that gets sent is
                // the one that was validated.
                emailStr = emailStr.trim()
                loadingDialog.show()
                val callback = v10(this, emailStr)
                val url = com.velrovo.ebocode.https.ServerApi.buildUrl("/api/v1/users/", "user/")
                val params = RequestParams(url)
                params.addBodyParameter("page_size", 30)
                params.addBodyParameter("page_num", 1)
                params.addBodyParameter("email", emailStr)
                w50.l(params, callback)
            }
        }

        mViewBinding.emailEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                var emailStr = s.toString().trim()
                val isValid = n90.b(emailStr)
                mViewBinding.inviteBt.isEnabled = (isValid)
            }
        })

        // The button starts disabled because the watcher only runs on later edits.
        mViewBinding.inviteBt.isEnabled = false

        // Updates reach w10 only while this activity is at least started.
        r00.a.observe(this, w10(this))
    }
}
