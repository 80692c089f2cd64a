/*
 * Carries an sncode read result as MAVLink message 119: three unsigned header bytes, the 25-entry
 * sncode array and a trailing length byte, 29 bytes in all. The no-argument and packet
 * constructors allocate the 25-slot array. The packet constructor must do so before calling
 * unpack, which fills the existing array in place and takes its loop count from sncode.length.
 * pack walks the same order, and the byte count in MAVLINK_MSG_LENGTH holds when the array has 25
 * entries.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactorySncodeReadMessage extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FACTORY_SNCODE_READ = 119;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_SNCODE_READ;
    /**
     * 3 header bytes plus 25 sncode bytes plus 1 length byte make 29.
     */
    public static final int MAVLINK_MSG_LENGTH = 29;


    public FactorySncodeReadMessage() {
        sncode = new short[25];
        msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_READ;
    }

    /**
     * This constructor keeps the caller's array itself, not a copy, so later changes to it show up
     * in the next pack. pack writes one byte for each element the array holds.
     */
    public FactorySncodeReadMessage(short target_id , short is_ok , short is_master , short sncode[], short length) {
        msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_READ;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;this.sncode = sncode;this.length = length;
    }

    public FactorySncodeReadMessage(short target_id , short is_ok , short is_master , short sncode[], short length, int sysId, int componentId,boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_READ;
        this.sysid = sysId;
        this.compid = componentId;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;this.sncode = sncode;this.length = length;
    }
    public FactorySncodeReadMessage(MAVLinkPacket mavlinkPacket) {
        // The array is allocated first because unpack writes into it and sizes its loop from it.
        sncode = new short[25];
        msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_READ;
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
        packet.msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_READ ;

        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
        // With 25 entries, the elements go out as unsigned bytes at offsets 3 through 27, and
        // length then lands at offset 28.
        for (int i = 0; i < sncode.length; i++) {
            packet.payload.putUnsignedByte(sncode[i]);
        }
        packet.payload.putUnsignedByte(length);        return packet;
    }

    @Override
    public  void unpack(MavlinkPayloadReader payload) {
        // Reading starts at byte 0, so sncode[0] comes from offset 3 and length from offset 28,
        // mirroring pack.
        payload.index = 0;
        target_id = payload.getUnsignedByte();
        is_ok = payload.getUnsignedByte();
        is_master = payload.getUnsignedByte();
        for (int i = 0; i < sncode.length; i++) {
            sncode[i] = payload.getUnsignedByte();
        }
        length = payload.getUnsignedByte();
    }

    @Override
    public  String name() { return "MAVLINK_MSG_ID_FACTORY_SNCODE_READ"; }

    public short target_id;
    public short is_ok;
    public short is_master;
    public short[] sncode;
    public short length;

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_SNCODE_READ - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+" sncode:"+sncode+" length:"+length+"";
    }
}
