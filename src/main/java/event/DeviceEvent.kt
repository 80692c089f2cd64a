package event

/**
 * A notice about one robot (type 0: its sharing changed, so it is disconnected and the list
 * refreshed) with the dialog's subtitle and text. Posted to PushHelper.deviceEvents.
 */
data class DeviceEvent(val type: Int, val udid: String, val subtitle: String, val content: String)
