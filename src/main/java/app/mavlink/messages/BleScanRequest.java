/*
 * Moves a scan request between object fields and a three-byte MAVLinkPacket payload. The payload
 * is an unsigned 16-bit scan duration in milliseconds followed by an unsigned byte giving the
 * maximum number of scan responses. pack writes the duration and then the limit, and unpack
 * rewinds the reader and reads them back in that order. The packet constructor copies sysid,
 * compid and the protocol flag before it decodes.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Scanning request.
*/
public final class BleScanRequest extends MavlinkMessage {

    /**
     * Only the id is set, so the duration, the limit and the header values need assigning before
     * pack.
     */
    public BleScanRequest(){
        this.msgid = MAVLINK_MSG_ID_BLE_SCAN_REQUEST;
    }

    /**
     * Sets the header and both payload fields, so the request can be packed at once.
     */
    public BleScanRequest(int scan_duration_ms, short max_scan_res, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_SCAN_REQUEST;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.scan_duration_ms = scan_duration_ms;
        this.max_scan_res = max_scan_res;
    }

    public BleScanRequest(int scan_duration_ms, short max_scan_res) {
        this.msgid = MAVLINK_MSG_ID_BLE_SCAN_REQUEST;
        this.scan_duration_ms = scan_duration_ms;
        this.max_scan_res = max_scan_res;
    }

    /**
     * The header values are copied first, because unpack reads only the payload bytes.
     */
    public BleScanRequest(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_SCAN_REQUEST;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 52L;

    public static final int MAVLINK_MSG_ID_BLE_SCAN_REQUEST = 52;
    /**
     * Three bytes: two for the duration and one for the response limit.
     */
    public static final int MAVLINK_MSG_LENGTH = 3;


    
    /**
     *  Scanning duration(ms)
     */
    public int scan_duration_ms;

    
    /**
     *  Max number of scan responses
     */
    public short max_scan_res;

    
    @Override
    public MAVLinkPacket pack(){
        // The packet is sized to hold the three bytes written below.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_SCAN_REQUEST;
        
        // The duration comes first, then the limit, and unpack reads them back in this same order.
        packet.payload.putUnsignedShort(scan_duration_ms);
        
        packet.payload.putUnsignedByte(max_scan_res);
        
        return packet;
    }

    
    /**
    * Decode a ble_scan_request message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // The rewind makes the duration come from bytes 0 and 1.
        payload.index = 0;
        
        // An int holds the unsigned 16-bit duration, 0 to 65535 ms, which a Java short could not.
        this.scan_duration_ms = payload.getUnsignedShort();
        
        // Taken from byte 2, right after the two duration bytes.
        this.max_scan_res = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_SCAN_REQUEST - sysid:" + sysid + " compid:" + compid + " scan_duration_ms:" + scan_duration_ms + " max_scan_res:" + max_scan_res + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_SCAN_REQUEST";
    }
}
