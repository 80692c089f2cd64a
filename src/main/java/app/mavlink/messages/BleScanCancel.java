/*
 * Converts a scan cancel message between object fields and a MAVLinkPacket. Its payload is a
 * single unsigned byte, placeholder. pack makes a one-byte packet, copies the header values into
 * it and writes the byte. unpack rewinds the reader and reads that byte, and the packet
 * constructor copies the sender's header values before it decodes.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Scan cancel.
*/
public final class BleScanCancel extends MavlinkMessage {

    /**
     * Only msgid is set here, so placeholder and the header values must be assigned before pack.
     */
    public BleScanCancel(){
        this.msgid = MAVLINK_MSG_ID_BLE_SCAN_CANCEL;
    }

    /**
     * Sets every value pack reads, so the message can be sent straight away.
     */
    public BleScanCancel(short placeholder, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_SCAN_CANCEL;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.placeholder = placeholder;
    }

    public BleScanCancel(short placeholder) {
        this.msgid = MAVLINK_MSG_ID_BLE_SCAN_CANCEL;
        this.placeholder = placeholder;
    }

    /**
     * The header values are taken from the packet first, because unpack reads only the payload.
     */
    public BleScanCancel(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_SCAN_CANCEL;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 53L;

    public static final int MAVLINK_MSG_ID_BLE_SCAN_CANCEL = 53;
    /**
     * One payload byte, matching the single field.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;


    
    /**
     *  Placeholder value.
     */
    public short placeholder;

    
    @Override
    public MAVLinkPacket pack(){
        // The length and protocol flag passed here give the packet's payload size and version.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_SCAN_CANCEL;
        
        packet.payload.putUnsignedByte(placeholder);
        
        return packet;
    }

    
    /**
    * Decode a ble_scan_cancel message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinding ensures the byte comes from index 0 even if the reader was read earlier.
        payload.index = 0;
        
        // A short keeps unsigned values up to 255 positive.
        this.placeholder = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_SCAN_CANCEL - sysid:" + sysid + " compid:" + compid + " placeholder:" + placeholder + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_SCAN_CANCEL";
    }
}
