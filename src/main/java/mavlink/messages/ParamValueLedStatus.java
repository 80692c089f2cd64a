package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 
 * LED status parameter value.
 *
 */
public final class ParamValueLedStatus extends MavlinkMessage
{
    /**
     * Every constructor sets msgid to this id and pack stamps it onto the packet.
     */
    public final static int MAVLINK_MSG_ID_PARAM_VALUE_LED_STATUS = 26;
    /**
     * The payload is a single unsigned byte, the value field.
     */
    public final static int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_VALUE_LED_STATUS;

    /**
     * value
     */
    public short value;

    /**
     * 
     * LED status parameter value.
     *
     */
    public ParamValueLedStatus(){
        msgid = MAVLINK_MSG_ID_PARAM_VALUE_LED_STATUS;
    }

    /**
     * 
     * LED status parameter value.
     *
     * @param value value
     *
     */
    public ParamValueLedStatus(short value){

        msgid = MAVLINK_MSG_ID_PARAM_VALUE_LED_STATUS;

        this.value = value;
    }

    /**
     * 
     * LED status parameter value.
     *
     * @param value value
     * @param sysid id of this system
     * @param compid id of this component
     * @param isMavlink2 Mavlink version, true = v2
     *
     */
    public ParamValueLedStatus(short value, int sysid, int compid, boolean isMavlink2){

        msgid = MAVLINK_MSG_ID_PARAM_VALUE_LED_STATUS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.value = value;
    }

    /**
     * 
     * LED status parameter value.
     *
     * @param mavLinkPacket a MAVLink packet
     */
    public ParamValueLedStatus(MAVLinkPacket mavLinkPacket){

        msgid = MAVLINK_MSG_ID_PARAM_VALUE_LED_STATUS;

        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;

        // unpack fills value from the received payload after the header ids are copied.
        unpack(mavLinkPacket.payload);
    }

    /**
     * 
     * Returns a human-readable MAVLink packet description.
     *
     * @return MAVLink packet description
     */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_PARAM_VALUE_LED_STATUS - sysid:"+sysid+" compid:"+compid+" value:"+value+"";
    }


    /**
     * 
     * Returns the message name.
     *
     * @return The message name
     */
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_PARAM_VALUE_LED_STATUS";
    }

    /**
     * 
     * Decode a param_value_led_status message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewind so the one byte is always read from offset 0, even if the reader was already
        // used.
        payload.index = 0;
        // Kept in short so the unsigned range 0..255 stays non-negative; a wire byte of 255
        // decodes as 255, not -1.
        this.value = payload.getUnsignedByte();
    }

    /**
     * 
     * Encode param_value_led_status message
     *
     * @return a MAVLink packet suitable for sending
     */
    @Override
    public MAVLinkPacket pack(){
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;

        packet.msgid = MAVLINK_MSG_ID_PARAM_VALUE_LED_STATUS;

        // Exactly one byte is written, matching the 1-byte length given to the packet.
        packet.payload.putUnsignedByte(value);

        return packet;
    }
}
