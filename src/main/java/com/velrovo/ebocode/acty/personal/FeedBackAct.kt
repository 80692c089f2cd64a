/*
 * Collects a feedback report made of a category, a description, a contact and either up to six
 * images or one video or log, then hands submission to other classes. The attachments live in
 * mediaList as cells typed 1 (image), 2 (video), 3 (add-image button) and 4 (add-video button).
 * refreshMediaList rebuilds that list after every change so the buttons sit at the end, and
 * MyAdapter draws it in a six-column grid. The picker and device screens report back through
 * onActivityResult with codes 101, 102 and 103, and each code updates either mediaList or the
 * device text. selectedMedia must be set whenever a type-2 cell exists, because the video cell
 * reads its path and duration from it.
 */
package com.velrovo.ebocode.acty.personal

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velrovo.ebocode.acty.add.Add2InputTextWatcher
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.AddImgVideobean
import app.media.choose.ImageAndVideoBean
import com.velrovo.ebocode.databinding.ActivityFeedback2Binding
import com.velrovo.ebocode.databinding.ItemFeedback2Binding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.lwkandroid.imagepicker.data.ImageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import util.formatDuration

class FeedBackAct : EboBaseActivity<ActivityFeedback2Binding>(){

    companion object {
        /**
         * Zero means no category is chosen; it is the starting value of selectedIndex.
         */
        const val MAX_TYPE_NONE = 0 // 无
        /**
         * Requested before either picker opens.
         */
        val MEDIA_PERMISSIONS = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
        )
    }
    val viewModel3 by viewModels<FeedBackViewModel>()
    @JvmField
    var isFirstLoad = true
    var isFocused = true
    @JvmField
    var firstFocus = true

    @JvmField
    var selectedIndex: Int = MAX_TYPE_NONE;
    @JvmField
    var mediaMode = 1

    /**
     * Starts as [3, 4] from initViews. Types 1 and 2 never share the list, because each picker
     * button refuses while the other kind is present.
     */
    @JvmField
    var mediaList: ArrayList<AddImgVideobean> = ArrayList<AddImgVideobean>()
    /**
     * Caps image cells only; the placeholders and the video are not counted.
     */
    val maxMediaCount = 6

    @JvmField
    var mMachineVersion: String? = null
    @JvmField
    var mContent: String? = null
    @JvmField
    var mContact: String? = null
    /**
     * Set by the 103 result and cleared when its cell is deleted; while it is non-null the video
     * button refuses a second pick.
     */
    @JvmField
    var selectedMedia: ImageAndVideoBean? = null


    /**
     * Launched on the IO dispatcher inside lifecycleScope, so the coroutine is tied to the
     * activity's lifecycle.
     */
    fun submitFeedback(feedbackText:String){
        lifecycleScope.launch(Dispatchers.IO) {
            FeedBackSubmitCoroutine(
                this@FeedBackAct,
                feedbackText
            )
        }
    }

    override fun createViewBinding(): ActivityFeedback2Binding {
        return ActivityFeedback2Binding.inflate(
            layoutInflater
        )
    }

    /**
     * 重新刷新列表中图片视频数据
     */
    fun refreshMediaList(){
        // Images are kept in order, while every other type is only recorded in typeList, so the
        // placeholders are rebuilt afresh and a video can be detected.
        val typeList = mutableListOf<Int>()
        val tmpList = ArrayList<AddImgVideobean>()
        for (addImgVideobean in mediaList) {
            if(addImgVideobean.type==1){
                tmpList.add(addImgVideobean)
            }else{
                typeList.add(addImgVideobean.type)
            }
        }


        // Video case: the cell is rebuilt from selectedMedia's path. Because images and video
        // never coexist, tmpList.size - 1 is 0 here, so the list becomes [video, 3].
        if(typeList.contains(2)){
            tmpList.add(AddImgVideobean(selectedMedia!!.path,2))
            if(tmpList.size-1 < maxMediaCount){
                tmpList.add(AddImgVideobean("",3))
            }
        }else{
            // Image case: for example, 2 images give [img, img, 3, 4], and 6 images give the six
            // images followed by only 4, with no add-image cell.
            if(tmpList.size < maxMediaCount){
                tmpList.add(AddImgVideobean("",3))
            }
            tmpList.add(AddImgVideobean("",4))
        }
        // The field is replaced rather than mutated, and notifyDataSetChanged redraws every cell
        // from the new list.
        mediaList = tmpList
        mViewBinding.recyclerView.adapter?.notifyDataSetChanged()

        // A size of 2 with no selectedMedia means only the two buttons remain, so imgNum shows
        // only while no attachment is chosen.
        if (mediaList.size <= 2 && selectedMedia == null) {
            mViewBinding.imgNum.visibility = View.VISIBLE
        } else {
            mViewBinding.imgNum.visibility = View.GONE
        }
    }

    override fun initViews() {

        mViewBinding.backIv.setOnSingleClickListener{
            finish()
        }
        mViewBinding.history.setOnSingleClickListener{
            val int = Intent(this, HistoryListAct::class.java)
            startActivity(int)
        }

        // Every click handler below calls close2Input before its own work.
        mViewBinding.mainConst.setOnSingleClickListener {
            close2Input()

        }

        //选择联系方式
        mViewBinding.mainConst2.setOnSingleClickListener {
            close2Input()
            mViewBinding.edContact.requestFocus()
        }

        //设备选择
        mViewBinding.device.setOnSingleClickListener {
            close2Input()
            // Category 1 (device) needs a device model: ProblemDeviceAct returns it for 102.
            FeedBackTypeSelector(this).invoke(1)
            val int = Intent(this, ProblemDeviceAct::class.java)
            int.putExtra("REQUEST_CODE_ADDDEVICE", true)
            // Passes the current device text to ProblemDeviceAct; the chosen text comes back as
            // PROBLEMDEVStr under request code 102.
            int.putExtra("DEVSTRS",  mViewBinding.repeatTipsTv.text.toString())
            startActivityForResult(int, 102)

        }

        //应用选择
        mViewBinding.app.setOnSingleClickListener {
            close2Input()
            FeedBackTypeSelector(this).invoke(2)
        }

        //其他选择
        mViewBinding.other.setOnSingleClickListener {
            close2Input()
            FeedBackTypeSelector(this).invoke(3)
        }

        mViewBinding.selectCon.setOnSingleClickListener {
            close2Input()

            // A type-2 cell blocks images, since only one attachment kind is allowed at a time.
            if(mediaList.filter { it.type==2 }.size>0){
                "视频和反馈日志只能选择一个".toast(R.layout.fail_toast)
                return@setOnSingleClickListener
            }

            // Only type-1 images count toward the limit, not the placeholder cells.
            if(mediaList.count { it.type == 1 } >= maxMediaCount){
                "照片最多添加${maxMediaCount}张".toast(R.layout.fail_toast)
                return@setOnSingleClickListener
            }

            // Permission request, then the picker for the free image slots (result 101).
            val picked = Ref.IntRef()
            // Hands the callback the current image count, for example 4 of the 6 slots.
            picked.element = mediaList.count { it.type == 1 }
            requestPermissionsWithCallback(MEDIA_PERMISSIONS, getString(R.string.txt_permission_camera_tips),
                FeedBackImagePermission(this, picked))

        }

        //选择视频
        mViewBinding.logimg.setOnSingleClickListener {
            close2Input()


            // Any image blocks the video button, mirroring the check on the image button.
            val localMedia = mediaList.filter { it.type==1 }
            if(!localMedia.isNullOrEmpty()){
                "图片和视频只能选择一个".toast(R.layout.fail_toast)
                return@setOnSingleClickListener
            }



            // Only one video or log may be attached.
            if(selectedMedia!=null){
                "最多只能添加1个视频或反馈日志".toast(R.layout.fail_toast)
                return@setOnSingleClickListener
            }

            // Permission request, then the single video picker (result 103).
            requestPermissionsWithCallback(MEDIA_PERMISSIONS, getString(R.string.txt_permission_camera_tips),
                ImagePickPermissionCallback(this))
        }

        mViewBinding.edContact.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    // Losing focus on the contact field resets isFocused and closes the input.
                    isFocused = true
                    close2Input()
                }
            }

        //提交按钮
        // Checks the fields, uploads any media with an STS token, then sends the feedback.
        mViewBinding.updateBt.setOnClickListener(FeedbackClickListener(mViewBinding.updateBt, this, 0))





        //输入框监听
        mViewBinding.edContent.addTextChangedListener(Add2InputTextWatcher(this, 2))

        // The hint becomes "* " followed by the text; the span covers index 0 to 1, so only the
        // asterisk is red.
        mViewBinding.edContent.hint = SpannableStringBuilder().apply {
            val str = getString(R.string.txt_describe_problem)

            val prefix = "* "
            append(prefix + str)
            val redSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
            setSpan(redSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Six columns with vertical scrolling turned off; at most seven cells exist, so the grid
        // spans two rows at most.
        mViewBinding.recyclerView.layoutManager = object : GridLayoutManager(this, 6) {
            override fun canScrollVertically(): Boolean {
                return false
            }

        }
        mViewBinding.recyclerView.adapter = MyAdapter()



        // Any value posted by the view model counts as success: it shows the toast and closes the
        // screen.
        viewModel3.resultLiveData.observe(this) {
            "反馈成功".toast(R.layout.bl_mainnotice)
            finish()
        }

        // The two starting buttons; the adapter set above draws them on first layout.
        mediaList.add(AddImgVideobean("",3))
        mediaList.add(AddImgVideobean("",4))
    }




    inner class MyAdapter :
         BaseRecycleViewAdapter<ViewBinding, AddImgVideobean>(this@FeedBackAct,mediaList){


        override fun bindItem(itemView: ViewBinding, position: Int) {
            itemView as ItemFeedback2Binding

            val videobean = mediaList[position]
            val type = videobean.type
            val delimg = itemView.delimg
            val delimgBt = itemView.delimgBt
            val duration = itemView.duration
            val imageFoot = itemView.imageFoot

            // Images and videos are both loaded by path through Glide, center-cropped with
            // 20-pixel rounded corners, and both get the delete button.
            if (type == 1||type==2) {
                Glide.with(context)
                    .load(videobean.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(), RoundedCorners(20))
                    .into(imageFoot)
                delimg.visibility = View.VISIBLE
                delimgBt.visibility = View.VISIBLE
                if(videobean.type==2){
                    duration.visibility = View.VISIBLE
                    // Reads the duration from selectedMedia, which must be set for any type-2
                    // cell.
                    duration.text = (selectedMedia!!.duration).formatDuration()
                }else{
                    duration.visibility = View.GONE
                }

            } else {
                // Placeholder cells hide the delete and duration views and show only their add
                // icon.
                delimg.visibility = View.GONE
                delimgBt.visibility = View.GONE
                duration.visibility = View.GONE
                if(videobean.type==3){
                    imageFoot.setImageResource(R.mipmap.addimg)
                }

                if(videobean.type==4){
                    imageFoot.setImageResource(R.mipmap.addvideo)
                }
            }

            // The listener holds this cell's bean, so removal is by object rather than position.
            // Clearing selectedMedia for a type-2 cell re-enables the video button, and the
            // refresh rebuilds the placeholders; for example, deleting the video from [video, 3]
            // leaves [3], which becomes [3, 4].
            delimgBt.setOnThrottleClickListener {
                //删除掉
                if(selectedMedia!=null  && videobean.type!=1){
                    selectedMedia = null
                }
                mediaList.remove(videobean)
                refreshMediaList()
            }

            // Types 3 and 4 open the image or video picker; types 1 and 2 show a preview.
            imageFoot.setOnClickListener(AttachmentClickListener(imageFoot, videobean, this@FeedBackAct, position, 1))

        }

        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): ViewBinding {
            return  ItemFeedback2Binding.inflate(inflater,parent,false)
        }

        /**
         * Counts placeholder cells too.
         */
        override fun getItemCount(): Int {
            return mediaList.size
        }

        /**
         * Every cell uses the same layout; the type field only changes what is drawn.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // New images are appended after the old placeholders, and refreshMediaList then strips
        // those and re-adds them at the end. For example, [img, 3, 4] plus 2 picks becomes [img,
        // img, img, 3, 4].
        if (requestCode == 101&&resultCode == Activity.RESULT_OK && data != null) {
            val parcelableArrayList =
                data.getParcelableArrayListExtra<ImageBean>("ImageBeans")
            if (parcelableArrayList != null && parcelableArrayList.size > 0) {
                for (imageBean in parcelableArrayList){
                    mediaList.add(AddImgVideobean(imageBean.imagePath,1))
                }
                refreshMediaList()
            }

        }
        // Shows the device text returned by ProblemDeviceAct.
        if (requestCode == 102&&resultCode == Activity.RESULT_OK && data != null) {
            val stringExtra = data.getStringExtra("PROBLEMDEVStr")
            mViewBinding.repeatTipsTv.setText(stringExtra)
        }

        // selectedMedia is set before the refresh, because refreshMediaList builds the video cell
        // from its path.
        if (requestCode == 103&&resultCode == Activity.RESULT_OK && data != null) {
            val serializableExtra = data.getSerializableExtra("REQUEST_CODE_VIDEOSTR") as ImageAndVideoBean
            selectedMedia = serializableExtra
            mediaList.add(AddImgVideobean(serializableExtra.path,2))
            refreshMediaList()
        }
    }



}
