/*
 * Converts a scan report, one unsigned status byte, between object fields and a MAVLinkPacket.
 * pack builds a packet of MAVLINK_MSG_LENGTH bytes, copies sysid, compid and the message id into
 * it and writes status. unpack resets the reader to byte 0 and reads status back. The constructor
 * that takes a packet copies the header values and then calls unpack.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Scanning report.
*/
public final class BleScanReport extends MavlinkMessage {

    /**
     * Leaves status and the header values unset, so callers must fill them before pack.
     */
    public BleScanReport(){
        this.msgid = MAVLINK_MSG_ID_BLE_SCAN_REPORT;
    }

    /**
     * Sets everything pack uses, so the report can be packed at once.
     */
    public BleScanReport(short status, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_SCAN_REPORT;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.status = status;
    }

    public BleScanReport(short status) {
        this.msgid = MAVLINK_MSG_ID_BLE_SCAN_REPORT;
        this.status = status;
    }

    /**
     * The header values come from the packet, and unpack then reads status from the payload.
     */
    public BleScanReport(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_SCAN_REPORT;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 55L;

    public static final int MAVLINK_MSG_ID_BLE_SCAN_REPORT = 55;
    /**
     * One byte, matching the single status value.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;


    
    /**
     *  Scan status
     */
    public short status;

    
    @Override
    public MAVLinkPacket pack(){
        // Sizing the packet by MAVLINK_MSG_LENGTH fits the one status byte written below.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_SCAN_REPORT;
        
        packet.payload.putUnsignedByte(status);
        
        return packet;
    }

    
    /**
    * Decode a ble_scan_report message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // The reset keeps a reader that was already read from giving a later byte as status.
        payload.index = 0;
        
        // An unsigned status such as 200 stays 200 in a short, where a Java byte would make it
        // negative.
        this.status = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_SCAN_REPORT - sysid:" + sysid + " compid:" + compid + " status:" + status + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_SCAN_REPORT";
    }
}
