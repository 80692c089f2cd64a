package com.velrovo.ebocode.device.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.velrovo.ebocode.acty.add.eboc.ActivityCallback
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteDetailBinding
import com.velrovo.ebocode.databinding.DialogSelectFeaturesBinding
import com.velrovo.ebocode.databinding.SelectFeaturesItemBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import util.CountriesUtils
import util.EboNicknameUtil

class InviteByEboIdLevelAct : EboBaseActivity<ActivityInviteDetailBinding>() {
    //成员
    var member: MemberUserInfo? = null

    var selectedPosition: Int = 0

    var selectedIndex: Int = -1

    //弹出窗口
    val selectFeaturesBinding: DialogSelectFeaturesBinding by lazy {
        DialogSelectFeaturesBinding.inflate(
            this.getLayoutInflater()
        )
    }

    //时间
    val hourList: MutableList<String> by lazy { ArrayList<String>() }

    //分钟
    val minuteList: MutableList<String> by lazy { ArrayList<String>() }

    //天
    val dayList: MutableList<String> by lazy { ArrayList<String>() }

    //时间
    var defaultDuration: Int = 5

    /**
     * The adapter keeps the selectedItems instance, so that list must be refilled in place and
     * never reassigned.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy {
        val dialog = BottomSheetDialog(this@InviteByEboIdLevelAct)
        selectFeaturesBinding.recyclerView.setAdapter(DaysAdapter(this, selectedItems))
        dialog.setContentView(selectFeaturesBinding.getRoot())
        dialog
    }

    //选择列表
    val selectedItems: ArrayList<EboIdShareItem> = ArrayList()

    //功能列表
    val featuresItems: ArrayList<EboIdShareItem> = ArrayList()
    var defaultMode: Boolean = true

    val activityCallback = ActivityCallback(this, 3)

    //初始化
    override fun initViews() {
        // The member arrives as the "member_key" extra and may be null. In that case the member
        // views and the feature and more listeners below stay unset.
        member = getIntent().getParcelableExtra<MemberUserInfo>("member_key")
        mViewBinding.extraLayout.setVisibility(View.GONE)
        val backIv = mViewBinding.backIv
        // Each clickable view passes its own code, 0 to 10, to InviteClickListener. Every code is
        // used by exactly one view.
        backIv.setOnClickListener(InviteClickListener(backIv, this, 8))
        val member = this.member
        if (member != null) {
            mViewBinding.nicknameTv.setText(
                EboNicknameUtil.getNickname(
                    member.nickname,
                    getString(R.string.txt_hello_ebo)
                )
            )
            mViewBinding.nicknameTv2.setText(
                EboNicknameUtil.getNickname(
                    member.nickname,
                    getString(R.string.txt_hello_ebo)
                )
            )
            mViewBinding.eboIdTv.setText(getString(R.string.txt_ebo_id) + ":" + member.username)
            mViewBinding.regionTv.setText(
                CountriesUtils.getCountryName(
                    this,
                    member.registryRegion
                )
            )
            // The avatar is requested only for a non-empty URL. Otherwise avatarIv keeps whatever
            // the layout set.
            if (!member.avatar.isNullOrEmpty()) {
                Glide.with(this)
                    .load(member.avatar)
                    .f(q0.s_2.a)
                    .t(x0.y_2(30), true)
                    .g(R.drawable.icon_ebo_default).into(mViewBinding.avatarIv)
            }
            val moreView = mViewBinding.moreView
            moreView.setOnClickListener(InviteClickListener(moreView, this, 0))
            val moreView2 = mViewBinding.moreView2
            moreView2.setOnClickListener(InviteClickListener(moreView2, this, 1))
            val function1 = mViewBinding.function1
            function1.setOnClickListener(InviteClickListener(function1, this, 2))
            val function2 = mViewBinding.function2
            function2.setOnClickListener(InviteClickListener(function2, this, 3))
            val function3 = mViewBinding.function3
            function3.setOnClickListener(InviteClickListener(function3, this, 4))
            val function4 = mViewBinding.function4
            function4.setOnClickListener(InviteClickListener(function4, this, 5))
            val function5 = mViewBinding.function5
            function5.setOnClickListener(InviteClickListener(function5, this, 6))
            val function6 = mViewBinding.function6
            function6.setOnClickListener(InviteClickListener(function6, this, 7))
        }
        mViewBinding.actionBt.setText(R.string.txt_invite)
        val actionBt = mViewBinding.actionBt
        actionBt.setOnClickListener(InviteClickListener(actionBt, this, 9))
        val personInfoLayout = mViewBinding.personInfoLayout
        personInfoLayout.setOnClickListener(InviteClickListener(personInfoLayout, this, 10))

        // Reapplies the switches with the current selectedPosition whenever permissionLiveData
        // changes, not only on first load.
        InviteHelper.permissionLiveData.observe(this) {
            updateFeatureSwitches(selectedPosition)
        }
    }

    //更新分享选择开关
    fun updateFeatureSwitches(position: Int) {
        // With no member, neither the switches nor the time text are touched.
        if (member != null) {
            for (i in featuresItems.indices) {
                val feature: EboIdShareItem = featuresItems[i]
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
                    // With a time limit, every switch except function3 is forced selected, and
                    // only media files follows its checked flag. When featuresItems is empty, none
                    // of this runs.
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
                mViewBinding.timeTv.setText(getString(R.string.txt_robot_share_always_time))
                mViewBinding.timeLayout.setVisibility(View.GONE)
            } else {
                mViewBinding.timeLayout.setVisibility(View.VISIBLE)
                // Seconds are dropped. For example, 5400 gives hours 1 and minutes 30, so the text
                // is "01:30:00". Three-digit hours print unpadded.
                val hours: Int = position / 3600
                val minutes: Int = (position - hours * 3600) / 60
                mViewBinding.timeTv.setText(
                    (if (hours < 10) "0$hours" else hours.toString())
                        .toString() + ":" + (if (minutes < 10) "0$minutes" else minutes.toString()) + ":00"
                )
            }
        }
    }

    override fun createViewBinding(): ActivityInviteDetailBinding {
        return ActivityInviteDetailBinding.inflate(getLayoutInflater())
    }

    /**
     * The sheet works on fresh EboIdShareItem copies, so toggling there does not change the objects
     * in featuresItems.
     */
    fun showBottomSheet() {
        selectedItems.clear()
        copyItems(selectedItems, featuresItems)
        selectFeaturesBinding.recyclerView.getAdapter()?.notifyDataSetChanged()
        // Opens fully expanded so the whole list shows without dragging.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetDialog.show()
    }

    inner class DaysAdapter(
        context: Context?,
        list: ArrayList<EboIdShareItem>
    ) : BaseRecycleViewAdapter<SelectFeaturesItemBinding, EboIdShareItem>(context, list) {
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
            itemView.nameTv.setText(item.name)
            itemView.iconIv.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, item.img
                )
            )
            // In default mode, row 0 shows the default label and cannot be checked, while the
            // other rows show a check. The icon is selected when unchecked, the same inverted rule
            // as the switches.
            if (defaultMode) {
                itemView.defaultTv.setText(getString(R.string.txt_default))
                if (position == 0) {
                    itemView.defaultTv.setVisibility(View.VISIBLE)
                    itemView.checkIv.setVisibility(View.GONE)
                    itemView.iconIv.setSelected(false)
                } else {
                    itemView.defaultTv.setVisibility(View.GONE)
                    itemView.checkIv.setVisibility(View.VISIBLE)
                    if (item.checked) {
                        itemView.iconIv.setSelected(false)
                        itemView.checkIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext, R.drawable.yes_icon
                            )
                        )
                    } else {
                        itemView.iconIv.setSelected(true)
                        itemView.checkIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext, R.drawable.no_icon
                            )
                        )
                    }
                }
            } else {
                // Otherwise only row 2 is checkable. Every other row shows the none label with its
                // icon selected.
                itemView.defaultTv.setText(getString(R.string.txt_none))
                if (position != 2) {
                    itemView.defaultTv.setVisibility(View.VISIBLE)
                    itemView.checkIv.setVisibility(View.GONE)
                    itemView.iconIv.setSelected(true)
                } else {
                    itemView.defaultTv.setVisibility(View.GONE)
                    itemView.checkIv.setVisibility(View.VISIBLE)
                    if (item.checked) {
                        itemView.iconIv.setSelected(false)
                        itemView.checkIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext, R.drawable.yes_icon
                            )
                        )
                    } else {
                        itemView.iconIv.setSelected(true)
                        itemView.checkIv.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext, R.drawable.no_icon
                            )
                        )
                    }
                }
            }
            // The listener is rebuilt on each bind with the current position and item, since row
            // views are reused.
            val root = itemView.root
            root.setOnClickListener(
                FeatureItemClickListener(root, this@InviteByEboIdLevelAct, position, item, this, 0)
            )
        }
    }

    /**
     * Appends copies without clearing arr1, so the caller clears first or rows are duplicated.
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
