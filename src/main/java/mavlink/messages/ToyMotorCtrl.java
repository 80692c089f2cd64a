/*
 * Converts message 243, a single unsigned byte named dir, between this object and a MAVLinkPacket.
 * pack() writes that byte into a 1-byte payload and unpack() reads it back from offset 0. The
 * packet constructor copies sysid, compid and isMavlink2 from the packet, then decodes.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ToyMotorCtrl extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_TOY_MOTOR_CTRL = 243;
    /**
     * The payload is the single dir byte, so its length is 1.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_TOY_MOTOR_CTRL;
    /**
     * Unsigned byte, 0 to 255, kept in a short.
     */
    public short dir; /*  dir */


    public ToyMotorCtrl() {
        msgid = MAVLINK_MSG_ID_TOY_MOTOR_CTRL;
    }


    public ToyMotorCtrl(short dir) {
        msgid = MAVLINK_MSG_ID_TOY_MOTOR_CTRL;

        this.dir = dir;
    }


    public ToyMotorCtrl(short dir, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_TOY_MOTOR_CTRL;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.dir = dir;
    }


    /**
     * The packet's msgid is not checked against 243.
     */
    public ToyMotorCtrl(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_TOY_MOTOR_CTRL;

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
        mavlinkPacket.msgid = MAVLINK_MSG_ID_TOY_MOTOR_CTRL;

        mavlinkPacket.payload.putUnsignedByte(dir);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so dir is read from the payload start.
        reader.index = 0;
        dir = reader.getUnsignedByte();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_TOY_MOTOR_CTRL";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_TOY_MOTOR_CTRL - ");
        builder.append("sysid:");
        builder.append(sysid);
        builder.append(" compid:");
        builder.append(compid);
        builder.append(" dir:");
        builder.append(dir);
        builder.append("");
        return builder.toString();
    }
}
