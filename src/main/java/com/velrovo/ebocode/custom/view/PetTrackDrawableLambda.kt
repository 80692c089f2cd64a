/*
 * Loads the pet_track_oval drawable from the given context on each call, and the result may be
 * null.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zenlero.ebo.intl.R

class PetTrackDrawableLambda(private val context: Context) : () -> Drawable? {
	override operator fun invoke(): Drawable? = ContextCompat.getDrawable(context, R.drawable.pet_track_oval)
}
