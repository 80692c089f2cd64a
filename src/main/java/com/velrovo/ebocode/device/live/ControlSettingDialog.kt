/*
 * Builds the live-view control panel as a plain Dialog whose content is a lazily inflated binding.
 * It wires the switches, seek bars and tabs to listener objects that call back into this fragment,
 * and restores saved choices from PushTokenStore.kv. Values reported through LiveSetViewModel move
 * the switches and speed bar through observers, while two polling loops and auto-avoidance are
 * started on the view model. The public layout helpers share one pattern: clone a
 * ConstraintLayout's constraints, re-anchor a marker or divider, and apply the result; tracking
 * choices are also saved to kv. mViewBinding must be assigned, as onCreateDialog does first,
 * before any helper runs.
 */
package com.velrovo.ebocode.device.live

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.media2.CommonUtils
import com.velrovo.ebocode.acty.settings.TouchFeedbackListener
import com.velrovo.ebocode.databinding.DialogControlsettingBinding
import com.velrovo.ebocode.device.live.viewModel.LiveSetViewModel
import com.velrovo.ebocode.device.live.viewModel.LiveViewModel
import com.velrovo.ebocode.device.live.viewModel.controlSpeedLoop
import com.velrovo.ebocode.device.live.viewModel.fallArrestLoop
import com.zenlero.ebo.intl.R
import ebo.app.PushTokenStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Settings panel for the live view; onCreateDialog builds the dialog and wires its controls.
 * parentAct is lateinit and must be assigned before the dialog is dismissed, because onDismiss
 * calls it.
 */
class ControlSettingDialog : DialogFragment() {
    var isLoading = false
    var isShowing = false
    lateinit var mViewBinding: DialogControlsettingBinding
    lateinit var parentAct: DeviceLiveActivity
    private val liveViewModel: LiveViewModel by activityViewModels()
    val liveSetViewModel: LiveSetViewModel by activityViewModels()
    /**
     * Inflated on first access with no parent view. onCreateDialog reads it once and uses its root
     * as the Dialog's content view, so every helper below edits the views actually on screen.
     */
    val binding2: DialogControlsettingBinding by lazy {
        DialogControlsettingBinding.inflate(layoutInflater)
    }
    @JvmField var horizontalPosition=0;
    @JvmField var verticalPosition=0;

    /** The shown binding (getBinding() for the Java listeners). */
    val binding: DialogControlsettingBinding get() = mViewBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A detached fragment has no activity, so creating the dialog then fails with
        // IllegalStateException instead of building views without a context.
        val hostActivity = activity ?: throw IllegalStateException("Activity cannot be null")
        // Throws ClassCastException if the host is any other activity. parentAct is also what
        // sendCombinedPosition and onDismiss call into.
        parentAct = hostActivity as DeviceLiveActivity
        // The dialog shows binding2; mViewBinding is the same instance for the helpers.
        mViewBinding = binding2
        // Each seek bar gets its own listener instance, and each instance holds a reference back
        // to this dialog.
        mViewBinding.speedSeekBar.setOnSeekBarChangeListener(ControlSeekBarListener(0, this))
        mViewBinding.volumeSeekBar.setOnSeekBarChangeListener(ControlSeekBarListener(0, this))
        // Switches, joystick choice and mode tabs: switch1 is the joystick help view, switch2 touch
        // feedback; text4/text5 pick the left/right hand, text6/text7 single/dual stick.
        val b = mViewBinding
        val kv = PushTokenStore.kv
        b.preventSwitchCompat.setOnCheckedChangeListener(firstClickListener)
        b.fallSwitchCompat.setOnCheckedChangeListener(secondClickListener)
        // With nothing stored under either key, both switches start checked because both reads
        // default to true.
        CommonUtils.setCheckedSilently(b.switch1, kv.decodeBool("joystick_help_type", true), thirdClickListener)
        CommonUtils.setCheckedSilently(b.switch2, kv.getBoolean("touch_feedback", true), modeHandler)
        b.trackingPersonCheck.setOnCheckedChangeListener(fourthClickListener)
        b.trackingPetCheck.setOnCheckedChangeListener(fifthClickListener)
        // The stored type splits into x = type / 2 and y = type % 2, the inverse of
        // sendCombinedPosition: the default 2 gives applyPosition(1, 0), and 3 gives (1, 1). This
        // must run after mViewBinding is set, since applyPosition edits its layouts.
        val joystickType = kv.getInt("joystick_type", 2)
        applyPosition(joystickType / 2, joystickType % 2)
        b.text4.setOnClickListener(SettingClickListener(b.text4, this, 0))
        b.text5.setOnClickListener(SettingClickListener(b.text5, this, 1))
        b.text6.setOnClickListener(SettingClickListener(b.text6, this, 21))
        b.text7.setOnClickListener(SettingClickListener(b.text7, this, 22))
        // The five mode tabs get consecutive codes, so text8 gets 16 and text12 gets 20.
        listOf(b.text8, b.text9, b.text10, b.text11, b.text12).forEachIndexed { i, tab ->
            tab.setOnClickListener(SettingClickListener(tab, this, 16 + i))
        }
        // The robot's values (PARAM_VALUE 228) move the switches and the speed bar; each read
        // repeats once a second until its reply cancels it.
        val model = liveSetViewModel
        // Observers are bound to this fragment's lifecycle, so they stop receiving values once the
        // fragment is destroyed.
        model.enableState.observe(this, Observer(PreventSwitchListener(this)))
        model.switchState.observe(this, Observer(FallSwitchListener(this)))
        model.level.observe(this, Observer(ControlSettingProgressObserver(this)))
        // Both loops run on the IO dispatcher in the scope of the activity-scoped view model, so
        // dismissing the dialog does not cancel them. The Job fields let other code cancel them,
        // and each call here overwrites the previous references.
        model.levelJob = model.viewModelScope.launch(Dispatchers.IO) { controlSpeedLoop(this, model) }
        model.switchJob = model.viewModelScope.launch(Dispatchers.IO) { fallArrestLoop(this, model) }
        model.startAutoAvoidance()
        // The custom style goes straight to the Dialog constructor, and the content is the binding
        // root that all the layout helpers modify.
        return Dialog(hostActivity, R.style.MyLoadingDialog).apply {
            setContentView(mViewBinding.root)
        }

    }
    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)
        // Runs on every dismissal, after the fragment's own handling. ControlTakePhotoTypeDialog
        // passes 2 to the same method where this passes 0.
        parentAct.selectTrackingMode(0)

    }

    companion object{
        // 根据横向和纵向位置发送对应的值
        @JvmStatic
        fun sendCombinedPosition(dialog: ControlSettingDialog) {
            // Maps the pair to type 2 * horizontal + vertical, so (1, 0) sends 2 and (1, 1) sends
            // 3. The four conditions exclude one another, so at most one call is made, and a pair
            // outside 0 and 1, such as (2, 1), sends nothing.
            if (dialog.horizontalPosition==0&&dialog.verticalPosition==0)
            {
                dialog.parentAct.onJoystickTypeChanged(0)
            }
            if (dialog.horizontalPosition==0&&dialog.verticalPosition==1)
            {
                dialog.parentAct.onJoystickTypeChanged(1)
            }
            if (dialog.horizontalPosition==1&&dialog.verticalPosition==0)
            {
                dialog.parentAct.onJoystickTypeChanged(2)
            }
            if (dialog.horizontalPosition==1&&dialog.verticalPosition==1)
            {
                dialog.parentAct.onJoystickTypeChanged(3)
            }
        }
    }
    /**
     * Re-anchors two dividers and swaps the preview image from a pair of 0/1 flags. On each axis
     * the divider is pinned to the parent's right edge when the flag is 1 and to the left edge
     * otherwise. The flag is stored as given, so an argument of 2 moves the divider left yet
     * matches none of the four image cases.
     */
    fun applyPosition(x:Int,y:Int) {
        // 获取 ConstraintSet
        val constraintSet = ConstraintSet()
        // Cloning copies every current constraint of the container, so applying the set changes
        // only the divider2 anchors edited below.
        constraintSet.clone(mViewBinding.layout10) // mViewBinding.layout10 是包含 divider2 的容器布局

        if (x==1)
        {// 重设 divider2 的约束
            horizontalPosition=x
            // The opposite side must be cleared first, because a view constrained on both sides
            // would be centred between them instead of sitting at one edge. Target 0 is the parent
            // ID.
            constraintSet.clear(mViewBinding.divider2.id, ConstraintSet.LEFT)
            constraintSet.connect(mViewBinding.divider2.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
        }else{
            horizontalPosition=x
            constraintSet.clear(mViewBinding.divider2.id, ConstraintSet.RIGHT)
            constraintSet.connect(mViewBinding.divider2.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
        }

        constraintSet.applyTo(mViewBinding.layout10)
        // 获取 ConstraintSet
        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(mViewBinding.layout8) // mViewBinding.layout8 是包含 divider1 的容器布局

        if (y==1)
        {// 重设 divider1 的约束
            verticalPosition=y
            constraintSet2.clear(mViewBinding.divider1.id, ConstraintSet.LEFT)
            constraintSet2.connect(mViewBinding.divider1.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
        }else{
            verticalPosition=y
            constraintSet2.clear(mViewBinding.divider1.id, ConstraintSet.RIGHT)
            constraintSet2.connect(mViewBinding.divider1.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
        }

        // Applied before the image choice below, which reads the fields just set for both axes.
        constraintSet2.applyTo(mViewBinding.layout8)

        if (horizontalPosition==0&&verticalPosition==0){
            // 加载单指左方式图片
            mViewBinding.image1.setImageResource(R.mipmap.single_left)

        }
        if (horizontalPosition==0&&verticalPosition==1){
            // 加载单指右方式图片
            mViewBinding.image1.setImageResource(R.mipmap.single_right)
        }
        if (horizontalPosition==1&&verticalPosition==0){
            // 加载双指左方式图片
            mViewBinding.image1.setImageResource(R.mipmap.double_left)
        }
        if (horizontalPosition==1&&verticalPosition==1){
            // 加载双指右方式图片
            mViewBinding.image1.setImageResource(R.mipmap.double_right)
        }

    }
    /**
     * Highlights one mode tab and shows its panel. Every tab is reset to shadow_white at 15dip,
     * the chosen view is made white at 16dip, and image16 is moved beside it. One of layout3 to
     * layout7 is then shown for mode 1 to 5; any other mode leaves all five panels hidden.
     */
    fun updateModeSelection(view: TextView, mode: Int) {
        // 获取约束布局
        val constraintLayout = mViewBinding.layout9
        // 还原由于选中项导致的文字颜色变化
        mViewBinding.text8.setTextColor(ContextCompat.getColor(requireActivity(), R.color.shadow_white))
        mViewBinding.text9.setTextColor(ContextCompat.getColor(requireActivity(), R.color.shadow_white))
        mViewBinding.text10.setTextColor(ContextCompat.getColor(requireActivity(), R.color.shadow_white))
        mViewBinding.text11.setTextColor(ContextCompat.getColor(requireActivity(), R.color.shadow_white))
        mViewBinding.text12.setTextColor(ContextCompat.getColor(requireActivity(), R.color.shadow_white))
        // 还原由于选中项导致的文字大小变化
        mViewBinding.text8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        mViewBinding.text9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        mViewBinding.text10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        mViewBinding.text11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        mViewBinding.text12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f) // 设置到您想要的新大小
        // 设置新选中的TextView字体变成白色
        view.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        // ConstraintSet应用修改
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        // 修改小圆圈图标的依赖元素
        constraintSet.connect(mViewBinding.image16.id, ConstraintSet.TOP, view.id, ConstraintSet.TOP)
        constraintSet.connect(mViewBinding.image16.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM)
        constraintSet.connect(mViewBinding.image16.id, ConstraintSet.RIGHT, view.id, ConstraintSet.LEFT)
        // 应用修改
        constraintSet.applyTo(constraintLayout)
        // 控制窗口显示
        mViewBinding.layout3.visibility = View.GONE
        mViewBinding.layout4.visibility = View.GONE
        mViewBinding.layout5.visibility = View.GONE
        mViewBinding.layout6.visibility = View.GONE
        mViewBinding.layout7.visibility = View.GONE
        when (mode) {
            1 -> mViewBinding.layout3.visibility = View.VISIBLE
            2 -> mViewBinding.layout4.visibility = View.VISIBLE
            3 -> mViewBinding.layout5.visibility = View.VISIBLE
            4 -> mViewBinding.layout6.visibility = View.VISIBLE
            5 -> mViewBinding.layout7.visibility = View.VISIBLE
        }

    }

    /**
     * Saves the choice to kv, then moves image3. Near places it between the parent's left edge and
     * divider3; far places it between divider3 and the parent's right edge. Because both sides are
     * constrained, it is centred in that half.
     */
    fun updatePersonTrackingLayout(isNear: Boolean) {
        PushTokenStore.kv.encode("tracking_person_NEAR", isNear)

        if (isNear){
            val constraintSet = ConstraintSet()
            constraintSet.clone(mViewBinding.layout11)
            constraintSet.clear(mViewBinding.image3.id, ConstraintSet.LEFT)
            constraintSet.clear(mViewBinding.image3.id, ConstraintSet.RIGHT)
            constraintSet.connect(mViewBinding.image3.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
            constraintSet.connect(mViewBinding.image3.id, ConstraintSet.RIGHT, mViewBinding.divider3.id, ConstraintSet.LEFT)
            constraintSet.applyTo(mViewBinding.layout11)
        }else{
            val constraintSet = ConstraintSet()
            constraintSet.clone(mViewBinding.layout11)
            constraintSet.clear(mViewBinding.image3.id, ConstraintSet.LEFT)
            constraintSet.clear(mViewBinding.image3.id, ConstraintSet.RIGHT)
            constraintSet.connect(mViewBinding.image3.id, ConstraintSet.LEFT, mViewBinding.divider3.id, ConstraintSet.RIGHT)
            constraintSet.connect(mViewBinding.image3.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
            constraintSet.applyTo(mViewBinding.layout11)
        }
    }
    /**
     * Moves the selection marker for either the person row (layout12, image9, key
     * tracking_person_mode) or the pet row (layout13, image15, key tracking_pet_mode). Mode 1 pins
     * the marker to the parent's left edge, modes 2 to 4 centre it over the second to fourth
     * icons, and mode 5 pins it to the parent's right edge. For any other mode nothing is saved
     * and the marker is left with no horizontal constraint.
     */
    fun updateTrackingLayout(mode: Int, isPerson: Boolean) {

        if(isPerson){

            mViewBinding.layout12.visibility=View.VISIBLE;
            // INVISIBLE, unlike GONE, keeps the hidden row's space in the layout.
            mViewBinding.layout13.visibility=View.INVISIBLE;
            val constraintSet = ConstraintSet()
            constraintSet.clone(mViewBinding.layout12)
            // Both horizontal anchors are cleared up front so each mode branch starts clean. Modes
            // 1 and 5 then set only one side, which leaves the marker flush against that parent
            // edge.
            constraintSet.clear(mViewBinding.image9.id, ConstraintSet.LEFT)
            constraintSet.clear(mViewBinding.image9.id, ConstraintSet.RIGHT)
            when (mode) {
                1 -> {
                    PushTokenStore.kv.encode("tracking_person_mode", mode)

                    constraintSet.connect(mViewBinding.image9.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
                }
                2 -> {
                    PushTokenStore.kv.encode("tracking_person_mode", mode)
                    constraintSet.connect(mViewBinding.image9.id, ConstraintSet.LEFT, mViewBinding.image5.id, ConstraintSet.LEFT)
                    constraintSet.connect(mViewBinding.image9.id, ConstraintSet.RIGHT, mViewBinding.image5.id, ConstraintSet.RIGHT)
                }
                3 -> {
                    PushTokenStore.kv.encode("tracking_person_mode", mode)
                    constraintSet.connect(mViewBinding.image9.id, ConstraintSet.LEFT, mViewBinding.image6.id, ConstraintSet.LEFT)
                    constraintSet.connect(mViewBinding.image9.id, ConstraintSet.RIGHT, mViewBinding.image6.id, ConstraintSet.RIGHT)
                }
                4 -> {
                    PushTokenStore.kv.encode("tracking_person_mode", mode)
                    constraintSet.connect(mViewBinding.image9.id, ConstraintSet.LEFT, mViewBinding.image7.id, ConstraintSet.LEFT)
                    constraintSet.connect(mViewBinding.image9.id, ConstraintSet.RIGHT, mViewBinding.image7.id, ConstraintSet.RIGHT)
                }
                5 -> {
                    PushTokenStore.kv.encode("tracking_person_mode", mode)
                    constraintSet.connect(mViewBinding.image9.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
                }
            }
            constraintSet.applyTo(mViewBinding.layout12)
        }else{
            mViewBinding.layout12.visibility=View.INVISIBLE;
            mViewBinding.layout13.visibility=View.VISIBLE;
            val constraintSet = ConstraintSet()
            constraintSet.clone(mViewBinding.layout13)
            constraintSet.clear(mViewBinding.image15.id, ConstraintSet.LEFT)
            constraintSet.clear(mViewBinding.image15.id, ConstraintSet.RIGHT)

            when (mode) {
                1 -> {
                    PushTokenStore.kv.encode("tracking_pet_mode", mode)
                    constraintSet.connect(mViewBinding.image15.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
                }
                2 -> {
                    PushTokenStore.kv.encode("tracking_pet_mode", mode)
                    constraintSet.connect(mViewBinding.image15.id, ConstraintSet.LEFT, mViewBinding.image11.id, ConstraintSet.LEFT)
                    constraintSet.connect(mViewBinding.image15.id, ConstraintSet.RIGHT, mViewBinding.image11.id, ConstraintSet.RIGHT)
                }
                3 -> {
                    PushTokenStore.kv.encode("tracking_pet_mode", mode)
                    constraintSet.connect(mViewBinding.image15.id, ConstraintSet.LEFT, mViewBinding.image12.id, ConstraintSet.LEFT)
                    constraintSet.connect(mViewBinding.image15.id, ConstraintSet.RIGHT, mViewBinding.image12.id, ConstraintSet.RIGHT)
                }
                4 -> {
                    PushTokenStore.kv.encode("tracking_pet_mode", mode)
                    constraintSet.connect(mViewBinding.image15.id, ConstraintSet.LEFT, mViewBinding.image13.id, ConstraintSet.LEFT)
                    constraintSet.connect(mViewBinding.image15.id, ConstraintSet.RIGHT, mViewBinding.image13.id, ConstraintSet.RIGHT)
                }
                5 -> {
                    PushTokenStore.kv.encode("tracking_pet_mode", mode)
                    constraintSet.connect(mViewBinding.image15.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
                }
            }
            constraintSet.applyTo(mViewBinding.layout13)
        }
    }



    /**
     * Property initializers run at construction, before onCreateDialog attaches these listeners,
     * so they already exist when the switches are wired. Codes 0 to 4 go, in order, to the prevent
     * and fall switches, switch1, and the person and pet checks.
     */
    val firstClickListener = ControlSettingCheckedListener(this, 0)
    val secondClickListener = ControlSettingCheckedListener(this, 1)
    private val thirdClickListener = ControlSettingCheckedListener(this, 2)
    private val modeHandler = TouchFeedbackListener()
    private val fourthClickListener = ControlSettingCheckedListener(this, 3)
    private val fifthClickListener = ControlSettingCheckedListener(this, 4)
    private val switchListener = ControlSeekBarListener(0, this)

}
