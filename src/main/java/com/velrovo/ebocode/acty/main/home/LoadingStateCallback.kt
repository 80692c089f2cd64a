/*
 * Ends the home loading state by clearing the root's mLoading flag and hiding both the progress
 * view and its background layer.
 */
package com.velrovo.ebocode.acty.main.home

import android.view.View

internal class LoadingStateCallback(
        private val homeFragment: HomeFragmentKt
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        val binding = homeFragment.getViewBinding()
        binding.root.mLoading = false
        binding.loadingProgress.visibility = View.GONE
        binding.loadingProgressBg.visibility = View.GONE
    }
}
