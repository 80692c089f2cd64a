/*
 * Wraps MAVLink message 122, whose whole payload is one unsigned byte, held in data. pack() writes
 * that byte into a new packet that carries this object's sysid, compid and protocol flag. unpack()
 * reads the byte back from payload offset 0. The packet constructor copies the header fields from
 * the received packet and then calls unpack().
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class FactoryConnectHandshake extends MavlinkMessage {
    /**
     * One byte, to match the single putUnsignedByte call in pack().
     */
    public static final int MAVLINK_MSG_LENGTH = 1;

    private static final long serialVersionUID = 122;

    public static final int MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE = 122;

    /**
     * Kept in a short so that the unsigned byte range 0–255 fits.
     */
    public short data;


    public FactoryConnectHandshake() {
        msgid = MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE;
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE;
        packet.payload.putUnsignedByte(data);
        return packet;
    }

    @Override
    public void unpack(MavlinkPayloadReader p) {
        // The index is reset first, so the value always comes from the payload's first byte,
        // whatever was read before.
        p.index = 0;
        data = p.getUnsignedByte();
    }

    /**
     * MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE
     * Constructor
     */
    public FactoryConnectHandshake (short data) {
        msgid = MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE;

        this.data = data;
    }

    /**
     * MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE
     * Constructor with all fields
     */
    public FactoryConnectHandshake (short data, int _sysid, int _compid, boolean _isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE;

        sysid = _sysid;
        compid = _compid;
        isMavlink2 = _isMavlink2;

        this.data = data;
    }

    /**
     * FactoryConnectHandshake
     * Constructor with MAVLinkPacket
     */
    public FactoryConnectHandshake(MAVLinkPacket mavlinkPacket) {
        // The header fields come from the packet, and the payload is then decoded into data.
        msgid = MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE;

        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE";
    }

    @Override
    public String toString () {
        return "MAVLINK_MSG_ID_FACTORY_CONNECT_HANDSHAKE - sysid:"+sysid+" compid:"+compid+" data:"+data+"";
    }
}
