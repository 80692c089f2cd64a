package mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class InfoItemRequestReadMessage extends MavlinkMessage {

	/**
	 * 1-byte target_system + 1-byte target_component + 32-byte id = 34 bytes.
	 */
	public static final int MAVLINK_MSG_LENGTH = 34;
	public static final int MAVLINK_MSG_ID_INFO_ITEM_REQUEST_READ = 230;
	
	private static final long serialVersionUID = MAVLINK_MSG_ID_INFO_ITEM_REQUEST_READ;

	public InfoItemRequestReadMessage() {
		
		msgid = MAVLINK_MSG_ID_INFO_ITEM_REQUEST_READ;
		
	}

	/**
	 *  Constructor
	 *  @param target_system System ID
	 *  @param target_component Component ID
	 *  @param item_id Info item id
	 *  @param sysid Id of system sending this message
	 *  @param compid Id of component sending this message
	 *  @param isMavlink2 Whether the message uses MAVLink 2
	 */
	public InfoItemRequestReadMessage(short target_system, short target_component, byte[] item_id, int sysid, int compid, boolean isMavlink2) {
		this();
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.target_system = target_system;
		this.target_component = target_component;
		// The array is stored by reference, so the caller's later changes and setItem_Id both
		// write into it.
		this.item_id = item_id;
	}
	
	/**
	 * Constructor
	 *  
	 * @param target_system System ID
	 * @param target_component Component ID
	 * @param item_id Info item id
	 */
	public InfoItemRequestReadMessage(short target_system, short target_component, byte[] item_id) {
		this();
		this.target_system = target_system;
		this.target_component = target_component;
		this.item_id = item_id;
	}
	

	
	/**
	 * Constructor
	 * 
	 * @param mavlinkPacket
	 */
	public InfoItemRequestReadMessage(MAVLinkPacket mavlinkPacket) {
		this();
		sysid = mavlinkPacket.sysid;
		compid = mavlinkPacket.compid;
		isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	
	/**
	 * System ID
	 */
	public short target_system;
	
	/**
	 * Component ID
	 */
	public short target_component;
	
	/**
	 * Info item id
	 */
	public byte[] item_id = new byte[32];
	
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		
		// Rewinds so the targets are always read from offset 0.
		reader.index = 0;
		
		// target_system and target_component are unsigned bytes, 0..255, held in shorts.
		target_system = reader.getUnsignedByte();
		
		target_component = reader.getUnsignedByte();
		
		int count = 0;
		while(count < item_id.length) {
			item_id[count] = reader.getByte();
			count++;
		}


	}

	@Override
	public MAVLinkPacket pack() {
		
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_INFO_ITEM_REQUEST_READ;

	    packet.payload.putUnsignedByte(target_system);

	    packet.payload.putUnsignedByte(target_component);

	    // Writes item_id.length bytes, which adds up to 34 only when the array holds 32.
	    for (int i = 0; i < item_id.length; i++) {
	        packet.payload.putByte(item_id[i]);
	    }

		return packet;
	}

	/**
	 * Returns a readable description of the message
	 */
	@Override
    public String toString() {
		return "MAVLINK_MSG_ID_INFO_ITEM_REQUEST_READ - sysid:"+sysid+" compid:"+compid+" target_system:"+target_system+" target_component:"+target_component+" item_id:"+item_id+"";
	}

	@Override
	public String name() {
		return "MAVLINK_MSG_ID_INFO_ITEM_REQUEST_READ";
	}
	
	/**
	 * Sets the buffer of this message with a string, adds the necessary padding
	 */
	public void setItem_Id(String str) {
		// Longer strings are cut to 32 chars. A null string throws NullPointerException.
		int len = Math.min(str.length(), 32);
		int i;
		for (i=0; i<len; i++)
		{
			// Only the low 8 bits of each char are kept, so chars above 0xFF come out altered.
			item_id[i] = (byte) str.charAt(i);
		}
		// Zero-fills the rest, so "AB" gives 65, 66 and 30 zeros. A 32-char id has no terminating
		// zero.
		while (i<32)
		{
			item_id[i] = 0;
			i++;
		}
	}

    /**
     * Returns the buffer of this message in string format
     */
    public String getItem_Id() {
		StringBuffer buf = new StringBuffer();
		for (int i=0; i<32; i++)
		{
			byte b = (item_id[i]);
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
