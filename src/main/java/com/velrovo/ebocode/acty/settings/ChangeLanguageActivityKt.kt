/*
 * Lists the selectable languages and marks the current one. languages supplies (name, id) pairs,
 * and selectedIndex holds the marked id. initViews seeds selectedIndex from initialIndex, and each
 * row compares its own id against it. Row taps go to LanguageSelectListener together with the
 * adapter. The right-hand text view starts greyed and unclickable and has a
 * ChangeLanguageClickListener with index 1, while the back icon's listener uses index 0.
 */
package com.velrovo.ebocode.acty.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityChangeLanguageBinding
import com.velrovo.ebocode.databinding.ChangeLanguageItemBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter

class ChangeLanguageActivityKt : EboBaseActivity<ActivityChangeLanguageBinding>() {


    override fun createViewBinding() = ActivityChangeLanguageBinding.inflate(layoutInflater)

    private val languages: List<Pair<String, Int>> by lazy(LanguageOptionsProvider)

    @JvmField
    var selectedIndex = - 1
    val initialIndex by lazy(ChangeLanguageCurrentIdProvider(this))


    override fun initViews() {

        this.viewBinding.backIv.setOnClickListener(ChangeLanguageClickListener(this.viewBinding.backIv,this, 0))

        //底部只显示到列表实际高度
        this.viewBinding.mRecyclerView.layoutManager =
            object : LinearLayoutManager(this@ChangeLanguageActivityKt) {
                override fun isAutoMeasureEnabled(): Boolean {
                    return true
                }
            }

        this.viewBinding.rightTv.setOnClickListener(ChangeLanguageClickListener(this.viewBinding.rightTv,this, 1))
        // This must come after setOnClickListener, because in Android that call makes the view
        // clickable again.
        this.viewBinding.rightTv.isClickable = false
        this.viewBinding.rightTv.setTextColor(ContextCompat.getColor(this, R.color.white_transparency))


        //获取当前choose_Mode
        this.selectedIndex = this.initialIndex
        this.viewBinding.mRecyclerView.adapter = MyAdapter(this.languages)

    }


    inner class MyAdapter(val pairs: List<Pair<String, Int>>) :
        BaseRecycleViewAdapter<ChangeLanguageItemBinding, Pair<String, Int>>(
            this@ChangeLanguageActivityKt,
            pairs
        ) {


        override fun bindHolder(viewBinding: ChangeLanguageItemBinding, holder: MyViewHolder<ChangeLanguageItemBinding>) {
            val binging = viewBinding as ChangeLanguageItemBinding
            val i = holder.adapterPosition
            val _pair = this.pairs[i]


            binging.nameTv.text = _pair.first
            // The pair's Int is matched, not the row position. With pairs (A,0),(B,3) and
            // selectedIndex 3, the second row shows the check.
            binging.checkIv.visibility = if (_pair.second == selectedIndex) View.VISIBLE else View.GONE
            // The divider is hidden only under the last row.
            binging.xian.visibility = if (i != pairs.size - 1) View.VISIBLE else View.GONE
            binging.root.setOnClickListener(LanguageSelectListener(this@ChangeLanguageActivityKt, _pair,this@MyAdapter))
        }


        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): ChangeLanguageItemBinding {
            return ChangeLanguageItemBinding.inflate(inflater, parent, false)
        }

    }

}
