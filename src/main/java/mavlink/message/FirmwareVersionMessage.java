package mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FirmwareVersionMessage extends MavlinkMessage {

	/**
	 * Payload size in bytes: one unsigned byte for each of the 32 entries of version.
	 */
	public static final int MAVLINK_MSG_LENGTH = 32;
	public static final int MAVLINK_MSG_ID_FIRMWARE_VERSION = 223;
	
	/**
	 * Reusing the message id gives each message class its own serialization id.
	 */
	private static final long serialVersionUID = MAVLINK_MSG_ID_FIRMWARE_VERSION;

	public FirmwareVersionMessage() {
		
		msgid = MAVLINK_MSG_ID_FIRMWARE_VERSION;
		
	}

	/**
	 *  Constructor
	 *  @param version Firmware version
	 *  @param sysid Id of system sending this message
	 *  @param compid Id of component sending this message
	 *  @param isMavlink2 Whether the message uses MAVLink 2
	 */
	public FirmwareVersionMessage(short[] version, int sysid, int compid, boolean isMavlink2) {
		this();
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		// The array is stored, not copied. pack writes one byte per entry, so it should hold 32
		// values in 0..255.
		this.version = version;
	}
	
	/**
	 * Constructor
	 *  
	 * @param version Firmware version
	 */
	public FirmwareVersionMessage(short[] version) {
		this();
		this.version = version;
	}
	

	
	/**
	 * Constructor
	 * 
	 * @param mavlinkPacket
	 */
	public FirmwareVersionMessage(MAVLinkPacket mavlinkPacket) {
		this();
		sysid = mavlinkPacket.sysid;
		compid = mavlinkPacket.compid;
		isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	
	/**
	 * Entries are shorts because each one carries an unsigned byte, 0 to 255, which a Java byte
	 * cannot hold.
	 */
	public short[] version = new short[32];
	
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		
		// Reading restarts at offset 0, so unpack gives the same result if run again on the same
		// reader.
		reader.index = 0;
		
		int count = 0;
		while(count < version.length) {
			version[count] = reader.getUnsignedByte();
			count++;
		}

	}

	@Override
	public MAVLinkPacket pack() {
		
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_FIRMWARE_VERSION;

	    for (int i = 0; i < version.length; i++) {
	        packet.payload.putUnsignedByte(version[i]);
	    }

		return packet;
	}

	/**
	 * Returns a readable description of the message
	 */
	@Override
    public String toString() {
		return "MAVLINK_MSG_ID_FIRMWARE_VERSION - sysid:"+sysid+" compid:"+compid+" version:"+java.util.Arrays.toString(version)+"";
	}

	@Override
	public String name() {
		return "MAVLINK_MSG_ID_FIRMWARE_VERSION";
	}
	
}
