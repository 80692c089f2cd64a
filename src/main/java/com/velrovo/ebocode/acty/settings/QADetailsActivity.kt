/*
 * Shows one answer as a page in a WebView. initViews reads the question id from the launching
 * intent, configures the WebView, installs DetailsWebViewClient and exposes ImageJsInterface to
 * page scripts. It then asks QaViewModel for the page, whose result is observed through
 * qaHtmlLiveData with a ResultObserver wrapping QADetailsHtmlLoader.
 */
package com.velrovo.ebocode.acty.settings

import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import android.webkit.WebView
import app.adapter.listener.ActionClickListener2
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.databinding.ActivityQaDetailsBinding
import com.zenlero.ebo.intl.R

class QADetailsActivity : EboBaseActivity<ActivityQaDetailsBinding>(){

    private val viewModel by viewModels<QaViewModel>()
    /**
     * Page scripts reach the ImageJsInterface object under this global name.
     */
    val jsInterfaceName = "jsCallJavaObj"

    /**
     * Uses the same manual binding pattern as QAActivity with two views; if only webView is
     * absent, the message names R.id.webView.
     */
    override fun createViewBinding(): ActivityQaDetailsBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_qa_details, null, false)
        var missingId = R.id.backIv
        // Looks up every view of the layout; stops at the first one that is missing
        run {
            val backIv = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.backIv) ?: return@run
            missingId = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(rootView, R.id.webView) ?: return@run
            return ActivityQaDetailsBinding(rootView as EboThemeLayout, backIv, webView)
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        mViewBinding.backIv.setOnClickListener(ActionClickListener2(16, mViewBinding.backIv, this))
        // Falls back to DEFAULT_ID, which is 0, when the intent carries no "id" extra.
        val id = intent.getIntExtra("id", DEFAULT_ID)
        mViewBinding.webView.settings.apply {
            allowFileAccess = true //设置允许访问文件数据
            builtInZoomControls = true
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled  = true
            // JavaScript must be on for page scripts to call the interface added below.
            javaScriptEnabled = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setSupportZoom(false) //不支持缩放
            displayZoomControls = false //隐藏原声缩放控件
            defaultTextEncodingName = "utf-8"
        }
        mViewBinding.webView.webViewClient = DetailsWebViewClient(this)
        mViewBinding.webView.addJavascriptInterface(ImageJsInterface(this), jsInterfaceName)
        viewModel.getQaHtml(id)
        // The request is sent before observing, but LiveData keeps its latest value and hands it
        // to the observer once it becomes active.
        viewModel.qaHtmlLiveData.observe(this, ResultObserver(12, QADetailsHtmlLoader(this)))
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
