package com.velrovo.ebocode.base

import com.velrovo.ebocode.device.settings.EboSetModel
import com.velrovo.ebocode.device.settings.PollingCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The settings screen's polling job (started by ChangeObserver): asks the robot for its system
 * info every 3 seconds while the job runs.
 */
class SettingsPollingBlock(private val model: EboSetModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PollingCoroutine(model).run(scope)
    }
}
