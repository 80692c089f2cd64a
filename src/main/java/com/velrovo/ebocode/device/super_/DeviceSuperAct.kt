/*
 * Lists the members of the current device and lets a member row open SuperInviteRemoveAct for that
 * member. The binding is built by hand from the inflated layout. initViews then wires the list
 * adapter to viewModel.members and subscribes to DeviceSettingsHelper.deviceInfoLiveData and
 * viewModel.membersLiveData. Members are fetched again on swipe-to-refresh and whenever the
 * activity restarts, such as on return from the child screen. A row launches the child with
 * request code 101, and when that child ends with RESULT_OK this activity finishes as well.
 */
package com.velrovo.ebocode.device.super_

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.custom.view.ShadowView
import com.velrovo.ebocode.databinding.ActivityDeviceSuperBinding
import com.velrovo.ebocode.databinding.InviteMemberItemBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter

class DeviceSuperAct : EboBaseActivity<ActivityDeviceSuperBinding>() {

    var selectedIndex: Int = -100
    val viewModel by viewModels<SuperViewModel>()

    /**
     * Values below 10 get a leading zero, so 7 becomes "07" while 12 stays "12"; a negative value
     * also takes that branch.
     */
    fun padTwoDigits(value: Int): String {
        return if (value < 10) "0${value}" else value.toString()
    }

    /**
     * Code 101 is the one bindItem passes when launching SuperInviteRemoveAct, so only an OK
     * result from that screen closes this one; a cancelled result or any other code leaves the
     * list open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * onRestart runs when the activity comes back from the stopped state, so the member list is
     * fetched again after the child screen closes without RESULT_OK.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getDeviceMembers()
    }

    /**
     * Each lookup first stores its id in missingId. When a lookup returns null, return@run leaves
     * the run block with missingId naming that view, and the code below throws. Views such as
     * deviceCard, leftLine and superCard are only checked for presence and are not handed to the
     * binding.
     */
    override fun createViewBinding(): ActivityDeviceSuperBinding {
        val view = layoutInflater.inflate(R.layout.activity_device_super, null, false)
        // id of the view that is looked up next; reported when it is missing
        var missingId = R.id.backIv
        run {
            val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.deviceCard
            ViewBindings.findChildViewById<ShadowView>(view, missingId) ?: return@run
            missingId = R.id.deviceNameTv
            val deviceNameTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.emptyGroup
            val emptyGroup = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = R.id.emptyIv
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.emptyTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // This id is taken from the androidx.loader R class, not the app's R, so the layout
            // view has to carry that same id.
            missingId = androidx.loader.R.id.icon
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.leftLine
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.membersRecyclerView
            val membersRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.membersTv
            val membersTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.rightLine
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.shareLimitLL
            val shareLimitLL = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.shareLimitTv
            val shareLimitTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.shareLimitimg
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.splashIv
            val splashIv = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.superCard
            ViewBindings.findChildViewById<ShadowView>(view, missingId) ?: return@run
            missingId = R.id.superHeadIv
            val superHeadIv = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.superIconIv
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.superIdTv
            val superIdTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.superNameTv
            val superNameTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.swipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId) ?: return@run
            missingId = R.id.text_pro
            val textPro = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The root must be an EboThemeLayout or the cast throws. The arguments must follow the
            // binding constructor's parameter order, since several of them share a type.
            return ActivityDeviceSuperBinding(
                view as EboThemeLayout,
                backIv, deviceNameTv, emptyGroup, icon, membersRecyclerView,
                membersTv, shareLimitLL, shareLimitTv, splashIv, superHeadIv,
                superIdTv, superNameTv, swipeRefreshLayout, textPro
            )
        }
        // Reached only when a lookup above returned null; getResourceName turns the numeric id
        // into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        viewBinding.backIv.setOnClickListener {
            finish()
        }
        viewBinding.membersRecyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.membersRecyclerView.adapter = MyAdapter()
        // The device header, the robot id for the member list and the share countdown.
        val deviceObserver = DeviceInfoObserver(this)
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { deviceObserver(it) }
        // The adapter was handed viewModel.members, so a full refresh shows the new rows.
        val membersObserver = MembersListObserver(this)
        // A null list is skipped, so the rows from the previous load stay on screen.
        viewModel.membersLiveData.observe(this) { list -> if (list != null) membersObserver(list) }
        // Refresh asks the view model for the members again, and the result arrives through
        // membersLiveData above.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getDeviceMembers()
        }
    }

    /**
     * Rows are pairs whose Boolean decides both the badge icon and whether the row responds to
     * taps; the MemberUserInfo supplies the shown data.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<InviteMemberItemBinding, Pair<Boolean, MemberUserInfo>>(
        this@DeviceSuperAct,
        viewModel.members) {
        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): InviteMemberItemBinding {
            return InviteMemberItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(binding: InviteMemberItemBinding, position: Int) {
            binding.apply {
                // Reads viewModel.members, the same list handed to the base adapter's constructor.
                val item = viewModel.members[position]
                superIv.visibility = if (item.first) View.VISIBLE else View.GONE
                val member = item.second
                nameTv.text = member.nickname
                eboIdTv.text = "${getString(R.string.txt_ebo_id)}: ${member.username}"
                val avatar = member.avatar
                // A null or empty avatar shows the default icon directly without starting a Glide
                // request.
                if (avatar.isNullOrEmpty()) {
                    iconIv.setImageResource(R.drawable.icon_ebo_default)
                } else {
                    // The corner radius is 10 dp in pixels, rounded by adding 0.5 before
                    // truncating: at density 3.0 that is 30.5, giving 30 px, and at density 1.5 it
                    // is 15.5, giving 15 px.
                    Glide.with(iconIv)
                        .asDrawable()
                        .load(member.avatar)
                        .transform(RoundedCorners((resources.displayMetrics.density * 10 + 0.5f).toInt()))
                        .placeholder(R.drawable.icon_ebo_default)
                        .into(iconIv)
                }
                // A disabled view does not deliver clicks, so the listener below only fires for
                // rows whose Boolean is true.
                rootView.isEnabled = item.first
                rootView.setOnClickListener {
                    // The member travels as a Parcelable extra under "invite_member_key", the key
                    // SuperInviteRemoveAct reads in initViews, and request code 101 ties the
                    // result back to onActivityResult.
                    startActivityForResult(
                        Intent(this@DeviceSuperAct, SuperInviteRemoveAct::class.java)
                            .putExtra("invite_member_key", item.second),
                        101
                    )
                }
            }

        }


    }
}
