package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 手柄原始数据
 */
public final class GamepadRawMini extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_GAMEPAD_RAW_MINI = 202;
    /**
     * Four floats of four bytes each plus one byte for buttons: 4×4 + 1 = 17.
     */
    public static final int MAVLINK_MSG_LENGTH = 17;
    private static final long serialVersionUID = MAVLINK_MSG_ID_GAMEPAD_RAW_MINI;


    /**
     * 左摇杆X轴
     */
    public float lx;

    /**
     * 左摇杆Y轴
     */
    public float ly;

    /**
     * 右摇杆X轴
     */
    public float rx;

    /**
     * 右摇杆Y轴
     */
    public float ry;

    /**
     * 手柄按键
     */
    public short buttons;

    /**
     * default constructor
     */
    public GamepadRawMini() {
        msgid = MAVLINK_MSG_ID_GAMEPAD_RAW_MINI;
    }

    /**
     * @return a {@link MAVLinkPacket} instance filled by current values
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_GAMEPAD_RAW_MINI;

        // Axis order is lx, ly, rx, ry, then buttons. unpack reads in the same order, so
        // reordering either side swaps the axes.
        packet.payload.putFloat(lx);

        packet.payload.putFloat(ly);

        packet.payload.putFloat(rx);

        packet.payload.putFloat(ry);

        // buttons is a short so the unsigned byte range of 0 to 255 fits. Larger values do not fit
        // the single byte reserved for it.
        packet.payload.putUnsignedByte(buttons);

        return packet;
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_GAMEPAD_RAW_MINI" +
            " - sysid:" + sysid +
            " compid:" + compid +
            " lx:" + lx +
            " ly:" + ly +
            " rx:" + rx +
            " ry:" + ry +
            " buttons:" + buttons + "";
    }

    /**
     * Decode a gamepad_raw_mini message into this class fields
     *
     * @param payload {@link MavlinkPayloadReader} to read this class field from
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds, so a second unpack does not continue from where an earlier read stopped.
        payload.index = 0;

        lx = payload.getFloat();

        ly = payload.getFloat();

        rx = payload.getFloat();

        ry = payload.getFloat();

        buttons = payload.getUnsignedByte();

    }

    /**
     * Constructor for a new message, initializes the msgid and the fields
     * @param lx 左摇杆X轴 
     * @param ly 左摇杆Y轴 
     * @param rx 右摇杆X轴 
     * @param ry 右摇杆Y轴 
     * @param buttons 手柄按键 
     */
    public GamepadRawMini(float lx, float ly, float rx, float ry, short buttons) {
        msgid = MAVLINK_MSG_ID_GAMEPAD_RAW_MINI;

        this.lx = lx;
        this.ly = ly;
        this.rx = rx;
        this.ry = ry;
        this.buttons = buttons;
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public GamepadRawMini(
        float lx, 
        float ly, 
        float rx, 
        float ry, 
        short buttons, 
        int sysid, 
        int compid, 
        boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_GAMEPAD_RAW_MINI;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.lx = lx;
        this.ly = ly;
        this.rx = rx;
        this.ry = ry;
        this.buttons = buttons;

    }

    /**
     * Constructor for a new message, consumes a mavlink packet
     *
     */
    public GamepadRawMini(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_GAMEPAD_RAW_MINI;

        // Copies the addressing and framing flag from the received packet, so a repack keeps them.
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_GAMEPAD_RAW_MINI";
    }
}
