package com.velrovo.ebocode.dialog.ad

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target of the poster image: once the image is in, the poster dialog is filled and shown.
 */
class AdPosterCacheCallback(
    private val coroutineScope: LifecycleCoroutineScope,
    private val posterAdDialog: PosterAdDialog
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        coroutineScope.launchWhenResumed { ShowAdImageCoroutine(posterAdDialog, resource).start() }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
