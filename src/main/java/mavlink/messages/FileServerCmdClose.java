package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 
 * FileServer Command: Close(File)
 *
 */
public final class FileServerCmdClose extends MavlinkMessage
{
    /**
     * Every constructor sets msgid to this id and pack stamps it onto the packet.
     */
    public final static int MAVLINK_MSG_ID_FILE_SERVER_CMD_CLOSE = 41;
    /**
     * The payload is one byte, the placeholder field, so even this command carries a 1-byte body.
     */
    public final static int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FILE_SERVER_CMD_CLOSE;

    /**
     * placeholder
     */
    public short placeholder;

    /**
     * 
     * FileServer Command: Close(File)
     *
     */
    public FileServerCmdClose(){
        msgid = MAVLINK_MSG_ID_FILE_SERVER_CMD_CLOSE;
    }

    /**
     * 
     * FileServer Command: Close(File)
     *
     * @param placeholder placeholder
     *
     */
    public FileServerCmdClose(short placeholder){

        msgid = MAVLINK_MSG_ID_FILE_SERVER_CMD_CLOSE;

        this.placeholder = placeholder;
    }

    /**
     * 
     * FileServer Command: Close(File)
     *
     * @param placeholder placeholder
     * @param sysid id of this system
     * @param compid id of this component
     * @param isMavlink2 Mavlink version, true = v2
     *
     */
    public FileServerCmdClose(short placeholder, int sysid, int compid, boolean isMavlink2){

        msgid = MAVLINK_MSG_ID_FILE_SERVER_CMD_CLOSE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.placeholder = placeholder;
    }

    /**
     * 
     * FileServer Command: Close(File)
     *
     * @param mavLinkPacket a MAVLink packet
     */
    public FileServerCmdClose(MAVLinkPacket mavLinkPacket){

        msgid = MAVLINK_MSG_ID_FILE_SERVER_CMD_CLOSE;

        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;

        // unpack fills placeholder from the received payload after the header ids are copied.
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
        return "MAVLINK_MSG_ID_FILE_SERVER_CMD_CLOSE - sysid:"+sysid+" compid:"+compid+" placeholder:"+placeholder+"";
    }


    /**
     * 
     * Returns the message name.
     *
     * @return The message name
     */
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_FILE_SERVER_CMD_CLOSE";
    }

    /**
     * 
     * Decode a file_server_cmd_close message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewind so the single byte is read from offset 0, even if the reader was already used.
        payload.index = 0;
        // Held in short so the unsigned byte range 0..255 stays non-negative.
        this.placeholder = payload.getUnsignedByte();
    }

    /**
     * 
     * Encode file_server_cmd_close message
     *
     * @return a MAVLink packet suitable for sending
     */
    @Override
    public MAVLinkPacket pack(){
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;

        packet.msgid = MAVLINK_MSG_ID_FILE_SERVER_CMD_CLOSE;

        // One byte is written, matching the 1-byte length the packet was created with.
        packet.payload.putUnsignedByte(placeholder);

        return packet;
    }
}
