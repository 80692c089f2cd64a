package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.viewModel.LoadFilesContinuation
import coroutine.CoroutineLauncher
import coroutine.CoroutineScopes

// Creates the view model's loading scope on first use, then launches loading for the current select mode.
inline fun FilesPhotosFragment.launchPhotoLoad() {
    val model = viewModel
    // The select mode is read once, so the load uses its value at call time.
    val mode = selectMode
    if (model.loadScope == null) {
        model.loadScope = CoroutineScopes.create(kotlinx.coroutines.l0_2.b)
    }
    val scope = model.loadScope
    // The scope is reused on later calls, so repeated loads share one scope.
    if (scope != null) {
        CoroutineLauncher.launch(scope, null, LoadFilesContinuation(mode, model, null), 3)
    }
}
