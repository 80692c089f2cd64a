/*
 * Moves a connection update request between object fields and an eight-byte MAVLinkPacket payload.
 * The payload is four unsigned 16-bit values: minimum interval, maximum interval, latency and
 * timeout. pack writes them in that order and unpack rewinds the reader and reads them in the same
 * order, so reordering one method without the other swaps values on decode. The packet constructor
 * copies the header values before it calls unpack.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Link layer connection update request.
*/
public final class BleLinkUpdateRequest extends MavlinkMessage {

    /**
     * Only the id is set, so the four payload fields and the header need values before pack.
     */
    public BleLinkUpdateRequest(){
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REQUEST;
    }

    /**
     * The parameter order matches the wire order, with the header values last.
     */
    public BleLinkUpdateRequest(int connection_interval_min, int connection_interval_max, int connection_latency, int connection_timeout, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REQUEST;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.connection_interval_min = connection_interval_min;
        this.connection_interval_max = connection_interval_max;
        this.connection_latency = connection_latency;
        this.connection_timeout = connection_timeout;
    }

    public BleLinkUpdateRequest(int connection_interval_min, int connection_interval_max, int connection_latency, int connection_timeout) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REQUEST;
        this.connection_interval_min = connection_interval_min;
        this.connection_interval_max = connection_interval_max;
        this.connection_latency = connection_latency;
        this.connection_timeout = connection_timeout;
    }

    /**
     * sysid, compid and isMavlink2 are copied from the packet, and then unpack fills the four
     * payload fields.
     */
    public BleLinkUpdateRequest(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REQUEST;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 58L;

    public static final int MAVLINK_MSG_ID_BLE_LINK_UPDATE_REQUEST = 58;
    /**
     * Eight bytes: four two-byte values, 4 × 2 = 8.
     */
    public static final int MAVLINK_MSG_LENGTH = 8;


    
    /**
     *  Minimum connection interval
     */
    public int connection_interval_min;

    
    /**
     *  Maximum connection interval
     */
    public int connection_interval_max;

    
    /**
     *  Connection latency
     */
    public int connection_latency;

    
    /**
     *  Connection timeout
     */
    public int connection_timeout;

    
    @Override
    public MAVLinkPacket pack(){
        // The packet is created with room for the eight payload bytes written below.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_LINK_UPDATE_REQUEST;
        
        // The order min, max, latency, timeout is the wire order that unpack follows, and nothing
        // here checks that min is not above max.
        packet.payload.putUnsignedShort(connection_interval_min);
        
        packet.payload.putUnsignedShort(connection_interval_max);
        
        packet.payload.putUnsignedShort(connection_latency);
        
        packet.payload.putUnsignedShort(connection_timeout);
        
        return packet;
    }

    
    /**
    * Decode a ble_link_update_request message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // The rewind makes the minimum interval come from bytes 0 and 1.
        payload.index = 0;
        
        // Bytes 0-1 hold the minimum; the maximum follows at 2-3, latency at 4-5 and timeout at
        // 6-7.
        this.connection_interval_min = payload.getUnsignedShort();
        
        this.connection_interval_max = payload.getUnsignedShort();
        
        this.connection_latency = payload.getUnsignedShort();
        
        // An int is used for each value so the unsigned range up to 65535 stays positive.
        this.connection_timeout = payload.getUnsignedShort();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_LINK_UPDATE_REQUEST - sysid:" + sysid + " compid:" + compid + " connection_interval_min:" + connection_interval_min + " connection_interval_max:" + connection_interval_max + " connection_latency:" + connection_latency + " connection_timeout:" + connection_timeout + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_LINK_UPDATE_REQUEST";
    }
}
