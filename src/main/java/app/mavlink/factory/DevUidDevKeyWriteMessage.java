package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

import java.util.Arrays;

/**
 * Message 131 payload: three status bytes, a 25-entry device UID, its length byte, a 25-entry key
 * and its length byte. Every entry is sent as one unsigned byte.
 */
public final class DevUidDevKeyWriteMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_DEVUID_DEVKEY_WRITE = 131;
    /**
     * 3 status bytes + 25 UID bytes + 1 length byte + 25 key bytes + 1 length byte = 55.
     */
    public static final int MAVLINK_MSG_LENGTH = 55;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_DEVUID_DEVKEY_WRITE;


    /**
     * 测试目标ID：对应需要进行测试的目标
     */
    public short target_id;

    /**
     * 测试结果----测试结果成功或失败(1字节)
     */
    public short is_ok;

    /**
     * 是否主信道(1字节)
     */
    public short is_master;

    /**
     * 设备UID
     */
    public short dev_uid[];

    /**
     * 设备UID数据长度
     */
    public short uid_length;

    /**
     * 授权码
     */
    public short dev_key[];

    /**
     * 授权码数据长度
     */
    public short key_length;

    /**
     * Generates the payload for a mavlink message for a message of this type
     * @return the packed message
     */
    @Override
    public MAVLinkPacket pack() {
        // Fields are written in the order unpack reads them. Reordering only one side shifts every
        // later byte.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_DEVUID_DEVKEY_WRITE;

        packet.payload.putUnsignedByte(target_id) ;
        packet.payload.putUnsignedByte(is_ok) ;
        packet.payload.putUnsignedByte(is_master) ;
        // This writes every array entry, not just uid_length of them. The array must hold exactly
        // 25 entries to keep the payload at 55 bytes.
        for (int i = 0 ; i < dev_uid.length;i++){
            packet.payload.putUnsignedByte(dev_uid[i]);
        }
        packet.payload.putUnsignedByte(uid_length);
        // The same 25-entry rule applies to dev_key.
        for (int i = 0 ; i < dev_key.length;i++){
            packet.payload.putUnsignedByte(dev_key[i]);
        }
        packet.payload.putUnsignedByte(key_length);
        return packet;
    }

    /**
     * Decode a factory_devuid_devkey_write message into this class fields
     * @param reader The payload to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so decoding always starts at the first payload byte, even after an
        // earlier read.
        reader.index = 0 ;
        this.target_id = reader.getUnsignedByte();
        this.is_ok = reader.getUnsignedByte();
        this.is_master = reader.getUnsignedByte();
        // The loop count comes from the array already in place, so both arrays must exist with 25
        // entries before unpack runs.
        for (int i = 0 ; i < this.dev_uid.length;i++){
            this.dev_uid[i] = reader.getUnsignedByte() ;
        }
        this.uid_length = reader.getUnsignedByte();
        for (int i = 0 ; i < this.dev_key.length;i++){
            this.dev_key[i] = reader.getUnsignedByte();
        }
        this.key_length = reader.getUnsignedByte();
    }

    /**
     * Constructor for a factory_devuid_devkey_write message
     */
    public DevUidDevKeyWriteMessage() {
        this.dev_uid = new short[25] ;
        this.dev_key = new short[25] ;
        msgid = MAVLINK_MSG_ID_FACTORY_DEVUID_DEVKEY_WRITE;
    }

    /**
     * Constructor for a factory_devuid_devkey_write message
     *
     */
    public DevUidDevKeyWriteMessage(short target_id, short is_ok, short is_master, short[] dev_uid
                                  , short uid_length, short[] dev_key, short key_length) {
        msgid = MAVLINK_MSG_ID_FACTORY_DEVUID_DEVKEY_WRITE;
        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        // The caller's array is kept, not copied, so later changes by the caller show up in the
        // packed payload.
        this.dev_uid = dev_uid;
        this.uid_length = uid_length;
        this.dev_key = dev_key;
        this.key_length = key_length;
    }

    /**
     * Constructor for a factory_devuid_devkey_write message
     * @param sysid id of the sender system
     * @param compid id of the sender component
     * @param isMavlink2 is this message using a MAVLink 2 header format
     *
     */
    public DevUidDevKeyWriteMessage(short target_id, short is_ok, short is_master, short[] dev_uid, short uid_length, short[] dev_key, short key_length,int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_DEVUID_DEVKEY_WRITE;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        this.dev_uid = dev_uid;
        this.uid_length = uid_length;
        this.dev_key = dev_key;
        this.key_length = key_length;
    }

    /**
     * Constructor for a factory_devuid_devkey_write message from a mavlink packet
     *
     */
    public DevUidDevKeyWriteMessage(MAVLinkPacket mavLinkPacket) {
        // The arrays are allocated before unpack because unpack fills them in place and sizes its
        // loops from them.
        this.dev_uid = new short[25] ;
        this.dev_key = new short[25] ;
        msgid = MAVLINK_MSG_ID_FACTORY_DEVUID_DEVKEY_WRITE;
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_DEVUID_DEVKEY_WRITE - sysid:" + sysid +
            " compid:" + compid +
            " target_id:" + target_id +
            " is_ok:" + is_ok +
            " is_master:" + is_master +
            " dev_uid:" + Arrays.toString(dev_uid) +
            " uid_length:" + uid_length +
            " dev_key:" + Arrays.toString(dev_key) +
            " key_length:" + key_length +"";
    }
    
    /**
     * Returns the message name
     */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_DEVUID_DEVKEY_WRITE";
    }

}
