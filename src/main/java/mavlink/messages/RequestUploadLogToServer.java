package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 请求日志上传
 */
public final class RequestUploadLogToServer extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_REQUEST_UPLOAD_LOG_TO_SERVER = 158;
    /**
     * Two four-byte ints and 65 token bytes: 4 + 4 + 65 = 73.
     */
    public static final int MAVLINK_MSG_LENGTH = 73;
    private static final long serialVersionUID = MAVLINK_MSG_ID_REQUEST_UPLOAD_LOG_TO_SERVER;


    /**
     * 机器人id
     */
    public int robot_id;

    /**
     * 用户id
     */
    public int user_id;

    /**
     * token
     */
    public short[] token;

    /**
     * default constructor
     */
    public RequestUploadLogToServer() {
        // token has 65 entries. unpack reads exactly that many bytes because it loops over the
        // array length.
        token = new short[65];
        msgid = MAVLINK_MSG_ID_REQUEST_UPLOAD_LOG_TO_SERVER;
    }

    /**
     * @return a {@link MAVLinkPacket} instance filled by current values
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_REQUEST_UPLOAD_LOG_TO_SERVER;

        // robot_id, then user_id, then token. unpack reads in the same order.
        packet.payload.putInt(robot_id);

        packet.payload.putInt(user_id);

        // One byte per entry. token must hold exactly 65 entries, each in 0 to 255, for the
        // payload to match MAVLINK_MSG_LENGTH.
        for (int i=0; i<token.length; i++) {
            packet.payload.putUnsignedByte(token[i]);
        }

        return packet;
    }

    @Override
    public String toString() {
        // token prints as array type and hash code, not its contents.
        return "MAVLINK_MSG_ID_REQUEST_UPLOAD_LOG_TO_SERVER" +
            " - sysid:" + sysid +
            " compid:" + compid +
            " robot_id:" + robot_id +
            " user_id:" + user_id +
            " token:" + token + "";
    }

    /**
     * Decode a request_upload_log_to_server message into this class fields
     *
     * @param payload {@link MavlinkPayloadReader} to read this class field from
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds to the first payload byte before decoding.
        payload.index = 0;

        robot_id = payload.getInt();

        user_id = payload.getInt();

        for (int i=0; i<this.token.length; i++) {
            this.token[i] = payload.getUnsignedByte();
        }

    }

    /**
     * Constructor for a new message, initializes the msgid and the fields
     * @param robot_id 机器人id 
     * @param user_id 用户id 
     * @param token token 
     */
    public RequestUploadLogToServer(int robot_id, int user_id, short[] token) {
        msgid = MAVLINK_MSG_ID_REQUEST_UPLOAD_LOG_TO_SERVER;

        this.robot_id = robot_id;
        this.user_id = user_id;
        // Stores the caller's array, not a copy.
        this.token = token;
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public RequestUploadLogToServer(
        int robot_id, 
        int user_id, 
        short[] token, 
        int sysid, 
        int compid, 
        boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_REQUEST_UPLOAD_LOG_TO_SERVER;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.robot_id = robot_id;
        this.user_id = user_id;
        this.token = token;

    }

    /**
     * Constructor for a new message, consumes a mavlink packet
     *
     */
    public RequestUploadLogToServer(MAVLinkPacket mavlinkPacket) {
        // Allocated before unpack, which fills it in place.
        token = new short[65];
        msgid = MAVLINK_MSG_ID_REQUEST_UPLOAD_LOG_TO_SERVER;

        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_REQUEST_UPLOAD_LOG_TO_SERVER";
    }
}
