/*
 * Writes act.remainingSeconds into level3SelectedIv as hours:minutes:seconds, each part passed
 * through act.pad2; 3725 gives 1, 2 and 5. Nothing is written while sharing is always on.
 */
package com.velrovo.ebocode.device.invite

import com.velrovo.ebocode.databinding.ActivityInviteDetailBinding

class InviteDetailCountdownTextUpdate(private val act: InviteDetailAct) { suspend fun invoke() { if (!act.isAlwaysShare) { val total = act.remainingSeconds; val hours = total / 3600; val minutes = (total - hours * 3600) / 60; val seconds = total - hours * 3600 - minutes * 60; (act.mViewBinding as ActivityInviteDetailBinding).level3SelectedIv.setText(act.pad2(hours) + ":" + act.pad2(minutes) + ":" + act.pad2(seconds)) } } }
