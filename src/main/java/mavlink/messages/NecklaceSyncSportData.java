package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 36: six unique_id elements followed by days_request. Pack and unpack must walk them in
 * that same order.
 */
public final class NecklaceSyncSportData extends MavlinkMessage {

	public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SYNC_SPORT_DATA = 36;
	public static final int MAVLINK_MSG_LENGTH = 7;
	private static final long serialVersionUID = 36;


	
	public short[] unique_id = new short[6];	
	public short days_request;	

	/**
	 * Generates the payload for a mavlink message for a message of this type
	 * @return the packed message
	 */
	@Override
	public MAVLinkPacket pack(){
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SYNC_SPORT_DATA;



		
		// Writes as many elements as the array holds now, not a fixed six. A null array throws
		// NullPointerException here.
		for (int i = 0; i < unique_id.length; i++) {
			packet.payload.putUnsignedByte(unique_id[i]);
		}

		packet.payload.putUnsignedByte(days_request);

		return packet;
	}
	
	/**
	 * Decode a necklace_sync_sport_data message into this class fields
	 *
	 * @param payload The payload to decode
	 */
	@Override
	public void unpack(MavlinkPayloadReader payload) {
        payload.index = 0;

		
		// Fills the array already held, in place, reading one value per element of its current
		// length. An array handed in by a constructor belongs to the caller and gets overwritten.
		for (int i = 0; i < this.unique_id.length; i++) {
			this.unique_id[i] = payload.getUnsignedByte();
		}

		this.days_request = payload.getUnsignedByte();
	}

    /**
     * Constructor for a new message, just initializes the msgid
     */
	public NecklaceSyncSportData(){
		this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SYNC_SPORT_DATA;
	}

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public NecklaceSyncSportData(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SYNC_SPORT_DATA;
        this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

	
	/**
	 * Constructor with all fields
	 */
	public NecklaceSyncSportData (short[] unique_id, short days_request
	){
		this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SYNC_SPORT_DATA;

		// Keeps the caller's array reference without copying it, so later changes to that array
		// show up in pack.
		this.unique_id = unique_id;
		this.days_request = days_request;

	}
	

	/**
	 * Constructor with all fields and metadata
	 */
	public NecklaceSyncSportData (short[] unique_id, short days_request
	, int mavlink_sysid, int mavlink_compid, boolean mavlink2) {
		this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SYNC_SPORT_DATA;
		this.sysid = mavlink_sysid;
		this.compid = mavlink_compid;
		this.isMavlink2 = mavlink2;

		this.unique_id = unique_id;
		this.days_request = days_request;
	}

    @Override
    public String name(){
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SYNC_SPORT_DATA";
    }
	
	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString(){
		return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SYNC_SPORT_DATA - sysid:"+sysid+" compid:"+compid
				+" unique_id:"+unique_id+" days_request:"+days_request+""
;
	}
}
