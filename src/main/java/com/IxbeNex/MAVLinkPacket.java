/*
 * Holds one robot-protocol packet's header fields and payload, and turns it into wire bytes or
 * into a typed message. To send, encodePacket lays out the header for the chosen framing and
 * copies the payload, trimming trailing zeros for MAVLink 2. It then calls generateCRC over that
 * same trimmed length. To receive, Parser fills the fields byte by byte and calls generateCRC to
 * check the trailing checksum, and unpack then maps msgid to a message class. isMavlink2 steers
 * every path, and the crc field is reused between checksum runs.
 */
package com.IxbeNex;

import java.io.Serializable;

import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * One framed packet of the robot protocol (MAVLink 1 or 2 framing):
 * v1: STX(0xFE) len seq sysid compid msgid payload crcL crcH;
 * v2: STX(0xFD) len incompat compat seq sysid compid msgid(3 bytes) payload crcL crcH.
 */
public class MAVLinkPacket implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes packets serialized under the old
     * value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 2095947771227815314L;

    /**
     * Start bytes that open a frame: Parser picks the framing from which of the two it sees, and
     * encodePacket writes one of them as the first byte.
     */
    public static final int MAVLINK_STX_MAVLINK1 = 0xFE;
    public static final int MAVLINK_STX_MAVLINK2 = 0xFD;
    /**
     * Bytes before the payload, start byte included: STX, len, seq, sysid, compid and one msgid
     * byte make 6 for MAVLink 1. MAVLink 2 adds two flag bytes and two more msgid bytes, giving
     * 10.
     */
    public static final int MAVLINK1_HEADER_LEN = 6;
    public static final int MAVLINK2_HEADER_LEN = 10;
    /**
     * Header plus the two checksum bytes, so a MAVLink 1 frame is 8 bytes longer than its payload
     * and a MAVLink 2 frame is 12 bytes longer.
     */
    public static final int MAVLINK1_NONPAYLOAD_LEN = MAVLINK1_HEADER_LEN + 2;
    public static final int MAVLINK2_NONPAYLOAD_LEN = MAVLINK2_HEADER_LEN + 2;

    /** Payload length. */
    public final int len;

    /**
     * MAVLink 2 only: written as the third byte and folded into the checksum. A MAVLink 1 packet
     * keeps the value but never writes or checksums it.
     */
    public int incompatFlags;

    /**
     * MAVLink 2 only, the byte after incompatFlags. It is copied and checksummed the same way, and
     * none of its bits changes how this class frames the packet.
     */
    public int compatFlags;

    /** Sequence number of the packet. */
    public int seq;

    /** Id of the sending system. */
    public int sysid;

    /** Id of the sending component. */
    public int compid;

    /** Id of the message the payload holds. */
    public int msgid;

    /** Fields of the message, in wire order. */
    public MavlinkPayloadReader payload;

    /** Checksum of the packet, set by {@link #generateCRC(int)}. */
    public CRC crc;

    /**
     * Chooses the layout in encodePacket and the header bytes fed to the checksum. Parser sets it
     * from the start byte, so a received packet is checked with the same layout it arrived in.
     */
    public boolean isMavlink2;

    /**
     * Defaults to MAVLink 1 framing.
     */
    public MAVLinkPacket(int payloadLength) {
        this(payloadLength, false);
    }

    public MAVLinkPacket(int payloadLength, boolean isMavlink2) {
        len = payloadLength;
        // len is the byte count payloadIsFilled waits for; the reader is filled afterwards, and
        // Parser adds one received byte at a time.
        payload = new MavlinkPayloadReader(payloadLength);
        this.isMavlink2 = isMavlink2;
    }

    /** True once the payload holds len bytes. */
    public boolean payloadIsFilled() {
        // Uses >= rather than ==, so a payload of len bytes or more counts as full. With len 0 it
        // is true at once, which is why Parser handles an empty payload itself instead of waiting
        // for a payload byte.
        return payload.size() >= len;
    }

    /** Computes the checksum over the header and the first payloadSize payload bytes. */
    public void generateCRC(int payloadSize) {
        // The CRC object is created on first use and reset to its start value on later calls.
        // Calling this twice on one packet therefore gives the same result rather than folding the
        // second run into the first.
        if (crc == null) {
            crc = new CRC();
        } else {
            crc.start_checksum();
        }
        // Header bytes go in the same order encodePacket writes them, start byte excluded.
        // payloadSize takes the place of the length byte, so it must equal the length actually on
        // the wire: encodePacket passes its trimmed size and Parser passes the length byte it
        // received.
        if (isMavlink2) {
            crc.update_checksum(payloadSize);
            crc.update_checksum(incompatFlags);
            crc.update_checksum(compatFlags);
            crc.update_checksum(seq);
            crc.update_checksum(sysid);
            crc.update_checksum(compid);
            crc.update_checksum(msgid);
            // update_checksum keeps only the low 8 bits of its argument, so these three calls feed
            // the 24-bit id one byte at a time, low byte first; id 231 gives 231, 0, 0.
            crc.update_checksum(msgid >>> 8);
            crc.update_checksum(msgid >>> 16);
        } else {
            // MAVLink 1 has no flag bytes and a single msgid byte, so only five header values are
            // checksummed.
            crc.update_checksum(payloadSize);
            crc.update_checksum(seq);
            crc.update_checksum(sysid);
            crc.update_checksum(compid);
            crc.update_checksum(msgid);
        }
        // The payload is read through getByte from its first byte. The index is rewound before the
        // loop and again after it, so the pass neither starts mid-payload nor leaves the position
        // moved for a later read of the fields.
        payload.resetIndex();
        for (int i = 0; i < payloadSize; i++) {
            crc.update_checksum(payload.getByte());
        }
        payload.resetIndex();
        // The per-message extra byte is added last. CRC.finish_checksum adds it only for ids 0 to
        // 255, the length of its table, so a MAVLink 2 id above 255 is checksummed without one.
        crc.finish_checksum(msgid);
    }

    /** The packet as bytes on the wire. */
    public byte[] encodePacket() {
        // The size comes from what the payload holds, not from len.
        int payloadSize = payload.size();
        if (isMavlink2) {
            // MAVLink 2 drops the trailing zero bytes of the payload (at least one byte is sent).
            while (payloadSize > 1 && payload.getData().get(payloadSize - 1) == 0) {
                // Example: a 4-byte payload 5, 0, 3, 0 is sent as 3 bytes (5, 0, 3), and an
                // all-zero payload still sends one byte. MAVLink 1 always sends the full size.
                payloadSize--;
            }
        }
        int headerLen = isMavlink2 ? MAVLINK2_HEADER_LEN : MAVLINK1_HEADER_LEN;
        // Header, payload and two checksum bytes: a MAVLink 1 packet with a 13-byte payload takes
        // 6 + 13 + 2 = 21 bytes.
        byte[] buffer = new byte[headerLen + payloadSize + 2];
        int i = 0;
        buffer[i++] = (byte) (isMavlink2 ? MAVLINK_STX_MAVLINK2 : MAVLINK_STX_MAVLINK1);
        // The length byte carries the possibly trimmed size, which is the length the receiver
        // reads and checksums against.
        buffer[i++] = (byte) payloadSize;
        if (isMavlink2) {
            buffer[i++] = (byte) incompatFlags;
            buffer[i++] = (byte) compatFlags;
        }
        // Each value is cast to byte, so only its low 8 bits reach the wire.
        buffer[i++] = (byte) seq;
        buffer[i++] = (byte) sysid;
        buffer[i++] = (byte) compid;
        buffer[i++] = (byte) msgid;
        if (isMavlink2) {
            // The rest of the 24-bit id, low byte first, in the same order generateCRC uses.
            buffer[i++] = (byte) (msgid >>> 8);
            buffer[i++] = (byte) (msgid >>> 16);
        }
        for (int j = 0; j < payloadSize; j++) {
            buffer[i++] = payload.getData().get(j);
        }
        // The checksum is taken over payloadSize rather than payload.size(); otherwise a trimmed
        // MAVLink 2 packet would carry a checksum the receiver could not match.
        generateCRC(payloadSize);
        // The checksum goes out low byte first, the order Parser expects: it compares getLSB with
        // the first byte after the payload and getMSB with the second.
        buffer[i++] = (byte) crc.getLSB();
        buffer[i] = (byte) crc.getMSB();
        return buffer;
    }

    /** The message the packet holds, or null for an id this app does not know. */
    public MavlinkMessage unpack() {
        // Each listed id passes this packet to the constructor of its message class. The ids are
        // not contiguous, so gaps such as 49, 78, 225 and 227 fall through to the default.
        switch (msgid) {
            case 0:
                return new mavlink.messages.TimeRequestMessage(this);
            case 1:
                return new mavlink.messages.TimeAckUtcTimestampMessage(this);
            case 2:
                return new mavlink.messages.TimeAckLocalTimeMessage(this);
            case 3:
                return new mavlink.messages.AlarmRequestReadMessage(this);
            case 4:
                return new mavlink.messages.AlarmRequestList(this);
            case 5:
                return new mavlink.messages.AlarmItem(this);
            case 6:
                return new mavlink.messages.AlarmSetMessage(this);
            case 7:
                return new mavlink.messages.AlarmCmdMsg(this);
            case 8:
                return new mavlink.messages.AlarmCmdAckMsg(this);
            case 9:
                return new mavlink.messages.IpcChangeModeMsg(this);
            case 10:
                return new mavlink.messages.IpcStatusRequestMessage(this);
            case 11:
                return new mavlink.messages.IpcStatusReportMessage(this);
            case 12:
                return new mavlink.messages.IpcPlaySound(this);
            case 13:
                return new mavlink.messages.SetTimeZoneMsg(this);
            case 14:
                return new mavlink.messages.IpcChangeWifiRequest(this);
            case 15:
                return new mavlink.messages.SystemInfo(this);
            case 16:
                return new mavlink.messages.UidRequestMessage(this);
            case 17:
                return new mavlink.messages.UidReportMessage(this);
            case 18:
                return new mavlink.messages.DomainNameSetMessage(this);
            case 19:
                return new mavlink.messages.UniteStatusMessage(this);
            case 20:
                return new mavlink.messages.RegistrationReport(this);
            case 21:
                return new mavlink.messages.DebugUpstreamNecklaceRealtimeStepMessage(this);
            case 22:
                return new mavlink.messages.RobotHatStatus(this);
            case 23:
                return new mavlink.messages.ButtonStatus(this);
            case 24:
                return new mavlink.messages.ParamValueVolume(this);
            case 25:
                return new mavlink.messages.ParamSetVolumeMessage(this);
            case 26:
                return new mavlink.messages.ParamValueLedStatus(this);
            case 27:
                return new mavlink.messages.ParamSetLedStatus(this);
            case 28:
                return new mavlink.messages.ParamValueTimezone(this);
            case 29:
                return new mavlink.messages.ParamSetTimezone(this);
            case 30:
                return new mavlink.messages.NecklaceScanAddMsg(this);
            case 31:
                return new mavlink.messages.NecklaceScanAddAckMsg(this);
            case 32:
                return new mavlink.messages.UpstreamNecklaceRequestDeviceList(this);
            case 33:
                return new mavlink.messages.NecklaceDeleteDevice(this);
            case 34:
                return new mavlink.messages.NecklaceDeleteAck(this);
            case 35:
                return new mavlink.messages.NecklaceDeviceItem(this);
            case 36:
                return new mavlink.messages.NecklaceSyncSportData(this);
            case 37:
                return new mavlink.messages.NecklaceSportDataItemMsg(this);
            case 38:
                return new mavlink.messages.ParamValueAutoAvoidanceMessage(this);
            case 39:
                return new mavlink.messages.ParamSetAutoAvoidance(this);
            case 40:
                return new mavlink.messages.FileServerCmdOpen(this);
            case 41:
                return new mavlink.messages.FileServerCmdClose(this);
            case 42:
                return new mavlink.messages.FileServerInfo(this);
            case 43:
                return new mavlink.messages.FileServerLoginRequest(this);
            case 44:
                return new mavlink.messages.FileServerLoginResult(this);
            case 45:
                return new mavlink.messages.IpcCameraStatusMsg(this);
            case 46:
                return new mavlink.messages.ParamValueIntelligentModeMessage(this);
            case 47:
                return new mavlink.messages.ParamSetIntelligentMode(this);
            case 48:
                return new mavlink.messages.McuStatusReport(this);
            case 50:
                return new app.mavlink.messages.BleTestMessage(this);
            case 51:
                return new app.mavlink.messages.BleTestAckMessage(this);
            case 52:
                return new app.mavlink.messages.BleScanRequest(this);
            case 53:
                return new app.mavlink.messages.BleScanCancel(this);
            case 54:
                return new app.mavlink.messages.BleScanResultItem(this);
            case 55:
                return new app.mavlink.messages.BleScanReport(this);
            case 56:
                return new app.mavlink.messages.BleLinkEstablishRequest(this);
            case 57:
                return new app.mavlink.messages.BleLinkEstablishReport(this);
            case 58:
                return new app.mavlink.messages.BleLinkUpdateRequest(this);
            case 59:
                return new app.mavlink.messages.BleLinkUpdateReport(this);
            case 60:
                return new app.mavlink.messages.BleLinkTerminateRequest(this);
            case 61:
                return new app.mavlink.messages.BleLinkTerminateReport(this);
            case 62:
                return new app.mavlink.messages.BleButtonTest(this);
            case 63:
                return new app.mavlink.messages.BleButtonTestAck(this);
            case 70:
                return new necklace.NecklaceSetTime(this);
            case 71:
                return new necklace.NecklaceBindingRequest(this);
            case 72:
                return new necklace.NecklaceBindingAck(this);
            case 73:
                return new necklace.NecklaceLoginRequest(this);
            case 74:
                return new necklace.NecklaceLoginAck(this);
            case 75:
                return new necklace.NecklaceUnbind(this);
            case 76:
                return new necklace.NecklaceSportDataRequest(this);
            case 77:
                return new necklace.NecklaceSportReport(this);
            case 79:
                return new necklace.NecklaceFactoryEcho(this);
            case 80:
                return new necklace.NecklaceFactoryEchoAck(this);
            case 91:
                return new app.mavlink.messages.LogMessage(this);
            case 92:
                return new app.mavlink.messages.PowerOffRequestMessage(this);
            case 101:
                return new app.mavlink.factory.VoltageMessage(this);
            case 102:
                return new app.mavlink.factory.ImuMessage(this);
            case 103:
                return new app.mavlink.factory.InfraredMessage(this);
            case 104:
                return new app.mavlink.factory.BluetoothMessage(this);
            case 105:
                return new app.mavlink.factory.FactoryFlashMessage(this);
            case 106:
                return new app.mavlink.factory.FactorySdcardMessage(this);
            case 107:
                return new app.mavlink.factory.WifiMessage(this);
            case 108:
                return new app.mavlink.factory.VoiceMessage(this);
            case 109:
                return new app.mavlink.factory.VideoAddressMessage(this);
            case 110:
                return new app.mavlink.factory.LedMessage(this);
            case 111:
                return new app.mavlink.factory.FactoryTofMessage(this);
            case 112:
                return new app.mavlink.factory.KeyMessage(this);
            case 113:
                return new app.mavlink.factory.FactoryPowerMessage(this);
            case 114:
                return new app.mavlink.factory.FactoryMotorMessage(this);
            case 115:
                return new app.mavlink.factory.ChargeMessage(this);
            case 116:
                return new app.mavlink.factory.FactoryUidWriteMessage(this);
            case 117:
                return new app.mavlink.factory.FactoryUidReadMessage(this);
            case 118:
                return new app.mavlink.factory.FactorySncodeWriteMessage(this);
            case 119:
                return new app.mavlink.factory.FactorySncodeReadMessage(this);
            case 120:
                return new app.mavlink.factory.FactoryResetMessage(this);
            case 121:
                return new app.mavlink.factory.FactoryWifiConfig(this);
            case 122:
                return new app.mavlink.factory.FactoryConnectHandshake(this);
            case 123:
                return new app.mavlink.factory.EboWholeSysDetectMessage(this);
            case 124:
                return new app.mavlink.factory.BleAddressMessage(this);
            case 125:
                return new app.mavlink.factory.FactoryWifiSsidSignalStrength(this);
            case 126:
                return new app.mavlink.factory.FactoryMagnetometerMessage(this);
            case 127:
                return new app.mavlink.factory.FactoryTelecomCteiWriteMessage(this);
            case 128:
                return new app.mavlink.factory.FactoryTelecomCteiReadMessage(this);
            case 129:
                return new app.mavlink.factory.FactoryCmccDeviceInfoWrite(this);
            case 130:
                return new app.mavlink.factory.FactoryCmccDeviceInfoRead(this);
            case 131:
                return new app.mavlink.factory.DevUidDevKeyWriteMessage(this);
            case 132:
                return new app.mavlink.factory.DevUidDevKeyReadMessage(this);
            case 150:
                return new mavlink.messages.NecklaceLedIndicator(this);
            case 151:
                return new mavlink.messages.UpstreamNecklaceLedIndicatorAck(this);
            case 152:
                return new mavlink.messages.TimedTaskRequestRead(this);
            case 153:
                return new mavlink.messages.TimedTaskRequestList(this);
            case 154:
                return new mavlink.messages.TimedTaskItem(this);
            case 155:
                return new mavlink.messages.TimedTaskSet(this);
            case 156:
                return new mavlink.messages.TimedTaskCmd(this);
            case 157:
                return new mavlink.messages.TimedTaskCmdAck(this);
            case 158:
                return new mavlink.messages.RequestUploadLogToServer(this);
            case 159:
                return new mavlink.messages.ReportUploadLogStatus(this);
            case 163:
                return new mavlink.messages.AttitudeEulerMessage(this);
            case 166:
                return new mavlink.messages.AccelerometerRaw(this);
            case 167:
                return new mavlink.messages.GyroscopeRaw(this);
            case 200:
                return new mavlink.messages.CommandMini(this);
            case 201:
                return new mavlink.messages.CommandAckMini(this);
            case 202:
                return new mavlink.messages.GamepadRawMini(this);
            case 203:
                return new mavlink.messages.EboStatus(this);
            case 204:
                return new mavlink.messages.RangefinderData(this);
            case 205:
                return new mavlink.messages.SpeedLevelMsg(this);
            case 206:
                return new mavlink.messages.IrReceiverSignalMessage(this);
            case 207:
                return new mavlink.messages.BatteryStatus(this);
            case 208:
                return new mavlink.messages.AgvMotorMode(this);
            case 209:
                return new mavlink.messages.AgvMotorTorqueMsg(this);
            case 210:
                return new mavlink.messages.AgvMotorSpeed(this);
            case 211:
                return new mavlink.messages.AgvMotorStatus(this);
            case 212:
                return new mavlink.messages.IrReceiverSignalBackup(this);
            case 213:
                return new mavlink.messages.WheelCircles(this);
            case 214:
                return new mavlink.messages.DebugLogMessage(this);
            case 215:
                return new mavlink.messages.UpgradeRequest(this);
            case 216:
                return new mavlink.messages.SwitchToBootLoader(this);
            case 217:
                return new mavlink.messages.UpgradeReport(this);
            case 218:
                return new mavlink.messages.FtpPacket(this);
            case 219:
                return new mavlink.messages.ImageTargetTrackingMsg(this);
            case 222:
                return new mavlink.message.HeartbeatMessage(this);
            case 223:
                return new mavlink.message.FirmwareVersionMessage(this);
            case 224:
                return new mavlink.message.PingMessage(this);
            case 226:
                return new mavlink.message.ParamRequestReadMessage(this);
            case 228:
                return new mavlink.message.ParamValueMessage(this);
            case 229:
                return new mavlink.message.ParamSetMessage(this);
            case 230:
                return new mavlink.message.InfoItemRequestReadMessage(this);
            case 231:
                return new mavlink.message.InfoItemMessage(this);
            case 240:
                return new mavlink.messages.AgvMotorTemperature(this);
            case 241:
                return new mavlink.messages.FeedPet(this);
            case 242:
                return new mavlink.messages.CombinationSkill(this);
            case 243:
                return new mavlink.messages.ToyMotorCtrl(this);
            case 244:
                return new mavlink.messages.PeripheralStatus(this);
            case 245:
                return new mavlink.messages.CleanSdcard(this);
            // Unlisted ids, including any MAVLink 2 id above 255, give null, so callers must check
            // for it before using the result.
            default:
                return null;
        }
    }
}
