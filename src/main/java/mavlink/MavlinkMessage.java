package mavlink;

import com.IxbeNex.MAVLinkPacket;

import java.io.Serializable;

/**
 * Base of every message class of the robot protocol. A message knows its own id and header
 * values, writes its fields into a packet ({@link #pack()}) and reads them back from a payload
 * ({@link #unpack(MavlinkPayloadReader)}).
 */
public abstract class MavlinkMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Id of the system that sends the message. */
    public int sysid;

    /** Id of the component that sends the message. */
    public int compid;

    /** Message id, set by each message class's constructor. */
    public int msgid;

    /** Whether the packet is framed as MAVLink 2 (0xFD) instead of MAVLink 1 (0xFE). */
    public boolean isMavlink2;

    public abstract MAVLinkPacket pack();

    public abstract void unpack(MavlinkPayloadReader payload);

    public abstract String name();
}
