/*
 * Converts message 201 between public fields and a MAVLinkPacket: a 16-bit command id followed by
 * three single-byte fields. pack() writes command first and then the three bytes, and unpack()
 * reads them back in the same order, so the two methods must be edited together. The packet
 * constructor takes sysid, compid and isMavlink2 from the packet header before decoding the
 * payload.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class CommandAckMini extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_COMMAND_ACK_MINI = 201;
    /**
     * 2 bytes for command + 1 each for target_system, target_component and result_status = 5.
     */
    public static final int MAVLINK_MSG_LENGTH = 5;
    private static final long serialVersionUID = MAVLINK_MSG_ID_COMMAND_ACK_MINI;
    /**
     * Holds an unsigned 16-bit value, 0 to 65535, which is why it is an int rather than a short.
     */
    public int command; /*  ID of command */

    public short target_system; /*  target_system */

    public short target_component; /*  target_component */

    /**
     * Unsigned byte, 0 to 255, held in a short like the two target fields.
     */
    public short result_status;


    public CommandAckMini() {
        msgid = MAVLINK_MSG_ID_COMMAND_ACK_MINI;
    }


    public CommandAckMini(int command, short target_system, short target_component, short result_status) {
        msgid = MAVLINK_MSG_ID_COMMAND_ACK_MINI;

        this.command = command;
        this.target_system = target_system;
        this.target_component = target_component;
        this.result_status = result_status;
    }


    public CommandAckMini(int command, short target_system, short target_component, short result_status, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_COMMAND_ACK_MINI;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.command = command;
        this.target_system = target_system;
        this.target_component = target_component;
        this.result_status = result_status;
    }


    /**
     * The packet's msgid is not checked here; the caller must pass a packet of message 201.
     */
    public CommandAckMini(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_COMMAND_ACK_MINI;

        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }


    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket mavlinkPacket = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        mavlinkPacket.sysid = sysid;
        mavlinkPacket.compid = compid;
        mavlinkPacket.msgid = MAVLINK_MSG_ID_COMMAND_ACK_MINI;

        // command is the only two-byte field and goes first; moving it would shift every later
        // offset and break decoding by unpack().
        mavlinkPacket.payload.putUnsignedShort(command);
        mavlinkPacket.payload.putUnsignedByte(target_system);
        mavlinkPacket.payload.putUnsignedByte(target_component);
        mavlinkPacket.payload.putUnsignedByte(result_status);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so the command is read from offset 0 whatever the reader was used for
        // before.
        reader.index = 0;
        command = reader.getUnsignedShort();
        target_system = reader.getUnsignedByte();
        target_component = reader.getUnsignedByte();
        result_status = reader.getUnsignedByte();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_COMMAND_ACK_MINI";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_COMMAND_ACK_MINI - ");
        builder.append("sysid:");
        builder.append(sysid);
        builder.append(" compid:");
        builder.append(compid);
        builder.append(" command:");
        builder.append(command);
        builder.append(" target_system:");
        builder.append(target_system);
        builder.append(" target_component:");
        builder.append(target_component);
        builder.append(" result_status:");
        builder.append(result_status);
        builder.append("");
        return builder.toString();
    }
}
