package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Requests IPC component status
*/
public final class IpcStatusRequestMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_IPC_STATUS_REQUEST = 10;
    /**
     * The payload is a single unsigned byte, the placeholder field.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_IPC_STATUS_REQUEST;


    public short placeholder;

    /**
     * Empty constructor
     */
    public IpcStatusRequestMessage() {
        msgid = MAVLINK_MSG_ID_IPC_STATUS_REQUEST;
    }

    /**
     * Generates the packet for a mavlink message of this type
     * 
     * @return
     *         Mavlink packet
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_IPC_STATUS_REQUEST;
        // Only 0..255 round-trips through this unsigned byte.
        packet.payload.putUnsignedByte(placeholder);

        return packet;
    }

    /**
     * Decode a ipc_status_request message into this class fields
     * 
     * @param payload
     *            The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so the single byte is read from the start of the payload.
        payload.index = 0;
        this.placeholder = payload.getUnsignedByte();
    }

    /**
     * public constructor
     */
    public IpcStatusRequestMessage(short placeholder) {
        msgid = MAVLINK_MSG_ID_IPC_STATUS_REQUEST;

        this.placeholder = placeholder;
    }

    /**
     * public constructor
     * 
     * @param sysid
     *            id of system sending this message
     * @param compid
     *            id of component sending this message
     * @param mavlink2
     *            Does this message use mavlink 2 extensions
     */
    public IpcStatusRequestMessage(short placeholder, int sysid, int compid, boolean mavlink2) {
        msgid = MAVLINK_MSG_ID_IPC_STATUS_REQUEST;
        
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = mavlink2;
        this.placeholder = placeholder;
    }

    /**
     * public constructor for decoding message from a packet
     * 
     * @param packet
     *            packet to decode the data from
     */
    public IpcStatusRequestMessage(MAVLinkPacket packet) {
        // sysid, compid and the version flag come from the packet header. Only the payload goes
        // through unpack().
        msgid = MAVLINK_MSG_ID_IPC_STATUS_REQUEST;
        
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.isMavlink2 = packet.isMavlink2;
        unpack(packet.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_IPC_STATUS_REQUEST";
    }

    
    @Override
    public String toString() {
        return new StringBuilder().append("MAVLINK_MSG_ID_IPC_STATUS_REQUEST")
            .append(" - sysid:")
            .append(sysid)
            .append(" compid:")
            .append(compid)
            .append(" placeholder:")
            .append(placeholder)
            .append("")
            .toString();
    }
}
