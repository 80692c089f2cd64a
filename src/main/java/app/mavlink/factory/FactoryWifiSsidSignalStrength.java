/*
 * Builds and parses MAVLink message 125, a fixed 38-byte payload. It holds target_id, is_pass and
 * is_master, a 32-byte SSID buffer with its length byte, and two signed bytes, signal_dB and
 * quality. pack() writes the fields in declaration order and unpack() reads them back in the same
 * order from offset 0. The unsigned fields use the unsigned byte calls and the last two fields use
 * the signed ones. The packet constructor takes sysid, compid and isMavlink2 from the received
 * packet before it decodes the payload. The field constructors only set values for pack().
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryWifiSsidSignalStrength extends MavlinkMessage {
    /**
     * The size is 3 leading bytes + 32 (ssid) + 1 (ssid_length) + 1 (signal_dB) + 1 (quality) =
     * 38.
     */
    public static final int MAVLINK_MSG_LENGTH = 38;

    private static final long serialVersionUID = 125;

    public static final int MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH = 125;

    public short target_id; // Target system ID
    public short is_pass;
    public short is_master;
    /**
     * All 32 elements are sent and read whatever value ssid_length holds. Each element is kept in
     * a short so that 0–255 fits.
     */
    public short[] ssid = new short[32]; // WIFI name
    public short ssid_length; // WIFI name length
    /**
     * A signed Java byte, range −128 to 127. A reading such as −60 is written with putByte and
     * read with getByte, and comes back as −60 with no unsigned conversion.
     */
    public byte signal_dB; // WIFI signal strength, dB
    /**
     * Also signed and carried as one byte, so values above 127 cannot be held.
     */
    public byte quality; // WIFI quality


    public FactoryWifiSsidSignalStrength() {
        msgid = MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH;
    }

    @Override
    public MAVLinkPacket pack() {
        // The packet is sized from MAVLINK_MSG_LENGTH, and its header fields are taken from this
        // object.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH;
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_pass);
        packet.payload.putUnsignedByte(is_master);
        // ssid takes offsets 3–34, after target_id 0, is_pass 1 and is_master 2.
        for (int i=0; i<ssid.length; i++) {
            packet.payload.putUnsignedByte(ssid[i]);
        }
        // ssid_length sits at offset 35, signal_dB at 36 and quality at 37, the final byte.
        packet.payload.putUnsignedByte(ssid_length);
        packet.payload.putByte(signal_dB);
        packet.payload.putByte(quality);
        return packet;
    }

    @Override
    public void unpack(MavlinkPayloadReader p) {
        // Resetting the index first makes every decode start at offset 0, whatever the reader had
        // consumed before.
        p.index = 0;
        target_id = p.getUnsignedByte();
        is_pass = p.getUnsignedByte();
        is_master = p.getUnsignedByte();
        for (int i=0; i<ssid.length; i++) {
            ssid[i] = p.getUnsignedByte();
        }
        ssid_length = p.getUnsignedByte();
        // Read as signed bytes, the same way pack() wrote them, so negative values round-trip.
        // Reading them with getUnsignedByte would turn −60 into 196.
        signal_dB = p.getByte();
        quality = p.getByte();
    }

    /**
     * MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH
     * Constructor
     *
     * @param target_id Target system ID
     * @param ssid WIFI name
     * @param ssid_length WIFI name length
     * @param signal_dB WIFI signal strength, dB
     * @param quality WIFI quality
     *
     */
    public FactoryWifiSsidSignalStrength (short target_id, short is_pass, short is_master, short[] ssid, short ssid_length, byte signal_dB, byte quality) {
        msgid = MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH;

        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        // The ssid array is kept by reference, so the caller's later edits show up in pack()
        // output.
        this.ssid = ssid;
        this.ssid_length = ssid_length;
        this.signal_dB = signal_dB;
        this.quality = quality;
    }

    /**
     * MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH
     * Constructor with all fields
     *
     * @param target_id Target system ID
     * @param ssid WIFI name
     * @param ssid_length WIFI name length
     * @param signal_dB WIFI signal strength, dB
     * @param quality WIFI quality
     */
    public FactoryWifiSsidSignalStrength (short target_id, short is_pass, short is_master, short[] ssid, short ssid_length, byte signal_dB, byte quality, int _sysid, int _compid, boolean _isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH;

        // These three header values are copied into the packet by pack().
        sysid = _sysid;
        compid = _compid;
        isMavlink2 = _isMavlink2;

        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        this.ssid = ssid;
        this.ssid_length = ssid_length;
        this.signal_dB = signal_dB;
        this.quality = quality;
    }

    /**
     * FactoryWifiSsidSignalStrength
     * Constructor with MAVLinkPacket
     */
    public FactoryWifiSsidSignalStrength(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH;

        // The header is copied from the packet before unpack() fills the fields from the payload.
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH";
    }

    @Override
    public String toString () {
        return "MAVLINK_MSG_ID_FACTORY_WIFI_SSID_SIGNAL_STRENGTH - sysid:"+sysid+" compid:"+compid+" target_id:"+target_id+" is_pass:"+is_pass+" is_master:"+is_master+" ssid:"+ssid+" ssid_length:"+ssid_length+" signal_dB:"+signal_dB+" quality:"+quality+"";
    }
}
