/*
 * Counts act.remainingSeconds down once a second and refreshes the text on the main thread; below
 * zero it stores -100, runs the tick handler and stops, while always-on sharing stops it at once
 * with -100.
 */
package com.velrovo.ebocode.device.invite

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class InviteDetailCountdownCoroutine(private val act: InviteDetailAct) { suspend fun invoke(scope: CoroutineScope) { while (true) { if (!scope.isActive) break; if (act.isAlwaysShare) { act.remainingSeconds = -100; break }; delay(1000); if (--act.remainingSeconds < 0) { act.remainingSeconds = -100; withContext(Dispatchers.Main) { InviteDetailCountdownCoroutineTick(act).invoke() }; break }; withContext(Dispatchers.Main) { InviteDetailCountdownTextUpdate(act).invoke() } } } }
