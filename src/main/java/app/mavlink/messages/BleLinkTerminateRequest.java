/*
 * Converts a link termination request between object fields and a MAVLinkPacket. Its only payload
 * is one unsigned byte, placeholder. pack creates a one-byte packet, copies the header values and
 * writes the byte. unpack rewinds the reader and reads the byte back, and the packet constructor
 * copies the header values before it decodes.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Request to terminate a link layer connection with a peripheral.
*/
public final class BleLinkTerminateRequest extends MavlinkMessage {

    /**
     * Only the message id is set, so placeholder and the header values should be assigned before
     * pack.
     */
    public BleLinkTerminateRequest(){
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REQUEST;
    }

    /**
     * Fills both the header and the payload, so pack needs nothing more.
     */
    public BleLinkTerminateRequest(short placeholder, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REQUEST;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.placeholder = placeholder;
    }

    public BleLinkTerminateRequest(short placeholder) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REQUEST;
        this.placeholder = placeholder;
    }

    /**
     * The ids and protocol flag come from the packet header, and unpack then fills placeholder
     * from the payload.
     */
    public BleLinkTerminateRequest(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REQUEST;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 60L;

    public static final int MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REQUEST = 60;
    /**
     * A single byte, matching the one write in pack and the one read in unpack.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;


    
    /**
     *  Placeholder value.
     */
    public short placeholder;

    
    @Override
    public MAVLinkPacket pack(){
        // The protocol flag passed here keeps the packet in the version this object records.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REQUEST;
        
        packet.payload.putUnsignedByte(placeholder);
        
        return packet;
    }

    
    /**
    * Decode a ble_link_terminate_request message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinding makes the read start at byte 0 and not at wherever the reader was left.
        payload.index = 0;
        
        // A short is used so that unsigned values up to 255 stay positive.
        this.placeholder = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REQUEST - sysid:" + sysid + " compid:" + compid + " placeholder:" + placeholder + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_LINK_TERMINATE_REQUEST";
    }
}
