package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 
 * Status report.
 *
 */
public final class EboStatus extends MavlinkMessage
{
    /**
     * Every constructor sets msgid to this id and pack stamps it onto the outgoing packet, so
     * sender and receiver must agree on it for this layout.
     */
    public final static int MAVLINK_MSG_ID_EBO_STATUS = 203;
    /**
     * 20 payload bytes: three unsigned 32-bit fields (3 × 4 = 12) plus eight unsigned bytes (8 × 1
     * = 8). Any change to a field's width or count must change this total, because pack sizes the
     * packet from it.
     */
    public final static int MAVLINK_MSG_LENGTH = 20;
    /**
     * Derived from the message id, so it changes whenever the id changes.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_EBO_STATUS;

    /**
     * bit_status
     */
    public long bit_status;

    /**
     * reserve_for_other9
     */
    public long reserve_for_other9;

    /**
     * reserve_for_other10
     */
    public long reserve_for_other10;

    /**
     * pet_modules
     */
    public short pet_modules;

    /**
     * reserve_for_other2
     */
    public short reserve_for_other2;

    /**
     * reserve_for_other3
     */
    public short reserve_for_other3;

    /**
     * reserve_for_other4
     */
    public short reserve_for_other4;

    /**
     * reserve_for_other5
     */
    public short reserve_for_other5;

    /**
     * reserve_for_other6
     */
    public short reserve_for_other6;

    /**
     * reserve_for_other7
     */
    public short reserve_for_other7;

    /**
     * reserve_for_other8
     */
    public short reserve_for_other8;

    /**
     * 
     * Status report.
     *
     */
    public EboStatus(){
        msgid = MAVLINK_MSG_ID_EBO_STATUS;
    }

    /**
     * 
     * Status report.
     *
     * @param bit_status bit_status
     * @param reserve_for_other9 reserve_for_other9
     * @param reserve_for_other10 reserve_for_other10
     * @param pet_modules pet_modules
     * @param reserve_for_other2 reserve_for_other2
     * @param reserve_for_other3 reserve_for_other3
     * @param reserve_for_other4 reserve_for_other4
     * @param reserve_for_other5 reserve_for_other5
     * @param reserve_for_other6 reserve_for_other6
     * @param reserve_for_other7 reserve_for_other7
     * @param reserve_for_other8 reserve_for_other8
     *
     */
    public EboStatus(long bit_status, long reserve_for_other9, long reserve_for_other10, short pet_modules, short reserve_for_other2, short reserve_for_other3, short reserve_for_other4, short reserve_for_other5, short reserve_for_other6, short reserve_for_other7, short reserve_for_other8){

        msgid = MAVLINK_MSG_ID_EBO_STATUS;

        this.bit_status = bit_status;
        this.reserve_for_other9 = reserve_for_other9;
        this.reserve_for_other10 = reserve_for_other10;
        this.pet_modules = pet_modules;
        this.reserve_for_other2 = reserve_for_other2;
        this.reserve_for_other3 = reserve_for_other3;
        this.reserve_for_other4 = reserve_for_other4;
        this.reserve_for_other5 = reserve_for_other5;
        this.reserve_for_other6 = reserve_for_other6;
        this.reserve_for_other7 = reserve_for_other7;
        this.reserve_for_other8 = reserve_for_other8;
    }

    /**
     * 
     * Status report.
     *
     * @param bit_status bit_status
     * @param reserve_for_other9 reserve_for_other9
     * @param reserve_for_other10 reserve_for_other10
     * @param pet_modules pet_modules
     * @param reserve_for_other2 reserve_for_other2
     * @param reserve_for_other3 reserve_for_other3
     * @param reserve_for_other4 reserve_for_other4
     * @param reserve_for_other5 reserve_for_other5
     * @param reserve_for_other6 reserve_for_other6
     * @param reserve_for_other7 reserve_for_other7
     * @param reserve_for_other8 reserve_for_other8
     * @param sysid id of this system
     * @param compid id of this component
     * @param isMavlink2 Mavlink version, true = v2
     *
     */
    public EboStatus(long bit_status, long reserve_for_other9, long reserve_for_other10, short pet_modules, short reserve_for_other2, short reserve_for_other3, short reserve_for_other4, short reserve_for_other5, short reserve_for_other6, short reserve_for_other7, short reserve_for_other8, int sysid, int compid, boolean isMavlink2){

        msgid = MAVLINK_MSG_ID_EBO_STATUS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.bit_status = bit_status;
        this.reserve_for_other9 = reserve_for_other9;
        this.reserve_for_other10 = reserve_for_other10;
        this.pet_modules = pet_modules;
        this.reserve_for_other2 = reserve_for_other2;
        this.reserve_for_other3 = reserve_for_other3;
        this.reserve_for_other4 = reserve_for_other4;
        this.reserve_for_other5 = reserve_for_other5;
        this.reserve_for_other6 = reserve_for_other6;
        this.reserve_for_other7 = reserve_for_other7;
        this.reserve_for_other8 = reserve_for_other8;
    }

    /**
     * 
     * Status report.
     *
     * @param mavLinkPacket a MAVLink packet
     */
    public EboStatus(MAVLinkPacket mavLinkPacket){

        msgid = MAVLINK_MSG_ID_EBO_STATUS;

        // Header ids and protocol version are copied from the received packet so a decoded message
        // still reports who sent it and in which framing.
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;

        unpack(mavLinkPacket.payload);
    }

    /**
     * 
     * Returns a human-readable MAVLink packet description.
     *
     * @return MAVLink packet description
     */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_EBO_STATUS - sysid:"+sysid+" compid:"+compid+" bit_status:"+bit_status+" reserve_for_other9:"+reserve_for_other9+" reserve_for_other10:"+reserve_for_other10+" pet_modules:"+pet_modules+" reserve_for_other2:"+reserve_for_other2+" reserve_for_other3:"+reserve_for_other3+" reserve_for_other4:"+reserve_for_other4+" reserve_for_other5:"+reserve_for_other5+" reserve_for_other6:"+reserve_for_other6+" reserve_for_other7:"+reserve_for_other7+" reserve_for_other8:"+reserve_for_other8+"";
    }


    /**
     * 
     * Returns the message name.
     *
     * @return The message name
     */
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_EBO_STATUS";
    }

    /**
     * 
     * Decode a ebo_status message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewind to the first payload byte so decoding starts at offset 0 even if this reader was
        // already read; otherwise a second unpack would continue where the last read stopped.
        payload.index = 0;
        // Unsigned 32-bit values are held in long because Java int stops at 2147483647; a wire
        // value of 4294967295 fits only in long.
        this.bit_status = payload.getUnsignedInt();
        this.reserve_for_other9 = payload.getUnsignedInt();
        this.reserve_for_other10 = payload.getUnsignedInt();
        // Unsigned bytes are held in short because Java byte is signed; a wire byte of 255 reads
        // as 255 rather than -1.
        this.pet_modules = payload.getUnsignedByte();
        this.reserve_for_other2 = payload.getUnsignedByte();
        this.reserve_for_other3 = payload.getUnsignedByte();
        this.reserve_for_other4 = payload.getUnsignedByte();
        this.reserve_for_other5 = payload.getUnsignedByte();
        this.reserve_for_other6 = payload.getUnsignedByte();
        this.reserve_for_other7 = payload.getUnsignedByte();
        this.reserve_for_other8 = payload.getUnsignedByte();
    }

    /**
     * 
     * Encode ebo_status message
     *
     * @return a MAVLink packet suitable for sending
     */
    @Override
    public MAVLinkPacket pack(){
        // The payload is sized from MAVLINK_MSG_LENGTH, and isMavlink2 picks the framing used when
        // the packet is sent.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;

        packet.msgid = MAVLINK_MSG_ID_EBO_STATUS;

        // Write order must mirror unpack exactly: the three 4-byte fields first, then the eight
        // single bytes. Swapping two lines silently swaps those fields on the receiving side.
        packet.payload.putUnsignedInt(bit_status);
        packet.payload.putUnsignedInt(reserve_for_other9);
        packet.payload.putUnsignedInt(reserve_for_other10);
        packet.payload.putUnsignedByte(pet_modules);
        packet.payload.putUnsignedByte(reserve_for_other2);
        packet.payload.putUnsignedByte(reserve_for_other3);
        packet.payload.putUnsignedByte(reserve_for_other4);
        packet.payload.putUnsignedByte(reserve_for_other5);
        packet.payload.putUnsignedByte(reserve_for_other6);
        packet.payload.putUnsignedByte(reserve_for_other7);
        packet.payload.putUnsignedByte(reserve_for_other8);

        return packet;
    }
}
