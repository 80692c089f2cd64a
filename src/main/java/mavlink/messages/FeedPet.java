package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 
 * Feed pet message.
 *
 */
public final class FeedPet extends MavlinkMessage
{
    /**
     * Every constructor sets msgid to this id and pack stamps it onto the packet.
     */
    public final static int MAVLINK_MSG_ID_FEED_PET = 241;
    /**
     * The payload is a single unsigned byte, the feed_pet field.
     */
    public final static int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FEED_PET;

    /**
     * feed_pet
     */
    public short feed_pet;

    /**
     * 
     * Feed pet message.
     *
     */
    public FeedPet(){
        msgid = MAVLINK_MSG_ID_FEED_PET;
    }

    /**
     * 
     * Feed pet message.
     *
     * @param feed_pet feed_pet
     *
     */
    public FeedPet(short feed_pet){

        msgid = MAVLINK_MSG_ID_FEED_PET;

        this.feed_pet = feed_pet;
    }

    /**
     * 
     * Feed pet message.
     *
     * @param feed_pet feed_pet
     * @param sysid id of this system
     * @param compid id of this component
     * @param isMavlink2 Mavlink version, true = v2
     *
     */
    public FeedPet(short feed_pet, int sysid, int compid, boolean isMavlink2){

        msgid = MAVLINK_MSG_ID_FEED_PET;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.feed_pet = feed_pet;
    }

    /**
     * 
     * Feed pet message.
     *
     * @param mavLinkPacket a MAVLink packet
     */
    public FeedPet(MAVLinkPacket mavLinkPacket){

        msgid = MAVLINK_MSG_ID_FEED_PET;

        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;

        // unpack fills feed_pet from the received payload after the header ids are copied.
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
        return "MAVLINK_MSG_ID_FEED_PET - sysid:"+sysid+" compid:"+compid+" feed_pet:"+feed_pet+"";
    }


    /**
     * 
     * Returns the message name.
     *
     * @return The message name
     */
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_FEED_PET";
    }

    /**
     * 
     * Decode a feed_pet message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewind so the one byte is read from offset 0, even if the reader was already used.
        payload.index = 0;
        // Held in short so the unsigned byte range 0..255 stays non-negative; 255 decodes as 255.
        this.feed_pet = payload.getUnsignedByte();
    }

    /**
     * 
     * Encode feed_pet message
     *
     * @return a MAVLink packet suitable for sending
     */
    @Override
    public MAVLinkPacket pack(){
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;

        packet.msgid = MAVLINK_MSG_ID_FEED_PET;

        // One byte is written, matching the 1-byte length the packet was created with.
        packet.payload.putUnsignedByte(feed_pet);

        return packet;
    }
}
