package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.viewModel.SecureMediaFilter
import coroutines.CoroutineLauncher
import app.task.CoroutineUtils

suspend fun FilesSecurityVideosFragment.loadSecurityVideos() {
    val model = viewModel
    val page = currentPage
    val type = fileType
    // The scope is created on first load and reused on later loads.
    if (model.scope == null) {
        model.scope = CoroutineUtils.createScope(kotlinx.coroutines.l0_2.b)
    }

    val scope = model.scope
    // Stops without loading if the scope is still unset.
    if (scope == null) return

    CoroutineLauncher.launch(
        scope = scope,
        block = SecureMediaFilter(page, model, type, null)
    )
}
