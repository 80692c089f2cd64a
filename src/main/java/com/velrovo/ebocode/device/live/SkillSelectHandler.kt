/*
 * Sends the skill command for a tapped skill icon, then records a setting_skill analytics event
 * naming that skill.
 */
package com.velrovo.ebocode.device.live

import androidx.collection.arrayMapOf
import com.velrovo.ebocode.custom.view.SkillIconItem
import analytics.Analytics
import mavlink.MavlinkPacketFactory

// ==========================================
// 技能选择处理器
// ==========================================
class SkillSelectHandler(
    private val activity: DeviceLiveActivity
) : (Int, SkillIconItem) -> Unit {
    override fun invoke(position: Int, model: SkillIconItem) {
        val liveViewModel = activity.liveViewModel
        // Positions 0..4 map to command ids 40164..40168, and any other position returns before
        // sending or tracking.
        val commandId = when (position + 1) {
            1 -> 40164
            2 -> 40165
            3 -> 40166
            4 -> 40167
            5 -> 40168
            else -> return
        }

        val packet = MavlinkPacketFactory.create(commandId).encodePacket()
        // The encoded packet goes out on the view model's own port.
        liveViewModel.sendPacket(liveViewModel.port, packet)

        // This uses the same mapping as above, so position 0 sends 40164 and is tracked as
        // happy_circle.
        val skillType = when (position + 1) {
            1 -> "happy_circle"
            2 -> "run"
            3 -> "excited"
            4 -> "shake"
            5 -> "monster"
            else -> return
        }
        activity.track(
            "setting_skill",
            arrayMapOf("type" to skillType)
        )
    }
}
