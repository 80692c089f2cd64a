package event

/**
 * A share invite from a push message: category 1 is an invitation to a robot, 2 a request for
 * access to one. Posted to PushHelper.inviteEvents.
 */
data class InviteEvent(
    val invite_id: Int,
    val category: Int,
    val from_user_nickname: String,
    val from_user_avatar: String = ""
)
