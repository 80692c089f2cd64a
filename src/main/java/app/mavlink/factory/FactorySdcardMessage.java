/*
 * Carries one SD-card factory-test result as MAVLink message 106, using four unsigned-byte fields
 * in a 4-byte payload. A received MAVLinkPacket supplies the header values and payload, and unpack
 * then decodes the payload into the public fields. pack does the reverse with a new packet, so
 * both methods must keep the order target_id, is_pass, is_master, value.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactorySdcardMessage extends MavlinkMessage {
    /**
     * The id is stamped on each packed message and also used as the serialization version.
     */
    public static final int MAVLINK_MSG_ID_FACTORY_SDCARD = 106;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_SDCARD;
    public static final int MAVLINK_MSG_LENGTH = 4;


    public FactorySdcardMessage() {
        msgid = MAVLINK_MSG_ID_FACTORY_SDCARD;
    }

    public FactorySdcardMessage(short target_id , short is_pass , short is_master , short value) {
        msgid = MAVLINK_MSG_ID_FACTORY_SDCARD;
        this.target_id = target_id;this.is_pass = is_pass;this.is_master = is_master;this.value = value;
    }

    /**
     * This form adds sysid, compid and isMavlink2, which pack copies into the packet header.
     */
    public FactorySdcardMessage(short target_id , short is_pass , short is_master , short value, int sysId, int componentId,boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_SDCARD;
        this.sysid = sysId;
        this.compid = componentId;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;this.is_pass = is_pass;this.is_master = is_master;this.value = value;
    }
    public FactorySdcardMessage(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_FACTORY_SDCARD;
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

    @Override
    public  MAVLinkPacket pack(){
        // Four one-byte puts fill the 4-byte payload declared by MAVLINK_MSG_LENGTH.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_SDCARD ;

        // Shorts are used so the fields can carry the full unsigned byte range 0 to 255.
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_pass);
        packet.payload.putUnsignedByte(is_master);
        packet.payload.putUnsignedByte(value);
        return packet;
    }

    @Override
    public  void unpack(MavlinkPayloadReader payload) {
        // The reader is rewound so value is read from offset 3, as pack wrote it, even if the
        // reader was used before.
        payload.index = 0;
        target_id = payload.getUnsignedByte();
        is_pass = payload.getUnsignedByte();
        is_master = payload.getUnsignedByte();
        value = payload.getUnsignedByte();
    }

    @Override
    public  String name() { return "MAVLINK_MSG_ID_FACTORY_SDCARD"; }

    public short target_id;
    public short is_pass;
    public short is_master;
    public short value;

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_SDCARD - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_pass:"+is_pass+" is_master:"+is_master+" value:"+value+"";
    }
}
