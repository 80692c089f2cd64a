package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Factory UID read message. The payload is 24 bytes: target_id, is_ok and is_master, then 20 uid
 * bytes, then uid_region as the last byte (3 + 20 + 1).
 */
public final class FactoryUidReadMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_UID_READ = 117;
    public static final int MAVLINK_MSG_LENGTH = 24;

    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_UID_READ;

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
     * 要读取哪里的uid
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
        packet.msgid = MAVLINK_MSG_ID_FACTORY_UID_READ;

        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
        
        // This writes uid.length bytes. uid must hold exactly 20 entries for the payload to stay
        // 24 bytes and for uid_region to land at index 23.
        for (int i = 0; i < uid.length; i++) {
            packet.payload.putUnsignedByte(uid[i]);
        }
                    packet.payload.putUnsignedByte(uid_region);

        return packet;
    }

    /**
     * Decode a factory uid read message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Resets the read position so decoding always starts at the first payload byte.
        payload.index = 0;
        this.target_id = payload.getUnsignedByte();
        this.is_ok = payload.getUnsignedByte();
        this.is_master = payload.getUnsignedByte();
        
        // Fills the existing array in place, so uid must already have 20 entries before unpack
        // runs.
        for (int i = 0; i < this.uid.length; i++) {
            this.uid[i] = payload.getUnsignedByte();
        }
        this.uid_region = payload.getUnsignedByte();
    
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public FactoryUidReadMessage() {
        uid = new short[20];
        
        this.msgid = MAVLINK_MSG_ID_FACTORY_UID_READ;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public FactoryUidReadMessage(MAVLinkPacket mavlinkPacket) {
        // This is allocated before the unpack call below, which writes into this array.
        uid = new short[20];
        
        this.msgid = MAVLINK_MSG_ID_FACTORY_UID_READ;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

                
    /**
     * Constructor for a new message, initializes every field
     */
    public FactoryUidReadMessage(short target_id, short is_ok, short is_master, short[] uid, short uid_region) {
        this.msgid = MAVLINK_MSG_ID_FACTORY_UID_READ;

        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        
        // Keeps the caller's array, not a copy, so later changes to it show up in pack.
        this.uid = uid;
        this.uid_region = uid_region;
        
    }

    /**
     * Constructor for a new message, initializes every field
     * including packet common fields
     */
    public FactoryUidReadMessage(short target_id, short is_ok, short is_master, short[] uid, short uid_region,  int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_FACTORY_UID_READ;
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
        return "MAVLINK_MSG_ID_FACTORY_UID_READ - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+" uid:"+uid+" uid_region:"+uid_region+"";
    }

    /**
     * Returns the message name
     */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_UID_READ";
    }
}
