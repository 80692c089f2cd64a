/*
 * Lets the user search for other users by Ebo ID and shows the matches as a list with
 * position-dependent rounded backgrounds. A search starts from the search icon or the keyboard's
 * search action. It empties the view model's member list and builds a single-page query (page 1,
 * up to 30 rows, filtered by username), which goes to w50.l with a p40 callback. Results are
 * observed through viewModel.membersLiveData, and MyAdapter renders membersList. The back and
 * search taps share the ye0.a timestamp with the email screen, so they are debounced together.
 */
package com.velrovo.ebocode.device.invite

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteEboIdBinding
import com.velrovo.ebocode.databinding.SearchMemberItemBinding
import com.velrovo.ebocode.device.viewModel.ByEboIdViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.umeng.umzid.pro.lf
import com.umeng.umzid.pro.p40
import com.umeng.umzid.pro.r10
import com.umeng.umzid.pro.s10
import com.umeng.umzid.pro.w50
import com.umeng.umzid.pro.ye0

import org.xutils.http.RequestParams

class InviteByEboIdAct: EboBaseActivity<ActivityInviteEboIdBinding>() {
    /**
     * This is the same list handed to MyAdapter. bindItem and getItemViewType index it by
     * position, so it must match what the adapter has been told.
     */
    val membersList = mutableListOf<MembersBean>()
    val viewModel: ByEboIdViewModel by viewModels()


    override fun createViewBinding() = ActivityInviteEboIdBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        viewModel.attach(this)
    }

    override fun initViews() {
        mViewBinding.backIv.setOnClickListener {
            // ignore clicks within 500 ms of the previous accepted click
            val now = System.currentTimeMillis()
            // For example, with ye0.a at 1000, a tap at 1400 gives 400 < 500 and is ignored
            // without moving the timestamp. A tap at 1600 passes and resets it.
            if (now - ye0.a < 500) {
                return@setOnClickListener
            }
            ye0.a = now
            finish()
        }
        mViewBinding.searchIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val now = System.currentTimeMillis()
                if (now - ye0.a < 500) {
                    return
                }
                ye0.a = now
                searchMembers()
            }
        })
        mViewBinding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false for the search action leaves the event unconsumed. Any other
                // action returns true and is consumed without a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchMembers()
                    return false
                }
                return true
            }
        })
        // Auto-measure lets the RecyclerView size itself from its children when its own dimensions
        // depend on content.
        mViewBinding.membersRecyclerView.layoutManager = object: LinearLayoutManager(this) {
            override fun isAutoMeasureEnabled(): Boolean {
                return true
            }
        }
        mViewBinding.membersRecyclerView.adapter = MyAdapter()
        // LiveData only delivers updates while this activity is at least started.
        viewModel.membersLiveData.observe(this, s10(this))
    }

    fun searchMembers() {
        val idStr = mViewBinding.editText.text.toString()
        // Empty input does nothing: no dialog is shown and no query is built.
        if (!idStr.isNullOrEmpty()) {
            loadingDialog.show()
            val model = viewModel
            model.members.clear()
            val callback = p40(model, idStr)
            val url = com.velrovo.ebocode.https.ServerApi.buildUrl("/api/v1/users/", "user/")
            val params = RequestParams(url)
            // Only the first page of at most 30 users is requested. No later page is ever asked
            // for here.
            params.addBodyParameter("page_size", 30)
            params.addBodyParameter("page_num", 1)
            params.addBodyParameter("username", idStr)
            w50.l(params, callback)
        }
    }
    inner class MyAdapter: BaseRecycleViewAdapter<SearchMemberItemBinding, MembersBean>(this@InviteByEboIdAct, membersList) {
        override fun createItemBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): SearchMemberItemBinding {
            return SearchMemberItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun bindItem(
            itemView: SearchMemberItemBinding,
            position: Int
        ) {
            val bean = membersList[position]
            // The last row hides its divider. With a single member, that row is also the first.
            itemView.bottomLine.visibility = if (position == membersList.size - 1) View.GONE else View.VISIBLE
            itemView.root.setOnClickListener(r10(itemView.root, this, bean))
            // The "view type" is actually a drawable id, so the row's background comes straight
            // from its position.
            itemView.root.setBackgroundResource(getItemViewType(position))
            itemView.nameTv.text = bean.nickname
            itemView.eboIdTv.text = "Ebo ID: " + bean.username
            // Rows with no avatar set the default icon directly, so a recycled row does not keep
            // an earlier user's picture.
            if (!bean.avatar.isNullOrEmpty()) {
                val request = lf.f(itemView.iconIv).j()
                request.z(bean.avatar)
                request.g(R.drawable.head_default_icon).c().y(itemView.iconIv)
            } else {
                itemView.iconIv.setImageResource(R.drawable.head_default_icon)
            }
        }

        /**
         * Returns a drawable id that encodes the row's position. With 3 members, positions 0, 1
         * and 2 get top, center and bottom; a single member gets the fully rounded shape. Because
         * RecyclerView treats these ids as view types, rows with different shapes are recycled
         * separately.
         */
        override fun getItemViewType(position: Int): Int {
            if (membersList.size == 1) {
                return R.drawable.device_item_bg_shape
            }
            if (position == 0) {
                return R.drawable.device_item_bg_shape_top
            }
            return if (position == membersList.size - 1) R.drawable.device_item_bg_shape_bottom else R.drawable.device_item_bg_shape_center
        }
    }
}
