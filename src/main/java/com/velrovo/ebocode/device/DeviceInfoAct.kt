/*
 * Runs a robot device's detail screen, made of a three-column grid of seven settings entries and a
 * horizontal strip of collar cards. Each card is styled from its battery level and two flags.
 * initData copies the launching intent's extras into the shared DeviceViewModel. getViewBinding
 * inflates the layout and checks that every required view is present, and initView wires both
 * RecyclerViews and registers five LiveData observers with the activity as lifecycle owner. Both
 * adapters read the activity's own lists and its isConnected field each time a row is bound.
 * onResume, onActivityResult and onDestroy act on the view model's pollHandler and collarItems and
 * on r00 as the screen moves through its lifecycle.
 */
package com.velrovo.ebocode.device

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityDeviceInfoBinding
import com.velrovo.ebocode.databinding.DeviceCatCollarBinding
import com.velrovo.ebocode.databinding.DeviceInfoItemBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.google.android.material.appbar.AppBarLayout
import com.umeng.umzid.pro.e
import com.umeng.umzid.pro.e00
import com.umeng.umzid.pro.f00
import com.umeng.umzid.pro.h00
import com.umeng.umzid.pro.j00
import com.umeng.umzid.pro.k00
import com.umeng.umzid.pro.l00
import com.umeng.umzid.pro.m00
import com.umeng.umzid.pro.py
import com.umeng.umzid.pro.q00
import com.umeng.umzid.pro.r00
import com.umeng.umzid.pro.s1
import com.umeng.umzid.pro.ye0

class DeviceInfoAct : EboBaseActivity() {
    /**
     * Scoped to this activity through the viewModels() delegate and created on first access, which
     * happens in initData when attach is called.
     */
    val viewModel: DeviceViewModel by viewModels()

    /**
     * 项圈列表数据
     */
    val collarList by lazy { mutableListOf<py>() }

    /**
     * Starts as null, meaning no collar card is selected yet.
     */
    var selectedIndex: Int? = null

    /**
     * Each assignment falls back to a default through ?:, so a launch without extras still gives
     * the view model defined values.
     */
    override fun initData() {
        super.initData()
        val bundle = intent.extras
        with(viewModel) {
            attach(this@DeviceInfoAct)
            // Becomes "" when there is no extras bundle, or when the bundle lacks "uid", because
            // Bundle.getString then returns null.
            udid = bundle?.getString("uid") ?: ""
            // The -1 default applies only when the whole bundle is null. A bundle without
            // "device_robot_id" makes Bundle.getInt return 0.
            robotId = bundle?.getInt("device_robot_id") ?: -1
            connected = bundle?.getBoolean("device_state") ?: false
            paramSupported = bundle?.getBoolean("ebo_se_key") ?: false
        }
    }

    // 手动绑定布局中的控件，缺少控件时抛出异常
    override fun getViewBinding(): ViewBinding {
        // The layout is inflated with no parent, and its root must be a ConstraintLayout because
        // it is cast to one when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_device_info, null, false)
        // id always holds the resource id of the view being looked up, so the exception names the
        // first missing view. For example, if backIv is absent, the chain stops there and id is
        // R.id.backIv.
        var id = R.id.app_bar
        val appBar = view.findViewById<AppBarLayout>(R.id.app_bar)
        if (appBar != null) {
            id = R.id.backIv
            val backIv = view.findViewById<AppCompatImageView>(R.id.backIv)
            if (backIv != null) {
                id = R.id.btnPen
                val btnPen = view.findViewById<ImageView>(R.id.btnPen)
                if (btnPen != null) {
                    id = R.id.collarRecyclerView
                    val collarRecyclerView = view.findViewById<RecyclerView>(R.id.collarRecyclerView)
                    if (collarRecyclerView != null) {
                        id = R.id.disconnectTv
                        val disconnectTv = view.findViewById<TextView>(R.id.disconnectTv)
                        if (disconnectTv != null) {
                            id = R.id.eboIv
                            val eboIv = view.findViewById<ImageView>(R.id.eboIv)
                            if (eboIv != null) {
                                id = R.id.nestedScrollView
                                val nestedScrollView = view.findViewById<NestedScrollView>(R.id.nestedScrollView)
                                if (nestedScrollView != null) {
                                    id = R.id.recyclerView
                                    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                                    if (recyclerView != null) {
                                        id = R.id.titleTv
                                        val titleTv = view.findViewById<TextView>(R.id.titleTv)
                                        if (titleTv != null) {
                                            return ActivityDeviceInfoBinding(
                                                view as ConstraintLayout,
                                                appBar, backIv, btnPen, collarRecyclerView, disconnectTv,
                                                eboIv, nestedScrollView, recyclerView, titleTv
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nine lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     *  设置页数据
     */
    val menuItems by lazy {
        // Position n in the grid shows q00.a(n) for n from 0 to 6, so reordering these calls
        // reorders the settings entries.
        mutableListOf<q00>().apply {
            add(q00.a(0))
            add(q00.a(1))
            add(q00.a(2))
            add(q00.a(3))
            add(q00.a(4))
            add(q00.a(5))
            add(q00.a(6))
        }
    }

    // 项圈删除中标识
    var isSyncing = false

    // 项圈连接中标识
    var connectionState = 0

    /**
     * Sets up both lists and the online indicator, then subscribes this activity to the view
     * model's and r00's LiveData so updates stop when the activity is destroyed.
     */
    override fun initView() {
        setEdgeViewToSystemInset(WindowInsetsCompat.Type.navigationBars())
        // With three columns, the seven menu items fill rows of 3, 3 and 1.
        val gridLayoutManager = object : GridLayoutManager(this@DeviceInfoAct, 3) {
            override fun isAutoMeasureEnabled(): Boolean = true
        }
        (mViewBinding as ActivityDeviceInfoBinding).run {
            backIv.setOnClickListener {
                // 500 毫秒内的重复点击忽略
                val currentTimeMillis = System.currentTimeMillis()
                // ye0.a holds the time of the last accepted click. For example, with ye0.a at
                // 1000, a tap at 1300 is ignored and a tap at 1600 is accepted.
                val isFastClick = currentTimeMillis - ye0.a < 500
                if (!isFastClick) {
                    // The timestamp moves only on an accepted click, so a run of rapid taps cannot
                    // keep pushing the 500 ms window forward.
                    ye0.a = currentTimeMillis
                }
                if (!isFastClick) {
                    finish()
                }
            }
            //设置页
            recyclerView.layoutManager = gridLayoutManager
            // MyAdapter reads menuItems, and CollarAdapter reads collarList, each by position at
            // bind time.
            recyclerView.adapter = MyAdapter()
            //项圈
            collarRecyclerView.layoutManager = LinearLayoutManager(this@DeviceInfoAct, RecyclerView.HORIZONTAL, false)
            collarRecyclerView.adapter = CollarAdapter()
            //机器人在线状态
            eboIv.isSelected = isConnected
            // The indicator and the banner follow isConnected only at the moment initView runs.
            // The field defaults to true, which hides disconnectTv.
            disconnectTv.visibility = if (isConnected) View.GONE else View.VISIBLE
        }
        //订阅服务，检查连接状态
        viewModel.offlineLiveData.observe(this@DeviceInfoAct, h00(this@DeviceInfoAct))
        //订阅 项圈状态
        r00.b.observe(this@DeviceInfoAct, j00(this@DeviceInfoAct))
        //订阅项圈列表
        viewModel.collarListLiveData.observe(this@DeviceInfoAct, k00(this@DeviceInfoAct))
        //订阅项圈状态信息
        viewModel.statusLiveData.observe(this@DeviceInfoAct, l00(this@DeviceInfoAct))
        //项圈同步数据
        r00.c.observe(this@DeviceInfoAct, m00(this@DeviceInfoAct))
    }

    /**
     * Renders one card per entry in collarList, the same list instance this activity owns.
     */
    inner class CollarAdapter : BaseRecycleViewAdapter<py>(
        this@DeviceInfoAct,
        collarList
    ) {
        /**
         * Rows are recycled, so the first steps reset visibility, background and listeners. Every
         * branch below then overrides only the views it needs.
         */
        override fun bindItemView(vb: ViewBinding, position: Int) {
            val binding = vb as DeviceCatCollarBinding
            Log.e(this@DeviceInfoAct.TAG, "bindItemView: $position")
            // 隐藏删除按钮
            binding.tvDelete.visibility = View.INVISIBLE
            binding.tvCatName.visibility = View.VISIBLE
            binding.tvCatTip.visibility = View.VISIBLE
            // 隐藏取消按钮
            binding.btnCancel.visibility = View.INVISIBLE
            //设置项圈背景
            binding.collarBuffalo.setBackgroundResource(R.mipmap.bg_collar_card_delete)
            // Installs the mode-0 click handler. The first branch below replaces it with mode 1,
            // and the long-click handler stays in every case.
            binding.root.setOnClickListener(e(0, position, binding.root, this, binding))
            binding.root.setOnLongClickListener(e00(this, position, binding))

            val collar = collarList[position]
            // The ring's progress takes collar.c directly, so it reads as a 0-100 value.
            binding.progressCharge.progress = collar.c.toInt()
            // A null or empty collar.b falls back to the default pet-card string.
            val name = if (TextUtils.isEmpty(collar.b)) {
                getString(R.string.default_pet_card)
            } else {
                collar.b
            }
            val collarValid = collar.e
            val collarDeviceName = collar.f
            val defaultCollar = collar.h
            binding.tvCatName.text = name

            // The two Boolean flags e and f select one of four layouts: f only, both, e only, or
            // neither.
            if (!collarValid && collarDeviceName) {
                Log.e(this@DeviceInfoAct.TAG, "bindItemView: 后台数据为空   机器人数据不为空")
                binding.collarBuffalo.setBackgroundResource(R.mipmap.bg_collar_card_default)
                binding.ivConfirmCollar.setBackgroundResource(R.mipmap.icon_red_cancel)

                // 显示删除按钮
                binding.tvDelete.visibility = View.VISIBLE
                binding.collarImage.setImageResource(R.mipmap.cat_collar)

                // 设置点击回调
                binding.root.setOnClickListener(e(1, position, binding.root, this, binding))

                val battery = collar.c

                // Battery bands are above 25, then 6 to 25, then 5 or below. For example, c = 30
                // gives the 100 colour and "30%", c = 25 gives the 25 colour and "25%", and c = 5
                // takes the low-power path.
                if (battery > 25) {
                    binding.tvCatTip.setTextColor(
                        resources.getColor(
                            R.color.collar_charge_100_half
                        )
                    )
                    binding.tvCatTip.text = collar.c.toString() + "%"
                    binding.progressCharge.setCricleProgressColor(
                        resources.getColor(
                            R.color.collar_charge_100_half
                        )
                    )
                    binding.imgCharge.visibility = View.INVISIBLE
                } else if (battery > 5) {
                    binding.tvCatTip.setTextColor(
                        resources.getColor(
                            R.color.collar_charge_25_half
                        )
                    )
                    binding.tvCatTip.text = collar.c.toString() + "%"
                    binding.progressCharge.setCricleProgressColor(
                        resources.getColor(
                            R.color.collar_charge_25_half
                        )
                    )
                    binding.imgCharge.visibility = View.INVISIBLE
                } else {
                    binding.tvCatTip.setTextColor(
                        resources.getColor(
                            R.color.cat_collar_low_power_half
                        )
                    )
                    // In this branch, low-power text and the charge icon show only when collar.h
                    // is not 0. When it is 0, the tip is blank.
                    if (defaultCollar == 0) {
                        binding.tvCatTip.text = ""
                        binding.imgCharge.visibility = View.INVISIBLE
                    } else {
                        binding.tvCatTip.setText(R.string.low_power)
                        binding.imgCharge.visibility = View.VISIBLE
                    }
                    binding.progressCharge.setCricleProgressColor(resources.getColor(R.color.dialog_bg_gray))
                }

            } else if (collarValid && collarDeviceName) {
                //正常数据的处理
                binding.collarBuffalo.setBackgroundResource(R.mipmap.bg_collar_card_delete)
                // With no collar.a, a fixed icon is used. Otherwise s1.o1 is handed the context,
                // collar.a and the image view.
                if (TextUtils.isEmpty(collar.a)) {
                    binding.ivConfirmCollar.setImageResource(R.mipmap.icon_cat_black)
                } else {
                    s1.o1(mContext, collar.a, binding.ivConfirmCollar)
                }
                binding.ivConfirmCollar.setBackgroundResource(R.mipmap.icon_cat_black)
                // 隐藏删除按钮
                binding.tvDelete.visibility = View.INVISIBLE
                // 设置猫
                binding.collarImage.setImageResource(R.mipmap.cat_collar)
                // Clears any click listener an earlier binding left on this recycled image.
                binding.collarImage.setOnClickListener(null)
                val battery = collar.c
                // Same thresholds as the first branch, but with the full-opacity colour resources
                // instead of the _half ones.
                if (battery > 25) {
                    binding.tvCatTip.setTextColor(
                        resources.getColor(
                            R.color.collar_charge_100
                        )
                    )
                    binding.tvCatTip.text = collar.c.toString() + "%"
                    binding.progressCharge.setCricleProgressColor(
                        resources.getColor(
                            R.color.collar_charge_100
                        )
                    )
                    binding.imgCharge.visibility = View.INVISIBLE
                } else if (battery > 5) {
                    binding.tvCatTip.setTextColor(
                        resources.getColor(
                            R.color.collar_charge_25
                        )
                    )
                    binding.tvCatTip.text = collar.c.toString() + "%"
                    binding.progressCharge.setCricleProgressColor(
                        resources.getColor(
                            R.color.collar_charge_25
                        )
                    )
                    binding.imgCharge.visibility = View.INVISIBLE
                } else {
                    binding.tvCatTip.setTextColor(
                        resources.getColor(
                            R.color.cat_collar_low_power
                        )
                    )
                    // Unlike the first branch, this low-power case depends on the activity's
                    // isConnected: blank text while it is true, and a low-power label with the
                    // charge icon while it is false.
                    if (isConnected) {
                        binding.tvCatTip.text = ""
                        binding.imgCharge.visibility = View.INVISIBLE
                    } else {
                        binding.tvCatTip.setText(R.string.low_power)
                        binding.imgCharge.visibility = View.VISIBLE
                    }
                    binding.progressCharge.setCricleProgressColor(resources.getColor(R.color.dialog_bg_gray))
                }
            } else if (collarValid) {
                // Only these two views change here. Every other view keeps what the reset steps or
                // an earlier binding of this row gave it.
                binding.tvDelete.visibility = View.INVISIBLE
                binding.tvCatTip.visibility = View.INVISIBLE
            } else {
                // Neither flag is set, so the card shows the no-collar text, a grey ring and the
                // not-bound pet image.
                binding.ivConfirmCollar.setBackgroundResource(R.mipmap.bg_collar_card_delete)
                if (TextUtils.isEmpty(collar.a)) {
                    binding.ivConfirmCollar.setImageResource(R.mipmap.icon_cat_black)
                } else {
                    s1.o1(mContext, collar.a, binding.ivConfirmCollar)
                }
                binding.tvDelete.visibility = View.INVISIBLE
                binding.tvCatTip.setTextColor(
                    resources.getColor(
                        R.color.cat_collar_low_power
                    )
                )
                binding.tvCatTip.text = mContext.getString(R.string.no_collar)
                binding.imgCharge.visibility = View.INVISIBLE
                binding.collarImage.setImageResource(R.mipmap.collar_binding_pet_is_false)
                binding.progressCharge.setCricleProgressColor(resources.getColor(R.color.dialog_bg_gray))
            }
        }

        /**
         * attachToParent is false because RecyclerView adds the row view itself.
         */
        override fun onCreateViewBinding(
            mInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ViewBinding {
            return DeviceCatCollarBinding.inflate(mInflater, parent, false)
        }

    }

    /**
     * Binds each menuItems entry to one grid cell: image from a, text from b, tip icon from d, and
     * selection from c together with isConnected.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<q00>(this@DeviceInfoAct, menuItems) {
        override fun onCreateViewBinding(lf: LayoutInflater, p: ViewGroup, v: Int) =
            DeviceInfoItemBinding.inflate(lf, p, false)

        override fun bindItemView(vb: ViewBinding, position: Int) {
            val menuItem = menuItems[position]
            (vb as DeviceInfoItemBinding).run {
                settingIamge.setImageResource(menuItem.a)
                contentText.setText(menuItem.b)
                // The tip icon is visible only when d is exactly 1. Any other value removes it
                // from layout with GONE.
                iconTipsIv.visibility =
                    if (menuItem.d == 1) View.VISIBLE else View.GONE
                root.setOnClickListener(f00(root, this@MyAdapter, menuItem))
                // Selected only while connected and when c is neither 0 nor 6. For example, c = 3
                // while connected is selected, and c = 6 never is.
                root.isSelected = isConnected && menuItem.c != 0 && menuItem.c != 6
            }
        }

    }

    /**
     * Only request codes 0x11 and 0x16 are handled. Both clear the view model's collarItems when
     * isConnected is false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x11) {
            if (!isConnected) {
                viewModel.collarItems.clear()
            }
            // For 0x11 only, pending messages with what = 4 are removed from pollHandler, whatever
            // the connection state.
            viewModel.pollHandler.removeMessages(4)
        }
        if (requestCode == 0x16) {
            if (!isConnected) {
                viewModel.collarItems.clear()
            }
        }
    }


    /**
     * r00.c() runs after the base class's onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        r00.c()
    }

    /**
     * Read by both adapters at bind time and by onActivityResult, so a new value appears in the
     * lists only when their rows are bound again.
     */
    var isConnected: Boolean = true

    override fun onResume() {
        super.onResume()
        // connectionState starts at 0, so the first resume, and every later resume while it stays
        // at 1 or below, shows the loading dialog and sends message 0 to pollHandler again.
        if (connectionState <= 1) {
            loadingDialog.show()
            viewModel.pollHandler.sendEmptyMessage(0)
        }
    }


}
