/*
 * Rewrites server HTML for a Q&A page and then renders it in the activity's WebView.
 */
package com.velrovo.ebocode.acty.settings

import com.velrovo.ebocode.databinding.ActivityQaDetailsBinding
import com.velrovo.ebocode.https.ServerApi
import app.util2.Logger2

class QADetailsHtmlLoader(
    private val activity: QADetailsActivity
) : (String) -> Unit {
    override fun invoke(html: String) {
        Logger2.i(html)
        // Renaming the attribute turns style into an unknown s attribute, so inline styles that
        // begin with height no longer apply.
        var processedHtml = html.replace("style=\"height", "s=\"height")
        processedHtml = processedHtml.replace("pre>", "p>")
        processedHtml = processedHtml.replace("code>", "p>")
        // Turns relative /media image paths into absolute ones, e.g. /media/a.png becomes
        // baseUrl() followed by /media/a.png.
        processedHtml = processedHtml.replace("img src=\"/media", "img src=\"${ServerApi.baseUrl() + "/media"}")
        val binding = activity.viewBinding as ActivityQaDetailsBinding
        binding.webView.loadDataWithBaseURL(null, processedHtml, "text/html", "utf-8", null)
    }
}
