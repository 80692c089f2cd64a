/*
 * Builds and parses MAVLink message 121, a fixed 69-byte payload of unsigned bytes. It holds
 * target_id, is_ok and is_master, then a 32-byte SSID buffer and a 32-byte password buffer, each
 * followed by its own length byte. pack() writes the fields in declaration order into a new
 * MAVLinkPacket, and unpack() reads them back in that same order starting at offset 0, so the two
 * methods must change together. The packet constructor copies the sender's header values before
 * decoding. The field constructors only prepare values for pack().
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryWifiConfig extends MavlinkMessage {
    /**
     * The size is 3 leading bytes + 32 (ssid) + 1 (ssid_length) + 32 (password) + 1
     * (password_length) = 69.
     */
    public static final int MAVLINK_MSG_LENGTH = 69;

    private static final long serialVersionUID = 121;

    public static final int MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG = 121;

    public short target_id; // Target system ID
    public short is_ok;
    public short is_master;
    /**
     * A fixed buffer of 32 elements. Neither pack() nor unpack() uses ssid_length to limit the
     * transfer, so all 32 elements go on the wire whatever the length byte says. For example, a
     * 5-character name still takes 32 bytes, with ssid_length set to 5.
     */
    public short[] ssid = new short[32]; // WIFI name
    public short ssid_length; // WIFI name length
    /**
     * Sent in full, all 32 elements, just like ssid. password_length is carried as a separate
     * byte.
     */
    public short[] password = new short[32]; // WIFI pass
    public short password_length; // WIFI pass length


    public FactoryWifiConfig() {
        msgid = MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG;
    }

    @Override
    public MAVLinkPacket pack() {
        // The packet buffer is sized from MAVLINK_MSG_LENGTH. sysid, compid and the protocol flag
        // come from this object.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG;
        // Offsets: target_id 0, is_ok 1, is_master 2, ssid 3–34.
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_ok);
        packet.payload.putUnsignedByte(is_master);
        for (int i=0; i<ssid.length; i++) {
            packet.payload.putUnsignedByte(ssid[i]);
        }
        // ssid_length is written at offset 35, between the two buffers. password then takes
        // offsets 36–67 and password_length offset 68.
        packet.payload.putUnsignedByte(ssid_length);
        for (int i=0; i<password.length; i++) {
            packet.payload.putUnsignedByte(password[i]);
        }
        packet.payload.putUnsignedByte(password_length);
        return packet;
    }

    @Override
    public void unpack(MavlinkPayloadReader p) {
        // Resetting the index makes decoding start at payload offset 0, so repeated calls on the
        // same payload give the same result.
        p.index = 0;
        target_id = p.getUnsignedByte();
        is_ok = p.getUnsignedByte();
        is_master = p.getUnsignedByte();
        // Writes into the existing ssid array in place, so any array a field constructor stored
        // receives the decoded bytes.
        for (int i=0; i<ssid.length; i++) {
            ssid[i] = p.getUnsignedByte();
        }
        ssid_length = p.getUnsignedByte();
        for (int i=0; i<password.length; i++) {
            password[i] = p.getUnsignedByte();
        }
        password_length = p.getUnsignedByte();
    }

    /**
     * MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG
     * Constructor
     *
     * @param target_id Target system ID
     * @param ssid WIFI name
     * @param ssid_length WIFI name length
     * @param password WIFI pass
     * @param password_length WIFI pass length
     *
     */
    public FactoryWifiConfig (short target_id, short is_ok, short is_master, short[] ssid, short ssid_length, short[] password, short password_length) {
        msgid = MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG;

        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        // ssid and password are stored by reference, so later edits to the caller's arrays change
        // the bytes that pack() sends.
        this.ssid = ssid;
        this.ssid_length = ssid_length;
        this.password = password;
        this.password_length = password_length;
    }

    /**
     * MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG
     * Constructor with all fields
     *
     * @param target_id Target system ID
     * @param ssid WIFI name
     * @param ssid_length WIFI name length
     * @param password WIFI pass
     * @param password_length WIFI pass length
     */
    public FactoryWifiConfig (short target_id, short is_ok, short is_master, short[] ssid, short ssid_length, short[] password, short password_length, int _sysid, int _compid, boolean _isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG;

        // These header values are the ones pack() stamps on every packet it creates.
        sysid = _sysid;
        compid = _compid;
        isMavlink2 = _isMavlink2;

        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        this.ssid = ssid;
        this.ssid_length = ssid_length;
        this.password = password;
        this.password_length = password_length;
    }

    /**
     * FactoryWifiConfig
     * Constructor with MAVLinkPacket
     */
    public FactoryWifiConfig(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG;

        // Copies the received header values, then decodes the payload into the arrays created by
        // the field initializers.
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG";
    }

    @Override
    public String toString () {
        return "MAVLINK_MSG_ID_FACTORY_WIFI_CONFIG - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_ok:"+is_ok+" is_master:"+is_master+" ssid:"+ssid+" ssid_length:"+ssid_length+" password:"+password+" password_length:"+password_length+"";
    }
}
