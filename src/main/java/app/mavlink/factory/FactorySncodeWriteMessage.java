/*
 * Carries an sncode write message as MAVLink message 118, using the same 29-byte layout as the
 * read variant: target_id, is_ok and is_master, then 25 sncode bytes, then length. The no-argument
 * and packet constructors create the 25-element array. unpack needs that array to exist, because
 * it fills the array in place and takes its loop bound from sncode.length. pack emits the fields
 * in matching order, one unsigned byte per array element.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactorySncodeWriteMessage extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FACTORY_SNCODE_WRITE = 118;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_SNCODE_WRITE;
    /**
     * 3 single-byte fields, 25 array bytes and the final length byte add up to 29.
     */
    public static final int MAVLINK_MSG_LENGTH = 29;


    public FactorySncodeWriteMessage() {
        sncode = new short[25];
        msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_WRITE;
    }

    /**
     * The passed array is stored by reference and not allocated here, so its length decides how
     * many bytes pack writes for sncode.
     */
    public FactorySncodeWriteMessage(short target_id , short is_ok , short is_master , short sncode[], short length) {
        msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_WRITE;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;this.sncode = sncode;this.length = length;
    }

    public FactorySncodeWriteMessage(short target_id , short is_ok , short is_master , short sncode[], short length, int sysId, int componentId,boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_WRITE;
        this.sysid = sysId;
        this.compid = componentId;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;this.is_ok = is_ok;this.is_master = is_master;this.sncode = sncode;this.length = length;
    }
    public FactorySncodeWriteMessage(MAVLinkPacket mavlinkPacket) {
        // This must come before unpack, which writes into sncode without creating it.
        sncode = new short[25];
        msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_WRITE;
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
        packet.msgid = MAVLINK_MSG_ID_FACTORY_SNCODE_WRITE ;

        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
        // Each element of sncode is written as one byte, so for a 25-entry array the bytes fill
        // offsets 3 to 27.
        for (int i = 0; i < sncode.length; i++) {
            packet.payload.putUnsignedByte(sncode[i]);
        }
        packet.payload.putUnsignedByte(length);        return packet;
    }

    @Override
    public  void unpack(MavlinkPayloadReader payload) {
        // Rewinding to 0 aligns the reads with pack's offsets: the three header bytes at 0 to 2,
        // sncode from 3, length at 28.
        payload.index = 0;
        target_id = payload.getUnsignedByte();
        is_ok = payload.getUnsignedByte();
        is_master = payload.getUnsignedByte();
        // The loop reads as many bytes as the existing array holds, 25 after either allocating
        // constructor.
        for (int i = 0; i < sncode.length; i++) {
            sncode[i] = payload.getUnsignedByte();
        }
        length = payload.getUnsignedByte();
    }

    @Override
    public  String name() { return "MAVLINK_MSG_ID_FACTORY_SNCODE_WRITE"; }

    public short target_id;
    public short is_ok;
    public short is_master;
    public short[] sncode;
    public short length;

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_SNCODE_WRITE - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+" sncode:"+sncode+" length:"+length+"";
    }
}
