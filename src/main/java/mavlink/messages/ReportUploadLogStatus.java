package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 上报日志上传的状态
 */
public final class ReportUploadLogStatus extends MavlinkMessage {

    /**
     * Message id stamped on every packet. It also feeds serialVersionUID, so changing it breaks
     * deserialising instances stored under the old value.
     */
    public static final int MAVLINK_MSG_ID_REPORT_UPLOAD_LOG_STATUS = 159;
    /**
     * Payload size in bytes. status and progress take one unsigned byte each: 1 + 1 = 2.
     */
    public static final int MAVLINK_MSG_LENGTH = 2;
    private static final long serialVersionUID = MAVLINK_MSG_ID_REPORT_UPLOAD_LOG_STATUS;


    /**
     * 状态
     */
    public short status;

    /**
     * 进度
     */
    public short progress;

    /**
     * default constructor
     */
    public ReportUploadLogStatus() {
        msgid = MAVLINK_MSG_ID_REPORT_UPLOAD_LOG_STATUS;
    }

    /**
     * @return a {@link MAVLinkPacket} instance filled by current values
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_REPORT_UPLOAD_LOG_STATUS;

        // The write order must match the read order in unpack. Each short must lie in 0 to 255 to
        // fit its single byte.
        packet.payload.putUnsignedByte(status);

        packet.payload.putUnsignedByte(progress);

        return packet;
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_REPORT_UPLOAD_LOG_STATUS" +
            " - sysid:" + sysid +
            " compid:" + compid +
            " status:" + status +
            " progress:" + progress + "";
    }

    /**
     * Decode a report_upload_log_status message into this class fields
     *
     * @param payload {@link MavlinkPayloadReader} to read this class field from
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so decoding always starts at the first payload byte, even if this
        // reader was read before.
        payload.index = 0;

        status = payload.getUnsignedByte();

        progress = payload.getUnsignedByte();

    }

    /**
     * Constructor for a new message, initializes the msgid and the fields
     * @param status 状态 
     * @param progress 进度 
     */
    public ReportUploadLogStatus(short status, short progress) {
        msgid = MAVLINK_MSG_ID_REPORT_UPLOAD_LOG_STATUS;

        this.status = status;
        this.progress = progress;
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public ReportUploadLogStatus(
        short status, 
        short progress, 
        int sysid, 
        int compid, 
        boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_REPORT_UPLOAD_LOG_STATUS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.status = status;
        this.progress = progress;

    }

    /**
     * Constructor for a new message, consumes a mavlink packet
     *
     */
    public ReportUploadLogStatus(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_REPORT_UPLOAD_LOG_STATUS;

        // Copies the addressing and framing flag, so packing this object again reproduces the
        // received header fields.
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_REPORT_UPLOAD_LOG_STATUS";
    }
}
