/*
 * Entry activity for links opened into the app.
 */
package com.velrovo.ebocode.base

import com.velrovo.ebocode.databinding.SeCheckAuthActivityBinding
import com.velrovo.ebocode.login.SplashActivity
import com.zenlero.lib.base.BaseVBActivity
import android.content.Intent
import android.util.Log

class SchemeActivity : BaseVBActivity<SeCheckAuthActivityBinding>() {
    override fun createViewBinding(): SeCheckAuthActivityBinding {
        return SeCheckAuthActivityBinding.inflate(layoutInflater)
    }

    // Logs the incoming link, then hands over to the splash screen
    override fun initViews() {
        // With a URI present, its path, path segments and query parameter names go to the log.
        val data = intent.data
        if (data != null) {
            Log.i("SchemeActivity", "initViews: path :" + data.path)
            Log.i("SchemeActivity", "initViews: path :" + data.pathSegments)
            val queryParameterNames = data.queryParameterNames
            Log.i("SchemeActivity", "initViews: queryParameterNames :" + queryParameterNames?.joinToString())
        }
        // The new Intent carries none of the link data, so the splash screen starts the same way
        // as a normal launch.
        startActivity(Intent(this, SplashActivity::class.java))
        // Finishing here keeps this page out of the back stack.
        finish()
    }
}
