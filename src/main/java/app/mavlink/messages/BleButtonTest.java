/*
 * Moves a button test message between object fields and a MAVLinkPacket; its whole payload is one
 * unsigned byte, placeholder. pack sizes a packet by MAVLINK_MSG_LENGTH, copies the header values
 * into it and writes the byte. unpack rewinds the payload reader and reads the byte back. The
 * packet constructor copies sysid, compid and the protocol flag before it calls unpack.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Message for button test.
*/
public final class BleButtonTest extends MavlinkMessage {

    /**
     * Only msgid is set here, so sysid, compid, isMavlink2 and placeholder must be assigned before
     * pack is called.
     */
    public BleButtonTest(){
        this.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST;
    }

    public BleButtonTest(short placeholder, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.placeholder = placeholder;
    }

    public BleButtonTest(short placeholder) {
        this.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST;
        this.placeholder = placeholder;
    }

    /**
     * The header values are copied before decoding, so a re-packed copy keeps the sender's ids and
     * protocol version.
     */
    public BleButtonTest(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 62L;

    public static final int MAVLINK_MSG_ID_BLE_BUTTON_TEST = 62;
    /**
     * One byte, matching the single putUnsignedByte call in pack and the single read in unpack.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;


    
    /**
     *  Placeholder value.
     */
    public short placeholder;

    
    @Override
    public MAVLinkPacket pack(){
        // Sizing the packet by MAVLINK_MSG_LENGTH ties its payload to the one byte written below.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST;
        
        packet.payload.putUnsignedByte(placeholder);
        
        return packet;
    }

    
    /**
    * Decode a ble_button_test message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinding puts the read at byte 0 even if the reader was read earlier; otherwise the
        // value would come from a later position.
        payload.index = 0;
        
        // A short holds the unsigned range 0 to 255, which Java's signed byte cannot.
        this.placeholder = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_BUTTON_TEST - sysid:" + sysid + " compid:" + compid + " placeholder:" + placeholder + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_BUTTON_TEST";
    }
}
