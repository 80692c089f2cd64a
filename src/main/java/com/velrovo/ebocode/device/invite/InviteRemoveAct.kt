/*
 * Shows one shared-robot invite member received through the intent and lets the user remove that
 * share. setupViews reads the member, fills the title, username and avatar according to its
 * status, and wires the back and invite buttons. Both button listeners read and write the same
 * timestamp in ye0.a. A tap on either button therefore blocks the other for 500 ms. The invite
 * button opens a confirmation dialog; on confirm it shows the loading dialog and sends a signed
 * request for the member's id.
 */
package com.velrovo.ebocode.device.invite

import android.view.View
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteRemoveBinding
import com.zenlero.ebo.intl.R
import com.umeng.umzid.pro.b50
import com.umeng.umzid.pro.h20
import com.umeng.umzid.pro.lf
import com.umeng.umzid.pro.ue
import com.umeng.umzid.pro.w50
import com.umeng.umzid.pro.ye0
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import java.util.TreeMap

class InviteRemoveAct: EboBaseActivity() {

    /**
     * Stays null when the intent has no "invite_member_key" extra; then no views are filled and a
     * confirmed removal sends nothing.
     */
    var inviteMember: InviteItemMember? = null

    override fun inflateBinding(): ViewBinding {
        return ActivityInviteRemoveBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        inviteMember = intent.getParcelableExtra("invite_member_key")
        val binding = requireBinding() as ActivityInviteRemoveBinding
        binding.backIv.setOnClickListener(BackClickListener(binding.backIv, this))
        // Statuses 2 and 22 show the nested user info. Any other status, say 5, shows the member's
        // own username and the declined title, and hides the left id label.
        inviteMember?.let { member ->
            when (member.status) {
                2, 22 -> {
                    val user = member.userInfo
                    // With a null userInfo the title, username and image keep their layout
                    // defaults.
                    user?.let {
                        binding.titleTv.text = it.nickname
                        binding.eboUserTv.text = it.username
                        val head = it.avatar
                        // Null or empty avatar strings skip image loading, leaving the image view
                        // as it was.
                        if (!head.isNullOrEmpty()) {
                            val builder = lf.b(this@InviteRemoveAct).f.g(this@InviteRemoveAct).m(head).c()
                            builder.y(binding.eboUserIv)
                        }
                    }
                }

                else -> {
                    binding.eboUserTv.text = member.username
                    binding.titleTv.text = getString(R.string.declined)
                    binding.eboIdLeftTv.setVisibility(View.GONE)
                }
            }
        }
        binding.inviteBt.setOnClickListener(InviteClickListener(binding.inviteBt, this))
    }

    class BackClickListener(private val view: View, private val act: InviteRemoveAct): View.OnClickListener {
        override fun onClick(view: View) {
            // ignore clicks that follow the previous one within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            val throttled = currentTimeMillis - ye0.a < 500
            if (!throttled) {
                ye0.a = currentTimeMillis
            }
            if (!throttled) {
                act.finish()
            }
        }
    }

    class InviteClickListener(private val view: View, private val act: InviteRemoveAct): View.OnClickListener {
        override fun onClick(view: View) {
            // ignore clicks that follow the previous one within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            val throttled = currentTimeMillis - ye0.a < 500
            if (!throttled) {
                ye0.a = currentTimeMillis
            }
            if (!throttled) {
                val dialog = b50(act)
                // The lambda gets the dialog and a confirm flag. The dialog is dismissed for
                // either answer, and only a true flag goes on to the request.
                dialog.b { dialog, confirm ->
                    dialog.dismiss()
                    if (confirm) {
                        act.inviteMember?.let {
                            act.loadingDialog.show()
                            val id = it.id
                            val callback = h20(act)
                            // The URL and the signed body are both built from the member id, so
                            // the same id is both addressed and signed.
                            val url = ue.d("invite_share_robot/", id, "/", "/api/v1/robots/")
                            val params = RequestParams(url)
                            val map = TreeMap<String, Any>()
                            // signed JSON body for the share removal request
                            params.setBodyContent(ue.e("/api/v1/robots/invite_share_robot/", id, "/", map,
                                    HttpMethod.POST.toString(), "sign", map))
                            params.setBodyContentType("application/json; charset=utf-8")
                            // The request is passed on as DELETE, with the JSON body and h20
                            // callback built above.
                            w50.n(HttpMethod.DELETE, params, callback)
                        }
                    }
                }
                dialog.show()
            }
        }
    }
}
