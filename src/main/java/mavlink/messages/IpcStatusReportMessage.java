/*
 * Encodes and decodes a fixed-length status report as a flat run of unsigned bytes: a network
 * flag, 32 SSID bytes, 16 IP-address bytes, 18 MAC-address bytes, then a phone flag and a
 * registration flag. pack writes the fields into a new packet in that order, and unpack reads them
 * back in the same order starting at offset zero, so the two methods must change together. The
 * empty constructor and the packet constructor allocate the three arrays at their wire sizes
 * before anything fills them. The field constructors keep the caller's arrays instead.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

import java.util.Arrays;

/**
 * Returns IPC status
*/
public final class IpcStatusReportMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_IPC_STATUS_REPORT = 11;
    /**
     * 69 is the sum of the byte counts: 1 + 32 + 16 + 18 + 1 + 1.
     */
    public static final int MAVLINK_MSG_LENGTH = 69;
    /**
     * The message id doubles as the serialization version.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_IPC_STATUS_REPORT;


    public short is_connected_to_network;

    /**
     * Each short holds one unsigned byte of the SSID, so the default array carries 32 bytes on the
     * wire.
     */
    public short[] wifi_ssid;

    public short[] ip_address;

    public short[] mac_address;

    public short is_connected_to_phone;

    public short is_registered;

    /**
     * Empty constructor
     */
    public IpcStatusReportMessage() {
        msgid = MAVLINK_MSG_ID_IPC_STATUS_REPORT;

        // These sizes must stay in step with unpack and the 69-byte length, because unpack fills
        // the existing arrays and never resizes them.
        this.wifi_ssid = new short[32];
        this.ip_address = new short[16];
        this.mac_address = new short[18];
    }

    /**
     * Generates the packet for a mavlink message of this type
     * 
     * @return
     *         Mavlink packet
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_IPC_STATUS_REPORT;
        // The order of writes fixes the byte offsets: the flag sits at 0, SSID at 1 to 32, IP at
        // 33 to 48, MAC at 49 to 66, the phone flag at 67 and registered at 68.
        packet.payload.putUnsignedByte(is_connected_to_network);
        
        // One byte is written per element, so an array of any length other than 32 shifts every
        // later field and changes the payload size from 69.
        for (int i = 0; i < wifi_ssid.length; i++) {
            packet.payload.putUnsignedByte(wifi_ssid[i]);
        }
        
        
        for (int i = 0; i < ip_address.length; i++) {
            packet.payload.putUnsignedByte(ip_address[i]);
        }
        
        
        for (int i = 0; i < mac_address.length; i++) {
            packet.payload.putUnsignedByte(mac_address[i]);
        }
        
        packet.payload.putUnsignedByte(is_connected_to_phone);
        packet.payload.putUnsignedByte(is_registered);

        return packet;
    }

    /**
     * Decode a ipc_status_report message into this class fields
     * 
     * @param payload
     *            The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Resetting the read index lets the same payload be decoded again from its start.
        payload.index = 0;
        this.is_connected_to_network = payload.getUnsignedByte();
        // Loop bounds come from the arrays already on this object, so the 32/16/18 byte layout is
        // read only when the arrays were allocated at those sizes.
        for (int i = 0; i < this.wifi_ssid.length; i++) {
            this.wifi_ssid[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.ip_address.length; i++) {
            this.ip_address[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.mac_address.length; i++) {
            this.mac_address[i] = payload.getUnsignedByte();
        }
        this.is_connected_to_phone = payload.getUnsignedByte();
        this.is_registered = payload.getUnsignedByte();
    }

    /**
     * public constructor
     */
    public IpcStatusReportMessage(short is_connected_to_network, short[] wifi_ssid, short[] ip_address, short[] mac_address, short is_connected_to_phone, short is_registered) {
        msgid = MAVLINK_MSG_ID_IPC_STATUS_REPORT;

        this.is_connected_to_network = is_connected_to_network;
        // The caller's arrays are stored by reference, so later changes the caller makes to them
        // show up in pack and toString.
        this.wifi_ssid = wifi_ssid;
        this.ip_address = ip_address;
        this.mac_address = mac_address;
        this.is_connected_to_phone = is_connected_to_phone;
        this.is_registered = is_registered;
    }

    /**
     * public constructor
     * 
     * @param sysid
     *            id of system sending this message
     * @param compid
     *            id of component sending this message
     * @param mavlink2
     *            Does this message use mavlink 2 extensions
     */
    public IpcStatusReportMessage(short is_connected_to_network, short[] wifi_ssid, short[] ip_address, short[] mac_address, short is_connected_to_phone, short is_registered, int sysid, int compid, boolean mavlink2) {
        msgid = MAVLINK_MSG_ID_IPC_STATUS_REPORT;
        
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = mavlink2;
        this.is_connected_to_network = is_connected_to_network;
        this.wifi_ssid = wifi_ssid;
        this.ip_address = ip_address;
        this.mac_address = mac_address;
        this.is_connected_to_phone = is_connected_to_phone;
        this.is_registered = is_registered;
    }

    /**
     * public constructor for decoding message from a packet
     * 
     * @param packet
     *            packet to decode the data from
     */
    public IpcStatusReportMessage(MAVLinkPacket packet) {
        msgid = MAVLINK_MSG_ID_IPC_STATUS_REPORT;
        
        // These arrays must exist before unpack runs, because unpack writes into them by index.
        this.wifi_ssid = new short[32];
        this.ip_address = new short[16];
        this.mac_address = new short[18];
        
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.isMavlink2 = packet.isMavlink2;
        unpack(packet.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_IPC_STATUS_REPORT";
    }

    
    @Override
    public String toString() {
        // Arrays.toString prints each byte array as a bracketed list of integers, so the SSID
        // appears as 32 numbers rather than as text.
        return new StringBuilder().append("MAVLINK_MSG_ID_IPC_STATUS_REPORT")
            .append(" - sysid:")
            .append(sysid)
            .append(" compid:")
            .append(compid)
            .append(" is_connected_to_network:")
            .append(is_connected_to_network)
            .append(" wifi_ssid:")
            .append(Arrays.toString(wifi_ssid))
            .append(" ip_address:")
            .append(Arrays.toString(ip_address))
            .append(" mac_address:")
            .append(Arrays.toString(mac_address))
            .append(" is_connected_to_phone:")
            .append(is_connected_to_phone)
            .append(" is_registered:")
            .append(is_registered)
            .append("")
            .toString();
    }
}
