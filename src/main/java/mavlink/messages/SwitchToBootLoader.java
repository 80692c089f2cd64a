package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 216 with two fields. The payload holds upgrade_timeout and then retries_number, and pack
 * and unpack must keep that order.
 */
public final class SwitchToBootLoader extends MavlinkMessage {

	public static final int MAVLINK_MSG_ID_SWITCH_TO_BOOT_LOADER = 216;
	public static final int MAVLINK_MSG_LENGTH = 4;
	private static final long serialVersionUID = 216;


	
	public short upgrade_timeout;	
	public short retries_number;	

	/**
	 * Generates the payload for a mavlink message for a message of this type
	 * @return the packed message
	 */
	@Override
	public MAVLinkPacket pack(){
		// The header ids come from this object, but the message id comes from the constant.
		// Changing the msgid field therefore does not change what is sent.
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_SWITCH_TO_BOOT_LOADER;



		// These fields are written with the unsigned put and read back with getUnsignedShort. Change
		// both sides together or the values will not round-trip.
		packet.payload.putUnsignedShort(upgrade_timeout);
		packet.payload.putUnsignedShort(retries_number);

		return packet;
	}
	
	/**
	 * Decode a switch_to_boot_loader message into this class fields
	 *
	 * @param payload The payload to decode
	 */
	@Override
	public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so decoding starts at the first field, even if this payload was read
        // before.
        payload.index = 0;

		this.upgrade_timeout = (short) payload.getUnsignedShort();
		this.retries_number = (short) payload.getUnsignedShort();
	}

    /**
     * Constructor for a new message, just initializes the msgid
     */
	public SwitchToBootLoader(){
		this.msgid = MAVLINK_MSG_ID_SWITCH_TO_BOOT_LOADER;
	}

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public SwitchToBootLoader(MAVLinkPacket mavlinkPacket){
        // Copies the sender ids and protocol flag from the packet, so a later pack reuses the same
        // header.
        this.msgid = MAVLINK_MSG_ID_SWITCH_TO_BOOT_LOADER;
        this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

	
	/**
	 * Constructor with all fields
	 */
	public SwitchToBootLoader (short upgrade_timeout, short retries_number
	){
		this.msgid = MAVLINK_MSG_ID_SWITCH_TO_BOOT_LOADER;

		this.upgrade_timeout = upgrade_timeout;
		this.retries_number = retries_number;

	}
	

	/**
	 * Constructor with all fields and metadata
	 */
	public SwitchToBootLoader (short upgrade_timeout, short retries_number
	, int mavlink_sysid, int mavlink_compid, boolean mavlink2) {
		this.msgid = MAVLINK_MSG_ID_SWITCH_TO_BOOT_LOADER;
		this.sysid = mavlink_sysid;
		this.compid = mavlink_compid;
		this.isMavlink2 = mavlink2;

		this.upgrade_timeout = upgrade_timeout;
		this.retries_number = retries_number;
	}

    @Override
    public String name(){
        return "MAVLINK_MSG_ID_SWITCH_TO_BOOT_LOADER";
    }
	
	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString(){
		return "MAVLINK_MSG_ID_SWITCH_TO_BOOT_LOADER - sysid:"+sysid+" compid:"+compid
				+" upgrade_timeout:"+upgrade_timeout+" retries_number:"+retries_number+""
;
	}
}
