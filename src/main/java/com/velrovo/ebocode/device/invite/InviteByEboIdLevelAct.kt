/*
 * A screen for inviting the member passed in the intent extra: it shows their name, ebo ID, region
 * and avatar, and keeps a feature list that InviteFeaturesUpdateHandler rebuilds whenever either
 * observed LiveData emits. The option rows and function icons open a bottom sheet, which
 * DaysAdapter renders from selectedItems, a copy of featureItems. defaultMode decides which rows
 * in that sheet can be toggled. updateFeatureSwitches turns a duration in seconds, with 0 meaning
 * always, into the selected state of the function icons and an hh:mm:00 label.
 */
package com.velrovo.ebocode.device.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velrovo.ebocode.acty.add.eboc.CheckedChangeHandler
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteDetailBinding
import com.velrovo.ebocode.databinding.DialogSelectFeaturesBinding
import com.velrovo.ebocode.databinding.SelectFeaturesItemBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Picks the permission level (always, or timed with an h:m duration) and the shared features for
 * a user found by ebo ID (ActionClickListener action 13, extra "member_key"), then sends the
 * invite (InviteByEboIdLevelClickListener type 9). Uses the invite-detail layout.
 */
class InviteByEboIdLevelAct : EboBaseActivity<ActivityInviteDetailBinding>() {

    companion object {
        /** Placeholder constant read by the support classes. */
        const val DEFAULT_FLAG5: Int = 0
    }

    /**
     * Exposes the base activity's tag so InviteMembersCallback can log under it.
     */
    val TAG: String get() = tag

    //成员
    @JvmField
    var member: MemberUserInfo? = null

    /** Robot the invite is for; -1 until the device info arrives. */
    @JvmField
    var selectedPosition: Int = -1

    @JvmField
    var selectedIndex: Int = -1

    /** Hour picked on the duration wheel. */
    @JvmField
    var pendingIndex: Int = 0

    /** Minute picked on the duration wheel. */
    @JvmField
    var defaultDuration: Int = 5

    /** Raw wheel state used by [WheelPositionListener]. */
    @JvmField
    var hourPosition: Int = 0

    @JvmField
    var minuteValue: Int = 5

    /** Wheel labels: hours, minutes 1-59 (hour 0) and minutes 0-59. */
    val levelOptions: Lazy<List<String>> = lazy(HourOptions)
    /**
     * These are Lazy objects rather than delegated properties, so callers read .value and each
     * list is built by its factory on first access.
     */
    val timeOptions: Lazy<List<String>> = lazy(MinuteOptions1To59)
    val dayOptions: Lazy<List<String>> = lazy(MinuteOptions0To59)

    //弹出窗口
    val bottomSheetViewBinding: DialogSelectFeaturesBinding by lazy(SelectFeaturesBindingFactory(this))

    /**
     * The first call inflates the sheet binding through SelectFeaturesBindingFactory.
     */
    fun getFeaturesBinding(): DialogSelectFeaturesBinding = bottomSheetViewBinding

    /** Always-share switch of the sheet (CheckedChangeHandler kind 3). */
    val levelListener: CompoundButton.OnCheckedChangeListener by lazy { CheckedChangeHandler(this, 3) }

    /**
     * The dialog is built by InviteLevelDialogFactory the first time showBottomSheet touches it.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy(InviteLevelDialogFactory(this))

    //选择列表
    @JvmField
    val selectedItems: ArrayList<EboIdShareItem> = ArrayList()

    //功能列表
    @JvmField
    val featureItems: ArrayList<EboIdShareItem> = ArrayList()

    /**
     * True: row 0 shows the default label and every other row can be toggled. False: only row 2
     * can be toggled and the rest show the none label.
     */
    @JvmField
    var defaultMode: Boolean = true

    override fun createViewBinding(): ActivityInviteDetailBinding {
        // Inflated from the activity's own inflater with no parent, so the binding root becomes
        // the content view.
        return ActivityInviteDetailBinding.inflate(getLayoutInflater())
    }

    //初始化
    override fun initViews() {
        // If the extra is missing, member stays null and the header and option clicks are skipped,
        // but back, invite and person info still get listeners.
        member = getIntent().getParcelableExtra<MemberUserInfo>("member_key")
        // The separate invite button is hidden; actionBt takes its role below.
        mViewBinding.inviteBt.setVisibility(View.GONE)
        val backIv = mViewBinding.backIv
        // Types 8, 9 and 10 sit above the 0-7 range that the option views take from their list
        // index.
        backIv.setOnClickListener(InviteByEboIdLevelClickListener(backIv, this, 8))
        val member = this.member
        if (member != null) {
            // A null or empty nickname falls back to the txt_hello_ebo string, which is used for
            // both the title and the name.
            val name = if (member.nickname.isNullOrEmpty()) getString(R.string.txt_hello_ebo) else member.nickname
            mViewBinding.titleTv.setText(name)
            mViewBinding.userNameTv.setText(name)
            mViewBinding.userIdTv.setText(getString(R.string.txt_ebo_id) + ":" + member.username)
            mViewBinding.userRegionTv.setText(member.registryRegion ?: "")
            // Glide's RoundedCorners radius is in pixels; the placeholder shows until the image
            // loads.
            if (!member.avatar.isNullOrEmpty()) {
                Glide.with(this)
                    .load(member.avatar)
                    .transform(RoundedCorners(30))
                    .placeholder(R.drawable.icon_ebo_default).into(mViewBinding.portraitIv)
            }
            // The position in this list becomes the listener type: moreView 0, moreView2 1,
            // function1 to function6 take 2 to 7. Inserting a view shifts every type after it.
            val views = listOf(
                mViewBinding.moreView, mViewBinding.moreView2, mViewBinding.function1, mViewBinding.function2,
                mViewBinding.function3, mViewBinding.function4, mViewBinding.function5, mViewBinding.function6
            )
            views.forEachIndexed { i, v -> v.setOnClickListener(InviteByEboIdLevelClickListener(v, this, i)) }
        }
        mViewBinding.actionBt.setText(R.string.txt_invite)
        val actionBt = mViewBinding.actionBt
        actionBt.setOnClickListener(InviteByEboIdLevelClickListener(actionBt, this, 9))
        val personInfoLayout = mViewBinding.personInfoLayout
        personInfoLayout.setOnClickListener(InviteByEboIdLevelClickListener(personInfoLayout, this, 10))

        // The robot id and model come from the published device; they rebuild the feature list.
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { device ->
            if (device != null) {
                // A null device is ignored, so the feature list keeps its last contents.
                InviteFeaturesUpdateHandler(this).invoke(Pair(device.info.robotId, device.deviceType))
            }
        }
        // The robot chosen on the way here (robot id, device type) rebuilds the feature list.
        InviteHelper.permissionLiveData.observe(this) {
            // The cast only checks at runtime that the value is a Pair or null; the Int element
            // types are not checked.
            @Suppress("UNCHECKED_CAST")
            InviteFeaturesUpdateHandler(this).invoke(it as Pair<Int, Int>?)
        }
    }

    /** Option rows and function icons open the features sheet. */
    fun onOptionClicked() {
        showBottomSheet()
    }

    //更新分享选择开关
    fun updateFeatureSwitches(position: Int) {
        // Without a member, neither the icons nor the time label change.
        if (member != null) {
            for (i in featureItems.indices) {
                val feature: EboIdShareItem = featureItems[i]
                // position is a duration in seconds. At 0 (always), each function icon is selected
                // when its feature, matched by localized name, is unchecked.
                if (position == 0) {
                    if (feature.name == getString(R.string.txt_about_ebo)) {
                        mViewBinding.function1.setSelected(!feature.checked)
                    }
                    if (feature.name == getString(R.string.txt_settings_include_sleep)) {
                        mViewBinding.function2.setSelected(!feature.checked)
                    }
                    if (feature.name == getString(R.string.txt_media_files)) {
                        mViewBinding.function3.setSelected(!feature.checked)
                    }
                    if (feature.name == getString(R.string.txt_security)) {
                        mViewBinding.function4.setSelected(!feature.checked)
                    }
                    if (feature.name == getString(R.string.txt_electronic_house_pet)) {
                        mViewBinding.function5.setSelected(!feature.checked)
                    }
                    if (feature.name == getString(R.string.txt_skill_lib)) {
                        mViewBinding.function6.setSelected(!feature.checked)
                    }
                } else {
                    // For a timed share, every icon but function3 is forced selected; function3
                    // still follows the media files feature.
                    mViewBinding.function1.setSelected(true)
                    mViewBinding.function2.setSelected(true)
                    mViewBinding.function4.setSelected(true)
                    mViewBinding.function5.setSelected(true)
                    mViewBinding.function6.setSelected(true)
                    if (feature.name == getString(R.string.txt_media_files)) {
                        mViewBinding.function3.setSelected(!feature.checked)
                    }
                }
            }

            //时间设置与开关
            if (position == 0) {
                mViewBinding.level3SelectedIv.setText(getString(R.string.txt_robot_share_always_time))
                mViewBinding.timerImg.setVisibility(View.GONE)
            } else {
                mViewBinding.timerImg.setVisibility(View.VISIBLE)
                // Seconds are dropped: 3725 gives hours 1, minutes (3725 - 3600) / 60 = 2, so
                // "01:02:00". Hours of 10 or more are not padded: 36000 gives "10:00:00".
                val hours: Int = position / 3600
                val minutes: Int = (position - hours * 3600) / 60
                mViewBinding.level3SelectedIv.setText(
                    (if (hours < 10) "0$hours" else hours.toString())
                        + ":" + (if (minutes < 10) "0$minutes" else minutes.toString()) + ":00"
                )
            }
        }
    }

    /**
     * The sheet works on fresh EboIdShareItem copies, so toggling there does not change the objects
     * in featuresItems.
     */
    fun showBottomSheet() {
        // Clearing first stops the copies from piling up each time the sheet opens.
        selectedItems.clear()
        copyItems(selectedItems, featureItems)
        // If no adapter is attached yet, the safe call skips the refresh.
        bottomSheetViewBinding.selectRecyclerView.getAdapter()?.notifyDataSetChanged()
        // Forcing the expanded state shows the whole list without the user having to drag the
        // sheet up.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetDialog.show()
    }

    inner class DaysAdapter(
        context: Context,
        list: ArrayList<EboIdShareItem>
    ) : BaseRecycleViewAdapter<SelectFeaturesItemBinding, EboIdShareItem>(context, list) {
        /**
         * Kept as a property because bindItem reads each row by its adapter position.
         */
        val list: List<EboIdShareItem> = list

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): SelectFeaturesItemBinding {
            return SelectFeaturesItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(itemView: SelectFeaturesItemBinding, position: Int) {
            val item: EboIdShareItem = list[position]
            itemView.contentTv.setText(item.name)
            itemView.iconType.setImageDrawable(
                ContextCompat.getDrawable(
                    context, item.img
                )
            )
            // In default mode, row 0 is fixed and only shows the default label, whatever its
            // checked flag.
            if (defaultMode) {
                itemView.defaultTv.setText(getString(R.string.txt_default))
                if (position == 0) {
                    itemView.defaultTv.setVisibility(View.VISIBLE)
                    itemView.selectImg.setVisibility(View.GONE)
                    itemView.iconType.setSelected(false)
                } else {
                    itemView.defaultTv.setVisibility(View.GONE)
                    itemView.selectImg.setVisibility(View.VISIBLE)
                    // The icon's selected state is the inverse of checked: a checked row shows
                    // yes_icon with an unselected icon, an unchecked row no_icon with a selected
                    // icon.
                    if (item.checked) {
                        itemView.iconType.setSelected(false)
                        itemView.selectImg.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.yes_icon
                            )
                        )
                    } else {
                        itemView.iconType.setSelected(true)
                        itemView.selectImg.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.no_icon
                            )
                        )
                    }
                }
            } else {
                itemView.defaultTv.setText(getString(R.string.txt_none))
                // When not in default mode, every row except position 2 is shown as not shareable,
                // with a selected icon.
                if (position != 2) {
                    itemView.defaultTv.setVisibility(View.VISIBLE)
                    itemView.selectImg.setVisibility(View.GONE)
                    itemView.iconType.setSelected(true)
                } else {
                    itemView.defaultTv.setVisibility(View.GONE)
                    itemView.selectImg.setVisibility(View.VISIBLE)
                    if (item.checked) {
                        itemView.iconType.setSelected(false)
                        itemView.selectImg.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.yes_icon
                            )
                        )
                    } else {
                        itemView.iconType.setSelected(true)
                        itemView.selectImg.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.no_icon
                            )
                        )
                    }
                }
            }
            val root = itemView.rootView
            // The click handler gets the position, the item copy and this adapter, so a toggle
            // changes selectedItems and never featureItems.
            root.setOnClickListener(
                InviteClickListener(root, this@InviteByEboIdLevelAct, position, item, this, 0)
            )
        }
    }

    /**
     * Appends new copies of arr2's img, name and checked to arr1 without clearing it, so callers
     * clear arr1 first.
     */
    fun copyItems(
        arr1: ArrayList<EboIdShareItem>,
        arr2: ArrayList<EboIdShareItem>
    ) {
        for (item: EboIdShareItem in arr2) {
            arr1.add(EboIdShareItem(item.img, item.name, item.checked))
        }
    }
}
