package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Factory UID write message. It has the same 24-byte layout as the read message: three flag bytes,
 * 20 uid bytes, then uid_region last.
 */
public final class FactoryUidWriteMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_UID_WRITE = 116;
    public static final int MAVLINK_MSG_LENGTH = 24;

    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_UID_WRITE;

    /**
     * 目标标识
     */
    public short target_id;

    /**
     * 是否成功
     */
    public short is_ok;

    /**
     * 是否是主板
     */
    public short is_master;

    /**
     * 编号
     */
    public short uid[];

    /**
     * 要写到哪里的uid
     */
    public short uid_region;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_UID_WRITE;

        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
        
        // The byte count follows uid.length. Any length other than 20 breaks the 24-byte size and
        // moves uid_region off index 23.
        for (int i = 0; i < uid.length; i++) {
            packet.payload.putUnsignedByte(uid[i]);
        }
                    packet.payload.putUnsignedByte(uid_region);

        return packet;
    }

    /**
     * Decode a factory uid write message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Decoding always restarts at byte 0 and must read fields in the order pack writes them.
        payload.index = 0;
        this.target_id = payload.getUnsignedByte();
        this.is_ok = payload.getUnsignedByte();
        this.is_master = payload.getUnsignedByte();
        
        // Reads into the current uid array, so its length decides how many bytes are consumed
        // before uid_region.
        for (int i = 0; i < this.uid.length; i++) {
            this.uid[i] = payload.getUnsignedByte();
        }
        this.uid_region = payload.getUnsignedByte();
    
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public FactoryUidWriteMessage() {
        uid = new short[20];
        
        this.msgid = MAVLINK_MSG_ID_FACTORY_UID_WRITE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public FactoryUidWriteMessage(MAVLinkPacket mavlinkPacket) {
        // This must come before the unpack call below, which fills this array rather than creating
        // one.
        uid = new short[20];
        
        this.msgid = MAVLINK_MSG_ID_FACTORY_UID_WRITE;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

                
    /**
     * Constructor for a new message, initializes every field
     */
    public FactoryUidWriteMessage(short target_id, short is_ok, short is_master, short[] uid, short uid_region) {
        this.msgid = MAVLINK_MSG_ID_FACTORY_UID_WRITE;

        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        
        // Stores the caller's array by reference, so later edits to it change what pack sends.
        this.uid = uid;
        this.uid_region = uid_region;
        
    }

    /**
     * Constructor for a new message, initializes every field
     * including packet common fields
     */
    public FactoryUidWriteMessage(short target_id, short is_ok, short is_master, short[] uid, short uid_region,  int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_FACTORY_UID_WRITE;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        
        this.uid = uid;
        this.uid_region = uid_region;
        
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_UID_WRITE - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+" uid:"+uid+" uid_region:"+uid_region+"";
    }

    /**
     * Returns the message name
     */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_UID_WRITE";
    }
}
