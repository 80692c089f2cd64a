package mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Heartbeat message carrying a single extra value.
 */
public final class HeartbeatMessage extends MavlinkMessage {

	/**
	 * Two bytes: extra_value as a single unsigned 16-bit field.
	 */
	public static final int MAVLINK_MSG_LENGTH = 2;
	public static final int MAVLINK_MSG_ID_HEARTBEAT = 222;
	
	private static final long serialVersionUID = MAVLINK_MSG_ID_HEARTBEAT;

	public HeartbeatMessage() {
		
		msgid = MAVLINK_MSG_ID_HEARTBEAT;
		
	}

	/**
	 *  Constructor
	 *  @param extra_value Extra value
	 *  @param sysid Id of system sending this message
	 *  @param compid Id of component sending this message
	 *  @param isMavlink2 Whether the message uses MAVLink 2
	 */
	public HeartbeatMessage(int extra_value, int sysid, int compid, boolean isMavlink2) {
		this();
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		// Should lie in 0..65535 to fit the unsigned 16-bit field that pack writes.
		this.extra_value = extra_value;
	}
	
	/**
	 * Constructor
	 *  
	 * @param extra_value Extra value
	 */
	public HeartbeatMessage(int extra_value) {
		// sysid, compid and isMavlink2 are not set here and keep the values the base class gives
		// them.
		this();
		this.extra_value = extra_value;
	}
	

	
	/**
	 * Constructor
	 * 
	 * @param mavlinkPacket
	 */
	public HeartbeatMessage(MAVLinkPacket mavlinkPacket) {
		this();
		sysid = mavlinkPacket.sysid;
		compid = mavlinkPacket.compid;
		isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	
	/**
	 * Extra value
	 */
	public int extra_value;
	
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		
		// Rewinds the reader so the field is read from offset 0.
		reader.index = 0;
		
		// The unsigned range 0..65535 needs an int, since a short would hold 40000 as a negative
		// number.
		extra_value = reader.getUnsignedShort();


	}

	@Override
	public MAVLinkPacket pack() {
		
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_HEARTBEAT;

	    // This must use the same width and position as unpack, because the payload carries no
	    // field tags.
	    packet.payload.putUnsignedShort((extra_value));

		return packet;
	}

	/**
	 * Returns a readable description of the message
	 */
	@Override
    public String toString() {
		return "MAVLINK_MSG_ID_HEARTBEAT - sysid:"+sysid+" compid:"+compid+" extra_value:"+extra_value+"";
	}

	@Override
	public String name() {
		return "MAVLINK_MSG_ID_HEARTBEAT";
	}
	
}
