/*
 * Carries one motor factory-test result as MAVLink message 114 and packs four unsigned bytes into
 * a 4-byte payload, then reads them back. The packet constructor copies sysid, compid and
 * isMavlink2 from the packet before unpack fills the fields. pack and unpack must list target_id,
 * is_pass, is_master and value in the same order.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryMotorMessage extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FACTORY_MOTOR = 114;
    /**
     * The message id is reused as the serialization version, so each class here gets a different
     * value.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_MOTOR;
    public static final int MAVLINK_MSG_LENGTH = 4;


    public FactoryMotorMessage() {
        msgid = MAVLINK_MSG_ID_FACTORY_MOTOR;
    }

    public FactoryMotorMessage(short target_id , short is_pass , short is_master , short value) {
        msgid = MAVLINK_MSG_ID_FACTORY_MOTOR;
        this.target_id = target_id;this.is_pass = is_pass;this.is_master = is_master;this.value = value;
    }

    /**
     * This form also fills the header fields that pack copies, which the four-argument form leaves
     * untouched.
     */
    public FactoryMotorMessage(short target_id , short is_pass , short is_master , short value, int sysId, int componentId,boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_MOTOR;
        this.sysid = sysId;
        this.compid = componentId;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;this.is_pass = is_pass;this.is_master = is_master;this.value = value;
    }
    public FactoryMotorMessage(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_FACTORY_MOTOR;
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

    @Override
    public  MAVLinkPacket pack(){
        // The payload is sized by MAVLINK_MSG_LENGTH, which is one byte for each of the four puts
        // below.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_MOTOR ;

        // The byte offsets follow from this order: target_id at 0, is_pass at 1, is_master at 2
        // and value at 3.
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_pass);
        packet.payload.putUnsignedByte(is_master);
        packet.payload.putUnsignedByte(value);
        return packet;
    }

    @Override
    public  void unpack(MavlinkPayloadReader payload) {
        // Reading restarts at byte 0, so a reader that earlier calls have already advanced still
        // gives the same four values.
        payload.index = 0;
        target_id = payload.getUnsignedByte();
        is_pass = payload.getUnsignedByte();
        is_master = payload.getUnsignedByte();
        value = payload.getUnsignedByte();
    }

    @Override
    public  String name() { return "MAVLINK_MSG_ID_FACTORY_MOTOR"; }

    public short target_id;
    public short is_pass;
    public short is_master;
    public short value;

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_MOTOR - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_pass:"+is_pass+" is_master:"+is_master+" value:"+value+"";
    }
}
