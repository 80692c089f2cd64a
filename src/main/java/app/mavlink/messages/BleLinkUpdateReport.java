/*
 * Moves a connection update report between object fields and a MAVLinkPacket. The payload holds
 * three unsigned 16-bit values, interval, latency and timeout, followed by one unsigned status
 * byte. pack writes them in that order, and unpack rewinds the reader and reads them back in the
 * same order, so the two methods must change together. The constructor that takes a packet copies
 * sysid, compid and the protocol flag and then calls unpack.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Link layer connection update report.
*/
public final class BleLinkUpdateReport extends MavlinkMessage {

    /**
     * Only the id is set; the four payload fields and the header still need values before pack.
     */
    public BleLinkUpdateReport(){
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REPORT;
    }

    /**
     * Sets the header and all four payload fields, so the message is ready for pack.
     */
    public BleLinkUpdateReport(int connection_interval, int connection_latency, int connection_timeout, short status, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REPORT;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.connection_interval = connection_interval;
        this.connection_latency = connection_latency;
        this.connection_timeout = connection_timeout;
        this.status = status;
    }

    public BleLinkUpdateReport(int connection_interval, int connection_latency, int connection_timeout, short status) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REPORT;
        this.connection_interval = connection_interval;
        this.connection_latency = connection_latency;
        this.connection_timeout = connection_timeout;
        this.status = status;
    }

    /**
     * The header values are copied first, and then unpack fills the four payload fields.
     */
    public BleLinkUpdateReport(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REPORT;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 59L;

    public static final int MAVLINK_MSG_ID_BLE_LINK_UPDATE_REPORT = 59;
    /**
     * Seven bytes: three two-byte values (6) plus one status byte (1).
     */
    public static final int MAVLINK_MSG_LENGTH = 7;


    
    /**
     *  Connection interval
     */
    public int connection_interval;

    
    /**
     *  Connection latency
     */
    public int connection_latency;

    
    /**
     *  Connection timeout
     */
    public int connection_timeout;

    
    /**
     *  link update status
     */
    public short status;

    
    @Override
    public MAVLinkPacket pack(){
        // Sizing the packet by MAVLINK_MSG_LENGTH makes room for the seven bytes written below.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REPORT;
        
        // The three 16-bit values go ahead of the status byte, and unpack reads them back in this
        // exact order.
        packet.payload.putUnsignedShort(connection_interval);
        
        packet.payload.putUnsignedShort(connection_latency);
        
        packet.payload.putUnsignedShort(connection_timeout);
        
        packet.payload.putUnsignedByte(status);
        
        return packet;
    }

    
    /**
    * Decode a ble_link_update_report message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // The reset makes the interval come from bytes 0 and 1 rather than from a leftover read
        // position.
        payload.index = 0;
        
        // An int holds the unsigned range 0 to 65535, which Java's short cannot.
        this.connection_interval = payload.getUnsignedShort();
        
        this.connection_latency = payload.getUnsignedShort();
        
        this.connection_timeout = payload.getUnsignedShort();
        
        // The status byte is at index 6, after the shorts at bytes 0-1, 2-3 and 4-5.
        this.status = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        // The four payload values are printed in their wire order, after the header ids.
        return "MAVLINK_MSG_ID_BLE_LINK_UPDATE_REPORT - sysid:" + sysid + " compid:" + compid + " connection_interval:" + connection_interval + " connection_latency:" + connection_latency + " connection_timeout:" + connection_timeout + " status:" + status + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_LINK_UPDATE_REPORT";
    }
}
