/*
 * Shows a QR code that invites someone to share a robot, built from the permission mode, the
 * checked features and, for the time-limited mode, a sharing duration. Click listeners and two
 * observers set up in initViews drive the work: the mode callback rebuilds the six-entry features
 * list, and the device observer hands the robot id to the menu callback. updateFeatureStates turns
 * that shared state into view states, a permission value and a duration, then posts them, signed,
 * to the server. A reply code of 194400 carries the text that is drawn as a QR bitmap. A bottom
 * sheet edits a copy of the features list.
 */
package com.velrovo.ebocode.device.invite

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.acty.add.eboc.CheckedChangeHandler
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.files.fragment.CallbackObserver
import com.velrovo.ebocode.databinding.DialogSelectFeaturesBinding
import com.velrovo.ebocode.databinding.InviteShowQrCodeBinding
import com.velrovo.ebocode.databinding.SelectFeaturesItemBinding
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.qr.QrCodeUtil
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.zenlero.lib.base.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import app.util2.JsonUtils
import app.util2.Logger2
import java.util.TreeMap
import org.xutils.common.Callback
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams

/**
 * 邀请二维码生成
 */
class InviteShowQrCodeAct : EboBaseActivity<InviteShowQrCodeBinding>() {
    /**
     * Inflated on first access, so the sheet content is only built once something reads it;
     * bottomSheetViewBinding returns this same instance.
     */
    val featuresBinding: DialogSelectFeaturesBinding by lazy {
        DialogSelectFeaturesBinding.inflate(
            layoutInflater
        )
    }

    /** The sheet's wheels and views are built by InviteQrBottomSheetFactory on this binding. */
    val bottomSheetViewBinding: DialogSelectFeaturesBinding
        get() = featuresBinding

    /** Wheel labels: hours, minutes 1-59 (hour 0) and minutes 0-59. */
    val lazyFirstItem: Lazy<List<String>> = lazy(HourOptions)
    /**
     * Used when the hour wheel is at 0, so the list starts at 1.
     */
    val lazySecondItem: Lazy<List<String>> = lazy(MinuteOptions1To59)
    val lazyThirdItem: Lazy<List<String>> = lazy(MinuteOptions0To59)

    /** Raw wheel state used by [WheelPositionListener]. */
    @JvmField
    var hourPosition: Int = 0

    /**
     * Starts at 5, the same as minutes below.
     */
    @JvmField
    var minuteValue: Int = 5
    /**
     * -1 means no robot is known yet; updateFeatureStates then refreshes the views but sends no
     * request, and the device observer in initViews supplies the real id.
     */
    var robotId: Int = -1
    /**
     * Together with minutes this gives the time-limited duration: hours*3600 + minutes*60 seconds,
     * so the defaults 0 and 5 give 300 seconds, shown as 00:05:00.
     */
    var hours: Int = zero
    var minutes: Int = 5;

    /**
     * Runs before the layout is set up and asks the base activity to keep the screen bright while
     * the code is on display.
     */
    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        keepScreenBright()
    }

    /**
     * Built on first access, in showFeatureSheet, by the factory, which receives this activity.
     */
    private val featureSheet: BottomSheetDialog by lazy(InviteQrBottomSheetFactory(this))

    /**
     * True selects the full-permission code with no time limit, shown with the full_permission
     * icon; false selects the time-limited code in which only the media-files entry can be chosen.
     */
    @JvmField
    var permissionMode = true

    /**
     * Working copy edited in the bottom sheet, so that toggling rows there does not alter features
     * directly.
     */
    val selectedFeatures = arrayListOf<com.velrovo.ebocode.device.invite.ShareItem>()
    /**
     * Rebuilt in a fixed order on each mode change: about, sleep settings, media files, security,
     * pet, skill library. DaysAdapter relies on these positions (index 0 is the fixed default row,
     * index 2 is media files).
     */
    val features = arrayListOf<com.velrovo.ebocode.device.invite.ShareItem>()
    /**
     * Appends new ShareItem objects built from each item of arr2 to arr1 without clearing arr1, so
     * the caller must clear it first to avoid duplicates; later changes to the new items' checked
     * flag do not touch arr2.
     */
    fun copyFeatures(
        arr1: ArrayList<com.velrovo.ebocode.device.invite.ShareItem>,
        arr2: ArrayList<com.velrovo.ebocode.device.invite.ShareItem>,
    ) {
        arr2.forEach {
            arr1.add(com.velrovo.ebocode.device.invite.ShareItem(it.image, it.name, it.checked))
        }
    }

    /**
     * Binds one row per feature in the sheet; which rows can be toggled depends on the activity's
     * permissionMode at bind time.
     */
    inner class DaysAdapter(
        context: android.content.Context,
        list: ArrayList<com.velrovo.ebocode.device.invite.ShareItem>,
    ) : BaseRecycleViewAdapter<SelectFeaturesItemBinding, com.velrovo.ebocode.device.invite.ShareItem>(context, list) {
        /**
         * The same list passed to the base adapter, read by position in bindItem.
         */
        val featureList: List<com.velrovo.ebocode.device.invite.ShareItem> = list

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): SelectFeaturesItemBinding {
            return SelectFeaturesItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(itemView: SelectFeaturesItemBinding, index: Int) {
            val item = featureList[index]
            itemView.contentTv.text = item.name
            // The item's image id comes from the features list, where the entries use mipmap ids.
            val drawable = ContextCompat.getDrawable(context, item.image);
            itemView.iconType.setImageDrawable(drawable)
            val act = this@InviteShowQrCodeAct
            // In full-permission mode the first row is always labelled as default and cannot be
            // toggled; every other row shows a yes or no mark.
            if (act.permissionMode) {
                itemView.defaultTv.text = act.getString(R.string.txt_default)
                if (index == 0) {
                    itemView.defaultTv.visibility = View.VISIBLE
                    itemView.selectImg.visibility = View.GONE
                    // iconType.isSelected is true for an unchecked row and false for a checked
                    // one, the same inverse mapping updateFeatureStates uses for the function
                    // views.
                    itemView.iconType.isSelected=false
                } else {//其他可变
                    itemView.defaultTv.visibility = View.GONE
                    itemView.selectImg.visibility = View.VISIBLE
                    if (item.checked) {
                        itemView.iconType.isSelected=false
                        itemView.selectImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yes_icon))
                    } else {
                        itemView.iconType.isSelected=true
                        itemView.selectImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_icon))
                    }
                }
            } else {
                // In time-limited mode every row except index 2 (media files) is labelled as none
                // and shown unchecked with no mark, so only media files can be toggled.
                itemView.defaultTv.text = act.getString(R.string.txt_none)
                if (index != 2) {
                    itemView.defaultTv.visibility = View.VISIBLE
                    itemView.iconType.isSelected=true
                    itemView.selectImg.visibility = View.GONE
                } else {
                    itemView.defaultTv.visibility = View.GONE
                    itemView.selectImg.visibility = View.VISIBLE
                    if (item.checked) {
                        itemView.iconType.isSelected=false
                        itemView.selectImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yes_icon))
                    } else {
                        itemView.iconType.isSelected=true
                        itemView.selectImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_icon))
                    }
                }
            }

            // A new listener is attached on each bind and holds this row's position and item.
            itemView.rootView.setOnClickListener(
                InviteClickListener(
                    itemView.rootView,
                    act,
                    index,
                    item,
                    this,
                    2
                )
            )
        }
    }

    val checkedChangeHandler = CheckedChangeHandler(this, 5)

    /**
     * Reads the shared features list, permissionMode, hours, minutes and robotId; writes the
     * function views, the duration text and, when a robot is known, starts a request for a new QR
     * code.
     */
    fun updateFeatureStates() {
        // Entries are matched by their localized name, so they must be built from the same string
        // resources used here.
        for (feature in features) {
            if (permissionMode) {
                if (feature.name == getString(R.string.txt_about_ebo)) {
                    // The about row sets its view state but adds no bit to per below.
                    mViewBinding.function1.isSelected = !feature.checked
                }
                if (feature.name == getString(R.string.txt_settings_include_sleep)) {
                    mViewBinding.function2.isSelected = !feature.checked
                }
                if (feature.name == getString(R.string.txt_media_files)) {
                    mViewBinding.function3.isSelected = !feature.checked
                }
                if (feature.name == getString(R.string.txt_security)) {
                    mViewBinding.function4.isSelected = !feature.checked
                }
                if (feature.name == getString(R.string.txt_electronic_house_pet)) {
                    mViewBinding.function5.isSelected = !feature.checked
                }
                if (feature.name == getString(R.string.txt_skill_lib)) {
                    mViewBinding.function6.isSelected = !feature.checked
                }

            } else {
                // In time-limited mode all function views except media files are forced to the
                // unchecked look, whatever their checked flag.
                mViewBinding.function1.isSelected = true
                mViewBinding.function2.isSelected = true
                mViewBinding.function4.isSelected = true
                mViewBinding.function5.isSelected = true
                mViewBinding.function6.isSelected = true
                if (feature.name == getString(R.string.txt_media_files)) {
                    mViewBinding.function3.isSelected = !feature.checked
                }
            }
        }


        // Stays 0 in full-permission mode; 0 is both sent to the server and shown as the unlimited
        // text.
        var selectSeconde = zero
        var per = 6
        if (permissionMode) {
            // 权限位：32 休眠设置，8 媒体文件，16 安全，128 电子宠物，256 技能库
            per = 70
            for (feature in features) {
                if (feature.name == getString(R.string.txt_settings_include_sleep)) {
                    if (feature.checked) {
                        per += 32//包括休眠设置
                    }
                }
                if (feature.name == getString(R.string.txt_media_files)) {
                    if (feature.checked) {
                        per += 8
                    }
                }
                if (feature.name == getString(R.string.txt_security)) {
                    if (feature.checked) {
                        per += 16
                    }
                }
                if (feature.name == getString(R.string.txt_electronic_house_pet)) {
                    if (feature.checked) {//包括电子宠物
                        per += 128
                    }
                }
                if (feature.name == getString(R.string.txt_skill_lib)) {
                    if (feature.checked) {//包括技能库
                        per += 256
                    }
                }
            }

        } else {
            // Example: hours = 1, minutes = 30 gives 3600 + 1800 = 5400 seconds. If both are 0 the
            // result is 0, which the code treats the same as unlimited.
            selectSeconde = (hours * 60 * 60) + (minutes * 60)//设置临时的时长
            // Base value 6; with media files checked it becomes 14.
            per = 6
            for (feature in features) {
                if (feature.name == getString(R.string.txt_media_files)) {
                    if (feature.checked) {//媒体文件传输
                        per += 8
                    }
                }
            }
        }
        if (selectSeconde == 0) {
            mViewBinding.level3SelectedIv.text = getString(R.string.txt_robot_share_always_time)
            mViewBinding.timerImg.visibility = View.GONE
        } else {
            mViewBinding.timerImg.visibility = View.VISIBLE
            // Splits the seconds back into hours and minutes: 5400 gives 1 and 30, shown as
            // 01:30:00. Hours above 99 are printed in full with no upper bound.
            val hours = selectSeconde / 3600
            val minutes = (selectSeconde - hours * 3600) / 60
            mViewBinding.level3SelectedIv.text =
                (if (hours < 10) "0$hours" else hours.toString()) + ":" + (if (minutes < 10) "0$minutes" else minutes.toString()) + ":00"
        }

        Logger2.i("生成的二维码权限", per, selectSeconde)
        val r = robotId
        // A local function that captures per, selectSeconde and the robot id; each call sends a
        // new request and shows the loading dialog again.
        fun inviteMembers() {
            loadingDialog.show()
            ServerApi.post(
                RequestParams(
                    ServerApi.buildUrl("/api/v1/robots/", "robot/$r/share_qr_code/")
                )
                    .apply {
                        // TreeMap keeps the keys sorted. The signature is computed over permission
                        // and sharing_time together with the method and path, and it is added
                        // after signing, so it does not cover itself.
                        var params = TreeMap<String, Any>().apply {
                            put("permission", per)
                            put("sharing_time", selectSeconde)
                            com.velrovo.ebocode.https.ApiSign.sign(
                                this,
                                HttpMethod.POST.toString(),
                                "/api/v1/robots/robot/$r/share_qr_code/"
                            ).let { sign ->
                                put("sign", sign)
                            }
                        }
                        // The signed map, including sign, is sent as the JSON body.
                        bodyContent = JsonUtils.toJson(params)
                        setBodyContentType("application/json; charset=utf-8")
                    },
                object : Callback.CommonCallback<String> {

                    override fun onSuccess(result: String) {
                        Log.e(tag, "onSuccess: $result")
                        var json = JsonUtils.fromJson(JsonObject::class.java, result)
                        // Only 194400 produces a code; 2101434 reports missing administrator
                        // permission, and any other code is treated as a server error.
                        when (json.get("code").asInt) {
                            194400 -> {
                                var data = json.get("data").asString
                                val screenWidth = resources.displayMetrics.widthPixels
                                // Both sides use the screen width, so the bitmap is square and as
                                // wide as the screen.
                                val screenWidth1 = resources.displayMetrics.widthPixels
                                // 四周的内边距为10dp
                                val padding =
                                    (10 * resources.displayMetrics.density + 0.5f).toInt()
                                val bitmap = QrCodeUtil.createQrBitmap(
                                    data, screenWidth, screenWidth1,
                                    padding
                                )
                                mViewBinding.codeImageView.setImageBitmap(bitmap)
                            }

                            2101434 -> {
                                ToastUtils.showMessage(getString(R.string.txt_no_administrator_permission))
                            }

                            else -> {
                                ToastUtils.showToast(R.string.txt_server_error)
                            }
                        }
                    }

                    // Closes the loading dialog once the request has ended, whatever the outcome.
                    override fun onFinished() {
                        loadingDialog.dismiss()
                    }

                    override fun onCancelled(cex: Callback.CancelledException?) {
                    }

                    // Any transport failure gives the same network hint; the previous QR image is
                    // left unchanged.
                    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                        ToastUtils.showToast(R.string.txt_check_network_hint)
                    }
                },
            )
        }
        // Until the device observer has given the robot (-1) there is no code to ask for.
        if (r != -1) inviteMembers()
    }

    /**
     * The copy must be made before the adapter is refreshed so the sheet shows the current states.
     * If the sheet has not been built yet the adapter is null and the refresh is skipped, and the
     * next line then builds the sheet through the factory.
     */
    fun showFeatureSheet() {
        selectedFeatures.clear()
        copyFeatures(selectedFeatures, features)
        featuresBinding.selectRecyclerView.adapter?.notifyDataSetChanged()
        // Opening expanded shows the whole list at once rather than at the default peek height.
        featureSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        featureSheet.show()
    }


    companion object {
        const val zero = 0
    }

    override fun createViewBinding(): InviteShowQrCodeBinding =
        InviteShowQrCodeBinding.inflate(layoutInflater)

    /**
     * Each view gets its own code for the shared click listener; function6 uses 0 rather than 10.
     */
    override fun initViews() {
        mViewBinding.backIv.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.backIv,
                this,
                1
            )
        )
        mViewBinding.saveQrLayout.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.saveQrLayout,
                this,
                2
            )
        )
        mViewBinding.moreView.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.moreView,
                this,
                3
            )
        )
        mViewBinding.moreView2.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.moreView2,
                this,
                4
            )
        )
        mViewBinding.function1.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.function1,
                this,
                5
            )
        )
        mViewBinding.function2.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.function2,
                this,
                6
            )
        )
        mViewBinding.function3.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.function3,
                this,
                7
            )
        )
        mViewBinding.function4.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.function4,
                this,
                8
            )
        )
        mViewBinding.function5.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.function5,
                this,
                9
            )
        )
        mViewBinding.function6.setOnClickListener(
            InviteShowQrCodeClickListener(
                mViewBinding.function6,
                this,
                0
            )
        )

        // The permission mode starts as the screen's default; permissionLiveData carries the robot
        // pair (robot id, type), which the device observer below hands to InviteShowQrMenuCallback.
        CallbackObserver(11,
            object : (Boolean) -> Unit {
                // Rebuilds the six features with none checked and sets the mode views. Because the
                // list is replaced, any earlier choices are lost on each mode change.
                override fun invoke(permission: Boolean) {
                    permissionMode = permission
                    mViewBinding.moreView.isVisible = permissionMode
                    if (permission) {
                        mViewBinding.moreView2.visibility = View.GONE
                        mViewBinding.icon.setImageResource(R.drawable.full_permission)
                    } else {
                        // moreView was already hidden above through isVisible; here moreView2 is
                        // shown in its place.
                        mViewBinding.moreView.visibility = View.GONE
                        mViewBinding.moreView2.visibility = View.VISIBLE
                        mViewBinding.icon.setImageResource(R.drawable.half_permission)
                    }
                    features.clear()
                    features.add(
                        0,
                        com.velrovo.ebocode.device.invite.ShareItem(R.mipmap.item_ic_about, getString(R.string.txt_about_ebo), false)
                    )
                    features.add(
                        1,
                        com.velrovo.ebocode.device.invite.ShareItem(R.mipmap.item_ic_sleep, getString(R.string.txt_settings_include_sleep), false)
                    )
                    features.add(
                        2,
                        com.velrovo.ebocode.device.invite.ShareItem(R.mipmap.item_ic_media, getString(R.string.txt_media_files), false)
                    )
                    features.add(
                        3,
                        com.velrovo.ebocode.device.invite.ShareItem(R.mipmap.item_ic_security, getString(R.string.txt_security), false)
                    )
                    features.add(
                        4,
                        com.velrovo.ebocode.device.invite.ShareItem(
                            R.mipmap.item_ic_electronic_pet,
                            getString(R.string.txt_electronic_house_pet),
                            false
                        )
                    )
                    features.add(
                        5,
                        com.velrovo.ebocode.device.invite.ShareItem(R.mipmap.item_ic_skill_lib, getString(R.string.txt_skill_lib), false)
                    )
                    // Runs the full view refresh and, if robotId is no longer -1, a new QR
                    // request.
                    updateFeatureStates()

                }
            }).onChanged(permissionMode)
        // The published device gives the robot id and model; the menu callback rebuilds the
        // features and regenerates the code.
        DeviceSettingsHelper.deviceInfoLiveData.observe(this, CallbackObserver(12, object : (Any?) -> Unit {
                // Called for each value published by deviceInfoLiveData while this activity is
                // observing.
                override fun invoke(device: Any?) {
                    // A value that is null or of any other type falls through to the else branch.
                    val d = device as? com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
                    if (d != null) {
                        // Passes the robot id and device type to the menu callback, which rebuilds
                        // the features and requests the code.
                        InviteShowQrMenuCallback(this@InviteShowQrCodeAct).invoke(Pair(d.info.robotId, d.deviceType))
                    } else {
                        // Without a device only the views are refreshed; no request is sent while
                        // robotId is still -1.
                        updateFeatureStates()
                    }
                }
            }
        ))
    }
}
