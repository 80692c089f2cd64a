/*
 * Builds and parses MAVLink message 130, whose payload is a fixed 164 bytes made only of single
 * unsigned bytes: three leading bytes, six byte arrays of device identifiers and credentials, and
 * a trailing length byte. pack() writes the public fields in declaration order into a new
 * MAVLinkPacket, and unpack() reads them back in that same order, so any change to one method must
 * be made in the other too. The packet constructor copies sysid, compid and the protocol flag
 * before it calls unpack(). The field constructors only fill values for a later pack(). The byte
 * layout is the same as in FactoryCmccDeviceInfoWrite; only the ID and the name differ.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryCmccDeviceInfoRead extends MavlinkMessage {
    /**
     * The payload size is 3 single bytes + 16 (sn) + 16 (cmei) + 4 × 32 (media_enc_password,
     * login_password, app_key, app_secret) + 1 (length) = 164. The payload fills exactly this many
     * bytes only while every array keeps its declared size.
     */
    public static final int MAVLINK_MSG_LENGTH = 164;

    private static final long serialVersionUID = 130;

    public static final int MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ = 130;

    public short target_id; // Target system ID
    public short is_ok;
    public short is_master;
    /**
     * The arrays are sized here so that the no-argument and packet constructors have storage for
     * unpack() to fill. Each element carries one byte, kept in a short so that the unsigned range
     * 0–255 fits.
     */
    public short[] sn = new short[16]; // Devices SN
    public short[] cmei = new short[16]; // Devices cmei
    public short[] media_enc_password = new short[32]; // Devices media encryption password
    public short[] login_password = new short[32]; // Devices login password
    public short[] app_key = new short[32]; // Devices app key
    public short[] app_secret = new short[32]; // Devices app secret
    /**
     * Last payload byte, at offset 163, just after app_secret.
     */
    public short length;


    public FactoryCmccDeviceInfoRead() {
        msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ;
    }

    @Override
    public MAVLinkPacket pack() {
        // The packet is sized from MAVLINK_MSG_LENGTH. Its header values come from this object,
        // but msgid is set from the constant.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ;
        // The write order fixes the wire offsets: target_id 0, is_ok 1, is_master 2, sn 3–18, cmei
        // 19–34, media_enc_password 35–66, login_password 67–98.
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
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
        // app_key takes offsets 99–130 and app_secret takes 131–162. Each loop runs to the array's
        // real length, so an array of another size moves every byte after it.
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
        // The read index is reset first, so decoding always starts at payload offset 0, even if
        // the reader was read from before. Calling unpack() twice on the same payload therefore
        // gives the same values.
        p.index = 0;
        target_id = p.getUnsignedByte();
        is_ok = p.getUnsignedByte();
        is_master = p.getUnsignedByte();
        // The decoded values are written into the arrays already held by this object. If a field
        // constructor stored the caller's arrays, those same arrays are overwritten.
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
     * MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ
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
    public FactoryCmccDeviceInfoRead (short target_id, short is_ok, short is_master, short[] sn, short[] cmei, short[] media_enc_password, short[] login_password, short[] app_key, short[] app_secret, short length) {
        // The arrays are stored by reference, not copied, so later edits to the caller's arrays
        // change what pack() sends. sysid, compid and isMavlink2 are not set here.
        msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ;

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
     * MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ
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
    public FactoryCmccDeviceInfoRead (short target_id, short is_ok, short is_master, short[] sn, short[] cmei, short[] media_enc_password, short[] login_password, short[] app_key, short[] app_secret, short length, int _sysid, int _compid, boolean _isMavlink2) {
        // Also sets the header values that pack() copies into every packet it builds.
        msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ;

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
     * FactoryCmccDeviceInfoRead
     * Constructor with MAVLinkPacket
     */
    public FactoryCmccDeviceInfoRead(MAVLinkPacket mavlinkPacket) {
        // The header fields are taken from the packet before the payload is decoded, so the object
        // describes the frame it came from.
        msgid = MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ;

        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ";
    }

    @Override
    public String toString () {
        return "MAVLINK_MSG_ID_FACTORY_CMCC_DEVICEINFO_READ - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+" sn:"+sn+" cmei:"+cmei+" media_enc_password:"+media_enc_password+" login_password:"+login_password+" app_key:"+app_key+" app_secret:"+app_secret+" length:"+length+"";
    }
}
