/*
 * Carries a ctei write message as MAVLink message 127, with the same 29-byte layout as the read
 * variant: target_id, is_ok and is_master, 25 ctei bytes, then length. The no-argument and packet
 * constructors create the 25-element ctei array. The packet constructor copies sysid, compid and
 * isMavlink2 from the packet and then decodes the payload into the existing fields through unpack.
 * pack reverses this into a new packet in the same field order, one unsigned byte per value.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryTelecomCteiWriteMessage extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_WRITE = 127;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_WRITE;
    /**
     * The three flag bytes, 25 ctei bytes and the length byte give 29.
     */
    public static final int MAVLINK_MSG_LENGTH = 29;


    public FactoryTelecomCteiWriteMessage() {
        ctei = new short[25];
        msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_WRITE;
    }

    /**
     * The array reference is kept directly, so the number of ctei bytes pack writes equals the
     * length of the array passed in.
     */
    public FactoryTelecomCteiWriteMessage(short target_id , short is_ok , short is_master , short ctei[], short length) {
        msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_WRITE;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;this.ctei = ctei;this.length = length;
    }

    public FactoryTelecomCteiWriteMessage(short target_id , short is_ok , short is_master , short ctei[], short length, int sysId, int componentId,boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_WRITE;
        this.sysid = sysId;
        this.compid = componentId;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;this.ctei = ctei;this.length = length;
    }
    public FactoryTelecomCteiWriteMessage(MAVLinkPacket mavlinkPacket) {
        // It is created before unpack because unpack writes each slot in place and takes its count
        // from ctei.length.
        ctei = new short[25];
        msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_WRITE;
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
        packet.msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_WRITE ;

        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
        // For a 25-entry array, the elements fill offsets 3 through 27, after the three header
        // bytes.
        for (int i = 0; i < ctei.length; i++) {
            packet.payload.putUnsignedByte(ctei[i]);
        }
        // length is written last, at offset 28 when ctei has 25 entries.
        packet.payload.putUnsignedByte(length);        return packet;
    }

    @Override
    public  void unpack(MavlinkPayloadReader payload) {
        // Resetting the index lets a reader that was already advanced still decode from the first
        // byte, with offsets matching pack.
        payload.index = 0;
        target_id = payload.getUnsignedByte();
        is_ok = payload.getUnsignedByte();
        is_master = payload.getUnsignedByte();
        // The loop bound comes from the allocated array, so it reads 25 bytes after either
        // allocating constructor.
        for (int i = 0; i < ctei.length; i++) {
            ctei[i] = payload.getUnsignedByte();
        }
        length = payload.getUnsignedByte();
    }

    @Override
    public  String name() { return "MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_WRITE"; }

    public short target_id;
    public short is_ok;
    public short is_master;
    public short[] ctei;
    public short length;

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_WRITE - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+" ctei:"+ctei+" length:"+length+"";
    }
}
