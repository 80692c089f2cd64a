package com.velrovo.ebocode.acty.main.home

import android.view.View

internal class LoadingStateCallback(
        private val homeFragment: HomeFragmentKt
) : (Boolean) -> Unit {
    /**
     * The three views are reset the same way whatever the value of loading.
     */
    override fun invoke(loading: Boolean) {
        val binding = homeFragment.getViewBinding()
        binding.h.setMLoading(false)
        binding.d.visibility = View.GONE
        binding.e.visibility = View.GONE
    }
}
