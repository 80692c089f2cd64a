/*
 * Carries one magnetometer factory-test result as MAVLink message 126 and converts between its
 * public fields and a 15-byte payload. The packet constructor copies sysid, compid and isMavlink2
 * from the packet, then calls unpack to fill the fields. pack writes the fields back in the same
 * order, so the two methods must stay in step: the floats x, y and z first, then the unsigned
 * bytes target_id, is_pass and is_master.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryMagnetometerMessage extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FACTORY_MAGNETOMETER = 126;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_MAGNETOMETER;
    /**
     * Three 4-byte floats give 12 bytes and three single bytes give 3 more, 15 in all, so adding
     * or removing a field means changing this count.
     */
    public static final int MAVLINK_MSG_LENGTH = 15;


    public FactoryMagnetometerMessage() {
        msgid = MAVLINK_MSG_ID_FACTORY_MAGNETOMETER;
    }

    public FactoryMagnetometerMessage(float x , float y , float z , short target_id , short is_pass , short is_master) {
        msgid = MAVLINK_MSG_ID_FACTORY_MAGNETOMETER;
        this.x = x;this.y = y;this.z = z;this.target_id = target_id;this.is_pass = is_pass;this.is_master = is_master;
    }

    /**
     * This form also sets the header values that pack copies into the packet, which the shorter
     * constructor leaves as the inherited fields already hold them.
     */
    public FactoryMagnetometerMessage(float x , float y , float z , short target_id , short is_pass , short is_master, int sysId, int componentId,boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_MAGNETOMETER;
        this.sysid = sysId;
        this.compid = componentId;
        this.isMavlink2 = isMavlink2;
        this.x = x;this.y = y;this.z = z;this.target_id = target_id;this.is_pass = is_pass;this.is_master = is_master;
    }
    public FactoryMagnetometerMessage(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_FACTORY_MAGNETOMETER;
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
        packet.msgid = MAVLINK_MSG_ID_FACTORY_MAGNETOMETER ;

        packet.payload.putFloat(x);
        packet.payload.putFloat(y);
        packet.payload.putFloat(z);
        // target_id and the two flags are shorts so they can hold the unsigned byte range 0 to
        // 255, which Java's signed byte cannot.
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_pass);
        packet.payload.putUnsignedByte(is_master);
        return packet;
    }

    @Override
    public  void unpack(MavlinkPayloadReader payload) {
        // The shared reader is rewound to byte 0 so the offsets match pack's layout whatever was
        // read before: x at 0, y at 4, z at 8, and the three bytes at 12, 13 and 14.
        payload.index = 0;
        x = payload.getFloat();
        y = payload.getFloat();
        z = payload.getFloat();
        target_id = payload.getUnsignedByte();
        is_pass = payload.getUnsignedByte();
        is_master = payload.getUnsignedByte();
    }

    @Override
    public  String name() { return "MAVLINK_MSG_ID_FACTORY_MAGNETOMETER"; }

    public float x;
    public float y;
    public float z;
    public short target_id;
    public short is_pass;
    public short is_master;

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_MAGNETOMETER - sysid:"+sysid+" compid:"+compid+" x:"+x+" y:"+y+" z:"+z+" target_id:"+target_id+" is_pass:"+is_pass+" is_master:"+is_master+"";
    }
}
