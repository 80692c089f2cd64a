/*
 * Carries a single float, power_on_voltage, as message id 92 with a 4-byte payload. pack() sets
 * sysid, compid and the isMavlink2 flag on a new packet and writes the float; unpack() rewinds the
 * reader and reads it back. The packet constructor copies the header fields from a received packet
 * before decoding its payload.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;

import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Class
 * Request to power off
 *
 */
public final class PowerOffRequestMessage extends MavlinkMessage {

	private static final long serialVersionUID = PowerOffRequestMessage.MAVLINK_MSG_ID_POWER_OFF_REQUEST;

	public static final int MAVLINK_MSG_ID_POWER_OFF_REQUEST = 92;
	/**
	 * 4 bytes, the size of the one float written by putFloat.
	 */
	public static final int MAVLINK_MSG_LENGTH = 4;

	/**
	 * power on voltage
	 */
	public float power_on_voltage;


	/**
	 * Generates the payload
	 */
	@Override
	public MAVLinkPacket pack() {
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_POWER_OFF_REQUEST;

        packet.payload.putFloat((power_on_voltage));
        return packet;
	}

	/**
	 * Decode message
	 * @param reader payload to read from
	 */
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		reader.index = 0;
		// Reads from index 0, where pack() put the float, since it is the only field.
		power_on_voltage = reader.getFloat();
	}

	/**
	 * msgid is set in every constructor, so the object reports id 92 however it was built.
	 */
	public PowerOffRequestMessage(float power_on_voltage) {
		msgid = MAVLINK_MSG_ID_POWER_OFF_REQUEST;
		this.power_on_voltage = power_on_voltage;
	}

	public PowerOffRequestMessage(float power_on_voltage, int sysid, int compid, boolean isMavlink2) {
		msgid = MAVLINK_MSG_ID_POWER_OFF_REQUEST;
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.power_on_voltage = power_on_voltage;
	}

	public PowerOffRequestMessage(MAVLinkPacket mavlinkPacket) {
		msgid = MAVLINK_MSG_ID_POWER_OFF_REQUEST;
		this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	/**
	 * Constructor
	 */
	public PowerOffRequestMessage() {
		msgid = MAVLINK_MSG_ID_POWER_OFF_REQUEST;
	}

	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString() {
		return "MAVLINK_MSG_ID_POWER_OFF_REQUEST -"+" sysid:"+sysid+" compid:"+compid+" power_on_voltage:"+power_on_voltage+"";
	}

	/**
	 * Returns the Name of the Message
	 */
	@Override
	public String name() {
		return "MAVLINK_MSG_ID_POWER_OFF_REQUEST";
	}
}
