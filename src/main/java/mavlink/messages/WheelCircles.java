package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 213: left_circle and then right_circle, both going through the unsigned put and read
 * calls.
 */
public final class WheelCircles extends MavlinkMessage {

	public static final int MAVLINK_MSG_ID_WHEEL_CIRCLES = 213;
	public static final int MAVLINK_MSG_LENGTH = 4;
	private static final long serialVersionUID = 213;


	
	public int left_circle;	
	public int right_circle;	

	/**
	 * Generates the payload for a mavlink message for a message of this type
	 * @return the packed message
	 */
	@Override
	public MAVLinkPacket pack(){
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_WHEEL_CIRCLES;



		// Written with putUnsignedShort from an int field. Unpack uses getUnsignedShort, so the pair
		// must change together for the value to round-trip.
		packet.payload.putUnsignedShort(left_circle);

		packet.payload.putUnsignedShort(right_circle);

		return packet;
	}
	
	/**
	 * Decode a wheel_circles message into this class fields
	 *
	 * @param payload The payload to decode
	 */
	@Override
	public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so left_circle is the first value read.
        payload.index = 0;

		this.left_circle = payload.getUnsignedShort();
		this.right_circle = payload.getUnsignedShort();
	}

    /**
     * Constructor for a new message, just initializes the msgid
     */
	public WheelCircles(){
		this.msgid = MAVLINK_MSG_ID_WHEEL_CIRCLES;
	}

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public WheelCircles(MAVLinkPacket mavlinkPacket){
        // Copies the header ids and protocol flag before decoding the payload.
        this.msgid = MAVLINK_MSG_ID_WHEEL_CIRCLES;
        this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

	
	/**
	 * Constructor with all fields
	 */
	public WheelCircles (short left_circle, short right_circle
	){
		this.msgid = MAVLINK_MSG_ID_WHEEL_CIRCLES;

		this.left_circle = left_circle;
		this.right_circle = right_circle;

	}
	

	/**
	 * Constructor with all fields and metadata
	 */
	public WheelCircles (short left_circle, short right_circle
	, int mavlink_sysid, int mavlink_compid, boolean mavlink2) {
		this.msgid = MAVLINK_MSG_ID_WHEEL_CIRCLES;
		this.sysid = mavlink_sysid;
		this.compid = mavlink_compid;
		this.isMavlink2 = mavlink2;

		this.left_circle = left_circle;
		this.right_circle = right_circle;
	}

    @Override
    public String name(){
        return "MAVLINK_MSG_ID_WHEEL_CIRCLES";
    }
	
	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString(){
		return "MAVLINK_MSG_ID_WHEEL_CIRCLES - sysid:"+sysid+" compid:"+compid
				+" left_circle:"+left_circle+" right_circle:"+right_circle+""
;
	}
}
