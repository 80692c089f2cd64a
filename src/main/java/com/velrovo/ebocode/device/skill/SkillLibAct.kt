/*
 * Runs the skill library screen: it builds its own binding, lays out skill entries in a fixed
 * three-column grid, and wires the back and skill-list views to SkillLibNavClickListener. In
 * initViews it also observes device info and the view model's skill data, passing updates to
 * SyncTimedTaskCallback and SkillListReceiver through LiveDataObserver. Grid cells come from
 * skillItems, which both the adapter and its bind step read. A weak static reference to the
 * current instance is published for other code.
 */
package com.velrovo.ebocode.device.skill

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.listener.ActionClickListener
import com.velrovo.ebocode.custom.view.DeviceRecycleView
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.databinding.ActivitySkillLibBinding
import com.velrovo.ebocode.databinding.SkillInfoItemBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.LiveDataObserver
import com.velrovo.ebocode.device.skill.viewModle.SkillLibSettingViewModel
import com.velrovo.ebocode.ktx.ActivityViewModelFactoryGetter
import com.velrovo.ebocode.ktx.ActivityViewModelStoreGetter
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import java.lang.ref.WeakReference

class SkillLibAct : BaseDeviceActivity<ActivitySkillLibBinding>() {
    companion object {
        /**
         * Set in initViews; because the reference is weak, it does not keep a finished activity
         * alive, and get() returns null once the activity is collected.
         */
        @JvmField var instance: WeakReference<SkillLibAct>? = null

    }

    /**
     * Resolved on first access from the store and factory supplied by the two getters.
     */
    val skillViewModel: SkillLibSettingViewModel by ViewModelLazy(
        SkillLibSettingViewModel::class,
        ActivityViewModelStoreGetter(this, this),
        ActivityViewModelFactoryGetter(this, this)
    )
    var itemList: List<SkillLibObject> = ArrayList()

    /**
     * Built by SkillListProvider on first access, which at the latest is when MyAdapter is
     * constructed in initViews, since its constructor receives this list.
     */
    private val skillItems by lazy(SkillListProvider(this))

    override fun initViews() {
        instance = WeakReference(this)
        viewBinding.backIv.setOnClickListener(SkillLibNavClickListener(viewBinding.backIv,this,0))
        // Three columns, so seven skills, for example, fill rows of 3, 3 and 1. Vertical scrolling
        // is refused here and nested scrolling is off, so the grid does not scroll by itself.
        viewBinding.recyclerView.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false//RecyclerView不可以滚动
            }
        }
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        viewBinding.recyclerView.adapter = MyAdapter()
        viewBinding.skillListView.setOnClickListener(SkillLibNavClickListener(viewBinding.skillListView,this,1))
        DeviceSettingsHelper.getDeviceInfoLiveData().observe(this,LiveDataObserver(11,SyncTimedTaskCallback(this)))
	    // Both observers are bound to this activity's lifecycle, so they stop receiving updates
	    // once it is destroyed.
	    skillViewModel.skillLiveData.value.observe(this, LiveDataObserver(12, SkillListReceiver(this)))
    }

    inner class MyAdapter : BaseRecycleViewAdapter<SkillInfoItemBinding, SkillItem>(this@SkillLibAct,skillItems){
        override fun bindHolder(binding: SkillInfoItemBinding, holder: MyViewHolder<SkillInfoItemBinding>){

            // Indexes the same skillItems list given to the adapter, using the holder's current
            // adapter position.
            val skillItem = skillItems[holder.adapterPosition]
            binding.iconIv.setImageResource(skillItem.iconRes)
            binding.nameTv.setText(skillItem.nameRes)
            // skillLibItem is the item's root (see createItemBinding), so the whole cell is the
            // click target.
            binding.skillLibItem.setOnClickListener(ActionClickListener(binding.skillLibItem, this@SkillLibAct, 18, skillItem))

        }

        /**
         * Inflates skill_info_item against the parent without attaching it, since the RecyclerView
         * adds the view itself; a missing iconIv or nameTv aborts with its resource name.
         */
        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): SkillInfoItemBinding {

            val view = inflater.inflate(R.layout.skill_info_item, parent, false)
            // id of the view being looked up, reported if it is missing
            var id = R.id.iconIv
            val iconIv = ViewBindings.findChildViewById<ImageView>(view, R.id.iconIv)
            if (iconIv != null) {
                id = R.id.nameTv
                val nameTv = ViewBindings.findChildViewById<TextView>(view, R.id.nameTv)
                if (nameTv != null) {
                    val layout = view as ConstraintLayout
                    // The root ConstraintLayout is passed twice, serving as both the binding root
                    // and skillLibItem.
                    return SkillInfoItemBinding(layout, iconIv, nameTv, layout)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }



    /**
     * Builds the screen binding from activity_skill_lib, checking seven ids in order; headimg,
     * remindTv, skill_lib_main and skill_list_img are only checked, not kept.
     */
    override fun createViewBinding(): ActivitySkillLibBinding {
        val view = layoutInflater.inflate(R.layout.activity_skill_lib, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.backIv
        val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
        if (backIv != null) {
            id = R.id.headimg
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.headimg) != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<DeviceRecycleView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    id = R.id.remindTv
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.remindTv) != null) {
                        id = R.id.skill_lib_main
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.skill_lib_main) != null) {
                            id = R.id.skill_list_img
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.skill_list_img) != null) {
                                id = R.id.skill_list_view
                                val skillListView = ViewBindings.findChildViewById<View>(view, R.id.skill_list_view)
                                if (skillListView != null) {
                                    // The root must be an EboThemeLayout; skillListView is kept as
                                    // a plain View and used as a click target in initViews.
                                    return ActivitySkillLibBinding(view as EboThemeLayout, backIv, recyclerView, skillListView)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
