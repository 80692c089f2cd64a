package com.velrovo.ebocode.custom.view

import android.content.Context
import android.view.LayoutInflater
import com.velrovo.ebocode.databinding.PicTypeContentBinding

class PicTypeBindingLambda(
	private val context: Context,
	private val layout: PicTypeLayout
) : () -> PicTypeContentBinding {
	// Inflates the merge layout into the PicTypeLayout and binds its children.
	override operator fun invoke(): PicTypeContentBinding {
		// Each call inflates again, so a second call adds a second set of children.
		return PicTypeContentBinding.inflate(LayoutInflater.from(context), layout)
	}
}
