/*
 * Lists the members and invitations for the robot that DeviceSettingsHelper publishes, with a back
 * button and four group views that lead to invite flows. Header clicks go to
 * InviteMembersClickListener with codes 0 to 4, and row clicks go to ActionClickListener with code
 * 12 and the row's item. The list is fetched through viewModel.getInviteShareList(selectedIndex)
 * on swipe refresh, on onRestart, and whenever the published robot id changes. Results arrive on
 * liveMembers and are handled by InviteMembersListHandler.
 */
package com.velrovo.ebocode.device.invite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.adapter.listener.ActionClickListener
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteMemberBinding
import com.velrovo.ebocode.databinding.InviteMemberItemBinding
import com.velrovo.ebocode.device.files.fragment.CallbackObserver
import com.velrovo.ebocode.device.invite.viewModel.InviteMembersViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter

class InviteMembersAct : EboBaseActivity<ActivityInviteMemberBinding>() {

    /**
     * MyAdapter receives this same list reference and bindItem reads rows from it directly, so the
     * rows always reflect what this instance holds.
     */
    val members: ArrayList<InviteItemMember> = ArrayList()
    val viewModel: InviteMembersViewModel by viewModels()

    /**
     * Despite the name, this holds the published robot's id rather than a list position. It stays
     * -1 until a device with an id arrives.
     */
    var selectedIndex: Int = -1

    override fun onRestart() {
        super.onRestart()
        // Runs when the activity returns from being stopped, so the list is fetched again. If no
        // device has arrived yet, the request carries -1.
        viewModel.getInviteShareList(selectedIndex)
    }

    override fun createViewBinding(): ActivityInviteMemberBinding =
        ActivityInviteMemberBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel.attach(this)
        mViewBinding.run {
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.getInviteShareList(selectedIndex)
            }

            backIv.setOnClickListener(InviteMembersClickListener(backIv, this@InviteMembersAct, 0))

            // By EBO ID, by QR code, by phone and by e-mail.
            idGroup.setOnClickListener(InviteMembersClickListener(idGroup, this@InviteMembersAct, 1))

            codeGroup.setOnClickListener(InviteMembersClickListener(codeGroup, this@InviteMembersAct, 2))

            phoneGroup.setOnClickListener(InviteMembersClickListener(phoneGroup, this@InviteMembersAct, 3))

            emailGroup.setOnClickListener(InviteMembersClickListener(emailGroup, this@InviteMembersAct, 4))

            membersRecyclerView.run {

                layoutManager = LinearLayoutManager(this@InviteMembersAct)
                adapter = MyAdapter()
            }
        }

        // Both observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        InviteHelper.permissionLiveData.observe(this, CallbackObserver(8, InviteMemberSelectedHandler(this)))
        viewModel.liveMembers.observe(this, CallbackObserver(9, InviteMembersListHandler(this)))
        // The robot whose members are listed is the published device; reload when it changes.
        com.velrovo.ebocode.device.DeviceSettingsHelper.deviceInfoLiveData.observe(this) { device ->
            val robotId = device?.info?.robotId ?: -1
            // Skips null devices, missing ids and repeats of the current id. For example,
            // emissions 5, 5, 7 trigger two fetches.
            if (robotId != -1 && robotId != selectedIndex) {
                selectedIndex = robotId
                viewModel.getInviteShareList(selectedIndex)
            }
        }
    }

    /**
     * An inner class, so it can read members and the activity's resources and strings.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<InviteMemberItemBinding, InviteItemMember>(
        this@InviteMembersAct, members,
    ) {

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int,
        ): InviteMemberItemBinding = InviteMemberItemBinding.inflate(inflater, parent, false)

        override fun bindItem(itemView: InviteMemberItemBinding, position: Int) {
            val item = members[position]

            val info = item.memberInfo

            // Name, EBO ID and avatar are written only when member info is present.
            if (info != null) {

                // The nickname is shown when it is non-null, even if it is empty. Otherwise the
                // username is used.
                val text = item.memberInfo?.nickname ?: info.username
                itemView.nameTv.text = text
                val idText = getString(R.string.txt_ebo_id) + ": " + info.username
                itemView.eboIdTv.text = idText
                val avatarUrl = info.avatar

                itemView.iconIv.run {

                    if (avatarUrl.isNullOrEmpty()) {
                        setImageResource(R.drawable.icon_ebo_default)
                    } else {

                        // Converts 10 dp to pixels. At density 3.0 this gives 30.5, which toInt
                        // truncates to 30.
                        val roundedCorners = this@InviteMembersAct.resources.displayMetrics.density * 10 + 0.5f

                        // Glide.with(this) scopes the request to the image view, and the default
                        // icon appears if loading fails.
                        Glide.with(this)
                            .load(info.avatar)
                            .transform(RoundedCorners(roundedCorners.toInt()))
                            .error(R.drawable.icon_ebo_default)
                            .into(this)

                    }

                }

            }


            val state = item.state
            itemView.apply {

                // Any state outside these cases leaves the background, text color and label from
                // the view's previous bind.
                when (state) {
                    11 -> {
                        eboItemCv.setBackgroundColor(ContextCompat.getColor(this@InviteMembersAct, R.color.theme_pending_bg))
                        textStateTv.setTextColor(ContextCompat.getColor(this@InviteMembersAct, R.color.theme_pending_tv))
                        textStateTv.text = "(" + getString(R.string.txt_pending) + ")"
                    }

                    33 -> {
                        eboItemCv.setBackgroundColor(ContextCompat.getColor(this@InviteMembersAct, R.color.theme_declined_bg))
                        textStateTv.setTextColor(ContextCompat.getColor(this@InviteMembersAct, R.color.theme_declined_tv))
                        textStateTv.text = "(" + getString(R.string.txt_declined) + ")"
                    }

                    1 -> {
                        eboItemCv.setBackgroundColor(ContextCompat.getColor(this@InviteMembersAct, R.color.theme_requesting_bg))
                        textStateTv.setTextColor(ContextCompat.getColor(this@InviteMembersAct, R.color.theme_requesting_tv))
                        textStateTv.text = "(" + getString(R.string.txt_requesting) + ")"
                    }

                    // Restores a white background and clears the label, but keeps whatever text
                    // color an earlier bind set.
                    22, 2 -> {
                        eboItemCv.setBackgroundColor(ContextCompat.getColor(this@InviteMembersAct, R.color.theme_white))
                        textStateTv.text = null
                    }

                    else -> {
                    }
                }

                // Each bind replaces the row's listener, so the sheet opens for the item currently
                // at this position.
                // Opens the member's detail page (InviteDetailAct).
                root.setOnClickListener(ActionClickListener(root, this@InviteMembersAct, 12, item))
            }
        }
    }

}
