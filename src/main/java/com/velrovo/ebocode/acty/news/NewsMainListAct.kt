/*
 * Shows one row per notification type, each with its content, time and an unread dot, plus a
 * delete button that is revealed by dragging the row. initViews logs a "push" analytics event,
 * wires the list, back and clear buttons, and registers observers for the type list and the unread
 * count. onResume requests both, so the data is fetched again each time the screen returns to the
 * foreground. The observer callback fills dataList, and MyAdapter reads it by adapter position.
 */
package com.velrovo.ebocode.acty.news

import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.inputmethod.MultiRoleCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.listener.ActionClickListener
import app.util2.CountryUtils
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.NewsListMainBean
import com.velrovo.ebocode.custom.view.ViewDragHLayout
import com.velrovo.ebocode.databinding.ActivityMessageMainItemBinding
import com.velrovo.ebocode.databinding.ActivityNewsMainListBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import util.DelayUtils
import java.util.Locale

class NewsMainListAct:EboBaseActivity<ActivityNewsMainListBinding>() {

    companion object{
        const val PAGE_START = 0
    }

    val viewModel: NewsModel by viewModels()
    @JvmField val dataList = ArrayList<NewsListMainBean.DataDTO>()

    @JvmField var dragLayout: ViewDragHLayout? = null

    /**
     * Runs on every resume, not only on first open, so the rows and the count are refetched
     * whenever the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadNotifyMainList()
        viewModel.fetchUnreadCount()
    }

    override fun initViews() {

        // The stored region picks the analytics service; when it is empty, the device's default
        // country is checked instead.
        val region = DelayUtils.getCurrentRegion(this)
        if(!TextUtils.isEmpty(region)){
            // Uppercasing with Locale.ROOT keeps the comparison independent of the device
            // language, so "cn" matches "CN" under any locale; "CN" sends the event through
            // MobclickAgent and any other value sends it to Firebase Analytics.
            Locale.ROOT.let { locale ->
                if (region.uppercase(locale) == "CN"){
                    MobclickAgent.onEvent(this,"push")
                }else{
                    FirebaseAnalytics.getInstance(this).logEvent("push",null)
                }
            }
            
        }else{
            Locale.ROOT.let { locale ->
                if (CountryUtils.getDefaultCountry().uppercase(locale) == "CN"){
                    MobclickAgent.onEvent(this,"push")
                }else{
                    FirebaseAnalytics.getInstance(this).logEvent("push",null)
                }
            }
            
        }

        mViewBinding.backIv.setOnClickListener(NewsClickListener(mViewBinding.backIv, this, 0))
        mViewBinding.refreshLayout.setOnRefreshListener(MultiRoleCallback(8, this))
        val manager = LinearLayoutManager(this)
        mViewBinding.recyclerView.layoutManager = manager
        mViewBinding.recyclerView.adapter = MyAdapter()

        mViewBinding.noticesClear.setOnClickListener(NewsClickListener(mViewBinding.noticesClear, this,1))

        // Fills dataList (or shows the empty view) and the unread count in the title.
        viewModel.notifyMainLiveData.observe(this@NewsMainListAct, ResultObserver(27, NewsMainListUpdater(this)))
        viewModel.unreadCountLiveData.observe(this@NewsMainListAct, ResultObserver(28, UnreadTitleUpdater(this)))
    }

    override fun createViewBinding(): ActivityNewsMainListBinding {
        return ActivityNewsMainListBinding.inflate(layoutInflater)
    }

    /**
     * There is no getItemViewType override, so every row uses ActivityMessageItemBinding.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<ActivityMessageMainItemBinding, NewsListMainBean.DataDTO>(this@NewsMainListAct,dataList) {

        override fun bindHolder(itemBinding: ActivityMessageMainItemBinding, holder: MyViewHolder<ActivityMessageMainItemBinding>) {
            val binding = itemBinding
            val dataDTO = dataList[holder.adapterPosition]
            //..检测告警
            if(dataDTO.type.equals("alarm_detection")){
                binding.titleTv.text = getString(R.string.txt_detection_warning)
            }else if(dataDTO.type.equals("device")){
                binding.titleTv.text = getString(R.string.txt_about_device)
            }else if(dataDTO.type.equals("share_friend")){
                binding.titleTv.text = getString(R.string.txt_friends_share)
            }else if(dataDTO.type.equals("skill_cast")){
                binding.titleTv.text = getString(R.string.txt_skill_broadcast_reminder)
            }else{
                binding.titleTv.text = dataDTO.type
            }
            binding.contentTv.text = dataDTO.content
            // create_timestamp is in seconds, so it is multiplied by 1000 to give DateFormat
            // milliseconds.
            val timestamp = DateFormat.format("yyyy-MM-dd HH:mm:ss", dataDTO.create_timestamp*1000)
            binding.createTimeTv.text = timestamp
            if (dataDTO.isIs_view) {
                binding.tipsView.visibility = View.GONE
            } else {
                binding.tipsView.visibility = View.VISIBLE
            }

            // The click listener receives the row's binding and holder along with its item, so it
            // can update the row it belongs to.
            binding.itemLayout.setOnClickListener(NewsItemClickListener(binding.itemLayout,dataDTO, this@NewsMainListAct, binding, holder))

            val itemView = binding.rootLayout
            // The same ViewDragHLayout is reused for different items, so its state is reset on
            // each bind before the new listener is attached.
            itemView.resetState()
            itemView.mOpenListener = NewsDragListener(this@NewsMainListAct)

            val deleteIv = binding.deleteIv
            // The delete listener is rebuilt on each bind with this row's dataDTO, so it acts on
            // the item the row currently shows.
            deleteIv.setOnClickListener(ActionClickListener(deleteIv, this@NewsMainListAct, 5, dataDTO))

        }

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): ActivityMessageMainItemBinding {
            return ActivityMessageMainItemBinding.inflate(inflater, parent,false)
        }

    }

}
