package handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.util2.Logger2
import com.velrovo.ebocode.acty.main.ConnectViewModel
import com.velrovo.ebocode.base.ContextRefHolder
import mavlink.MavlinkPacketFactory
import mavlink.message.HeartbeatMessage

/**
 * Kind 5: a presenter's own thread (ContextRefHolder kind 2); each message goes to the holder's
 * handleMessage.
 *
 * Timer messages of the robot connection (ConnectViewModel, kind 1):
 * - 0: asks for SYSTEM_INFO (command 40109) every 2 s until the robot answers with message 15
 *   (ReceiveDataCoroutine then removes message 0);
 * - 1: sends the app's MAVLink HEARTBEAT (222) on the RDT channel, every 2 s;
 * - 4: the connect attempt timed out (posted 60 s after it starts): the connection fails.
 */
class MessageHandler(
    private val owner: Any,
    looper: Looper,
    private val kind: Int,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        if (kind == 5) {
            (owner as ContextRefHolder).handleMessage(msg)
            return
        }
        if (kind != 1) return
        val model = owner as ConnectViewModel
        when (msg.what) {
            0 -> {
                model.sendPacket(40109, MavlinkPacketFactory.create(40109).encodePacket())
                sendEmptyMessageDelayed(0, 2000L)
            }

            1 -> {
                val heartbeat = HeartbeatMessage()
                model.sendPacket(HeartbeatMessage.MAVLINK_MSG_ID_HEARTBEAT, heartbeat.pack().encodePacket())
                sendEmptyMessageDelayed(1, 2000L)
            }

            4 -> {
                Logger2.log(6, "ConnectViewModel", "connect timeout")
                ConnectViewModel.handleConnectFailure(model, "timeout")
            }
        }
    }
}
