/*
 * Shows cat collars and pet cards in a two-column grid and reacts to the back and add buttons,
 * taps, long presses and results from other screens. initViews attaches the CatViewModel and shows
 * the loading dialog. It then wires the buttons and registers two observers: device info goes to
 * CollarLoadObserver, and the view model's collarLiveData goes to CollarListUpdater. CollarAdapter
 * draws each card from collarList, the lazily created list it shares with the activity, and picks
 * one of four looks from the item's isBindingPet and isBindingRobot flags and its charge level.
 * isConnected is read both by the adapter's low-charge display and by onActivityResult.
 */
package com.velrovo.ebocode.device.catCollar

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityCatCollarListBinding
import com.velrovo.ebocode.databinding.DeviceCatCollarBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.about.FunctionObserver
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import model.CatCollarItem
import util.DelayUtils

class CatCollarListAct :
    EboBaseActivity<ActivityCatCollarListBinding>() {

    /**
     * Scoped to this activity's ViewModelStore and created on first access, which is
     * attach in initViews.
     */
    val viewModel: CatViewModel by ViewModelLazy(
        CatViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /** Confirm dialog for removing a collar or a pet card. */
    val permissionDialog: com.velrovo.ebocode.custom.view.SingleOkCancelDialog by lazy {
        // Built on first access, so the button texts are set once and every later use gets this
        // same instance.
        com.velrovo.ebocode.custom.view.SingleOkCancelDialog(this, true).apply {
            // the left button removes (the callbacks' onCancel); the right one only closes
            cancelButton.setText(R.string.txt_collar_remove)
            singleButton.setText(R.string.txt_cancel)
        }
    }

    override fun createViewBinding(): ActivityCatCollarListBinding {
        return ActivityCatCollarListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // This is the first access to viewModel, so the ViewModel is created here, or reused from
        // the ViewModelStore after a configuration change.
        viewModel.attach(this)

        // Shown before the observers below are registered, so it is already up when their first
        // values arrive.
        loadingDialog.show()

        // Back and add share one listener class and differ only in the last argument, 0 for backIv
        // and 1 for addIv.
        mViewBinding.backIv.setOnClickListener(
            CatCollarNavClickListener(
                mViewBinding.backIv, this, 0
            )
        )
        mViewBinding.addIv.setOnClickListener(
            CatCollarNavClickListener(
                mViewBinding.addIv, this, 1
            )
        )
        // Building CollarAdapter reads collarList, which creates that list at this point.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mViewBinding.recyclerView.adapter = CollarAdapter()

        // Observed with the activity as lifecycle owner, so LiveData stops delivering once the
        // activity is destroyed.
        DeviceSettingsHelper.deviceInfoLiveData.observe(
            this,
            FunctionObserver(4, CollarLoadObserver(this)))


        viewModel.collarLiveData.observe(
            this,
            FunctionObserver(5, CollarListUpdater(this))
        )


    }

    /**
     * Inner, so it can reach collarList, isConnected, resources and getString from the activity.
     * The list passed to the base adapter is the same instance that bindItem indexes.
     */
    inner class CollarAdapter : BaseRecycleViewAdapter<DeviceCatCollarBinding, CatCollarItem>(
        this@CatCollarListAct,
        collarList
    ) {
        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): DeviceCatCollarBinding {
            return DeviceCatCollarBinding.inflate(inflater, parent, false)
        }

        /**
         * Item views are recycled, so the opening lines reset visibility, background and listeners
         * before the matching branch sets its own values. The third branch relies on these
         * defaults for everything it leaves untouched.
         */
        override fun bindItem(itemView: DeviceCatCollarBinding, position: Int) {
            Log.e(tag, "bindItemView: $position")
            itemView.tvDelete.visibility = View.INVISIBLE
            itemView.tvCatName.visibility = View.VISIBLE
            itemView.tvCatTip.visibility = View.VISIBLE
            itemView.btnCancel.visibility = View.INVISIBLE
            itemView.catCollarRoot.setBackgroundResource(R.mipmap.bg_collar_card_delete)
            // Tap mode 0 is the default, and the first branch below replaces it with mode 1. The
            // long-click listener is the same for every branch.
            itemView.rootView.setOnClickListener(
                CatCollarClickListener(
                    itemView.rootView,
                    this@CatCollarListAct,
                    position,
                    itemView,
                    0
                )
            )
            itemView.rootView.setOnLongClickListener(
                CatCollarLongClickListener(
                    this@CatCollarListAct,
                    position,
                    itemView
                )
            )

            // Indexed directly, so position must be below collarList.size, or this throws
            // IndexOutOfBoundsException.
            val collarItem: CatCollarItem = collarList[position]
            val power = collarItem.curPower
            itemView.progressCharge.progress = power
            // A null or empty petName shows the default pet-card label.
            itemView.tvCatName.text = collarItem.petName.let {
                if (it.isNullOrEmpty()) getString(R.string.txt_default_pet_card) else it
            }

            // The two flags select four branches: isBindingPet false with isBindingRobot true,
            // both true, only isBindingPet, and neither.
            val isBackgroundEmpty = collarItem.isBindingPet
            //机器人数据
            val isRobotDataEmpty = collarItem.isBindingRobot
            val state = collarItem.state
            val context = context
            // A collar the robot holds with no pet bound on the cloud.
            if (!isBackgroundEmpty && isRobotDataEmpty) {
                Log.e(tag, "bindItemView: 后台数据为空   机器人数据不为空")
                itemView.catCollarRoot.setBackgroundResource(R.mipmap.bg_collar_card_default)
                itemView.roundCat.setBackgroundResource(R.mipmap.icon_red_cancel)
                itemView.tvDelete.visibility = View.VISIBLE
                //猫项圈头像
                itemView.imgCatCollar.setImageResource(R.mipmap.cat_collar)
                itemView.rootView.setOnClickListener(
                    CatCollarClickListener(
                        itemView.rootView,
                        this@CatCollarListAct,
                        position,
                        itemView,
                        1
                    )
                )
                // There are three charge bands. Power 40 shows "40%" in collar_charge_100_half,
                // power 12 shows "12%" in collar_charge_25_half, and power 5 or less falls to the
                // low-power case.
                if (power > 25) {
                    itemView.tvCatTip.setTextColor(resources.getColor(R.color.collar_charge_100_half))
                    //单位%
                    itemView.tvCatTip.text = power.toString() + "%"
                    itemView.progressCharge.setCricleProgressColor(resources.getColor(R.color.collar_charge_100_half))
                    itemView.imgCharge.visibility = View.INVISIBLE
                } else if (power > 5) {
                    itemView.tvCatTip.setTextColor(resources.getColor(R.color.collar_charge_25_half))
                    // 单位%
                    itemView.tvCatTip.text = power.toString() + "%"
                    itemView.progressCharge.setCricleProgressColor(resources.getColor(R.color.collar_charge_25_half))
                    itemView.imgCharge.visibility = View.INVISIBLE
                } else {
                    itemView.tvCatTip.setTextColor(resources.getColor(R.color.cat_collar_low_power_half))
                    // At 5% or less, the label follows the item's state. With state 0 it is blank
                    // and the charge icon is hidden; any other state shows the low-power text and
                    // the icon.
                    if (state == 0) {
                        itemView.tvCatTip.text = ""
                        itemView.imgCharge.visibility = View.INVISIBLE
                    } else {
                        itemView.tvCatTip.setText(R.string.txt_low_power)
                        itemView.imgCharge.visibility = View.VISIBLE
                    }
                    itemView.progressCharge.setCricleProgressColor(resources.getColor(R.color.dialog_bg_gray))
                }
            } else if (isBackgroundEmpty && isRobotDataEmpty) {
                //底色
                itemView.catCollarRoot.setBackgroundResource(R.mipmap.bg_collar_card_delete)
                // Both flags are true here. The avatar comes from petAvatar when it is set,
                // otherwise the black cat icon is used; TextUtils.isEmpty treats null as empty,
                // which the !! below depends on.
                if (TextUtils.isEmpty(collarItem.petAvatar)) {
                    itemView.roundCat.setImageResource(R.mipmap.icon_cat_black)
                } else {
                    //load
                    DelayUtils.loadCircleImage(context, collarItem.petAvatar!!, itemView.roundCat)
                }
                // The background is set to icon_cat_black whether or not an avatar was loaded.
                itemView.roundCat.setBackgroundResource(R.mipmap.icon_cat_black)
                itemView.tvDelete.visibility = View.INVISIBLE
                itemView.imgCatCollar.setImageResource(R.mipmap.cat_collar)
                itemView.imgCatCollar.setOnClickListener(null)
                // Same bands as the first branch, using the full-opacity colours: power 26 shows
                // "26%" in collar_charge_100, while power 25 drops to collar_charge_25.
                if (power > 25) {
                    itemView.tvCatTip.setTextColor(resources.getColor(R.color.collar_charge_100))
                    //单位%
                    itemView.tvCatTip.text = power.toString() + "%"
                    itemView.progressCharge.setCricleProgressColor(resources.getColor(R.color.collar_charge_100))
                    //不显示充电图标
                    itemView.imgCharge.visibility = View.INVISIBLE
                } else if (power > 5) {
                    itemView.tvCatTip.setTextColor(resources.getColor(R.color.collar_charge_25))
                    //单位%
                    itemView.tvCatTip.text = power.toString() + "%"
                    itemView.progressCharge.setCricleProgressColor(resources.getColor(R.color.collar_charge_25))
                    //不显示充电标识
                    itemView.imgCharge.visibility = View.INVISIBLE
                } else {
                    itemView.tvCatTip.setTextColor(resources.getColor(R.color.cat_collar_low_power))
                    // Here the low-charge label follows the activity-wide isConnected rather than
                    // the item's state. True blanks the label; false shows the low-power text and
                    // the charge icon.
                    if (isConnected) {
                        itemView.tvCatTip.text = ""
                        itemView.imgCharge.visibility = View.INVISIBLE
                    } else {
                        itemView.tvCatTip.setText(R.string.txt_low_power)
                        itemView.imgCharge.visibility = View.VISIBLE
                    }
                    itemView.progressCharge.setCricleProgressColor(resources.getColor(R.color.dialog_bg_gray))
                }
            } else if (isBackgroundEmpty) {
                // Only isBindingPet is set. These two views are the only changes, so the card
                // keeps the reset values from the top of bindItem, including the mode-0 tap
                // listener.
                itemView.tvDelete.visibility = View.INVISIBLE
                itemView.tvCatTip.visibility = View.INVISIBLE
            } else {
                //底色
                itemView.roundCat.setBackgroundResource(R.mipmap.bg_collar_card_delete)
                //load
                if (TextUtils.isEmpty(collarItem.petAvatar)) {
                    itemView.roundCat.setImageResource(R.mipmap.icon_cat_black)
                } else {
                    DelayUtils.loadCircleImage(context, collarItem.petAvatar!!, itemView.roundCat)
                }

                itemView.tvDelete.visibility = View.INVISIBLE
                itemView.tvCatTip.setTextColor(resources.getColor(R.color.cat_collar_low_power))
                // A pet card with no collar.
                itemView.tvCatTip.text = context.getString(R.string.txt_no_colllar)
                //不显示充电符号
                itemView.imgCharge.visibility = View.INVISIBLE
                // The ring still shows curPower as set above, but it is drawn in grey.
                itemView.imgCatCollar.setImageResource(R.mipmap.collar_binding_pet_is_false)
                itemView.progressCharge.setCricleProgressColor(resources.getColor(R.color.dialog_bg_gray))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs before the request-code checks, so base-class handling always happens first.
        super.onActivityResult(requestCode, resultCode, data)
        // For request 17, message 4 is always removed from the handler. The list reloads only
        // while the robot is online (isConnected is set while it is offline).
        if (requestCode == 17) {
            if (!isConnected) {
                loadingDialog.show()
                viewModel.loadEquipmentList()
            }
            viewModel.handler.removeMessages(4)
        }

        // Request 22 reloads under the same condition but leaves pending handler messages in
        // place.
        if (requestCode == 22) {
            if (!isConnected) {
                loadingDialog.show()
                viewModel.loadEquipmentList()
            }
        }
    }

    @JvmField var isConnected = false

    /**
     * A val backed by lazy, so the instance never changes. Because the adapter holds this same
     * list, updates must change its contents in place.
     */
    val collarList: MutableList<CatCollarItem> by lazy {
        mutableListOf()
    }

}
