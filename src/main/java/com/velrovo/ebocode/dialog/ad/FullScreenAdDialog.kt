package com.velrovo.ebocode.dialog.ad

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.velrovo.ebocode.databinding.DialogFullAdPosterBinding
import com.zenlero.ebo.intl.R
import kotlinx.coroutines.Job

/**
 * Full-screen start ad. clickListener gets (dialog, which): 0 the action button, -1 skip,
 * -2 the countdown ran out, -3 the image could not be shown.
 */
class FullScreenAdDialog(context: Context) : Dialog(context, R.style.DialogTheme) {
    var clickListener: ((Dialog, Int) -> Unit)? = null

    /** The countdown job; cancelled when the ad is clicked. */
    var job: Job? = null
    var scope: LifecycleCoroutineScope? = null
    var countdown = 3
    var isAutoClose = true
    val binding: DialogFullAdPosterBinding by lazy(FullAdPosterBindingFactory(this))
    val insetsLazy: Lazy<String> = lazy(SkipTextProvider(context))

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.autoCloseTv.text = "${insetsLazy.value} $countdown"
        binding.actionTv.setOnClickListener(FullAdClickListener(this, 0))
        binding.autoCloseTv.setOnClickListener(FullAdClickListener(this, -1))
    }

    /** Loads the ad image from the local file and shows it once the screen is resumed. */
    fun start(scope: LifecycleCoroutineScope, path: String) {
        this.scope = scope
        scope.launchWhenResumed(FullAdImageLoader(this, path))
    }

    suspend fun startAutoCloseCountDown() {
        val currentScope = scope ?: return
        FullAdCountdown(this).start(currentScope)
    }
}
