/*
 * Stacks its children in one horizontally centred column. Each child is laid out as a square of
 * itemWidth, and each one starts offset pixels below the one before, so the avatars overlap when
 * offset is smaller than itemWidth. onMeasure forces an exact height that fits this stack plus top
 * and bottom padding. mArrayMap holds member info keyed by user id, and UserQueryCallback fills
 * it.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.velrovo.ebocode.device.invite.MemberUserInfo

/**
 * @description: 联系人头像展示
 * */
class AvatarIconLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_POSITION = 0 //首位
    }

    var mItemClickBack: ((MemberUserInfo?, View) -> Unit)? = null //内容点击回调
    /**
     * Computed once, on first read, by AvatarSizeLambda with this layout. Layout and measure both
     * read it.
     */
    val itemWidth by lazy(AvatarSizeLambda(this)) //头像宽度
    private val paddingTopBottom by lazy(AvatarOneDpLambda(this)) //上下边距
    private val minOffset by lazy(AvatarHalfScaleLambda(this)) //布局偏移补偿 最小
    private val maxOffset by lazy(AvatarScaleLambda(this)) //最大偏移
    /**
     * Starts at minOffset, which forces that lazy value as soon as the view is built. A new value
     * takes effect only at the next measure and layout.
     */
    var offset = minOffset//当前 布局偏移补偿
    val mArrayMap = ArrayMap<Int, MemberUserInfo>() //成员键值对

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        var listTop = paddingTopBottom //布局起始 top位置
        // Centres the column. Example: a width of 100 and an itemWidth of 40 give a left of 30.
        val listLeft = (measuredWidth - itemWidth) / 2 //布局起始 left位置
        repeat(childCount){//更新子View位置
            getChildAt(it).layout(listLeft,listTop,listLeft + itemWidth,listTop + itemWidth)
            // The offset is truncated to whole pixels, the same way onMeasure truncates it.
            listTop += offset.toInt() //每次往下偏移（补偿）
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val finalHeight = if (childCount == 0) 0
        else {
            // Example: three children, an offset of 20 and an itemWidth of 40 give 20×2+40 = 80,
            // plus twice the padding.
            val offsetSize = offset.toInt() * (childCount - 1) + itemWidth
            paddingTopBottom * 2 + offsetSize
        }
        //↓高度 使用精确高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(finalHeight,MeasureSpec.EXACTLY))
    }

    fun setOpen(open: Boolean) {}

    fun setPlayingAnimation(playing: Boolean) {}

}
