/*
 * A panel with a video entry and a picture entry, each with a count, over a colored rounded
 * background. setFilesType swaps the background color and both icons to one of three sets. Taps on
 * the entries report an index through mCallBack without changing that set.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.graphics.toColorInt

import com.velrovo.ebocode.databinding.FilesTypeContentBinding
import com.zenlero.ebo.intl.R
import drawable.GradientRoundRectDrawable

/**
 * 文件模块的 type 控件
 */
class FileTypeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {




    private val mViewBinding by lazy { FilesTypeContentBinding.inflate(LayoutInflater.from(context), this, true) }
    var mCallBack: Function1<Int, Unit>? = null
    /**
     * Created on first access, which is the setImageDrawable call in init, so appBg holds it
     * before setFilesType(0) colors it.
     */
    val customShapeDrawable by lazy { GradientRoundRectDrawable(context) }

    init {

        // 启用子视图超出父视图边界的绘制
        clipChildren = false

        // 设置背景形状
        mViewBinding.appBg.setImageDrawable(customShapeDrawable)

        // Taps report 0 for video and 1 for picture; these indices are separate from the type
        // values setFilesType takes.
        mViewBinding.typeVideoLayout.setOnClickListener { v -> mCallBack?.invoke(0) }      // 视频
        mViewBinding.typePicLayout.setOnClickListener { v -> mCallBack?.invoke(1) }      // 图片

        setFilesType(0)
    }

    /** 是否可用 */
    public fun setItemEnable(enable: Boolean) {
        // Disabling sets bgView selected and clickable; enabling clears both, though the empty
        // listener stays attached.
        mViewBinding.bgView.isSelected = !enable
        // setOnClickListener turns clickable on, so isClickable is set afterwards. The empty
        // listener makes bgView swallow taps.
        mViewBinding.bgView.setOnClickListener { v -> }
        mViewBinding.bgView.isClickable = !enable
    }

    public fun setFilesType(type: Int) {

        // Types outside 0..2 leave the current color and icons unchanged.
        when (type) {
            0 -> {
                // 下载
                setBgShapeColor("#C8AAFF".toColorInt())
                mViewBinding.typePicIv.setImageResource(R.drawable.file_downloaded_pic_icon)
                mViewBinding.typeVideoIv.setImageResource(R.drawable.file_downloaded_video_icon)
            }

            1 -> {
                // 机器人
                setBgShapeColor("#FAD25A".toColorInt())
                mViewBinding.typePicIv.setImageResource(R.drawable.file_robot_pic_icon)
                mViewBinding.typeVideoIv.setImageResource(R.drawable.file_robot_video_icon)
            }

            2 -> {
                // 喜欢
                setBgShapeColor("#FFB9D2".toColorInt())
                mViewBinding.typePicIv.setImageResource(R.drawable.file_like_pic_icon)
                mViewBinding.typeVideoIv.setImageResource(R.drawable.file_like_video_icon)
            }
        }


    }

    private fun setBgShapeColor(color: Int) {
        // Recolors the one lazily created drawable already set on appBg instead of replacing it.
        customShapeDrawable.setColors(color,color)
    }

    public fun setFilesPicNum(num: Int) {
        // The Int goes through a string template because setText with an Int argument would be
        // taken as a string resource id.
        mViewBinding.numPicTv.setText("$num")
    }

    public fun setFilesVideoNum(num: Int) {
        mViewBinding.numVideoTv.setText("$num");
    }

}
