/*
 * Carries a ctei read result as MAVLink message 128, laid out as three unsigned bytes (target_id,
 * is_ok, is_master), a 25-entry ctei array and a final length byte, 29 bytes in all. The packet
 * constructor allocates ctei, copies the header values, then calls unpack to fill the fields in
 * place. pack writes the same sequence into a new packet, so the two loops and MAVLINK_MSG_LENGTH
 * agree while ctei holds 25 entries.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryTelecomCteiReadMessage extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_READ = 128;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_READ;
    /**
     * 3 + 25 + 1 = 29 bytes, covering the three flags, the ctei entries and length.
     */
    public static final int MAVLINK_MSG_LENGTH = 29;


    public FactoryTelecomCteiReadMessage() {
        ctei = new short[25];
        msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_READ;
    }

    /**
     * ctei is stored as given, without a copy, so the caller and this message share one array.
     */
    public FactoryTelecomCteiReadMessage(short target_id , short is_ok , short is_master , short ctei[], short length) {
        msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_READ;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;this.ctei = ctei;this.length = length;
    }

    public FactoryTelecomCteiReadMessage(short target_id , short is_ok , short is_master , short ctei[], short length, int sysId, int componentId,boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_READ;
        this.sysid = sysId;
        this.compid = componentId;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;this.ctei = ctei;this.length = length;
    }
    public FactoryTelecomCteiReadMessage(MAVLinkPacket mavlinkPacket) {
        // The 25-slot array must exist before unpack runs, since unpack only fills elements and
        // loops up to ctei.length.
        ctei = new short[25];
        msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_READ;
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
        packet.msgid = MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_READ ;

        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
        // The ctei bytes occupy offsets 3 to 27 for a 25-entry array, which puts length at offset
        // 28.
        for (int i = 0; i < ctei.length; i++) {
            packet.payload.putUnsignedByte(ctei[i]);
        }
        packet.payload.putUnsignedByte(length);        return packet;
    }

    @Override
    public  void unpack(MavlinkPayloadReader payload) {
        // Decoding always begins at offset 0, matching pack's order whatever the reader's earlier
        // position.
        payload.index = 0;
        target_id = payload.getUnsignedByte();
        is_ok = payload.getUnsignedByte();
        is_master = payload.getUnsignedByte();
        // Each iteration reads one unsigned byte into the array created by the constructor.
        for (int i = 0; i < ctei.length; i++) {
            ctei[i] = payload.getUnsignedByte();
        }
        length = payload.getUnsignedByte();
    }

    @Override
    public  String name() { return "MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_READ"; }

    public short target_id;
    public short is_ok;
    public short is_master;
    public short[] ctei;
    public short length;

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_TELECOM_CTEI_READ - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+" ctei:"+ctei+" length:"+length+"";
    }
}
