/*
 * Displays one submitted feedback record taken from the launching intent. initViews reads the
 * record through getFeedbackItem and sets each section's visibility based on whether its data is
 * present: images, device and contact. It then fills in the category, content and creation time.
 * Attached images and videos appear in a six-column grid that does not scroll. The inner adapter
 * takes its item count and URLs from the activity's imageUrls, and a tap on a thumbnail passes the
 * item's position and a video flag to ActionClickListener.
 */
package com.velrovo.ebocode.acty.personal

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.adapter.listener.ActionClickListener2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velrovo.ebocode.acty.authorization.ActionClickListener
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.FeedBackBean
import com.velrovo.ebocode.databinding.ActivityHistoryBinding
import com.velrovo.ebocode.databinding.ItemFeedback3Binding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import ebo.app.DeviceModels
import java.util.Locale
import kotlin.jvm.internal.Ref

class HistoryAct : EboBaseActivity<ActivityHistoryBinding>() {

    private val viewModel8: HistoryListViewModel by viewModels()
    var imageUrls: List<String> = arrayListOf()


    override fun createViewBinding(): ActivityHistoryBinding {
        return ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // attach(this) ties the view model to this activity before any views are wired.
        viewModel8.attach(this)
        viewBinding.backIv.setOnClickListener(
            ActionClickListener2(
                10, viewBinding.backIv, this
            )
        )
        // The grid never scrolls, so it is sized by its contents inside the surrounding layout.
        viewBinding.recyclerView.setLayoutManager(NonScrollGridLayoutManager(this))

        viewBinding.recyclerView.adapter = MyAdapter()
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        // The adapter is already set at this point, but getItemCount and bindItem read this field
        // on every call, so this list is the one the grid shows.
        imageUrls = getFeedbackItem().img_urls
        if (imageUrls.size == 0) {
            viewBinding.imageLayout.visibility = View.GONE
        } else {
            viewBinding.imageLayout.visibility = View.VISIBLE
        }

        // Categories 1, 2 and 3 map to device, app and others; any other value leaves the type
        // label empty.
        var category = ""
        if (getFeedbackItem().category == 1) {
            category = getString(R.string.txt_device)
        } else if (getFeedbackItem().category == 2) {
            category = getString(R.string.txt_app)
        } else if (getFeedbackItem().category == 3) {
            category = getString(R.string.txt_others)
        }

        if (getFeedbackItem().category == 1) {
            viewBinding.deviceLayout.visibility = View.VISIBLE
            // When the model has no alias, the raw machine_version string is shown; for example an
            // unknown model code is displayed unchanged.
            var deviceName = DeviceModels.getAliasName(getFeedbackItem().machine_version)
            if (deviceName == null) {
                deviceName = getFeedbackItem().machine_version
            }
            viewBinding.deviceNameTv.text = deviceName
        } else {
            viewBinding.deviceLayout.visibility = View.GONE
            viewBinding.deviceNameTv.text = ""
        }

        viewBinding.typeTv.text = category
        viewBinding.contentTv.text = getFeedbackItem().content

        // Both a null and an empty contact hide the whole contact row rather than showing a blank
        // field.
        if (getFeedbackItem().contact == null || getFeedbackItem().contact.isEmpty()) {
            viewBinding.contactLayout.visibility = View.GONE
        } else {
            viewBinding.contactLayout.visibility = View.VISIBLE
            viewBinding.contactTv.text = getFeedbackItem().contact
        }

        // created.time is in epoch milliseconds, and the pattern gives a 24-hour timestamp such as
        // 2000-01-01 13:05:09.
        viewBinding.timeTv.text = DateFormat.format("yyyy-MM-dd HH:mm:ss", getFeedbackItem().created.time)
    }

    inner class MyAdapter : BaseRecycleViewAdapter<ViewBinding, String>(this@HistoryAct, imageUrls) {
        /**
         * Every cell uses the same ItemFeedback3Binding layout, so there is a single view type.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun getItemCount(): Int {
            return imageUrls.size
        }

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): ViewBinding {
            return ItemFeedback3Binding.inflate(inflater, parent, false)

        }

        override fun bindItem(itemBinding: ViewBinding, position: Int) {
            val binding3 = (itemBinding as ItemFeedback3Binding?)!!

            // The flag is a mutable holder handed to the click listener, so the listener reads the
            // value set in this bind.
            val isVideo = Ref.BooleanRef()
            val iv = binding3.videoIv
            // The extension test ignores case, so "CLIP.MOV" counts as video and shows the video icon.
            if ((imageUrls[position].lowercase(Locale.ROOT).endsWith(".mp4")
                        || imageUrls[position].lowercase(Locale.ROOT).endsWith(".mov")
                        || imageUrls[position].lowercase(Locale.ROOT).endsWith(".avi"))
            ) {
                iv.setVisibility(View.VISIBLE)
                isVideo.element = true
            } else {
                iv.setVisibility(View.GONE)
                isVideo.element = false
            }


            var imageFo = binding3.imageIv


            // Glide loads images and videos alike from the URL, caches them on disk, and crops
            // them into rounded squares with a placeholder shown while loading.
            Glide.with(this@HistoryAct).load(imageUrls[position])
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .transform(CenterCrop(), RoundedCorners(20))
                .placeholder(R.drawable.placeholder) //设置占位图
                .into(imageFo)


            // The position passed here is the index in imageUrls, which the listener receives
            // together with the video flag.
            imageFo.setOnClickListener(
                ActionClickListener(
                    imageFo, isVideo, this@HistoryAct, position
                )
            )

        }
    }


    /**
     * The record is read and deserialized from the intent on every call; if the "objData" extra is
     * missing, the cast throws.
     */
    fun getFeedbackItem(): FeedBackBean.DataDTO.ResultsDTO {
        return intent.getSerializableExtra("objData") as FeedBackBean.DataDTO.ResultsDTO
    }

}
