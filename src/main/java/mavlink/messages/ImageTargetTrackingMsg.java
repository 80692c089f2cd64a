/*
 * Holds one image target tracking record (a timestamp, image size, confidence, a region of
 * interest box and two byte-sized tracking codes) and converts it to and from a fixed 38-byte
 * payload. pack writes the fields into a new packet in one fixed order, and unpack reads them back
 * in the same order from offset zero, so the two methods must always change together. The packet
 * constructor copies the header values and then decodes the payload. The field constructors only
 * assign fields.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE IMAGE_TARGET_TRACKING PACKING
public final class ImageTargetTrackingMsg extends MavlinkMessage {

    /**
     * Each constructor sets this id, and pack writes it into every packet; it also serves as the
     * serialVersionUID below.
     */
    public static final int MAVLINK_MSG_ID_IMAGE_TARGET_TRACKING = 219;
    /**
     * 38 bytes = 8 for the timestamp + 7 floats × 4 bytes + 2 single bytes. Adding, removing or
     * resizing a field means changing this sum as well as pack and unpack.
     */
    public static final int MAVLINK_MSG_LENGTH = 38;
    private static final long serialVersionUID = MAVLINK_MSG_ID_IMAGE_TARGET_TRACKING;


    /**
     * Occupies payload bytes 0 to 7, the first value pack writes.
     */
    public long timestamp;
    
    public float image_width;
    
    public float image_height;
    
    public float confidence;
    
    /**
     * ROI X coordinate
     */
    public float roi_x;
    
    /**
     * ROI Y coordinate
     */
    public float roi_y;
    
    /**
     * ROI width
     */
    public float roi_width;
    
    /**
     * ROI height
     */
    public float roi_height;
    
    /**
     * A short can hold the unsigned byte range 0 to 255, which a Java byte cannot. It travels as
     * one byte at offset 36, with tracking_state following at offset 37.
     */
    public short tracking_type;
    
    /**
     * Tracking state
     */
    public short tracking_state;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        // The packet is sized from MAVLINK_MSG_LENGTH, and the puts below fill exactly that many
        // bytes.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_IMAGE_TARGET_TRACKING;
        // This order defines the wire layout: the timestamp at offset 0, the seven floats at
        // offsets 8 to 32 in steps of 4, then the two single bytes at 36 and 37.
        packet.payload.putLong(timestamp);
        packet.payload.putFloat(image_width);
        packet.payload.putFloat(image_height);
        packet.payload.putFloat(confidence);
        packet.payload.putFloat(roi_x);
        packet.payload.putFloat(roi_y);
        packet.payload.putFloat(roi_width);
        packet.payload.putFloat(roi_height);
        packet.payload.putUnsignedByte(tracking_type);
        packet.payload.putUnsignedByte(tracking_state);
        
        return packet;
    }

    /**
     * Decode a imagetargettracking message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinding to 0 makes decoding start at the first byte even if the reader was read
        // before, so unpacking the same payload twice gives the same fields.
        payload.index = 0;

        // The reads mirror pack's order exactly. Swapping two reads would, for example, load
        // image_height's bytes into image_width.
        this.timestamp = payload.getLong();
        this.image_width = payload.getFloat();
        this.image_height = payload.getFloat();
        this.confidence = payload.getFloat();
        this.roi_x = payload.getFloat();
        this.roi_y = payload.getFloat();
        this.roi_width = payload.getFloat();
        this.roi_height = payload.getFloat();
        this.tracking_type = payload.getUnsignedByte();
        this.tracking_state = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public ImageTargetTrackingMsg() {
        this.msgid = MAVLINK_MSG_ID_IMAGE_TARGET_TRACKING;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public ImageTargetTrackingMsg(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_IMAGE_TARGET_TRACKING;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        // Runs after the header values are copied. The payload is read in place, and unpack resets
        // its index first.
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public ImageTargetTrackingMsg(long timestamp, float image_width, float image_height, float confidence, float roi_x, float roi_y, float roi_width, float roi_height, short tracking_type, short tracking_state, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_IMAGE_TARGET_TRACKING;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.timestamp = timestamp;
        this.image_width = image_width;
        this.image_height = image_height;
        this.confidence = confidence;
        this.roi_x = roi_x;
        this.roi_y = roi_y;
        this.roi_width = roi_width;
        this.roi_height = roi_height;
        this.tracking_type = tracking_type;
        this.tracking_state = tracking_state;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public ImageTargetTrackingMsg(long timestamp, float image_width, float image_height, float confidence, float roi_x, float roi_y, float roi_width, float roi_height, short tracking_type, short tracking_state) {
        // sysid, compid and isMavlink2 are left as the base class holds them, and pack copies
        // whatever they are into the packet header.
        this.msgid = MAVLINK_MSG_ID_IMAGE_TARGET_TRACKING;
        this.timestamp = timestamp;
        this.image_width = image_width;
        this.image_height = image_height;
        this.confidence = confidence;
        this.roi_x = roi_x;
        this.roi_y = roi_y;
        this.roi_width = roi_width;
        this.roi_height = roi_height;
        this.tracking_type = tracking_type;
        this.tracking_state = tracking_state;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        // Lists sysid, compid and every payload field, in the same order that pack writes them.
        return "MAVLINK_MSG_ID_IMAGE_TARGET_TRACKING - sysid:" + sysid + " compid:" + compid + " timestamp:" + timestamp + " image_width:" + image_width + " image_height:" + image_height + " confidence:" + confidence + " roi_x:" + roi_x + " roi_y:" + roi_y + " roi_width:" + roi_width + " roi_height:" + roi_height + " tracking_type:" + tracking_type + " tracking_state:" + tracking_state + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_IMAGE_TARGET_TRACKING";
    }
}
