/*
 * Converts a link termination report, a single unsigned status byte, between object fields and a
 * MAVLinkPacket. pack builds a packet of MAVLINK_MSG_LENGTH bytes, sets its sysid, compid and
 * message id and writes status. unpack rewinds the reader and reads status from byte 0. The
 * constructor that takes a packet copies the header values first and then calls unpack.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Report of a link layer termination with a peripheral.
*/
public final class BleLinkTerminateReport extends MavlinkMessage {

    /**
     * Only msgid is set, so status and the header fields must be given values before pack.
     */
    public BleLinkTerminateReport(){
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REPORT;
    }

    /**
     * Assigns every value pack uses, so the message can be packed straight away.
     */
    public BleLinkTerminateReport(short status, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REPORT;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.status = status;
    }

    public BleLinkTerminateReport(short status) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REPORT;
        this.status = status;
    }

    /**
     * unpack reads only the payload, so the header values are taken here first.
     */
    public BleLinkTerminateReport(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REPORT;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 61L;

    public static final int MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REPORT = 61;
    /**
     * One payload byte, the size of the status value.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;


    
    /**
     *  link termination status
     */
    public short status;

    
    @Override
    public MAVLinkPacket pack(){
        // The packet is sized from MAVLINK_MSG_LENGTH, the one byte written below.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REPORT;
        
        packet.payload.putUnsignedByte(status);
        
        return packet;
    }

    
    /**
    * Decode a ble_link_terminate_report message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // The rewind makes status come from byte 0 even if this reader was read before.
        payload.index = 0;
        
        // The unsigned value 0 to 255 fits in a short, which Java's signed byte would not allow.
        this.status = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REPORT - sysid:" + sysid + " compid:" + compid + " status:" + status + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REPORT";
    }
}
