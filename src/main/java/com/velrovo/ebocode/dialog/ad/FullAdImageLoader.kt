package com.velrovo.ebocode.dialog.ad

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the ad file off the main thread and shows it; a file that can't be decoded reports -3.
 */
internal class FullAdImageLoader(private val dialog: FullScreenAdDialog, private val path: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
        if (bitmap == null) {
            dialog.clickListener?.invoke(dialog, -3)
        } else {
            dialog.showAdImage(BitmapDrawable(dialog.context.resources, bitmap))
        }
    }
}
