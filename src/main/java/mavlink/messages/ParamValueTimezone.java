package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 
 * Timezone parameter value.
 *
 */
public final class ParamValueTimezone extends MavlinkMessage
{
    /**
     * Every constructor sets msgid to this id and pack stamps it onto the packet.
     */
    public final static int MAVLINK_MSG_ID_PARAM_VALUE_TIMEZONE = 28;
    /**
     * 4 payload bytes holding one signed 32-bit integer.
     */
    public final static int MAVLINK_MSG_LENGTH = 4;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_VALUE_TIMEZONE;

    /**
     * value
     */
    public int value;

    /**
     * 
     * Timezone parameter value.
     *
     */
    public ParamValueTimezone(){
        msgid = MAVLINK_MSG_ID_PARAM_VALUE_TIMEZONE;
    }

    /**
     * 
     * Timezone parameter value.
     *
     * @param value value
     *
     */
    public ParamValueTimezone(int value){

        msgid = MAVLINK_MSG_ID_PARAM_VALUE_TIMEZONE;

        this.value = value;
    }

    /**
     * 
     * Timezone parameter value.
     *
     * @param value value
     * @param sysid id of this system
     * @param compid id of this component
     * @param isMavlink2 Mavlink version, true = v2
     *
     */
    public ParamValueTimezone(int value, int sysid, int compid, boolean isMavlink2){

        msgid = MAVLINK_MSG_ID_PARAM_VALUE_TIMEZONE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.value = value;
    }

    /**
     * 
     * Timezone parameter value.
     *
     * @param mavLinkPacket a MAVLink packet
     */
    public ParamValueTimezone(MAVLinkPacket mavLinkPacket){

        msgid = MAVLINK_MSG_ID_PARAM_VALUE_TIMEZONE;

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
        return "MAVLINK_MSG_ID_PARAM_VALUE_TIMEZONE - sysid:"+sysid+" compid:"+compid+" value:"+value+"";
    }


    /**
     * 
     * Returns the message name.
     *
     * @return The message name
     */
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_PARAM_VALUE_TIMEZONE";
    }

    /**
     * 
     * Decode a param_value_timezone message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewind so the four bytes are read from offset 0, even if the reader was already used.
        payload.index = 0;
        // Read as signed, unlike the unsigned fields of the other messages here, so negative
        // values survive the round trip; -1 decodes as -1.
        this.value = payload.getInt();
    }

    /**
     * 
     * Encode param_value_timezone message
     *
     * @return a MAVLink packet suitable for sending
     */
    @Override
    public MAVLinkPacket pack(){
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;

        packet.msgid = MAVLINK_MSG_ID_PARAM_VALUE_TIMEZONE;

        // Written with the signed counterpart of getInt, so pack and unpack agree on the encoding
        // of negatives.
        packet.payload.putInt(value);

        return packet;
    }
}
