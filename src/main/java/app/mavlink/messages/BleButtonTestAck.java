/*
 * Carries the acknowledgement of a button test as a single unsigned byte, result, and converts it
 * between object fields and a MAVLinkPacket. pack builds a packet of MAVLINK_MSG_LENGTH bytes,
 * copies the header values into it and writes result. unpack rewinds the reader and reads result
 * from byte 0. The packet constructor takes the sender's header values before it decodes.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
* Acknowledgement of a button test message.
*/
public final class BleButtonTestAck extends MavlinkMessage {

    /**
     * Only the id is set, so the header fields and result need values before pack.
     */
    public BleButtonTestAck(){
        this.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST_ACK;
    }

    public BleButtonTestAck(short result, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST_ACK;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.result = result;
    }

    public BleButtonTestAck(short result) {
        this.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST_ACK;
        this.result = result;
    }

    /**
     * sysid, compid and isMavlink2 come from the packet first, and then unpack fills result from
     * its payload.
     */
    public BleButtonTestAck(MAVLinkPacket mavlinkPacket) {
       this.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST_ACK;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    private static final long serialVersionUID = 63L;

    public static final int MAVLINK_MSG_ID_BLE_BUTTON_TEST_ACK = 63;
    /**
     * One payload byte, the width of the single result value.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;


    
    /**
     *  Testing result
     */
    public short result;

    
    @Override
    public MAVLinkPacket pack(){
        // The packet takes its protocol flag from this message, so a decoded ack is re-sent in the
        // version it arrived in.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_BLE_BUTTON_TEST_ACK;
        
        packet.payload.putUnsignedByte(result);
        
        return packet;
    }

    
    /**
    * Decode a ble_button_test_ack message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Without this reset, a reader that had already been read would give a later byte as
        // result.
        payload.index = 0;
        
        // Values 0 to 255 fit in a short but not in Java's signed byte.
        this.result = payload.getUnsignedByte();
        
    }

   
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BLE_BUTTON_TEST_ACK - sysid:" + sysid + " compid:" + compid + " result:" + result + "";
    }

    /**
    * Get the message name
    */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BLE_BUTTON_TEST_ACK";
    }
}
