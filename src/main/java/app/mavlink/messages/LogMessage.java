/*
 * Carries a 64-byte data block as message id 91. pack() sets the packet header from sysid, compid
 * and isMavlink2, then writes each entry of data as one unsigned byte. unpack() rewinds the reader
 * and fills data entry by entry in the same order.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;

import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Class
 * Log info
 *
 */
public final class LogMessage extends MavlinkMessage {

	private static final long serialVersionUID = LogMessage.MAVLINK_MSG_ID_LOG;

	public static final int MAVLINK_MSG_ID_LOG = 91;
	/**
	 * 64 bytes, one per data entry at the default array size.
	 */
	public static final int MAVLINK_MSG_LENGTH = 64;

	/**
	 * data
	 */
	public short[] data = new short[64];


	/**
	 * Generates the payload
	 */
	@Override
	public MAVLinkPacket pack() {
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_LOG;

        // The byte count follows data.length, so a constructor-supplied array that is not 64 long
        // changes the payload size.
        for (int i = 0; i < data.length; i++) {
        	packet.payload.putUnsignedByte((data[i]));
        }
        return packet;
	}

	/**
	 * Decode message
	 * @param reader payload to read from
	 */
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		reader.index = 0;
		// Decoding writes into the existing data array in place, so its current length sets how
		// many bytes are read.
		for (int i = 0; i < data.length; i++) {
			data[i] = reader.getUnsignedByte();
		}
	}

	public LogMessage(short[] data) {
		msgid = MAVLINK_MSG_ID_LOG;
		this.data = data;
	}

	public LogMessage(short[] data, int sysid, int compid, boolean isMavlink2) {
		msgid = MAVLINK_MSG_ID_LOG;
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.data = data;
	}

	public LogMessage(MAVLinkPacket mavlinkPacket) {
		msgid = MAVLINK_MSG_ID_LOG;
		this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	/**
	 * Constructor
	 */
	public LogMessage() {
		msgid = MAVLINK_MSG_ID_LOG;
	}

	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString() {
		return "MAVLINK_MSG_ID_LOG -"+" sysid:"+sysid+" compid:"+compid+" data:"+data+"";
	}

	/**
	 * Returns the Name of the Message
	 */
	@Override
	public String name() {
		return "MAVLINK_MSG_ID_LOG";
	}
}
