/*
 * Carries a one-byte result as message id 51. pack() puts sysid, compid and the isMavlink2 flag on
 * a new 1-byte packet and writes result as an unsigned byte; unpack() reads that byte back from
 * the start of the payload. Build it from a value to send, or from a received packet, whose header
 * fields are copied before its payload is decoded.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;

import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Class
 * Response
 *
 */
public final class BleTestAckMessage extends MavlinkMessage {

	private static final long serialVersionUID = BleTestAckMessage.MAVLINK_MSG_ID_BLE_TEST_ACK;

	public static final int MAVLINK_MSG_ID_BLE_TEST_ACK = 51;
	public static final int MAVLINK_MSG_LENGTH = 1;

	/**
	 * result
	 */
	public short result;


	/**
	 * Generates the payload
	 */
	@Override
	public MAVLinkPacket pack() {
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_BLE_TEST_ACK;

        // result is a short, so the whole unsigned byte range, 0 to 255, fits in it.
        packet.payload.putUnsignedByte((result));
        return packet;
	}

	/**
	 * Decode message
	 * @param reader payload to read from
	 */
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		// Resetting the index means decoding always starts at the first payload byte, even if the
		// reader was read before.
		reader.index = 0;
		result = reader.getUnsignedByte();
	}

	public BleTestAckMessage(short result) {
		msgid = MAVLINK_MSG_ID_BLE_TEST_ACK;
		this.result = result;
	}

	public BleTestAckMessage(short result, int sysid, int compid, boolean isMavlink2) {
		msgid = MAVLINK_MSG_ID_BLE_TEST_ACK;
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.result = result;
	}

	public BleTestAckMessage(MAVLinkPacket mavlinkPacket) {
		msgid = MAVLINK_MSG_ID_BLE_TEST_ACK;
		this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	/**
	 * Constructor
	 */
	public BleTestAckMessage() {
		msgid = MAVLINK_MSG_ID_BLE_TEST_ACK;
	}

	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString() {
		return "MAVLINK_MSG_ID_BLE_TEST_ACK -"+" sysid:"+sysid+" compid:"+compid+" result:"+result+"";
	}

	/**
	 * Returns the Name of the Message
	 */
	@Override
	public String name() {
		return "MAVLINK_MSG_ID_BLE_TEST_ACK";
	}
}
