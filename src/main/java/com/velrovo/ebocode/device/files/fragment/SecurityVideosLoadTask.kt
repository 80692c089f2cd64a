/*
 * Runs SecureMediaFilter for the current select mode and file type in a coroutine on the view
 * model's IO scope.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.viewModel.SecureMediaFilter
import coroutine.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.task.CoroutineUtils

suspend fun FilesSecurityVideosFragment.loadSecurityVideos() {
    val model = viewModel
    val page = selectMode
    val type = fileType
    // The scope is created once on the IO dispatcher and then reused by later calls.
    if (model.scope == null) {
        model.scope = CoroutineUtils.createScope(Dispatchers.IO)
    }

    val scope = model.scope
    if (scope == null) return

    // select mode, model and file type are captured before launch, so the block uses the values
    // read at call time.
    CoroutineLauncher.launch(
        scope = scope,
        block = { SecureMediaFilter(page, model, type).invoke(this) }
    )
}
