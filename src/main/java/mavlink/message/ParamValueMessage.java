package mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamValueMessage extends MavlinkMessage {

	/**
	 * 4-byte float + 2-byte count + 2-byte index + 32-byte id + 1-byte type = 41 bytes.
	 */
	public static final int MAVLINK_MSG_LENGTH = 41;
	public static final int MAVLINK_MSG_ID_PARAM_VALUE = 228;
	
	private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_VALUE;

	public ParamValueMessage() {
		
		msgid = MAVLINK_MSG_ID_PARAM_VALUE;
		
	}

	/**
	 *  Constructor
	 *  @param param_value Onboard parameter value
	 *  @param param_count Total number of onboard parameters
	 *  @param param_index Index of this onboard parameter
	 *  @param param_id Onboard parameter id (string length: 32)
	 *  @param param_type Onboard parameter type.
	 *  @param sysid Id of system sending this message
	 *  @param compid Id of component sending this message
	 *  @param isMavlink2 Whether the message uses MAVLink 2
	 */
	public ParamValueMessage(float param_value, int param_count, int param_index, byte[] param_id, short param_type, int sysid, int compid, boolean isMavlink2) {
		this();
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.param_value = param_value;
		this.param_count = param_count;
		this.param_index = param_index;
		// The array is stored by reference, so the caller's later changes and setParam_Id both
		// write into it.
		this.param_id = param_id;
		this.param_type = param_type;
	}
	
	/**
	 * Constructor
	 *  
	 * @param param_value Onboard parameter value
	 * @param param_count Total number of onboard parameters
	 * @param param_index Index of this onboard parameter
	 * @param param_id Onboard parameter id (string length: 32)
	 * @param param_type Onboard parameter type.
	 */
	public ParamValueMessage(float param_value, int param_count, int param_index, byte[] param_id, short param_type) {
		this();
		this.param_value = param_value;
		this.param_count = param_count;
		this.param_index = param_index;
		this.param_id = param_id;
		this.param_type = param_type;
	}
	

	
	/**
	 * Constructor
	 * 
	 * @param mavlinkPacket
	 */
	public ParamValueMessage(MAVLinkPacket mavlinkPacket) {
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
	 * Total number of onboard parameters
	 */
	public int param_count;
	
	/**
	 * Index of this onboard parameter
	 */
	public int param_index;
	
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
		
		param_value = reader.getFloat();
		
		// Count and index are unsigned 16-bit values, 0..65535, held in ints. They share a width,
		// so swapping their order still parses but silently exchanges the two values.
		param_count = reader.getUnsignedShort();
		
		param_index = reader.getUnsignedShort();
		
		int count = 0;
		while(count < param_id.length) {
			param_id[count] = reader.getByte();
			count++;
		}
		
		// This is an unsigned byte, 0..255, at offset 40 after the 32 id bytes.
		param_type = reader.getUnsignedByte();


	}

	@Override
	public MAVLinkPacket pack() {
		
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_PARAM_VALUE;

	    packet.payload.putFloat((param_value));

	    // Count comes before index, matching unpack.
	    packet.payload.putUnsignedShort((param_count));

	    packet.payload.putUnsignedShort((param_index));

	    // Writes param_id.length bytes, which adds up to 41 only when the array holds 32.
	    for (int i = 0; i < param_id.length; i++) {
	        packet.payload.putByte(param_id[i]);
	    }

	    packet.payload.putUnsignedByte(param_type);

		return packet;
	}

	/**
	 * Returns a readable description of the message
	 */
	@Override
    public String toString() {
		return "MAVLINK_MSG_ID_PARAM_VALUE - sysid:"+sysid+" compid:"+compid+" param_value:"+param_value+" param_count:"+param_count+" param_index:"+param_index+" param_id:"+param_id+" param_type:"+param_type+"";
	}

	@Override
	public String name() {
		return "MAVLINK_MSG_ID_PARAM_VALUE";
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
