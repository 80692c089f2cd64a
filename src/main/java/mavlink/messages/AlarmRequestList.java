package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 4 with one field, place_holder. Its value is carried as given and nothing here
 * interprets it.
 */
public final class AlarmRequestList extends MavlinkMessage {

	public static final int MAVLINK_MSG_ID_ALARM_REQUEST_LIST = 4;
	public static final int MAVLINK_MSG_LENGTH = 1;
	private static final long serialVersionUID = 4;


	
	public short place_holder;	

	/**
	 * Generates the payload for a mavlink message for a message of this type
	 * @return the packed message
	 */
	@Override
	public MAVLinkPacket pack(){
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_ALARM_REQUEST_LIST;



		// Always written, so a field never assigned goes out as 0.
		packet.payload.putUnsignedByte(place_holder);

		return packet;
	}
	
	/**
	 * Decode a alarm_request_list message into this class fields
	 *
	 * @param payload The payload to decode
	 */
	@Override
	public void unpack(MavlinkPayloadReader payload) {
        // Resets the reader so place_holder is read from the start of the payload.
        payload.index = 0;

		this.place_holder = payload.getUnsignedByte();
	}

    /**
     * Constructor for a new message, just initializes the msgid
     */
	public AlarmRequestList(){
		this.msgid = MAVLINK_MSG_ID_ALARM_REQUEST_LIST;
	}

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public AlarmRequestList(MAVLinkPacket mavlinkPacket){
        // Keeps the sender's header values, so packing the decoded message again reproduces them.
        this.msgid = MAVLINK_MSG_ID_ALARM_REQUEST_LIST;
        this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

	
	/**
	 * Constructor with all fields
	 */
	public AlarmRequestList (short place_holder
	){
		this.msgid = MAVLINK_MSG_ID_ALARM_REQUEST_LIST;

		this.place_holder = place_holder;

	}
	

	/**
	 * Constructor with all fields and metadata
	 */
	public AlarmRequestList (short place_holder
	, int mavlink_sysid, int mavlink_compid, boolean mavlink2) {
		this.msgid = MAVLINK_MSG_ID_ALARM_REQUEST_LIST;
		this.sysid = mavlink_sysid;
		this.compid = mavlink_compid;
		this.isMavlink2 = mavlink2;

		this.place_holder = place_holder;
	}

    @Override
    public String name(){
        return "MAVLINK_MSG_ID_ALARM_REQUEST_LIST";
    }
	
	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString(){
		return "MAVLINK_MSG_ID_ALARM_REQUEST_LIST - sysid:"+sysid+" compid:"+compid
				+" place_holder:"+place_holder+""
;
	}
}
