package event

/**
 * A robot sharing notice from a push message (code 10 or 11) with its title and text. Posted to
 * PushHelper.robotEvents.
 */
data class InviteNotice(val code: Int, val robot_id: Int, val title: String, val content: String)
