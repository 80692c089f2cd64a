/*
 * Shows the privacy policy or the terms of use in a WebView. createViewBinding binds the back
 * button, the title and the web view, and throws if any of them is missing. initViews reads the
 * TYPE extra and uses it to pick the title and a URL for the current language. It then sets up the
 * WebView settings, loads the URL and attaches a client.
 */
package com.velrovo.ebocode.acty.accout

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.listener.ActionClickListener2
import app.util2.Logger2
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.databinding.ActivityWebBinding
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import ui.listener.ActivityWebViewClient
import util.DelayUtils

/**
 * webView
 */
class WebViewActivity : EboBaseActivity<ActivityWebBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.destroy()
    }

    /**
     * url keeps its empty value unless TYPE is 1 or 2. initViews always overwrites pageType.
     */
    var url = ""
    var pageType = 1

    // 手动绑定布局中的控件，缺少必需控件时抛出异常
    override fun createViewBinding(): ActivityWebBinding {
        val view = layoutInflater.inflate(R.layout.activity_web, null, false)
        // id tracks the view being looked up, so the error message names the first missing one.
        var id = R.id.btnBack
        val btnBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnBack)
        if (btnBack != null) {
            id = R.id.textTitle
            val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textTitle)
            if (textTitle != null) {
                id = R.id.webView
                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                if (webView != null) {
                    // This cast fails if the layout root is not an EboThemeLayout.
                    return ActivityWebBinding(view as EboThemeLayout, btnBack, textTitle, webView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        viewBinding.btnBack.setOnClickListener(ActionClickListener2(2, viewBinding.btnBack, this))

        // If the extra is missing, pageType becomes -1, which matches neither branch. The title is
        // then left unset and url stays empty.
        pageType =intent.getIntExtra("TYPE",-1)
        val language = DelayUtils.getLanguageType(this)
        when(pageType){
            1 ->{
                viewBinding.textTitle.text = getString(R.string.txt_privacy_policy)
                // The flag is false for the privacy policy and true for the terms of use, combined
                // with the language from DelayUtils.
                url = ServerApi.getLegalDocUrl(language, false)
            }
            2 ->{
                viewBinding.textTitle.text = getString(R.string.txt_terms_of_use)
                url = ServerApi.getLegalDocUrl(language, true)
            }
        }


        // 设置是否允许 WebView 使用 File 协议
        viewBinding.webView.settings.allowFileAccess = true
        // 启用内置缩放装置
        viewBinding.webView.settings.builtInZoomControls = true //設定是否支援螢幕縮放
        // 关闭webview中缓存
        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 开启 DOM storage API 功能
        viewBinding.webView.settings.domStorageEnabled = true
        // 开启 JavaScript 支持
        viewBinding.webView.settings.setJavaScriptEnabled(true)
        // 自适应屏幕
        viewBinding.webView.settings.loadWithOverviewMode = true
        // The single-column layout reflows the page content to fit the screen width.
        viewBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        viewBinding.webView.settings.setSupportZoom(true) //触摸放大缩小
        // Pinch zoom stays on, but the on-screen zoom buttons are hidden.
        viewBinding.webView.settings.displayZoomControls = false //去除放大缩小的控件

        //设置文本缩放参数
        viewBinding.webView.settings.textZoom = 100
        // 加载 url
        viewBinding.webView.loadUrl(url)
        // Logs the loaded URL at level 3 under the activity's tag.
        Logger2.log(3, tag, "url:$url")
        viewBinding.webView.webViewClient = ActivityWebViewClient(this, 0)
    }

    companion object {
        const val defaultCode = 0
    }

}
