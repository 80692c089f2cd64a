package com.velrovo.ebocode.acty.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.DelayUtils

/**
 * hideAddMenu touches the UI, so after the 500 ms wait it runs on Main.
 */
private suspend fun MainActivityKt.delayThenHideAddMenu() {
        DelayUtils.delay(500)
        withContext(Dispatchers.Main) {
            hideAddMenu()
        }
    }
