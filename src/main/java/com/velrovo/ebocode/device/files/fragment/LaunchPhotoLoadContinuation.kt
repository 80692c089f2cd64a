package com.velrovo.ebocode.device.files.fragment

import app.task.CoroutineUtils
import com.velrovo.ebocode.device.files.viewModel.MediaTypeFilter
import coroutine.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

// Creates the view model's loading scope on first use, then launches loading for the current select mode.
fun FilesPhotosFragment.launchPhotoLoad() {
    val model = viewModel
    // The select mode is read once, so the load uses its value at call time.
    val mode = selectMode
    if (model.scope == null) {
        model.scope = CoroutineUtils.createScope(Dispatchers.IO)
    }
    val scope = model.scope
    // The scope is reused on later calls, so repeated loads share one scope.
    if (scope != null) {
        CoroutineLauncher.launch(scope, null, { MediaTypeFilter(mode, model).invoke(this) }, 3)
    }
}
