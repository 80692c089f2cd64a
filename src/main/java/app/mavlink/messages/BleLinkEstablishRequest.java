/*
 * Moves a connection request that names a peripheral between object fields and a seven-byte
 * MAVLinkPacket payload. The peripheral is given as a six-entry address array plus an address
 * type. pack writes the six address entries and then the type, and unpack rewinds the reader and
 * reads them back in that order. The packet constructor copies the header values and then decodes
 * into the default six-element array.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Request for a link layer connection with a peripheral.
*/
public final class BleLinkEstablishRequest extends MavlinkMessage {

    public BleLinkEstablishRequest(){
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REQUEST;
    }

    /**
     * The caller's array is stored itself, not copied, so later changes to that array change what
     * pack sends.
     */
    public BleLinkEstablishRequest(short[] peer_addr, short peer_addr_type, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REQUEST;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.peer_addr = peer_addr;
        this.peer_addr_type = peer_addr_type;
    }

    public BleLinkEstablishRequest(short[] peer_addr, short peer_addr_type) {
        this.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REQUEST;
        this.peer_addr = peer_addr;
        this.peer_addr_type = peer_addr_type;
    }

    /**
     * unpack writes into the six-element array made by the field initializer, so decoding
     * allocates no new array.
     */
    public BleLinkEstablishRequest(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REQUEST;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 56L;

    public static final int MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REQUEST = 56;
    /**
     * Seven bytes: six address bytes plus one address type byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 7;


    
    /**
     *  Target peripheral address bytes.
     */
    public short[] peer_addr = new short[6];

    
    /**
     *  Target peripheral address type.
     */
    public short peer_addr_type;

    
    @Override
    public MAVLinkPacket pack(){
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REQUEST;
        
        // The loop runs over the array's real length, so the seven-byte layout holds only when the
        // array has six entries.
        for (int i = 0; i < this.peer_addr.length; i++) {
            packet.payload.putUnsignedByte(peer_addr[i]);
        }
        
        // The type is written after the address, at byte 6.
        packet.payload.putUnsignedByte(peer_addr_type);
        
        return packet;
    }

    
    /**
    * Decode a ble_link_establish_request message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // The reader is rewound so that the first address byte comes from byte 0 of the payload.
        payload.index = 0;
        
        // With the default array this reads bytes 0 to 5, one per entry, and leaves byte 6 for the
        // type.
        for (int i = 0; i < this.peer_addr.length; i++) {
            this.peer_addr[i] = payload.getUnsignedByte();
        }
        
        // Taken from byte 6, after the six address bytes.
        this.peer_addr_type = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REQUEST - sysid:" + sysid + " compid:" + compid + " peer_addr:" + peer_addr + " peer_addr_type:" + peer_addr_type + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_LINK_ESTABLISH_REQUEST";
    }
}
