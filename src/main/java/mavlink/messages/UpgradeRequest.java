package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 
 * Upgrade request.
 *
 */
public final class UpgradeRequest extends MavlinkMessage
{
    /**
     * Every constructor sets msgid to this id and pack stamps it onto the packet.
     */
    public final static int MAVLINK_MSG_ID_UPGRADE_REQUEST = 215;
    /**
     * 37 + 37 + 32 + 32 + 25 + 16 + 75 + 1 = 255 bytes, the largest payload a MAVLink packet can
     * carry. No array can grow without another shrinking.
     */
    public final static int MAVLINK_MSG_LENGTH = 255;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPGRADE_REQUEST;

    /**
     * device_token
     */
    public short[] device_token = new short[37];

    /**
     * user_id
     */
    public short[] user_id = new short[37];

    /**
     * target_version_ipc
     */
    public short[] target_version_ipc = new short[32];

    /**
     * target_version_mcu
     */
    public short[] target_version_mcu = new short[32];

    /**
     * machine_sn_code
     */
    public short[] machine_sn_code = new short[25];

    /**
     * machine_model
     */
    public short[] machine_model = new short[16];

    /**
     * api_url
     */
    public short[] api_url = new short[75];

    /**
     * upgrade_type
     */
    public short upgrade_type;

    /**
     * 
     * Upgrade request.
     *
     */
    public UpgradeRequest(){
        msgid = MAVLINK_MSG_ID_UPGRADE_REQUEST;
    }

    /**
     * 
     * Upgrade request.
     *
     * @param device_token device_token
     * @param user_id user_id
     * @param target_version_ipc target_version_ipc
     * @param target_version_mcu target_version_mcu
     * @param machine_sn_code machine_sn_code
     * @param machine_model machine_model
     * @param api_url api_url
     * @param upgrade_type upgrade_type
     *
     */
    public UpgradeRequest(short[] device_token, short[] user_id, short[] target_version_ipc, short[] target_version_mcu, short[] machine_sn_code, short[] machine_model, short[] api_url, short upgrade_type){

        msgid = MAVLINK_MSG_ID_UPGRADE_REQUEST;

        // The caller's arrays are stored as given, not copied, so later changes by the caller show
        // up here. Their lengths also decide how many bytes pack writes.
        this.device_token = device_token;
        this.user_id = user_id;
        this.target_version_ipc = target_version_ipc;
        this.target_version_mcu = target_version_mcu;
        this.machine_sn_code = machine_sn_code;
        this.machine_model = machine_model;
        this.api_url = api_url;
        this.upgrade_type = upgrade_type;
    }

    /**
     * 
     * Upgrade request.
     *
     * @param device_token device_token
     * @param user_id user_id
     * @param target_version_ipc target_version_ipc
     * @param target_version_mcu target_version_mcu
     * @param machine_sn_code machine_sn_code
     * @param machine_model machine_model
     * @param api_url api_url
     * @param upgrade_type upgrade_type
     * @param sysid id of this system
     * @param compid id of this component
     * @param isMavlink2 Mavlink version, true = v2
     *
     */
    public UpgradeRequest(short[] device_token, short[] user_id, short[] target_version_ipc, short[] target_version_mcu, short[] machine_sn_code, short[] machine_model, short[] api_url, short upgrade_type, int sysid, int compid, boolean isMavlink2){

        msgid = MAVLINK_MSG_ID_UPGRADE_REQUEST;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.device_token = device_token;
        this.user_id = user_id;
        this.target_version_ipc = target_version_ipc;
        this.target_version_mcu = target_version_mcu;
        this.machine_sn_code = machine_sn_code;
        this.machine_model = machine_model;
        this.api_url = api_url;
        this.upgrade_type = upgrade_type;
    }

    /**
     * 
     * Upgrade request.
     *
     * @param mavLinkPacket a MAVLink packet
     */
    public UpgradeRequest(MAVLinkPacket mavLinkPacket){

        msgid = MAVLINK_MSG_ID_UPGRADE_REQUEST;

        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;

        // The field initializers have already allocated the arrays before this line runs, so
        // unpack fills them in place at their declared lengths.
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
        return "MAVLINK_MSG_ID_UPGRADE_REQUEST - sysid:"+sysid+" compid:"+compid+" device_token:"+device_token+" user_id:"+user_id+" target_version_ipc:"+target_version_ipc+" target_version_mcu:"+target_version_mcu+" machine_sn_code:"+machine_sn_code+" machine_model:"+machine_model+" api_url:"+api_url+" upgrade_type:"+upgrade_type+"";
    }


    /**
     * 
     * Returns the message name.
     *
     * @return The message name
     */
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_UPGRADE_REQUEST";
    }

    /**
     * 
     * Decode a upgrade_request message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewind so the first array starts at offset 0, even if the reader was already used.
        payload.index = 0;
        // Each loop is bounded by the array's current length. Arrays must keep lengths 37, 37, 32,
        // 32, 25, 16 and 75, or every later field is read from the wrong offset.
        for (int i = 0; i < this.device_token.length; i++) {
            this.device_token[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.user_id.length; i++) {
            this.user_id[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.target_version_ipc.length; i++) {
            this.target_version_ipc[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.target_version_mcu.length; i++) {
            this.target_version_mcu[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.machine_sn_code.length; i++) {
            this.machine_sn_code[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.machine_model.length; i++) {
            this.machine_model[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.api_url.length; i++) {
            this.api_url[i] = payload.getUnsignedByte();
        }
        // The last byte, at offset 254, right after the seven arrays.
        this.upgrade_type = payload.getUnsignedByte();
    }

    /**
     * 
     * Encode upgrade_request message
     *
     * @return a MAVLink packet suitable for sending
     */
    @Override
    public MAVLinkPacket pack(){
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;

        packet.msgid = MAVLINK_MSG_ID_UPGRADE_REQUEST;

        // Arrays are written one byte per element in the same order unpack reads them. Each
        // element is expected in 0..255.
        for(int i=0;i<device_token.length;i++){
            packet.payload.putUnsignedByte(device_token[i]);
        }
        for(int i=0;i<user_id.length;i++){
            packet.payload.putUnsignedByte(user_id[i]);
        }
        for(int i=0;i<target_version_ipc.length;i++){
            packet.payload.putUnsignedByte(target_version_ipc[i]);
        }
        for(int i=0;i<target_version_mcu.length;i++){
            packet.payload.putUnsignedByte(target_version_mcu[i]);
        }
        for(int i=0;i<machine_sn_code.length;i++){
            packet.payload.putUnsignedByte(machine_sn_code[i]);
        }
        for(int i=0;i<machine_model.length;i++){
            packet.payload.putUnsignedByte(machine_model[i]);
        }
        for(int i=0;i<api_url.length;i++){
            packet.payload.putUnsignedByte(api_url[i]);
        }
        // Written last so it lands at offset 254, where unpack reads it.
        packet.payload.putUnsignedByte(upgrade_type);

        return packet;
    }
}
