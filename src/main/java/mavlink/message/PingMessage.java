package mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * A ping message carrying a timestamp, a sequence number and the target ids.
 */
public final class PingMessage extends MavlinkMessage {

	/**
	 * 8-byte time_usec + 4-byte seq + two 1-byte targets = 14 bytes.
	 */
	public static final int MAVLINK_MSG_LENGTH = 14;
	public static final int MAVLINK_MSG_ID_PING = 224;
	
	private static final long serialVersionUID = MAVLINK_MSG_ID_PING;

	public PingMessage() {
		
		msgid = MAVLINK_MSG_ID_PING;
		
	}

	/**
	 *  Constructor
	 *  @param time_usec Timestamp in microseconds
	 *  @param seq PING sequence
	 *  @param target_system Target system ID
	 *  @param target_component Target component ID
	 *  @param sysid Id of system sending this message
	 *  @param compid Id of component sending this message
	 *  @param isMavlink2 Whether the message uses MAVLink 2
	 */
	public PingMessage(long time_usec, long seq, short target_system, short target_component, int sysid, int compid, boolean isMavlink2) {
		// Leaves msgid set to the ping id before the fields are filled in.
		this();
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.time_usec = time_usec;
		this.seq = seq;
		this.target_system = target_system;
		this.target_component = target_component;
	}
	
	/**
	 * Constructor
	 *  
	 * @param time_usec Timestamp in microseconds
	 * @param seq PING sequence
	 * @param target_system Target system ID
	 * @param target_component Target component ID
	 */
	public PingMessage(long time_usec, long seq, short target_system, short target_component) {
		this();
		this.time_usec = time_usec;
		this.seq = seq;
		this.target_system = target_system;
		this.target_component = target_component;
	}
	

	
	/**
	 * Constructor
	 * 
	 * @param mavlinkPacket
	 */
	public PingMessage(MAVLinkPacket mavlinkPacket) {
		this();
		sysid = mavlinkPacket.sysid;
		compid = mavlinkPacket.compid;
		isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	
	/**
	 * Timestamp in microseconds
	 */
	public long time_usec;
	
	/**
	 * PING sequence
	 */
	public long seq;
	
	/**
	 * Target system ID
	 */
	public short target_system;
	
	/**
	 * Target component ID
	 */
	public short target_component;
	
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		
		// Rewinds so parsing always starts at offset 0.
		reader.index = 0;
		
		// time_usec takes the first 8 bytes, and seq the next 4.
		time_usec = reader.getUnsignedLong();
		
		// seq is an unsigned 32-bit value, 0..4294967295, which needs a long rather than an int.
		seq = reader.getUnsignedInt();
		
		// The targets are unsigned bytes, 0..255, held in shorts, at offsets 12 and 13.
		target_system = reader.getUnsignedByte();
		
		target_component = reader.getUnsignedByte();


	}

	@Override
	public MAVLinkPacket pack() {
		
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_PING;

	    // The order time_usec, seq, target_system, target_component is the wire layout and must
	    // match unpack.
	    packet.payload.putUnsignedLong((time_usec));

	    // seq should stay within 0..4294967295 to fit the 4-byte field.
	    packet.payload.putUnsignedInt((seq));

	    packet.payload.putUnsignedByte(target_system);

	    packet.payload.putUnsignedByte(target_component);

		return packet;
	}

	/**
	 * Returns a readable description of the message
	 */
	@Override
    public String toString() {
		return "MAVLINK_MSG_ID_PING - sysid:"+sysid+" compid:"+compid+" time_usec:"+time_usec+" seq:"+seq+" target_system:"+target_system+" target_component:"+target_component+"";
	}

	@Override
	public String name() {
		return "MAVLINK_MSG_ID_PING";
	}
	
}
