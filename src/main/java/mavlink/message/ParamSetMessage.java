package mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamSetMessage extends MavlinkMessage {

	/**
	 * 4-byte float + two 1-byte targets + 32-byte id + 1-byte type = 39 bytes.
	 */
	public static final int MAVLINK_MSG_LENGTH = 39;
	public static final int MAVLINK_MSG_ID_PARAM_SET = 229;
	
	private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_SET;

	public ParamSetMessage() {
		
		msgid = MAVLINK_MSG_ID_PARAM_SET;
		
	}

	/**
	 *  Constructor
	 *  @param param_value Onboard parameter value
	 *  @param target_system System ID
	 *  @param target_component Component ID
	 *  @param param_id Onboard parameter id (string length: 32)
	 *  @param param_type Onboard parameter type.
	 *  @param sysid Id of system sending this message
	 *  @param compid Id of component sending this message
	 *  @param isMavlink2 Whether the message uses MAVLink 2
	 */
	public ParamSetMessage(float param_value, short target_system, short target_component, byte[] param_id, short param_type, int sysid, int compid, boolean isMavlink2) {
		this();
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.param_value = param_value;
		this.target_system = target_system;
		this.target_component = target_component;
		// The array is stored by reference, so the caller's later changes and setParam_Id both
		// write into it.
		this.param_id = param_id;
		this.param_type = param_type;
	}
	
	/**
	 * Constructor
	 *  
	 * @param param_value Onboard parameter value
	 * @param target_system System ID
	 * @param target_component Component ID
	 * @param param_id Onboard parameter id (string length: 32)
	 * @param param_type Onboard parameter type.
	 */
	public ParamSetMessage(float param_value, short target_system, short target_component, byte[] param_id, short param_type) {
		this();
		this.param_value = param_value;
		this.target_system = target_system;
		this.target_component = target_component;
		this.param_id = param_id;
		this.param_type = param_type;
	}
	

	
	/**
	 * Constructor
	 * 
	 * @param mavlinkPacket
	 */
	public ParamSetMessage(MAVLinkPacket mavlinkPacket) {
		this();
		sysid = mavlinkPacket.sysid;
		compid = mavlinkPacket.compid;
		isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	
	/**
	 * Onboard parameter value
	 */
	public float param_value;
	
	/**
	 * System ID
	 */
	public short target_system;
	
	/**
	 * Component ID
	 */
	public short target_component;
	
	/**
	 * Onboard parameter id (string length: 32)
	 */
	public byte[] param_id = new byte[32];
	
	/**
	 * Onboard parameter type.
	 */
	public short param_type;
	
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		
		// Rewinds so parsing always starts at offset 0.
		reader.index = 0;
		
		// The order value, system, component, id, type is the wire layout and must match pack.
		param_value = reader.getFloat();
		
		// The targets and param_type are unsigned bytes, 0..255, held in shorts.
		target_system = reader.getUnsignedByte();
		
		target_component = reader.getUnsignedByte();
		
		int count = 0;
		while(count < param_id.length) {
			param_id[count] = reader.getByte();
			count++;
		}
		
		param_type = reader.getUnsignedByte();


	}

	@Override
	public MAVLinkPacket pack() {
		
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_PARAM_SET;

	    packet.payload.putFloat((param_value));

	    packet.payload.putUnsignedByte(target_system);

	    packet.payload.putUnsignedByte(target_component);

	    // Writes param_id.length bytes, which adds up to 39 only when the array holds 32.
	    for (int i = 0; i < param_id.length; i++) {
	        packet.payload.putByte(param_id[i]);
	    }

	    // param_type comes last, at offset 38, after the 32 id bytes.
	    packet.payload.putUnsignedByte(param_type);

		return packet;
	}

	/**
	 * Returns a readable description of the message
	 */
	@Override
    public String toString() {
		return "MAVLINK_MSG_ID_PARAM_SET - sysid:"+sysid+" compid:"+compid+" param_value:"+param_value+" target_system:"+target_system+" target_component:"+target_component+" param_id:"+param_id+" param_type:"+param_type+"";
	}

	@Override
	public String name() {
		return "MAVLINK_MSG_ID_PARAM_SET";
	}
	
	/**
	 * Sets the buffer of this message with a string, adds the necessary padding
	 */
	public void setParam_Id(String str) {
		// Longer strings are cut to 32 chars. A null string throws NullPointerException.
		int len = Math.min(str.length(), 32);
		int i;
		for (i=0; i<len; i++)
		{
			// Only the low 8 bits of each char are kept, so chars above 0xFF come out altered.
			param_id[i] = (byte) str.charAt(i);
		}
		// Zero-fills the rest, so "AB" gives 65, 66 and 30 zeros. A 32-char id has no terminating
		// zero.
		while (i<32)
		{
			param_id[i] = 0;
			i++;
		}
	}

    /**
     * Returns the buffer of this message in string format
     */
    public String getParam_Id() {
		StringBuffer buf = new StringBuffer();
		for (int i=0; i<32; i++)
		{
			byte b = (param_id[i]);
			// Stops at the first zero byte. If there is none, all 32 bytes are returned.
			if (b == 0)
				break;

			// Bytes 0x80 to 0xFF come back as chars 0xFF80 to 0xFFFF, so only chars below 0x80
			// round-trip.
			buf.append((char) b);
		}
		return buf.toString();
	}

}
