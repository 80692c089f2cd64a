package mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamRequestReadMessage extends MavlinkMessage {

	/**
	 * 2-byte index + two 1-byte targets + 32-byte id = 36 bytes.
	 */
	public static final int MAVLINK_MSG_LENGTH = 36;
	public static final int MAVLINK_MSG_ID_PARAM_REQUEST_READ = 226;
	
	private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_REQUEST_READ;

	public ParamRequestReadMessage() {
		
		msgid = MAVLINK_MSG_ID_PARAM_REQUEST_READ;
		
	}

	/**
	 *  Constructor
	 *  @param param_index Parameter index
	 *  @param target_system System ID
	 *  @param target_component Component ID
	 *  @param param_id Parameter ID
	 *  @param sysid Id of system sending this message
	 *  @param compid Id of component sending this message
	 *  @param isMavlink2 Whether the message uses MAVLink 2
	 */
	public ParamRequestReadMessage(short param_index, short target_system, short target_component, byte[] param_id, int sysid, int compid, boolean isMavlink2) {
		this();
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.param_index = param_index;
		this.target_system = target_system;
		this.target_component = target_component;
		// The array is stored by reference, so the caller's later changes and setParam_Id both
		// write into it.
		this.param_id = param_id;
	}
	
	/**
	 * Constructor
	 *  
	 * @param param_index Parameter index
	 * @param target_system System ID
	 * @param target_component Component ID
	 * @param param_id Parameter ID
	 */
	public ParamRequestReadMessage(short param_index, short target_system, short target_component, byte[] param_id) {
		this();
		this.param_index = param_index;
		this.target_system = target_system;
		this.target_component = target_component;
		this.param_id = param_id;
	}
	

	
	/**
	 * Constructor
	 * 
	 * @param mavlinkPacket
	 */
	public ParamRequestReadMessage(MAVLinkPacket mavlinkPacket) {
		this();
		sysid = mavlinkPacket.sysid;
		compid = mavlinkPacket.compid;
		isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	
	/**
	 * Parameter index
	 */
	public short param_index;
	
	/**
	 * System ID
	 */
	public short target_system;
	
	/**
	 * Component ID
	 */
	public short target_component;
	
	/**
	 * Parameter ID
	 */
	public byte[] param_id = new byte[32];
	
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		
		// Rewinds so parsing always starts at offset 0.
		reader.index = 0;
		
		// param_index is a signed 16-bit value, -32768..32767, unlike the unsigned index in
		// ParamValueMessage.
		param_index = reader.getShort();
		
		// The targets are unsigned bytes, 0..255, held in shorts.
		target_system = reader.getUnsignedByte();
		
		target_component = reader.getUnsignedByte();
		
		int count = 0;
		while(count < param_id.length) {
			param_id[count] = reader.getByte();
			count++;
		}


	}

	@Override
	public MAVLinkPacket pack() {
		
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_PARAM_REQUEST_READ;

	    // The order index, system, component, id must match unpack, because the payload carries no
	    // field tags.
	    packet.payload.putShort(param_index);

	    packet.payload.putUnsignedByte(target_system);

	    packet.payload.putUnsignedByte(target_component);

	    // Writes param_id.length bytes, which adds up to 36 only when the array holds 32.
	    for (int i = 0; i < param_id.length; i++) {
	        packet.payload.putByte(param_id[i]);
	    }

		return packet;
	}

	/**
	 * Returns a readable description of the message
	 */
	@Override
    public String toString() {
		return "MAVLINK_MSG_ID_PARAM_REQUEST_READ - sysid:"+sysid+" compid:"+compid+" param_index:"+param_index+" target_system:"+target_system+" target_component:"+target_component+" param_id:"+param_id+"";
	}

	@Override
	public String name() {
		return "MAVLINK_MSG_ID_PARAM_REQUEST_READ";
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
			// Only the low 8 bits of each char are kept.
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
