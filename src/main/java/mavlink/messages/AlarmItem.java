package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 5 with nine fields in a fixed payload order: id, duration_s, count, index, wdays, hour,
 * minute, state, play_mode. Pack and unpack must list them identically, or every field after the
 * first mismatch is decoded from the wrong position.
 */
public final class AlarmItem extends MavlinkMessage {

	public static final int MAVLINK_MSG_ID_ALARM_ITEM = 5;
	public static final int MAVLINK_MSG_LENGTH = 13;
	private static final long serialVersionUID = 5;


	
	public int id;	
	public int duration_s;	
	public short count;	
	public byte index;	
	public short wdays;	
	public short hour;	
	public short minute;	
	public short state;	
	public short play_mode;	

	/**
	 * Generates the payload for a mavlink message for a message of this type
	 * @return the packed message
	 */
	@Override
	public MAVLinkPacket pack(){
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_ALARM_ITEM;



		packet.payload.putInt(id);

		// duration_s is held in a signed int but written as an unsigned 16-bit value. Unpack reads
		// it back with getUnsignedShort, and the two calls must change together.
		packet.payload.putUnsignedShort(duration_s);

		packet.payload.putUnsignedByte(count);

		// index is the only signed byte field. Its put and read calls must stay byte-sized, or
		// every later field shifts.
		packet.payload.putByte(index);

		packet.payload.putUnsignedByte(wdays);

		packet.payload.putUnsignedByte(hour);

		packet.payload.putUnsignedByte(minute);

		packet.payload.putUnsignedByte(state);

		packet.payload.putUnsignedByte(play_mode);

		return packet;
	}
	
	/**
	 * Decode a alarm_item message into this class fields
	 *
	 * @param payload The payload to decode
	 */
	@Override
	public void unpack(MavlinkPayloadReader payload) {
        // Resets the reader so id is taken from the start of the payload.
        payload.index = 0;

		this.id = payload.getInt();
		this.duration_s = payload.getUnsignedShort();
		this.count = payload.getUnsignedByte();
		this.index = payload.getByte();
		this.wdays = payload.getUnsignedByte();
		this.hour = payload.getUnsignedByte();
		this.minute = payload.getUnsignedByte();
		this.state = payload.getUnsignedByte();
		this.play_mode = payload.getUnsignedByte();
	}

    /**
     * Constructor for a new message, just initializes the msgid
     */
	public AlarmItem(){
		this.msgid = MAVLINK_MSG_ID_ALARM_ITEM;
	}

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public AlarmItem(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_ALARM_ITEM;
        this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

	
	/**
	 * Constructor with all fields
	 */
	public AlarmItem (int id, int duration_s, short count, byte index, short wdays, short hour, short minute, short state, short play_mode
	){
		// Leaves sysid, compid and isMavlink2 as the base class sets them. Use the metadata
		// constructor to set the header as well.
		this.msgid = MAVLINK_MSG_ID_ALARM_ITEM;

		this.id = id;
		this.duration_s = duration_s;
		this.count = count;
		this.index = index;
		this.wdays = wdays;
		this.hour = hour;
		this.minute = minute;
		this.state = state;
		this.play_mode = play_mode;

	}
	

	/**
	 * Constructor with all fields and metadata
	 */
	public AlarmItem (int id, int duration_s, short count, byte index, short wdays, short hour, short minute, short state, short play_mode
	, int mavlink_sysid, int mavlink_compid, boolean mavlink2) {
		this.msgid = MAVLINK_MSG_ID_ALARM_ITEM;
		this.sysid = mavlink_sysid;
		this.compid = mavlink_compid;
		this.isMavlink2 = mavlink2;

		this.id = id;
		this.duration_s = duration_s;
		this.count = count;
		this.index = index;
		this.wdays = wdays;
		this.hour = hour;
		this.minute = minute;
		this.state = state;
		this.play_mode = play_mode;
	}

    @Override
    public String name(){
        return "MAVLINK_MSG_ID_ALARM_ITEM";
    }
	
	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString(){
		return "MAVLINK_MSG_ID_ALARM_ITEM - sysid:"+sysid+" compid:"+compid
				+" id:"+id+" duration_s:"+duration_s+" count:"+count+" index:"+index+" wdays:"+wdays+" hour:"+hour+" minute:"+minute+" state:"+state+" play_mode:"+play_mode+""
;
	}
}
