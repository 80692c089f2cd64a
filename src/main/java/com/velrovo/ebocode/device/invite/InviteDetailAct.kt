/*
 * Shows one invited member and lets the owner change what is shared with them. initViews reads the
 * member from the intent and gives it to the view model. It wires the header, the function icons
 * and the two state-dependent buttons. Each device-info update is passed as a robot name and
 * device type to InviteDetailUiUpdater. updateSharingTime turns a share duration into either the
 * always label or a countdown run on lifecycleScope, which onDestroy cancels. The edit sheet is
 * built once, lazily, and reopened on fresh copies of the features; its wheels and switch write
 * selectedHour, selectedMinute and isAlwaysShare back into this activity.
 */
package com.velrovo.ebocode.device.invite

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.MultiTypeAdapter
import app.adapter.listener.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.SecurityWheelView
import com.velrovo.ebocode.databinding.ActivityInviteDetailBinding
import com.velrovo.ebocode.databinding.DialogSelectFeaturesBinding
import com.velrovo.ebocode.databinding.SelectFeaturesItemBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.invite.viewModel.InviteDetailViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Detail page of one invited member (started by ActionClickListener action 12 with the
 * "invite_member_key" extra). Shows the member, the shared features and the remaining sharing
 * time, and offers approve / decline / cancel / resend / remove depending on the invite state, and
 * an edit sheet for the shared features and duration (saved by ActionClickListener action 10).
 */
class InviteDetailAct : EboBaseActivity<ActivityInviteDetailBinding>() {

    companion object {
        /** Placeholder constant the support classes read before using the activity. */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Set in initViews from the intent extra. When it is null, the member views and buttons stay
     * unbound and showShareDialog returns at once.
     */
    @JvmField
    var inviteMember: InviteItemMember? = null

    /** True while the edit sheet is in "always share" mode. */
    @JvmField
    var isAlwaysShare: Boolean = true

    /** Seconds left of a timed share; -100 means no countdown is running. */
    @JvmField
    var remainingSeconds: Int = -100

    /** The features shown on the page (one per function icon). */
    @JvmField
    val functionItems: ArrayList<DetailShareItem> = ArrayList()

    /** Working copies edited in the sheet; copied back on save. */
    @JvmField
    val dayItems: ArrayList<DetailShareItem> = ArrayList()

    /** Sharing duration picked in the sheet. */
    @JvmField
    var selectedHour: Int = 0

    /**
     * Minutes part of the duration. When selectedHour is 0 the minute wheel uses the list starting
     * one entry later, so minute m sits at position m - 1.
     */
    @JvmField
    var selectedMinute: Int = 5

    /** Raw wheel state used by [WheelPositionListener]. */
    @JvmField
    var hourPosition: Int = 0

    /**
     * Minute value last set by the wheels. The hour wheel sets it to 1 for hour 0 and otherwise to
     * the remembered minute position; selectedMinute is copied from it after every wheel change.
     */
    @JvmField
    var minuteValue: Int = 5

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes.
     */
    @JvmField
    val viewModelLazy: Lazy<InviteDetailViewModel> = viewModels()

    val viewModel: InviteDetailViewModel
        get() = viewModelLazy.value

    /**
     * Only one countdown runs at a time. updateSharingTime launches a job only when
     * remainingSeconds is -100, and the job is cancelled for an always share and in onDestroy.
     */
    private var countdownJob: Job? = null

    private val hourOptions: List<String> by lazy { HourOptionsProvider2() }
    private val minuteOptionsFrom1: List<String> by lazy { MinuteOptionsFrom1Provider() }
    /**
     * Used when the hour is above 0; here minute m sits at position m. The list above is used for
     * hour 0.
     */
    private val minuteOptionsFrom0: List<String> by lazy { MinuteOptionsProvider2() }

    /**
     * One binding serves the sheet and all its listeners. It is inflated on the first
     * getDialogBinding call.
     */
    private val dialogBindingLazy = lazy(InviteDetailFeaturesBindingFactory(this))

    fun getDialogBinding(): DialogSelectFeaturesBinding = dialogBindingLazy.value

    /**
     * Built on first access and then reused, so the wheel and switch listeners are attached only
     * once.
     */
    private val shareDialog: BottomSheetDialog by lazy { createShareDialog() }

    override fun createViewBinding(): ActivityInviteDetailBinding =
        ActivityInviteDetailBinding.inflate(layoutInflater)

    override fun initViews() {
        // Null when the extra is missing; everything member-specific below is then skipped.
        val member: InviteItemMember? = intent.getParcelableExtra("invite_member_key")
        inviteMember = member
        // The view model gets the same member object the activity keeps.
        viewModel.member = member
        val b = mViewBinding
        b.backIv.setOnClickListener(InviteDetailClickListener(b.backIv, this, 0))
        // The listener kind is the index plus one: 1 and 2 for the two "more" views, 3 to 8 for
        // function1 to function6. The back arrow uses 0.
        listOf(b.moreView, b.moreView2, b.function1, b.function2, b.function3, b.function4, b.function5, b.function6)
            .forEachIndexed { i, v -> v.setOnClickListener(InviteDetailClickListener(v, this, i + 1)) }

        if (member != null) {
            val info = member.memberInfo
            // Picks a non-empty nickname, then inviteValue, then "". For example, nickname "" with
            // inviteValue "abc" gives "abc".
            val name = info?.nickname?.takeIf { it.isNotEmpty() } ?: member.inviteValue ?: ""
            b.titleTv.text = name
            // Only the user line falls back to the greeting text; the title stays empty.
            b.userNameTv.text = if (name.isEmpty()) getString(R.string.txt_hello_ebo) else name
            b.userIdTv.text = getString(R.string.txt_ebo_id) + ":" + (info?.username ?: member.inviteValue ?: "")
            b.userRegionTv.text = info?.registryRegion ?: ""
            val avatar = info?.avatar
            // Without an avatar, no Glide request is made and the portrait keeps its layout image.
            if (!avatar.isNullOrEmpty()) {
                Glide.with(this).load(avatar)
                    .transform(RoundedCorners(30))
                    .placeholder(R.drawable.icon_ebo_default)
                    .into(b.portraitIv)
            }
            // The profile tap (action 11) is wired only when memberInfo exists, since the listener
            // needs it.
            if (info != null) {
                b.personInfoLayout.setOnClickListener(ActionClickListener(b.personInfoLayout, this, 11, info))
            }
            bindActions(member)
        }

        // Runs on every device update while this activity is started. A null device gives a null
        // name and type 0.
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { device ->
            val pair: Pair<String?, Int> = Pair(device?.info?.robotName, device?.deviceType ?: 0)
            InviteDetailUiUpdater(this).invoke(pair)
        }
        // When a value already exists, the observer above receives it on becoming active. This
        // call covers only the case where nothing has been published yet.
        if (DeviceSettingsHelper.deviceInfoLiveData.value == null) {
            // No device published yet: still show the member's features (non-Air layout).
            InviteDetailUiUpdater(this).invoke(Pair(null, 0))
        }
    }

    /** Texts and visibility of the two buttons by invite state (see InviteDetailButtonListener). */
    private fun bindActions(member: InviteItemMember) {
        val b = mViewBinding
        // The last argument tells the listener which button was tapped: 0 for actionBt, 1 for
        // inviteBt.
        b.actionBt.setOnClickListener(InviteDetailButtonListener(b.actionBt, this, member, 0))
        b.inviteBt.setOnClickListener(InviteDetailButtonListener(b.inviteBt, this, member, 1))
        // Each invite state picks the button labels. The second button is shown only for states 1
        // and 33.
        when (member.state) {
            1 -> {
                b.actionBt.setText(R.string.txt_ignore)
                b.inviteBt.setText(R.string.txt_accept)
                b.inviteBt.visibility = View.VISIBLE
            }
            11 -> {
                b.actionBt.setText(R.string.txt_cancel)
                b.inviteBt.visibility = View.GONE
            }
            33 -> {
                b.actionBt.setText(R.string.txt_delete_invitation)
                b.inviteBt.setText(R.string.txt_resend_invitation)
                b.inviteBt.visibility = View.VISIBLE
            }
            else -> {
                b.actionBt.setText(R.string.txt_delete_invitation)
                b.inviteBt.visibility = View.GONE
            }
        }
    }

    /** Zero-pads to two digits: 7 gives "07". */
    fun pad2(value: Int): String = if (value < 10) "0$value" else value.toString()

    /**
     * Shows "always" for a sharing time of 0, otherwise the remaining time (sharing time minus the
     * seconds since start) and starts the countdown.
     */
    fun updateSharingTime(sharingTime: Int, startTime: Int) {
        val b = mViewBinding
        // Also decides which mode the edit sheet opens in.
        isAlwaysShare = sharingTime == 0
        // the function icons are selected when the item is NOT shared
        for (item in functionItems) {
            // Matches by localized display name, so item names must come from these same strings.
            // An unmatched item changes no icon.
            val view = when (item.name) {
                getString(R.string.txt_about_ebo) -> b.function1
                getString(R.string.txt_settings_include_sleep) -> b.function2
                getString(R.string.txt_media_files) -> b.function3
                getString(R.string.txt_security) -> b.function4
                getString(R.string.txt_electronic_house_pet) -> b.function5
                getString(R.string.txt_skill_lib) -> b.function6
                else -> null
            }
            view?.isSelected = !item.checked
        }
        // For an always share, the countdown stops and the sentinel is reset, so a later timed
        // share starts a new job.
        if (sharingTime == 0) {
            b.level3SelectedIv.text = getString(R.string.txt_robot_share_always_time)
            b.timerImg.visibility = View.GONE
            countdownJob?.cancel()
            remainingSeconds = -100
            return
        }
        b.timerImg.visibility = View.VISIBLE
        // For example, 5400 seconds gives hour 1 and minute 30; leftover seconds are dropped from
        // the sheet's duration.
        selectedHour = sharingTime / 3600
        selectedMinute = (sharingTime - selectedHour * 3600) / 60
        // startTime is in epoch seconds. For example, sharingTime 3600 started 600 seconds ago
        // leaves 3000.
        val left = sharingTime - ((System.currentTimeMillis() / 1000).toInt() - startTime)
        // Only a negative value counts as expired; 0 still shows 00:00:00 and keeps or starts the
        // countdown.
        if (left < 0) {
            showSharingEndTips()
            return
        }
        // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and shows
        // "01:02:05".
        val h = left / 3600
        val m = (left - h * 3600) / 60
        val s = left - h * 3600 - m * 60
        b.level3SelectedIv.text = pad2(h) + ":" + pad2(m) + ":" + pad2(s)
        // A running job keeps going with the refreshed remainingSeconds; a second job is never
        // started next to it.
        val running = remainingSeconds != -100
        remainingSeconds = left
        if (!running) {
            // The loop body is in InviteDetailCountdownCoroutine and runs off the main thread.
            countdownJob = lifecycleScope.launch(Dispatchers.IO) {
                InviteDetailCountdownCoroutine(this@InviteDetailAct).invoke(this)
            }
        }
    }

    /** Shown when a timed share has run out. */
    fun showSharingEndTips() {
        // Resets the sentinel so the next updateSharingTime launches a countdown. countdownJob
        // itself is not cancelled here.
        remainingSeconds = -100
        mViewBinding.level3SelectedIv.text = pad2(0) + ":" + pad2(0) + ":" + pad2(0)
    }

    /** Opens the edit sheet on fresh copies of [functionItems]. */
    fun showShareDialog() {
        // Without a member the sheet never opens.
        if (inviteMember == null) return
        dayItems.clear()
        // These are new objects, so toggles in the sheet leave functionItems untouched unless the
        // edit is saved.
        for (item in functionItems) dayItems.add(DetailShareItem(item.img, item.name, item.checked))
        val binding = getDialogBinding()
        // created first: its first creation gives both wheels their lists, which would undo the setup below
        val dialog = shareDialog
        binding.switchCompat.isChecked = isAlwaysShare
        // Sets the label, wheel colours and enabled state, and the visible rows for the current
        // mode.
        applyShareMode(isAlwaysShare)
        // The hour wheel position equals the hour, matching the hour listener, which stores the
        // index as selectedHour.
        binding.durationWheelView.setCurrentItem(selectedHour)
        hourPosition = selectedHour
        // Swaps the minute list to match the hour, just as the hour listener does.
        binding.durationWheelView2.adapter =
            MultiTypeAdapter(4, if (selectedHour == 0) minuteOptionsFrom1 else minuteOptionsFrom0)
        // For example, hour 0 with minute 5 gives position 4, and hour 2 with minute 5 gives
        // position 5. The lower bound keeps minute 0 at position 0 when the hour is 0.
        binding.durationWheelView2.setCurrentItem(if (selectedHour == 0) (selectedMinute - 1).coerceAtLeast(0) else selectedMinute)
        // dayItems was just refilled, so the rows must be rebound.
        binding.selectRecyclerView.adapter?.notifyDataSetChanged()
        // Together with skipCollapsed, this opens the sheet fully rather than half-way.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * Also called live by the sheet's switch, so the wheels and rows follow each toggle.
     */
    private fun applyShareMode(always: Boolean) {
        isAlwaysShare = always
        val binding = getDialogBinding()
        binding.tvAlways.text = getString(
            if (always) R.string.txt_robot_share_always_time else R.string.txt_robot_share_limited_time
        )
        // In always mode both wheels are greyed out and disabled, since the duration is not used
        // there.
        val center = ResourcesCompat.getColor(resources, if (always) R.color.text_white_gray else R.color.theme_black, theme)
        val out = ResourcesCompat.getColor(resources, if (always) R.color.text_white_gray else R.color.theme_gray, theme)
        for (wheel in listOf(binding.durationWheelView, binding.durationWheelView2)) {
            wheel.isEnabled = !always
            wheel.setTextColorCenter(center)
            wheel.setTextColorOut(out)
        }
        binding.tempLimiteTimeView.visibility = if (always) View.GONE else View.VISIBLE
        // Rows must be rebound because DaysAdapter decides which rows are fixed from
        // isAlwaysShare.
        binding.selectRecyclerView.adapter?.notifyDataSetChanged()
    }

    private fun setupWheel(wheel: SecurityWheelView, items: List<String>) {
        // Both wheels get the same look here; each wheel's list is swapped later as the hour
        // changes.
        wheel.setCyclic(true)
        wheel.setTypeface(Typeface.DEFAULT)
        wheel.adapter = MultiTypeAdapter(4, items)
        wheel.setDividerColor(Color.TRANSPARENT)
        wheel.setGravity(Gravity.CENTER)
        wheel.setAlphaGradient(true)
        wheel.setTextSize(20f)
        wheel.setItemsVisibleCount(7)
        wheel.setIsOptions(false)
    }

    private fun createShareDialog(): BottomSheetDialog {
        val binding = getDialogBinding()
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.behavior.skipCollapsed = true
        // Clears the Material sheet container's background so the layout's own background shows.
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        binding.selectRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter holds the dayItems list object itself, so the clear and refill in
        // showShareDialog show up after notifyDataSetChanged.
        binding.selectRecyclerView.adapter = DaysAdapter(this, dayItems)
        setupWheel(binding.durationWheelView, hourOptions)
        setupWheel(binding.durationWheelView2, minuteOptionsFrom1)
        // Remembers the minute position across hour changes. It is shared by the hour listener and
        // the WheelPositionListener below.
        val minPosition = Ref.IntRef()
        binding.durationWheelView.setOnItemSelectedListener { index ->
            hourPosition = index
            selectedHour = index
            // Hour 0 switches to the list that starts one entry later, selects its first entry and
            // records minute 1.
            if (index == 0) {
                binding.durationWheelView2.adapter = MultiTypeAdapter(4, minuteOptionsFrom1)
                binding.durationWheelView2.setCurrentItem(0)
                minuteValue = 1
            } else {
                binding.durationWheelView2.adapter = MultiTypeAdapter(4, minuteOptionsFrom0)
                // Leaving hour 0 restores the remembered minute position and uses that position as
                // the minute.
                binding.durationWheelView2.setCurrentItem(minPosition.element)
                minuteValue = minPosition.element
            }
            selectedMinute = minuteValue
        }
        val minuteListener = WheelPositionListener(1, this, minPosition)
        binding.durationWheelView2.setOnItemSelectedListener { index ->
            minuteListener.accept(index)
            // Copied after the listener has run, so it picks up any minuteValue the listener set.
            selectedMinute = minuteValue
        }
        binding.switchCompat.setOnCheckedChangeListener { _, checked -> applyShareMode(checked) }
        binding.backIv.setOnClickListener { dialog.dismiss() }
        // Saving goes through ActionClickListener action 10, which is given this dialog.
        binding.saveIv.setOnClickListener(ActionClickListener(binding.saveIv, this, 10, dialog))
        return dialog
    }

    override fun onDestroy() {
        // The countdown is cancelled before the base class tears down, so the job stops along with
        // the screen.
        countdownJob?.cancel()
        super.onDestroy()
    }

    /** Feature rows of the edit sheet; a tap toggles through InviteClickListener type 1. */
    inner class DaysAdapter(
        context: Context,
        val list: List<DetailShareItem>
    ) : BaseRecycleViewAdapter<SelectFeaturesItemBinding, DetailShareItem>(context, list) {

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): SelectFeaturesItemBinding = SelectFeaturesItemBinding.inflate(inflater, parent, false)

        override fun bindItem(itemView: SelectFeaturesItemBinding, position: Int) {
            val item = list[position]
            itemView.contentTv.text = item.name
            itemView.iconType.setImageDrawable(ContextCompat.getDrawable(context, item.img))
            // In always mode row 0 is fixed; in timed mode only row 2 (media files) can change.
            val fixed = if (isAlwaysShare) position == 0 else position != 2
            // For example, in always mode row 0 shows the default label with its icon unselected;
            // in timed mode every row except 2 shows the "none" label with its icon selected.
            if (fixed) {
                itemView.defaultTv.text = getString(if (isAlwaysShare) R.string.txt_default else R.string.txt_none)
                itemView.defaultTv.visibility = View.VISIBLE
                itemView.selectImg.visibility = View.GONE
                itemView.iconType.isSelected = !isAlwaysShare
            } else {
                itemView.defaultTv.visibility = View.GONE
                itemView.selectImg.visibility = View.VISIBLE
                // The icon is selected when the feature is not shared, the same inverse rule as
                // the page icons in updateSharingTime.
                itemView.iconType.isSelected = !item.checked
                itemView.selectImg.setImageDrawable(
                    ContextCompat.getDrawable(context, if (item.checked) R.drawable.yes_icon else R.drawable.no_icon)
                )
            }
            val root = itemView.rootView
            // The listener is replaced on every bind, so a recycled row always carries its current
            // position and item.
            root.setOnClickListener(InviteClickListener(root, this@InviteDetailAct, position, item, this, 1))
        }
    }
}
