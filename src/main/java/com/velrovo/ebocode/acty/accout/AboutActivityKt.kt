/*
 * The about screen. createViewBinding inflates the layout and checks each required child by hand,
 * stopping at the first one that is missing. initViews then fills in the app name and the version.
 * It builds a single line of text in which the privacy policy and terms of use phrases are
 * separately clickable and blue. It also wires the back, rate and update rows to their listeners.
 */
package com.velrovo.ebocode.acty.accout

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.util2.DimensionUtils
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.databinding.ActivityAboutBinding
import com.zenlero.ebo.intl.R
import ui.listener.AboutClickListener
import ui.listener.AppClickListener
import ui.listener.LinkSpan

/**
 * 关于页面
 */
class AboutActivityKt : EboBaseActivity<ActivityAboutBinding>() {

    // 手动绑定布局中的控件，缺少必需控件时抛出异常
    override fun createViewBinding(): ActivityAboutBinding {
        // The layout is inflated without a parent. Its root must be an EboThemeLayout, because the
        // cast in the binding constructor fails with a ClassCastException otherwise.
        val view = layoutInflater.inflate(R.layout.activity_about, null, false)
        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing view. For example, if appNameTv is found but backIv is not, id is
        // R.id.backIv when the throw is reached.
        var id = R.id.appNameTv
        val appNameTv = ViewBindings.findChildViewById<TextView>(view, R.id.appNameTv)
        if (appNameTv != null) {
            id = R.id.backIv
            val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
            if (backIv != null) {
                id = R.id.copyRightInfo
                if (ViewBindings.findChildViewById<TextView>(view, R.id.copyRightInfo) != null) {
                    id = R.id.iconEboIv
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconEboIv) != null) {
                        id = R.id.textTerms
                        val textTerms = ViewBindings.findChildViewById<TextView>(view, R.id.textTerms)
                        if (textTerms != null) {
                            id = R.id.toScoreLayout
                            val toScoreLayout =
                                ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.toScoreLayout)
                            if (toScoreLayout != null) {
                                id = R.id.toUpdateLayout
                                val toUpdateLayout =
                                    ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.toUpdateLayout)
                                if (toUpdateLayout != null) {
                                    id = R.id.versionTv
                                    val versionTv = ViewBindings.findChildViewById<TextView>(view, R.id.versionTv)
                                    if (versionTv != null) {
                                        return ActivityAboutBinding(
                                            view as EboThemeLayout,
                                            appNameTv,
                                            backIv,
                                            textTerms,
                                            toScoreLayout,
                                            toUpdateLayout,
                                            versionTv
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // The back button's listener gets defaultCode 0, while the update row further down gets
        // code 1.
        viewBinding.backIv.setOnClickListener(
            AboutClickListener(
                viewBinding.backIv,
                this,
                defaultCode
            )
        )

        // 应用名称，读取失败时显示空字符串
        val labelRes = applicationInfo.labelRes
        // labelRes is 0 when the label is not a string resource. In that case getString throws,
        // and the catch shows an empty name instead of crashing.
        val appName: String = try {
            getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        viewBinding.appNameTv.text = appName

        //设置显示文本及点击事件
        //"隐私政策” 和 “用户协议”
        val privacyStr = getString(R.string.txt_privacy_policy)
        val userStr = getString(R.string.txt_terms_of_use)
        val andStr = getString(R.string.txt_and)
        // For example, "Privacy Policy", "and" and "Terms of Use" give a privacy range of 0 to 14.
        // The terms range starts at 14 + 1 + 3 + 1 = 19 and ends at 31.
        val tipStr = "$privacyStr $andStr $userStr"
        val spanStr = SpannableStringBuilder()
        spanStr.append(tipStr)
        val privacyPolicyStartIndex = tipStr.indexOf(privacyStr)
        val privacyPolicyEndIndex = privacyPolicyStartIndex + privacyStr.length
        val termOfUseStartIndex: Int = tipStr.indexOf(userStr)
        val termOfUseEndIndex = termOfUseStartIndex + userStr.length
        // LinkSpan gets 0 for the privacy range and 1 for the terms range. EXCLUSIVE_EXCLUSIVE
        // means text inserted at either edge does not join the span.
        spanStr.setSpan(
            LinkSpan(this, 0),
            privacyPolicyStartIndex,
            privacyPolicyEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            LinkSpan(this, 1),
            termOfUseStartIndex,
            termOfUseEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Two separate color span objects are needed. Setting the same span object a second time
        // moves it rather than adding a second copy.
        val ccc: ForegroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                R.color.theme_blue
            )
        )
        val ddd: ForegroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                R.color.theme_blue
            )
        )
        spanStr.setSpan(ccc, privacyPolicyStartIndex, privacyPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(ddd, termOfUseStartIndex, termOfUseEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, taps on clickable spans in this text view are not dispatched
        // to them.
        viewBinding.textTerms.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.textTerms.text = spanStr
        // This shows the label followed by the version name, for example "Version 1.2.3".
        viewBinding.versionTv.text = "${getString(R.string.txt_version)} ${DimensionUtils.getVersionName(this)}"

        // The rate row uses AppClickListener with code 0.
        viewBinding.toScoreLayout.setOnClickListener(AppClickListener(0, this))
        viewBinding.toUpdateLayout.setOnClickListener(
            AboutClickListener(
                viewBinding.toUpdateLayout,
                this,
                1
            )
        )
    }

    companion object {
        const val defaultCode = 0
    }

}
