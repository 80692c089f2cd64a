/*
 * Converts message 242 between public fields and a MAVLinkPacket: a command byte, a count byte and
 * a 16-entry byte array. pack() writes the fields in declaration order and unpack() reads them
 * back in that same order, so the two must be changed together. The packet constructor copies
 * sysid, compid and isMavlink2 from the packet header and then decodes the payload.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class CombinationSkill extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_COMBINATION_SKILL = 242;
    /**
     * Payload size in bytes: 1 (cmd) + 1 (number) + 16 (skill entries) = 18, which holds only
     * while skill has 16 entries.
     */
    public static final int MAVLINK_MSG_LENGTH = 18;
    private static final long serialVersionUID = MAVLINK_MSG_ID_COMBINATION_SKILL;
    public short combination_skill_cmd;
    public short combination_skill_number; /*  Number of combination skill */
    /**
     * Each entry holds one unsigned byte, 0 to 255, in a short. The field constructors store the
     * caller's array reference, so later changes to that array show up in the next pack().
     */
    public short[] skill = new short[16]; /*  Skill array */


    public CombinationSkill() {
        msgid = MAVLINK_MSG_ID_COMBINATION_SKILL;
    }


    public CombinationSkill(short combination_skill_cmd, short combination_skill_number, short[] skill) {
        msgid = MAVLINK_MSG_ID_COMBINATION_SKILL;

        this.combination_skill_cmd = combination_skill_cmd;
        this.combination_skill_number = combination_skill_number;
        this.skill = skill;
    }


    public CombinationSkill(short combination_skill_cmd, short combination_skill_number, short[] skill, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_COMBINATION_SKILL;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.combination_skill_cmd = combination_skill_cmd;
        this.combination_skill_number = combination_skill_number;
        this.skill = skill;
    }


    /**
     * The packet's own msgid is not read, so the caller must pass a packet of message 242;
     * unpack() then fills the existing skill array in place.
     */
    public CombinationSkill(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_COMBINATION_SKILL;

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
        mavlinkPacket.msgid = MAVLINK_MSG_ID_COMBINATION_SKILL;

        mavlinkPacket.payload.putUnsignedByte(combination_skill_cmd);
        mavlinkPacket.payload.putUnsignedByte(combination_skill_number);
        // Writes skill.length bytes, so the array needs 16 entries to match the 18-byte length; a
        // null array throws NullPointerException.
        for (int i = 0; i < skill.length; i++) {
            mavlinkPacket.payload.putUnsignedByte(skill[i]);
        }

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader to the payload start so decoding does not depend on where an earlier
        // read stopped.
        reader.index = 0;
        combination_skill_cmd = reader.getUnsignedByte();
        combination_skill_number = reader.getUnsignedByte();
        for (int i = 0; i < skill.length; i++) {
            skill[i] = reader.getUnsignedByte();
        }
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_COMBINATION_SKILL";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_COMBINATION_SKILL - ");
        builder.append("sysid:");
        builder.append(sysid);
        builder.append(" compid:");
        builder.append(compid);
        builder.append(" combination_skill_cmd:");
        builder.append(combination_skill_cmd);
        builder.append(" combination_skill_number:");
        builder.append(combination_skill_number);
        builder.append(" skill:");
        return builder.append(java.util.Arrays.toString(skill)).toString();
    }
}
