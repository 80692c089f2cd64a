/*
 * Carries one BLE scan result as message id 54 with a 41-byte payload. pack() copies sysid, compid
 * and the isMavlink2 flag into a new packet, then writes rssi, the six address bytes, the address
 * type and the 32 name bytes in that order. unpack() rewinds the reader and reads the same fields
 * back in the same order. The packet constructor copies the header fields and then calls unpack(),
 * so a received packet becomes a filled object in one step.
 */
package app.mavlink.messages;

import com.IxbeNex.MAVLinkPacket;

import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Class
 * An item contains the info of BLE's device
 *
 */
public final class BleScanResultItem extends MavlinkMessage {

	private static final long serialVersionUID = BleScanResultItem.MAVLINK_MSG_ID_BLE_SCAN_RESULT_ITEM;

	public static final int MAVLINK_MSG_ID_BLE_SCAN_RESULT_ITEM = 54;
	/**
	 * 41 = 2 bytes for rssi + 6 address bytes + 1 type byte + 32 name bytes, which is what pack()
	 * writes while addr and device_name keep their default lengths.
	 */
	public static final int MAVLINK_MSG_LENGTH = 41;

	/**
	 * RSSI
	 */
	public short rssi;

	/**
	 * MAC address
	 */
	public short[] addr = new short[6];

	/**
	 * Address type
	 */
	public short addr_type;

	/**
	 * Device name
	 */
	public short[] device_name = new short[32];


	/**
	 * Generates the payload
	 */
	@Override
	public MAVLinkPacket pack() {
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_BLE_SCAN_RESULT_ITEM;

        packet.payload.putShort((rssi));
        // The loop bound is the array's own length, so an addr array that is not 6 long moves the
        // byte count away from 41.
        for (int i = 0; i < addr.length; i++) {
        	packet.payload.putUnsignedByte((addr[i]));
        }
        packet.payload.putUnsignedByte((addr_type));
        for (int i = 0; i < device_name.length; i++) {
        	packet.payload.putUnsignedByte((device_name[i]));
        }
        return packet;
	}

	/**
	 * Decode message
	 * @param reader payload to read from
	 */
	@Override
	public void unpack(MavlinkPayloadReader reader) {
		// Starting at index 0 keeps the read order aligned with the write order in pack(); any
		// reordering of fields on one side must be mirrored on the other.
		reader.index = 0;
		rssi = reader.getShort();
		for (int i = 0; i < addr.length; i++) {
			addr[i] = reader.getUnsignedByte();
		}
		addr_type = reader.getUnsignedByte();
		for (int i = 0; i < device_name.length; i++) {
			device_name[i] = reader.getUnsignedByte();
		}
	}

	/**
	 * The arrays are kept by reference, so changes the caller makes to them afterwards show up in
	 * the next pack().
	 */
	public BleScanResultItem(short rssi, short[] addr, short addr_type, short[] device_name) {
		msgid = MAVLINK_MSG_ID_BLE_SCAN_RESULT_ITEM;
		this.rssi = rssi;
		this.addr = addr;
		this.addr_type = addr_type;
		this.device_name = device_name;
	}

	public BleScanResultItem(short rssi, short[] addr, short addr_type, short[] device_name, int sysid, int compid, boolean isMavlink2) {
		msgid = MAVLINK_MSG_ID_BLE_SCAN_RESULT_ITEM;
		this.sysid = sysid;
		this.compid = compid;
		this.isMavlink2 = isMavlink2;
		this.rssi = rssi;
		this.addr = addr;
		this.addr_type = addr_type;
		this.device_name = device_name;
	}

	public BleScanResultItem(MAVLinkPacket mavlinkPacket) {
		msgid = MAVLINK_MSG_ID_BLE_SCAN_RESULT_ITEM;
		this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
		unpack(mavlinkPacket.payload);
	}

	/**
	 * Constructor
	 */
	public BleScanResultItem() {
		msgid = MAVLINK_MSG_ID_BLE_SCAN_RESULT_ITEM;
	}

	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString() {
		return "MAVLINK_MSG_ID_BLE_SCAN_RESULT_ITEM -"+" sysid:"+sysid+" compid:"+compid+" rssi:"+rssi+" addr:"+addr+" addr_type:"+addr_type+" device_name:"+device_name+"";
	}

	/**
	 * Returns the Name of the Message
	 */
	@Override
	public String name() {
		return "MAVLINK_MSG_ID_BLE_SCAN_RESULT_ITEM";
	}
}
