package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 12 carrying one value, index, which pack and unpack handle alone.
 */
public final class IpcPlaySound extends MavlinkMessage {

	public static final int MAVLINK_MSG_ID_IPC_PLAY_SOUND = 12;
	public static final int MAVLINK_MSG_LENGTH = 1;
	private static final long serialVersionUID = 12;


	
	/**
	 * This is the message field. The reader keeps its own position in payload.index, which unpack
	 * resets.
	 */
	public short index;	

	/**
	 * Generates the payload for a mavlink message for a message of this type
	 * @return the packed message
	 */
	@Override
	public MAVLinkPacket pack(){
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_IPC_PLAY_SOUND;



		// Always written, so an unassigned index goes out as 0.
		packet.payload.putUnsignedByte(index);

		return packet;
	}
	
	/**
	 * Decode a ipc_play_sound message into this class fields
	 *
	 * @param payload The payload to decode
	 */
	@Override
	public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader before taking the single value.
        payload.index = 0;

		this.index = payload.getUnsignedByte();
	}

    /**
     * Constructor for a new message, just initializes the msgid
     */
	public IpcPlaySound(){
		this.msgid = MAVLINK_MSG_ID_IPC_PLAY_SOUND;
	}

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public IpcPlaySound(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_IPC_PLAY_SOUND;
        this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

	
	/**
	 * Constructor with all fields
	 */
	public IpcPlaySound (short index
	){
		this.msgid = MAVLINK_MSG_ID_IPC_PLAY_SOUND;

		this.index = index;

	}
	

	/**
	 * Constructor with all fields and metadata
	 */
	public IpcPlaySound (short index
	, int mavlink_sysid, int mavlink_compid, boolean mavlink2) {
		this.msgid = MAVLINK_MSG_ID_IPC_PLAY_SOUND;
		this.sysid = mavlink_sysid;
		this.compid = mavlink_compid;
		this.isMavlink2 = mavlink2;

		this.index = index;
	}

    @Override
    public String name(){
        return "MAVLINK_MSG_ID_IPC_PLAY_SOUND";
    }
	
	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString(){
		return "MAVLINK_MSG_ID_IPC_PLAY_SOUND - sysid:"+sysid+" compid:"+compid
				+" index:"+index+""
;
	}
}
