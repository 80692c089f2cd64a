/*
 * Converts message 200 between public fields and a MAVLinkPacket: a 16-bit command id followed by
 * two single-byte target ids. pack() writes command, target_system, target_component in that order
 * and unpack() reads the same order back, so the sequence in both methods has to stay in step. The
 * packet constructor copies the header ids from the packet, then decodes the payload.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class CommandMini extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_COMMAND_MINI = 200;
    /**
     * 2 bytes for command + 1 for target_system + 1 for target_component = 4.
     */
    public static final int MAVLINK_MSG_LENGTH = 4;
    private static final long serialVersionUID = MAVLINK_MSG_ID_COMMAND_MINI;
    /**
     * Unsigned 16-bit value, 0 to 65535, kept in an int so it never appears negative.
     */
    public int command; /*  ID of command */

    public short target_system; /*  target_system */

    public short target_component; /*  target_component */


    public CommandMini() {
        msgid = MAVLINK_MSG_ID_COMMAND_MINI;
    }


    public CommandMini(int command, short target_system, short target_component) {
        msgid = MAVLINK_MSG_ID_COMMAND_MINI;

        this.command = command;
        this.target_system = target_system;
        this.target_component = target_component;
    }


    public CommandMini(int command, short target_system, short target_component, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_COMMAND_MINI;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.command = command;
        this.target_system = target_system;
        this.target_component = target_component;
    }


    /**
     * The packet's msgid is not compared against 200, so the caller must route only matching
     * packets here.
     */
    public CommandMini(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_COMMAND_MINI;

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
        mavlinkPacket.msgid = MAVLINK_MSG_ID_COMMAND_MINI;

        // Two-byte command first, then the two one-byte targets; this order is the byte layout
        // unpack() expects.
        mavlinkPacket.payload.putUnsignedShort(command);
        mavlinkPacket.payload.putUnsignedByte(target_system);
        mavlinkPacket.payload.putUnsignedByte(target_component);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Resets the reader's position so the first two bytes are taken as command.
        reader.index = 0;
        command = reader.getUnsignedShort();
        target_system = reader.getUnsignedByte();
        target_component = reader.getUnsignedByte();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_COMMAND_MINI";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_COMMAND_MINI - ");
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
        builder.append("");
        return builder.toString();
    }
}
