/*
 * Runs the electronic pet screen. It shows a stage-based background and a bottom sheet of pet
 * events that loads more pages as the user reaches the end. initViews wires each button to an
 * ElectronicPetActionListener with an integer action code, restores the stored stage and attaches
 * an adapter that shares eventList. It then observes view model and device LiveData: event pages
 * are appended to eventList, action results close the screen or show a toast, and device info
 * emissions start a fetch. The bottom sheet's state drives back handling and the bouncing arrow.
 */
package com.velrovo.ebocode.device.epet

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.acty.add.eboc.MultiTargetClickListener
import com.velrovo.ebocode.custom.EPetGuideBgLayout
import com.velrovo.ebocode.custom.view.EPetImageView
import com.velrovo.ebocode.databinding.ActivityElectronicPetBinding
import com.velrovo.ebocode.databinding.ElectronicPetRvItemBinding
import com.velrovo.ebocode.databinding.ElectronicPetRvItemSpaceBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.about.FunctionObserver
import com.velrovo.ebocode.device.epet.viewModel.PetActionViewModel
import com.velrovo.ebocode.device.epet.viewModel.PetEvent
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBActivity
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.mmkv.MMKV
import common.MmkvStore

class ElectronicPetAct : BaseDeviceActivity<ActivityElectronicPetBinding>() {
    val petViewModel by viewModels<PetActionViewModel>()

    /**
     * Starts true and is set false only by showRobotOffDialog in this class.
     */
    @JvmField var firstEnter = true

    /**
     * Lazy so the behavior is looked up only after mViewBinding exists; BottomSheetBehavior.from
     * throws if the view is not a CoordinatorLayout child carrying that behavior.
     */
    private val bottomSheetBehaviorLazy by lazy {
        BottomSheetBehavior.from(mViewBinding.bottomConstraintLayout)
    }

    val bottomSheetBehavior get() = bottomSheetBehaviorLazy

    /**
     * Background picker of the set-background button (ElectronicPetActionListener 3). A pick
     * previews the background at once; dismissing stores it and applies it again.
     */
    @JvmField
    val bgPopupLazy: Lazy<popup.EPetBgPopup> = lazy {
        popup.EPetBgPopup(this).also { it.selectionListener = { _, type -> setBgByStage(type) } }
    }

    /**
     * Stages 1 to 3 each set a matching pair of drawables, one for the pet background and one for
     * the event sheet. Any other value leaves both images as they were but still clears the mask's
     * selected state.
     */
    fun setBgByStage(stage: Int) {
        mViewBinding.maskView.isSelected = false
        when (stage) {
            1 -> {
                mViewBinding.petBgIv.setImageResource(R.drawable.e_pet_bg1)
                mViewBinding.bottomImageView.setImageResource(R.drawable.e_pet_event_bg1)
            }

            2 -> {
                mViewBinding.petBgIv.setImageResource(R.drawable.e_pet_bg2)
                mViewBinding.bottomImageView.setImageResource(R.drawable.e_pet_event_bg2)
            }

            3 -> {
                mViewBinding.petBgIv.setImageResource(R.drawable.e_pet_bg3)
                mViewBinding.bottomImageView.setImageResource(R.drawable.e_pet_event_bg3)
            }
        }
    }

    /**
     * Runs only while the sheet is collapsed. The arrow moves up by about 10dp, for example -10 ×
     * 3 + 0.5 = -29.5 px at density 3, then jumps back every 500 ms forever until hideArrowAnim
     * cancels it.
     */
    fun showArrowAnim() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) return
        mViewBinding.showMoreIv.visibility = View.VISIBLE
        TranslateAnimation(
            0f,
            0f,
            0f,
            -10f * this@ElectronicPetAct.resources.displayMetrics.density + 0.5f
        ).also { animation ->
            animation.duration = 500
            animation.repeatMode = Animation.RESTART
            animation.repeatCount = Animation.INFINITE
            mViewBinding.showMoreIv.startAnimation(animation)
        }
    }

    /**
     * Cancels the running translate animation as well as hiding the arrow, so a later
     * showArrowAnim starts a fresh one.
     */
    fun hideArrowAnim() {
        mViewBinding.showMoreIv.visibility = View.GONE
        mViewBinding.showMoreIv.animation?.cancel()
    }


    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * A back press on an expanded sheet only collapses it; the next press leaves the screen.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        super.onBackPressed()
    }

    /**
     * Keeps the screen on and hides the system bars before layout, which fits
     * isNeedsStatusBarPadding returning false.
     */
    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            .hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
    }

    override fun createViewBinding(): ActivityElectronicPetBinding =
        ActivityElectronicPetBinding.inflate(layoutInflater)

    /**
     * MyAdapter holds this same list instance, so it must be changed in place. The petEvents
     * observer only appends to it, so pages accumulate.
     */
    val eventList = mutableListOf<PetEvent>()

    override fun initViews() {
        ElectronicPetViewInitializer(mViewBinding, this)

        mViewBinding.backIv.setOnClickListener(
            ElectronicPetActionListener(
                mViewBinding.backIv,
                this,
                2
            )
        )

        mViewBinding.setBgIv.setOnClickListener(
            ElectronicPetActionListener(
                mViewBinding.setBgIv, this, 3
            )
        )

        mViewBinding.setIv.setOnClickListener(
            ElectronicPetActionListener(
                mViewBinding.setIv, this, 4
            )
        )

        mViewBinding.emailIv.setOnClickListener(
            ElectronicPetActionListener(
                mViewBinding.emailIv, this, 5
            )
        )

        // The stage is read from MmkvStore.mmkv, falling back to MMKV.defaultMMKV() when that is null.
        val mStage = (MmkvStore.mmkv ?: MMKV.defaultMMKV()).decodeInt("e_pet_type", 1)
        // A missing "e_pet_type" key gives stage 1.
        setBgByStage(mStage)
        val layoutManager = LinearLayoutManager(this)

        mViewBinding.mRecyclerView.also {
            it.layoutManager = layoutManager
            it.adapter = MyAdapter()
        }

        // ElectronicPetSheetCallback receives the activity so sheet state changes can act on it.
        bottomSheetBehavior.addBottomSheetCallback(ElectronicPetSheetCallback(this))

        mViewBinding.showMoreIv.setOnClickListener(
            ElectronicPetActionListener(
                mViewBinding.showMoreIv,
                this,
                0
            )
        )

        mViewBinding.closeTv.setOnClickListener(
            ElectronicPetActionListener(
                mViewBinding.closeTv,
                this,
                1
            )
        )

        // Loads the next page of events once the list comes to rest at its last item
        mViewBinding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // lastVisiblePosition starts at NO_POSITION (-1) and is refreshed on every scroll, so
            // the idle check uses the most recent scroll position.
            private var lastScrollState = -1
            private var lastVisiblePosition = RecyclerView.NO_POSITION
            private val lm = layoutManager
            private val activity = this@ElectronicPetAct
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                lastScrollState = newState
                val childCount = lm.childCount
                val itemCount = lm.itemCount
                // Example: with 20 items and row 19 visible when scrolling stops, the next page is
                // requested. The childCount check stops an empty list from passing, since -1 >= 0
                // - 1 would otherwise hold.
                if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0 && lastVisiblePosition >= itemCount - 1) {
                    activity.petViewModel.getNextPetEventList()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisiblePosition = lm.findLastVisibleItemPosition()
            }
        })

        // The safe calls read retryLive once, at init, from the current device info. If that info
        // or its status is null, no observer is added. A value of 14 hides the event sheet and
        // every other value shows it.
        DeviceSettingsHelper.deviceInfoLiveData.value?.status?.retryLive?.observe(this@ElectronicPetAct, FunctionObserver(7) { it: Int? ->
            if (it == 14) {
                mViewBinding.bottomConstraintLayout.visibility = View.GONE
            } else {
                mViewBinding.bottomConstraintLayout.visibility = View.VISIBLE
            }
        })
        // Any result dismisses the loading dialog. Success then closes the screen; failure shows a
        // toast and stays.
        petViewModel.actionResult.observe(this@ElectronicPetAct, FunctionObserver(8) { it: Boolean ->
            loadingDialog.dismiss()
            if (it) {
                finish()
                return@FunctionObserver
            }
            com.zenlero.lib.base.utils.ToastUtils.showToast(R.string.txt_push_msg_create_fail)
        })
        // notifyDataSetChanged rebinds every row, because the adapter is not told which range was
        // added.
        petViewModel.petEvents.observe(this, FunctionObserver((9)) { it: ArrayList<PetEvent> ->
            eventList.addAll(it)
            mViewBinding.mRecyclerView.adapter?.notifyDataSetChanged()
        })
        mViewBinding.bottomConstraintLayout.setOnClickListener(MultiTargetClickListener(4))
        // Every device info emission builds a new PetEventListFetcher and calls it with that
        // value.
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { PetEventListFetcher(this)(it) }
        // Only status 1 closes the loading dialog here.
        petViewModel.statusLiveData.observe(this) { if (it == 1) loadingDialog.dismiss() }
    }

    /**
     * Only sets firstEnter to false; this override shows no dialog.
     */
    override fun showRobotOffDialog() {
        firstEnter = false
    }

    /**
     * Row type 0 is an event row and row type 1 is a trailing spacer row.
     */
    inner class MyAdapter :
        BaseRecycleViewAdapter<ViewBinding, PetEvent>(this@ElectronicPetAct, eventList) {
        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): ViewBinding {
            if (viewType == 0) {
                return ElectronicPetRvItemBinding.inflate(inflater, parent, false)
            }
            val view = inflater.inflate(R.layout.electronic_pet_rv_item_space, parent, false)
            // The spacer layout is inflated by hand and wrapped, which expects its root view to be
            // a ConstraintLayout.
            return ElectronicPetRvItemSpaceBinding(view as ConstraintLayout)
        }

        /**
         * The last position always uses the spacer type. With 5 events, position 4 renders as a
         * spacer and its event fields are not bound.
         */
        override fun getItemViewType(position: Int) =
            if (position == eventList.size - 1) 1 else 0

        override fun bindItem(itemView: ViewBinding, position: Int) {
            // Spacer rows skip binding entirely.
            if (getItemViewType(position) == 0) {
                itemView.apply {
                    this as ElectronicPetRvItemBinding
                    // Only the first row's line is selected, to mark the newest entry at the top.
                    lineView.isSelected = position == 0
                    timeTitleTv.text =
                        DateFormat.format(
                            "yyyy/MM/dd HH:mm",
                            eventList[position].createTs
                        )
                    // Any category other than the four known ones shows empty text.
                    contentTv.text = when (eventList[position].category) {
                        "take_photo" -> getString(R.string.txt_pet_event_take_photo)
                        "take_video" -> getString(R.string.txt_pet_event_take_video)
                        "set_skill" -> getString(R.string.txt_pet_event_set_skill)
                        "nothing" -> getString(R.string.txt_pet_event_nothing)
                        else -> ""
                    }
                }
            }
        }
    }

    /**
     * No status bar padding, because setupBeforeLayout hides the system bars.
     */
    override fun isNeedsStatusBarPadding(): Boolean {
        return false
    }
}
