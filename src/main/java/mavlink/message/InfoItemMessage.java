package mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class InfoItemMessage extends MavlinkMessage {

	/**
	 * 4-byte float + 32-byte id + 1-byte type = 37 bytes.
	 */
	public static final int MAVLINK_MSG_LENGTH = 37;
	public static final int MAVLINK_MSG_ID_INFO_ITEM = 231;
	
	private static final long serialVersionUID = MAVLINK_MSG_ID_INFO_ITEM;

	public InfoItemMessage() {
		
		msgid = MAVLINK_MSG_ID_INFO_ITEM;
		
	}

	/**
	 *  Constructor
	 *  @param item_value Info item value.
	 *  @param item_id Info item id (string length: 32)
	 *  @param item_type Info item type
	 *  @param sysid Id of system sending this message
	 *  @param compid Id of component sending this message
	 *  @param isMavlink2 Whether the message uses MAVLink 2
	 */
	public InfoItemMessage(float item_value, byte[] item_id, short item_type, int sysid, int compid, boolean isMavlink2) {
		this();
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.item_value = item_value;
		// The array is stored by reference, so later changes by the caller, or by setItem_Id, show
		// up in the packed message.
		this.item_id = item_id;
		this.item_type = item_type;
	}
	
	/**
	 * Constructor
	 *  
	 * @param item_value Info item value.
	 * @param item_id Info item id (string length: 32)
	 * @param item_type Info item type
	 */
	public InfoItemMessage(float item_value, byte[] item_id, short item_type) {
		this();
		this.item_value = item_value;
		this.item_id = item_id;
		this.item_type = item_type;
	}
	

	
	/**
	 * Constructor
	 * 
	 * @param mavlinkPacket
	 */
	public InfoItemMessage(MAVLinkPacket mavlinkPacket) {
		this();
		sysid = mavlinkPacket.sysid;
		compid = mavlinkPacket.compid;
		isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	
	/**
	 * Info item value.
	 */
	public float item_value;
	
	/**
	 * Info item id (string length: 32)
	 */
	public byte[] item_id = new byte[32];
	
	/**
	 * Info item type
	 */
	public short item_type;
	
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		
		reader.index = 0;
		
		// The order float, id, type is the wire layout and must match pack exactly.
		item_value = reader.getFloat();
		
		int count = 0;
		while(count < item_id.length) {
			item_id[count] = reader.getByte();
			count++;
		}
		
		// This is an unsigned byte, 0..255, held in a short.
		item_type = reader.getUnsignedByte();


	}

	@Override
	public MAVLinkPacket pack() {
		
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_INFO_ITEM;

	    packet.payload.putFloat((item_value));

	    // Writes item_id.length bytes, which adds up to 37 only when the array holds 32.
	    for (int i = 0; i < item_id.length; i++) {
	        packet.payload.putByte(item_id[i]);
	    }

	    packet.payload.putUnsignedByte(item_type);

		return packet;
	}

	/**
	 * Returns a readable description of the message
	 */
	@Override
    public String toString() {
		return "MAVLINK_MSG_ID_INFO_ITEM - sysid:"+sysid+" compid:"+compid+" item_value:"+item_value+" item_id:"+item_id+" item_type:"+item_type+"";
	}

	@Override
	public String name() {
		return "MAVLINK_MSG_ID_INFO_ITEM";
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

			// Bytes 0x80 to 0xFF sign-extend to chars 0xFF80 to 0xFFFF, so only chars below 0x80
			// round-trip through setItem_Id.
			buf.append((char) b);
		}
		return buf.toString();
	}

}
