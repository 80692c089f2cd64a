package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.viewModel.MediaSecurityFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the videos for the fragment's selection mode and type on the view model's IO scope,
 * creating that scope on first use.
 */
internal fun loadVideos(fragment: FilesVideosFragment) {
    val viewModel = fragment.viewModel
    // Mode and type are read before launch, so the coroutine uses the values current at call time.
    val selectMode = fragment.selectionMode
    val type = fragment.type
    // The scope is created once and reused by later calls.
    if (viewModel.scope == null) {
        viewModel.scope = CoroutineScope(Dispatchers.IO)
    }
    viewModel.scope?.launch {
        MediaSecurityFilter(selectMode, viewModel, type).invoke(this)
    }
}
