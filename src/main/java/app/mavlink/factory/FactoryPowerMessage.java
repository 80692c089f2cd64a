/*
 * Carries one power factory-test result as MAVLink message 113, holding four unsigned-byte fields
 * in a 4-byte payload. Fields can be set through a constructor or filled from a received
 * MAVLinkPacket, whose header values are copied before unpack decodes the payload. pack builds a
 * new packet from the current fields, using the same field order that unpack reads.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryPowerMessage extends MavlinkMessage {
    /**
     * The id is written into every packed message and also serves as serialVersionUID below.
     */
    public static final int MAVLINK_MSG_ID_FACTORY_POWER = 113;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_POWER;
    public static final int MAVLINK_MSG_LENGTH = 4;


    public FactoryPowerMessage() {
        msgid = MAVLINK_MSG_ID_FACTORY_POWER;
    }

    public FactoryPowerMessage(short target_id , short is_pass , short is_master , short value) {
        msgid = MAVLINK_MSG_ID_FACTORY_POWER;
        this.target_id = target_id;this.is_pass = is_pass;this.is_master = is_master;this.value = value;
    }

    /**
     * This form sets sysid, compid and isMavlink2 as well, and pack copies them into the packet
     * header.
     */
    public FactoryPowerMessage(short target_id , short is_pass , short is_master , short value, int sysId, int componentId,boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_POWER;
        this.sysid = sysId;
        this.compid = componentId;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;this.is_pass = is_pass;this.is_master = is_master;this.value = value;
    }
    public FactoryPowerMessage(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_FACTORY_POWER;
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

    @Override
    public  MAVLinkPacket pack(){
        // The size is 4, one byte for each of target_id, is_pass, is_master and value.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_POWER ;

        // Each short is written as one unsigned byte, so the values are meant to stay within 0 to
        // 255.
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_pass);
        packet.payload.putUnsignedByte(is_master);
        packet.payload.putUnsignedByte(value);
        return packet;
    }

    @Override
    public  void unpack(MavlinkPayloadReader payload) {
        // The index is reset so decoding begins at offset 0, matching pack: target_id 0, is_pass
        // 1, is_master 2, value 3.
        payload.index = 0;
        target_id = payload.getUnsignedByte();
        is_pass = payload.getUnsignedByte();
        is_master = payload.getUnsignedByte();
        value = payload.getUnsignedByte();
    }

    @Override
    public  String name() { return "MAVLINK_MSG_ID_FACTORY_POWER"; }

    public short target_id;
    public short is_pass;
    public short is_master;
    public short value;

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_POWER - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_pass:"+is_pass+" is_master:"+is_master+" value:"+value+"";
    }
}
