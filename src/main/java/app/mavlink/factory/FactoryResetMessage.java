/*
 * Carries one reset factory-test result as MAVLink message 120, made of three unsigned bytes:
 * target_id, is_ok and is_master. Constructing from a MAVLinkPacket takes the header values from
 * the packet and then decodes the payload through unpack. pack creates a fresh packet and writes
 * the fields in the same order that unpack reads them.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryResetMessage extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FACTORY_RESET = 120;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_RESET;
    /**
     * The three single-byte fields make exactly 3 payload bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 3;


    public FactoryResetMessage() {
        msgid = MAVLINK_MSG_ID_FACTORY_RESET;
    }

    public FactoryResetMessage(short target_id , short is_ok , short is_master) {
        msgid = MAVLINK_MSG_ID_FACTORY_RESET;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;
    }

    /**
     * This form also supplies the header values that pack puts on the outgoing packet.
     */
    public FactoryResetMessage(short target_id , short is_ok , short is_master, int sysId, int componentId,boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_RESET;
        this.sysid = sysId;
        this.compid = componentId;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;
    }
    /**
     * The header fields are copied first, and then unpack overwrites only the three payload
     * fields.
     */
    public FactoryResetMessage(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_FACTORY_RESET;
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

    @Override
    public  MAVLinkPacket pack(){
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_RESET ;

        // The offsets are fixed by this order: target_id at 0, is_ok at 1, is_master at 2.
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
        return packet;
    }

    @Override
    public  void unpack(MavlinkPayloadReader payload) {
        // Decoding starts at byte 0 whatever the reader's position was, so is_ok is always read
        // from offset 1.
        payload.index = 0;
        target_id = payload.getUnsignedByte();
        is_ok = payload.getUnsignedByte();
        is_master = payload.getUnsignedByte();
    }

    @Override
    public  String name() { return "MAVLINK_MSG_ID_FACTORY_RESET"; }

    public short target_id;
    public short is_ok;
    public short is_master;

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_RESET - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+"";
    }
}
