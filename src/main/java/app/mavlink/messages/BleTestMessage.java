/*
 * Carries message id 50, whose whole payload is the single byte placeholder. pack() fills the
 * packet header from sysid, compid and isMavlink2, then writes that byte; unpack() rewinds the
 * reader and reads it back. The no-argument constructor only sets msgid, leaving placeholder at 0
 * until it is assigned or unpacked.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;

import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Class
 * Command
 *
 */
public final class BleTestMessage extends MavlinkMessage {

	private static final long serialVersionUID = BleTestMessage.MAVLINK_MSG_ID_BLE_TEST;

	public static final int MAVLINK_MSG_ID_BLE_TEST = 50;
	/**
	 * One byte, matching the single putUnsignedByte call in pack().
	 */
	public static final int MAVLINK_MSG_LENGTH = 1;

	/**
	 * placeholder
	 */
	public short placeholder;


	/**
	 * Generates the payload
	 */
	@Override
	public MAVLinkPacket pack() {
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_BLE_TEST;

        packet.payload.putUnsignedByte((placeholder));
        return packet;
	}

	/**
	 * Decode message
	 * @param reader payload to read from
	 */
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		// Without this reset, a reader already advanced by earlier reads would yield the wrong
		// byte.
		reader.index = 0;
		placeholder = reader.getUnsignedByte();
	}

	public BleTestMessage(short placeholder) {
		msgid = MAVLINK_MSG_ID_BLE_TEST;
		this.placeholder = placeholder;
	}

	public BleTestMessage(short placeholder, int sysid, int compid, boolean isMavlink2) {
		msgid = MAVLINK_MSG_ID_BLE_TEST;
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.placeholder = placeholder;
	}

	/**
	 * Header fields come from the packet first; unpack() then overwrites placeholder from the
	 * first payload byte.
	 */
	public BleTestMessage(MAVLinkPacket mavlinkPacket) {
		msgid = MAVLINK_MSG_ID_BLE_TEST;
		this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	/**
	 * Constructor
	 */
	public BleTestMessage() {
		msgid = MAVLINK_MSG_ID_BLE_TEST;
	}

	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString() {
		return "MAVLINK_MSG_ID_BLE_TEST -"+" sysid:"+sysid+" compid:"+compid+" placeholder:"+placeholder+"";
	}

	/**
	 * Returns the Name of the Message
	 */
	@Override
	public String name() {
		return "MAVLINK_MSG_ID_BLE_TEST";
	}
}
