/*
 * Wraps one file-transfer message in a 254-byte payload: three target bytes (network, system,
 * component) followed by 251 bytes of FTP header and data. Pack writes the targets and then every
 * element of the payload array, and unpack reads them back in the same order from index 0. The
 * target fields are separate from sysid and compid, which go only into the packet header.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;
// MESSAGE FILE_TRANSFER_PROTOCOL PACKING
/**
 * File transfer message on the file-server socket; the payload holds a MAVLink FTP header and data.
 */
public final class FtpPacket extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL = 218;
    public static final int MAVLINK_MSG_LENGTH = 254;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL;

    /**
     * Network id (0 for broadcast)
     */
    public short target_network;

    /**
     * System id (0 for broadcast)
     */
    public short target_system;

    /**
     * Component id (0 for broadcast)
     */
    public short target_component;

    /**
     * File transfer request or reply: a 12-byte header and data
     */
    public short[] payload = new short[251];

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL;
        packet.payload.putUnsignedByte(target_network);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        // Here payload is the field array and packet.payload is the outgoing writer. The loop
        // writes one byte per element, so a 251-element array fills the 254-byte length exactly.
        for (int i = 0; i < payload.length; i++) {
            packet.payload.putUnsignedByte(payload[i]);
        }
        return packet;
    }

    /**
     * Decode a file_transfer_protocol message into this class fields
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Inside unpack the parameter hides the field: payload is the reader and this.payload is
        // the array. Renaming either one changes which object each line reaches.
        payload.index = 0;
        this.target_network = payload.getUnsignedByte();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        // Reads exactly as many bytes as the current array holds. With the default 251 this ends
        // at byte 254, and bytes past what was received read as 0.
        for (int i = 0; i < this.payload.length; i++) {
            this.payload[i] = payload.getUnsignedByte();
        }
    }

    public FtpPacket() {
        msgid = MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL;
    }

    public FtpPacket(short target_network, short target_system, short target_component, short[] payload) {
        msgid = MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL;
        this.target_network = target_network;
        this.target_system = target_system;
        this.target_component = target_component;
        // The given array is stored, not copied, and its length sets how many data bytes pack
        // writes.
        this.payload = payload;
    }

    public FtpPacket(short target_network, short target_system, short target_component, short[] payload, int sysid, int compid, boolean isMavlink2) {
        this(target_network, target_system, target_component, payload);
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
    }

    public FtpPacket(MAVLinkPacket mavlinkPacket) {
        this();
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL - sysid:" + sysid + " compid:" + compid + " target_network:" + target_network + " target_system:" + target_system + " target_component:" + target_component + " payload:" + java.util.Arrays.toString(payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL";
    }
}
