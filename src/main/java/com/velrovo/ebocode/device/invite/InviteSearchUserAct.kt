/*
 * Lets the user look up another user by user ID, phone number or email, with the mode taken from
 * the launching intent's "search_type" extra. The mode sets the input hint, and search() checks
 * the typed text against it before it shows the loading dialog and asks the view model to search.
 * Results arrive through the view model's liveResults. MyAdapter draws one row per entry of the
 * members list, with name, ID label and rounded avatar.
 */
package com.velrovo.ebocode.device.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteSearchUserBinding
import com.velrovo.ebocode.databinding.SearchMemberItemBinding
import com.velrovo.ebocode.device.files.fragment.CallbackObserver
import com.velrovo.ebocode.device.invite.viewModel.SearchUserViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.zenlero.lib.base.utils.ToastUtils
import app.adapter.listener.ActionClickListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class InviteSearchUserAct : EboBaseActivity<ActivityInviteSearchUserBinding>() {

    private val viewModel by viewModels<SearchUserViewModel>()

    /**
     * Read once, on first use. A missing extra gives 0, the user ID mode. A value outside 0..2
     * leaves the hint unset and makes search() do nothing.
     */
    private val searchType by lazy {
        intent.getIntExtra("search_type", 0)
    }

    /**
     * The same list is handed to MyAdapter's base class and indexed directly in bindItem, so rows
     * reflect whatever this list holds.
     */
    val members = ArrayList<MemberUserInfo>()

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        // Hands this activity to the view model, which search() later uses to run queries.
        viewModel.attach(this)
    }

    override fun createViewBinding(): ActivityInviteSearchUserBinding {
        return ActivityInviteSearchUserBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The back and search icons share one listener type, told apart only by the number passed
        // in.
        viewBinding.backIv.setOnClickListener(InviteSearchClickListener(viewBinding.backIv, this, 0))
        viewBinding.searchIv.setOnClickListener(
            InviteSearchClickListener(
                viewBinding.searchIv,
                this,
                1
            )
        )
        viewBinding.editText.setOnEditorActionListener(InviteSearchEditorActionListener(this))

        // Auto-measure lets the RecyclerView size itself to its rows instead of needing a fixed
        // height.
        viewBinding.membersRecyclerView.layoutManager =
            object : LinearLayoutManager(this@InviteSearchUserAct) {
                override fun isAutoMeasureEnabled(): Boolean {
                    return true
                }
            }
        viewBinding.membersRecyclerView.adapter = MyAdapter()

        // Observed with the activity as lifecycle owner, so results stop being delivered once it
        // is destroyed.
        viewModel.liveResults.observe(this, CallbackObserver(10, SearchResultsHandler(this)))
        when (searchType) {
            SEARCH_TYPE_USER_ID -> {
                viewBinding.editText.setHint(R.string.txt_input_user_id)
            }
            SEARCH_TYPE_PHONE_NUMBER -> {
                viewBinding.editText.setHint(R.string.txt_enter_phone_number)
            }
            SEARCH_TYPE_EMAIL_NUMBER -> {
                viewBinding.editText.setHint(R.string.txt_enter_email_address)
            }
        }
    }

    /**
     * Empty input is ignored in every mode with no feedback. Phone and email text must first pass
     * validation; on failure a toast is shown and neither the loading dialog nor a request
     * follows. For example, a phone entry of "1234" is rejected for being under five characters.
     */
    fun search() {
        when (searchType) {
            SEARCH_TYPE_USER_ID -> {
                val text = viewBinding.editText.text.toString()
                if (text.isNotEmpty()) {
                    loadingDialog.show()
                    viewModel.searchUserByType(searchType, text)
                }
            }
            SEARCH_TYPE_PHONE_NUMBER -> {
                val text = viewBinding.editText.text.toString()
                if (text.isNotEmpty()) {
                    if (!isValidPhone(text)) {
                        ToastUtils.showToast(R.string.txt_input_correct_phone)
                        return
                    }
                    loadingDialog.show()
                    viewModel.searchUserByType(searchType, text)
                }
            }
            SEARCH_TYPE_EMAIL_NUMBER -> {
                val text = viewBinding.editText.text.toString()
                if (text.isNotEmpty()) {
                    if (!isValidEmail(text)) {
                        ToastUtils.showToast(R.string.txt_please_input_correct_email)
                        return
                    }
                    loadingDialog.show()
                    viewModel.searchUserByType(searchType, text)
                }
            }
        }
    }

    inner class MyAdapter :
            BaseRecycleViewAdapter<SearchMemberItemBinding, MemberUserInfo>(this@InviteSearchUserAct, members) {
        override fun createItemBinding(
                parent: ViewGroup,
                inflater: LayoutInflater,
                viewType: Int
        ): SearchMemberItemBinding {
            return SearchMemberItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(binding: SearchMemberItemBinding, itemIndex: Int) {
            // itemIndex indexes members directly, so the item count the adapter reports must match
            // this list.
            val userInfo = members[itemIndex]
            binding.root.setOnClickListener(
                ActionClickListener(
                    binding.root,
                    this@InviteSearchUserAct,
                    13, userInfo
                )
            )

            // 显示用户信息
            binding.nameTv.text =
                userInfo.nickname.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.txt_hello_ebo)
            binding.eboIdTv.text = getString(R.string.txt_ebo_id) + ": " + userInfo.username
            // A null or empty avatar shows the bundled default icon and skips Glide entirely.
            val avatar = userInfo.avatar
            if (avatar.isNullOrEmpty()) {
                binding.iconIv.setImageResource(R.drawable.icon_ebo_default)
            } else {
                // 实施圆角图片
                val dpValue = (resources.displayMetrics.density * 10f + 0.5f).toInt()
                // The corner radius is 10dp converted to pixels with rounding. At density 3.0, 10
                // × 3.0 + 0.5 = 30.5, which truncates to 30 px. The default icon stays as
                // placeholder while the image loads.
                Glide.with(binding.iconIv)
                    .load(userInfo.avatar)
                    .transform(RoundedCorners(dpValue))
                    .placeholder(R.drawable.icon_ebo_default) // 设置占位图
                    .into(binding.iconIv)
            }
        }
    }

    /**
     * Only the user ID mode is public; the phone and email values are used only inside this
     * activity.
     */
    companion object {

        // 0 - 标识用户id
        const val SEARCH_TYPE_USER_ID = 0

        // 1 - 标识电话
        private const val SEARCH_TYPE_PHONE_NUMBER = 1

        // 2 - 标识email
        private const val SEARCH_TYPE_EMAIL_NUMBER = 2

    }


    /**
     * Text must be 5 to 20 characters long and match the platform phone pattern in full. "12345"
     * passes, while "12a45" fails the pattern.
     */
    private fun isValidPhone(text: String): Boolean =
        text.length in 5..20 && android.util.Patterns.PHONE.matcher(text).matches()

    /**
     * Whole-string match against the platform email pattern, with no length limit applied.
     */
    private fun isValidEmail(text: String): Boolean =
        android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
