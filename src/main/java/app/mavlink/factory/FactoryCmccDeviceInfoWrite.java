/*
 * Builds and parses MAVLink message 129, which has the same fixed 164-byte layout as message 130
 * in FactoryCmccDeviceInfoRead: target_id, is_ok, is_master, the sn and cmei arrays, four 32-byte
 * credential arrays, and a final length byte. pack() and unpack() walk the fields in one shared
 * order, each value taking one unsigned byte, so the two methods must stay in step. The packet
 * constructor takes sysid, compid and isMavlink2 from the received packet and then decodes it. The
 * field constructors set values for a later pack().
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryCmccDeviceInfoWrite extends MavlinkMessage {
    /**
     * The size is 3 + 16 + 16 + 32 + 32 + 32 + 32 + 1 = 164, the sum of every putUnsignedByte call
     * that pack() makes when the arrays keep their declared sizes.
     */
    public static final int MAVLINK_MSG_LENGTH = 164;

    private static final long serialVersionUID = 129;

    public static final int MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE = 129;

    public short target_id; // Target system ID
    public short is_ok;
    public short is_master;
    /**
     * Allocated here so that unpack() has storage to read into when the no-argument or packet
     * constructor is used. Each short holds one unsigned byte, 0–255.
     */
    public short[] sn = new short[16]; // Devices SN
    public short[] cmei = new short[16]; // Devices cmei
    public short[] media_enc_password = new short[32]; // Devices media encryption password
    public short[] login_password = new short[32]; // Devices login password
    public short[] app_key = new short[32]; // Devices app key
    public short[] app_secret = new short[32]; // Devices app secret
    /**
     * Written after all six arrays, at payload offset 163.
     */
    public short length;


    public FactoryCmccDeviceInfoWrite() {
        msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE;
    }

    @Override
    public MAVLinkPacket pack() {
        // The payload buffer is sized by MAVLINK_MSG_LENGTH. The header fields are copied from
        // this object.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE;
        // Offsets on the wire: target_id 0, is_ok 1, is_master 2, sn 3–18, cmei 19–34,
        // media_enc_password 35–66, login_password 67–98, app_key 99–130, app_secret 131–162.
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
        // Each loop is bounded by the array's own length, not by a fixed count, so the total byte
        // count follows the sizes of the arrays stored in the fields.
        for (int i=0; i<sn.length; i++) {
            packet.payload.putUnsignedByte(sn[i]);
        }
        for (int i=0; i<cmei.length; i++) {
            packet.payload.putUnsignedByte(cmei[i]);
        }
        for (int i=0; i<media_enc_password.length; i++) {
            packet.payload.putUnsignedByte(media_enc_password[i]);
        }
        for (int i=0; i<login_password.length; i++) {
            packet.payload.putUnsignedByte(login_password[i]);
        }
        for (int i=0; i<app_key.length; i++) {
            packet.payload.putUnsignedByte(app_key[i]);
        }
        for (int i=0; i<app_secret.length; i++) {
            packet.payload.putUnsignedByte(app_secret[i]);
        }
        packet.payload.putUnsignedByte(length);
        return packet;
    }

    @Override
    public void unpack(MavlinkPayloadReader p) {
        // Resets the reader to the start of the payload, so the fields decode from offset 0
        // however far the reader had been read before.
        p.index = 0;
        target_id = p.getUnsignedByte();
        is_ok = p.getUnsignedByte();
        is_master = p.getUnsignedByte();
        // Fills the arrays this object already holds, in place. When a field constructor stored
        // caller-supplied arrays, those arrays receive the decoded bytes.
        for (int i=0; i<sn.length; i++) {
            sn[i] = p.getUnsignedByte();
        }
        for (int i=0; i<cmei.length; i++) {
            cmei[i] = p.getUnsignedByte();
        }
        for (int i=0; i<media_enc_password.length; i++) {
            media_enc_password[i] = p.getUnsignedByte();
        }
        for (int i=0; i<login_password.length; i++) {
            login_password[i] = p.getUnsignedByte();
        }
        for (int i=0; i<app_key.length; i++) {
            app_key[i] = p.getUnsignedByte();
        }
        for (int i=0; i<app_secret.length; i++) {
            app_secret[i] = p.getUnsignedByte();
        }
        length = p.getUnsignedByte();
    }

    /**
     * MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE
     * Constructor
     *
     * @param target_id Target system ID
     * @param sn Devices SN
     * @param cmei Devices cmei
     * @param media_enc_password Devices media encryption password
     * @param login_password Devices login password
     * @param app_key Devices app key
     * @param app_secret Devices app secret
     *
     */
    public FactoryCmccDeviceInfoWrite (short target_id, short is_ok, short is_master, short[] sn, short[] cmei, short[] media_enc_password, short[] login_password, short[] app_key, short[] app_secret, short length) {
        // The caller's arrays are kept by reference. Changing them after construction changes what
        // pack() will write.
        msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE;

        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        this.sn = sn;
        this.cmei = cmei;
        this.media_enc_password = media_enc_password;
        this.login_password = login_password;
        this.app_key = app_key;
        this.app_secret = app_secret;
        this.length = length;
    }

    /**
     * MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE
     * Constructor with all fields
     *
     * @param target_id Target system ID
     * @param sn Devices SN
     * @param cmei Devices cmei
     * @param media_enc_password Devices media encryption password
     * @param login_password Devices login password
     * @param app_key Devices app key
     * @param app_secret Devices app secret
     */
    public FactoryCmccDeviceInfoWrite (short target_id, short is_ok, short is_master, short[] sn, short[] cmei, short[] media_enc_password, short[] login_password, short[] app_key, short[] app_secret, short length, int _sysid, int _compid, boolean _isMavlink2) {
        // Also sets the sysid, compid and isMavlink2 values that pack() puts in the packet header.
        msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE;

        sysid = _sysid;
        compid = _compid;
        isMavlink2 = _isMavlink2;

        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        this.sn = sn;
        this.cmei = cmei;
        this.media_enc_password = media_enc_password;
        this.login_password = login_password;
        this.app_key = app_key;
        this.app_secret = app_secret;
        this.length = length;
    }

    /**
     * FactoryCmccDeviceInfoWrite
     * Constructor with MAVLinkPacket
     */
    public FactoryCmccDeviceInfoWrite(MAVLinkPacket mavlinkPacket) {
        // Copies the sender's header fields first, then decodes the payload into the pre-sized
        // arrays.
        msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE;

        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE";
    }

    @Override
    public String toString () {
        return "MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_WRITE - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+" sn:"+sn+" cmei:"+cmei+" media_enc_password:"+media_enc_password+" login_password:"+login_password+" app_key:"+app_key+" app_secret:"+app_secret+" length:"+length+"";
    }
}
