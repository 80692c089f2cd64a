/*
 * Converts a link establishment report, one unsigned status byte, between object fields and a
 * MAVLinkPacket. pack creates a packet of MAVLINK_MSG_LENGTH bytes, copies sysid, compid and the
 * message id into it and writes status. unpack resets the reader to the start of the payload and
 * reads status back. The constructor that takes a packet copies the header values and then calls
 * unpack, so the object mirrors what was received.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Report of a link layer connection with a peripheral.
*/
public final class BleLinkEstablishReport extends MavlinkMessage {

    /**
     * Leaves status and the header fields unset, so they must be assigned before pack.
     */
    public BleLinkEstablishReport(){
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REPORT;
    }

    /**
     * Sets everything pack reads, so the object can be packed at once.
     */
    public BleLinkEstablishReport(short status, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REPORT;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.status = status;
    }

    public BleLinkEstablishReport(short status) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REPORT;
        this.status = status;
    }

    /**
     * The header values are copied before unpack, because unpack reads only the payload.
     */
    public BleLinkEstablishReport(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REPORT;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 57L;

    public static final int MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REPORT = 57;
    /**
     * One byte, matching the one status value written and read.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;


    
    /**
     *  link establishment status
     */
    public short status;

    
    @Override
    public MAVLinkPacket pack(){
        // The length and protocol flag passed here decide the packet's payload size and version.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REPORT;
        
        packet.payload.putUnsignedByte(status);
        
        return packet;
    }

    
    /**
    * Decode a ble_link_establish_report message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // The reset makes decoding start at byte 0 whatever was read from this reader before.
        payload.index = 0;
        
        // The unsigned byte is kept in a short so that 200 stays 200 rather than turning negative.
        this.status = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REPORT - sysid:" + sysid + " compid:" + compid + " status:" + status + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REPORT";
    }
}
