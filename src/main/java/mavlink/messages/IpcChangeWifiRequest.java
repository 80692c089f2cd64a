package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 14 with a single field, placeholder, which pack and unpack handle alone.
 */
public final class IpcChangeWifiRequest extends MavlinkMessage {

	public static final int MAVLINK_MSG_ID_IPC_CHANGE_WIFI_REQUEST = 14;
	public static final int MAVLINK_MSG_LENGTH = 1;
	private static final long serialVersionUID = 14;


	
	public short placeholder;	

	/**
	 * Generates the payload for a mavlink message for a message of this type
	 * @return the packed message
	 */
	@Override
	public MAVLinkPacket pack(){
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_IPC_CHANGE_WIFI_REQUEST;



		// Always written, so the message always carries it. A field never assigned goes out as 0,
		// the Java default for short.
		packet.payload.putUnsignedByte(placeholder);

		return packet;
	}
	
	/**
	 * Decode a ipc_change_wifi_request message into this class fields
	 *
	 * @param payload The payload to decode
	 */
	@Override
	public void unpack(MavlinkPayloadReader payload) {
        // Resets the reader so placeholder is read from the first payload position.
        payload.index = 0;

		this.placeholder = payload.getUnsignedByte();
	}

    /**
     * Constructor for a new message, just initializes the msgid
     */
	public IpcChangeWifiRequest(){
		this.msgid = MAVLINK_MSG_ID_IPC_CHANGE_WIFI_REQUEST;
	}

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public IpcChangeWifiRequest(MAVLinkPacket mavlinkPacket){
        // Keeps the sender's sysid, compid and protocol flag, so the decoded message can be packed
        // again with the same header.
        this.msgid = MAVLINK_MSG_ID_IPC_CHANGE_WIFI_REQUEST;
        this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

	
	/**
	 * Constructor with all fields
	 */
	public IpcChangeWifiRequest (short placeholder
	){
		// The header fields stay as the base class sets them.
		this.msgid = MAVLINK_MSG_ID_IPC_CHANGE_WIFI_REQUEST;

		this.placeholder = placeholder;

	}
	

	/**
	 * Constructor with all fields and metadata
	 */
	public IpcChangeWifiRequest (short placeholder
	, int mavlink_sysid, int mavlink_compid, boolean mavlink2) {
		this.msgid = MAVLINK_MSG_ID_IPC_CHANGE_WIFI_REQUEST;
		this.sysid = mavlink_sysid;
		this.compid = mavlink_compid;
		this.isMavlink2 = mavlink2;

		this.placeholder = placeholder;
	}

    @Override
    public String name(){
        return "MAVLINK_MSG_ID_IPC_CHANGE_WIFI_REQUEST";
    }
	
	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString(){
		return "MAVLINK_MSG_ID_IPC_CHANGE_WIFI_REQUEST - sysid:"+sysid+" compid:"+compid
				+" placeholder:"+placeholder+""
;
	}
}
