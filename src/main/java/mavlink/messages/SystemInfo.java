/*
 * Holds a device-information message as nine fixed-length arrays of unsigned byte values and
 * converts it to and from a MAVLink packet payload. pack writes each array element by element, in
 * declared order, into a packet sized by MAVLINK_MSG_LENGTH, and unpack rewinds the reader and
 * fills the same arrays in the same order. The field order and the array lengths together define
 * the wire layout, so both methods must change together. Constructors either decode an incoming
 * packet or take caller-built arrays, optionally with sysid, compid and the version flag.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class SystemInfo extends MavlinkMessage {

	public static final int MAVLINK_MSG_ID_SYSTEM_INFO = 15;
	/**
	 * Equals the sum of the default array lengths at one byte per element:
	 * 16+25+32+32+32+10+32+18+16 = 213.
	 */
	public static final int MAVLINK_MSG_LENGTH = 213;
	private static final long serialVersionUID = 15;


	
	/**
	 * Each element holds one unsigned byte value in a short, and each array's length is that
	 * field's width in bytes on the wire.
	 */
	public short[] machine_model = new short[16];	
	public short[] machine_sn_code = new short[25];	
	public short[] version_ble = new short[32];	
	public short[] version_ipc = new short[32];	
	public short[] version_mcu = new short[32];	
	public short[] version_hardware = new short[10];	
	public short[] wifi_ssid = new short[32];	
	public short[] mac_addr = new short[18];	
	public short[] ipv4_addr = new short[16];	

	/**
	 * Generates the payload for a mavlink message for a message of this type
	 * @return the packed message
	 */
	@Override
	public MAVLinkPacket pack(){
		// The packet is sized from the constant, not from the arrays, so arrays passed to a
		// constructor must keep the default lengths for the bytes written to match it.
		MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

		packet.sysid = sysid;
		packet.compid = compid;
		packet.msgid = MAVLINK_MSG_ID_SYSTEM_INFO;



		
		// The order of these loops is the byte order on the wire: machine_model fills bytes 0-15,
		// machine_sn_code bytes 16-40, and so on, ending with ipv4_addr at bytes 197-212.
		for (int i = 0; i < machine_model.length; i++) {
			packet.payload.putUnsignedByte(machine_model[i]);
		}

		
		for (int i = 0; i < machine_sn_code.length; i++) {
			packet.payload.putUnsignedByte(machine_sn_code[i]);
		}

		
		for (int i = 0; i < version_ble.length; i++) {
			packet.payload.putUnsignedByte(version_ble[i]);
		}

		
		for (int i = 0; i < version_ipc.length; i++) {
			packet.payload.putUnsignedByte(version_ipc[i]);
		}

		
		for (int i = 0; i < version_mcu.length; i++) {
			packet.payload.putUnsignedByte(version_mcu[i]);
		}

		
		for (int i = 0; i < version_hardware.length; i++) {
			packet.payload.putUnsignedByte(version_hardware[i]);
		}

		
		for (int i = 0; i < wifi_ssid.length; i++) {
			packet.payload.putUnsignedByte(wifi_ssid[i]);
		}

		
		for (int i = 0; i < mac_addr.length; i++) {
			packet.payload.putUnsignedByte(mac_addr[i]);
		}

		
		for (int i = 0; i < ipv4_addr.length; i++) {
			packet.payload.putUnsignedByte(ipv4_addr[i]);
		}

		return packet;
	}
	
	/**
	 * Decode a system_info message into this class fields
	 *
	 * @param payload The payload to decode
	 */
	@Override
	public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so decoding starts at byte 0, even if this payload was read before.
        payload.index = 0;

		
		// Reads into the arrays already held, one getUnsignedByte per element, so their lengths decide
		// how much of the payload is consumed.
		for (int i = 0; i < this.machine_model.length; i++) {
			this.machine_model[i] = payload.getUnsignedByte();
		}

		
		for (int i = 0; i < this.machine_sn_code.length; i++) {
			this.machine_sn_code[i] = payload.getUnsignedByte();
		}

		
		for (int i = 0; i < this.version_ble.length; i++) {
			this.version_ble[i] = payload.getUnsignedByte();
		}

		
		for (int i = 0; i < this.version_ipc.length; i++) {
			this.version_ipc[i] = payload.getUnsignedByte();
		}

		
		for (int i = 0; i < this.version_mcu.length; i++) {
			this.version_mcu[i] = payload.getUnsignedByte();
		}

		
		for (int i = 0; i < this.version_hardware.length; i++) {
			this.version_hardware[i] = payload.getUnsignedByte();
		}

		
		for (int i = 0; i < this.wifi_ssid.length; i++) {
			this.wifi_ssid[i] = payload.getUnsignedByte();
		}

		
		for (int i = 0; i < this.mac_addr.length; i++) {
			this.mac_addr[i] = payload.getUnsignedByte();
		}

		
		for (int i = 0; i < this.ipv4_addr.length; i++) {
			this.ipv4_addr[i] = payload.getUnsignedByte();
		}
	}

    /**
     * Constructor for a new message, just initializes the msgid
     */
	public SystemInfo(){
		this.msgid = MAVLINK_MSG_ID_SYSTEM_INFO;
	}

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public SystemInfo(MAVLinkPacket mavlinkPacket){
        // Field initializers have already allocated the default-length arrays before this body
        // runs, so unpack below fills those and consumes all 213 bytes.
        this.msgid = MAVLINK_MSG_ID_SYSTEM_INFO;
        this.sysid = mavlinkPacket.sysid;
		this.compid = mavlinkPacket.compid;
		this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);		
    }

	
	/**
	 * Constructor with all fields
	 */
	public SystemInfo (short[] machine_model, short[] machine_sn_code, short[] version_ble, short[] version_ipc, short[] version_mcu, short[] version_hardware, short[] wifi_ssid, short[] mac_addr, short[] ipv4_addr
	){
		this.msgid = MAVLINK_MSG_ID_SYSTEM_INFO;

		// Stores the caller's array references as they are, so later changes by the caller show up
		// in this message, and a later unpack writes into the caller's arrays.
		this.machine_model = machine_model;
		this.machine_sn_code = machine_sn_code;
		this.version_ble = version_ble;
		this.version_ipc = version_ipc;
		this.version_mcu = version_mcu;
		this.version_hardware = version_hardware;
		this.wifi_ssid = wifi_ssid;
		this.mac_addr = mac_addr;
		this.ipv4_addr = ipv4_addr;

	}
	

	/**
	 * Constructor with all fields and metadata
	 */
	public SystemInfo (short[] machine_model, short[] machine_sn_code, short[] version_ble, short[] version_ipc, short[] version_mcu, short[] version_hardware, short[] wifi_ssid, short[] mac_addr, short[] ipv4_addr
	, int mavlink_sysid, int mavlink_compid, boolean mavlink2) {
		// Same as the constructor above, plus the header values that pack copies into the packet.
		this.msgid = MAVLINK_MSG_ID_SYSTEM_INFO;
		this.sysid = mavlink_sysid;
		this.compid = mavlink_compid;
		this.isMavlink2 = mavlink2;

		this.machine_model = machine_model;
		this.machine_sn_code = machine_sn_code;
		this.version_ble = version_ble;
		this.version_ipc = version_ipc;
		this.version_mcu = version_mcu;
		this.version_hardware = version_hardware;
		this.wifi_ssid = wifi_ssid;
		this.mac_addr = mac_addr;
		this.ipv4_addr = ipv4_addr;
	}

    @Override
    public String name(){
        return "MAVLINK_MSG_ID_SYSTEM_INFO";
    }
	
	/**
	 * Returns a string with the MSG name and data
	 */
	@Override
	public String toString(){
		return "MAVLINK_MSG_ID_SYSTEM_INFO - sysid:"+sysid+" compid:"+compid
				+" machine_model:"+machine_model+" machine_sn_code:"+machine_sn_code+" version_ble:"+version_ble+" version_ipc:"+version_ipc+" version_mcu:"+version_mcu+" version_hardware:"+version_hardware+" wifi_ssid:"+wifi_ssid+" mac_addr:"+mac_addr+" ipv4_addr:"+ipv4_addr+""
;
	}
}
