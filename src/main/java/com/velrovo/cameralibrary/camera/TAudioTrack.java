/*
 * An AudioTrack subclass that also keeps a queue of PCM frames and a running byte total of them.
 * Each constructor passes its arguments to AudioTrack, then records a simplified channel count,
 * sample bit depth and sample rate, and derives a rate figure from them. Producers call
 * addAuFrame, consumers call removeHead, and getAudioBuffTime divides the queued byte total by
 * that rate.
 */
package com.velrovo.cameralibrary.camera;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.velrovo.cameralibrary.utils.LogUtils;

import java.util.LinkedList;

public class TAudioTrack extends AudioTrack {

    /**
     * A PCM buffer plus the count of valid bytes in it; the queue totals pcmLength, not the array
     * size.
     */
    public static class AuFrame {
        public byte[] pcmBytes;
        public int pcmLength;

        public AuFrame(byte[] data, int length) {
            this.pcmBytes = data;
            this.pcmLength = length;
        }


        public byte[] getPcmBytes() {
            return pcmBytes;
        }

        public int getPcmLength() {
            return pcmLength;
        }

        public void setPcmBytes(byte[] pcmBytes) {
            this.pcmBytes = pcmBytes;
        }

        public void setPcmLength(int pcmLength) {
            this.pcmLength = pcmLength;
        }
    }

    /**
     * These fields hold the simplified values set by setData, not the raw AudioFormat constants.
     */
    public int audioFormat = 0; // 采样精度
    public int channelConfig = 0; // 声道
    public int sampleRateInHz = 0; // 采样频率

    public int dataBitrate = 0; // 比特率

    public TAudioTrack(int streamType, int sampleRateInHz, int channelConfig, int audioFormat,
                       int bufferSizeInBytes, int mode) throws IllegalArgumentException {
        super(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
        setData(channelConfig, audioFormat, sampleRateInHz);
    }

    public TAudioTrack(int streamType, int sampleRateInHz, int channelConfig, int audioFormat,
                       int bufferSizeInBytes, int mode, int sessionId)
            throws IllegalArgumentException {
        super(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode, sessionId);
        setData(channelConfig, audioFormat, sampleRateInHz);
    }

    public TAudioTrack(AudioAttributes attributes, AudioFormat format, int bufferSizeInBytes,
                       int mode, int sessionId) throws IllegalArgumentException {
        super(attributes, format, bufferSizeInBytes, mode, sessionId);
        // Reads the mask, encoding and rate back from the AudioFormat argument.
        setData(format.getChannelMask(), format.getEncoding(), format.getSampleRate());
    }

    private void setData(int channelConfig, int audioFormat, int sampleRateInHz) {
        /*只考虑声道情况*/
        this.sampleRateInHz = sampleRateInHz;
        if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) {
            this.channelConfig = 2;
        } else {
            // Any other channel value, including a mono or output mask, counts as one channel.
            this.channelConfig = 1;
        }
        /* 只考虑精度情况 */
        if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) {
            this.audioFormat = 8;
        } else {
            // Every encoding other than 8-bit PCM, float included, is treated as 16 bits.
            this.audioFormat = 16;
        }
        // Integer arithmetic: 44100 Hz, 16 bits and 2 channels give 1411200 / 1024 = 1378.
        this.dataBitrate = sampleRateInHz * this.audioFormat * this.channelConfig / 1024;
    }

    public volatile LinkedList<AuFrame> listData = new LinkedList<>();

    /**
     * Sum of pcmLength over the queued frames, kept in step by addAuFrame, removeHead and
     * dataClear.
     */
    public int mAuFrameLength = 0;

    public void addAuFrame(AuFrame f) {
        listData.add(f);
        mAuFrameLength += f.pcmLength;
        LogUtils.I("eddie", "=====addAuFrame   size:" + listData.size());
    }

    public void dataClear() {
        listData.clear();
        mAuFrameLength = 0;
    }

    public int getAudioBuffTime() {
        int leng = 0;
        // A zero rate yields 0 instead of dividing by zero. For example, 8000 Hz mono 16-bit gives
        // a rate of 125, so 16000 queued bytes give 128.
        if (getBitrate() != 0) {
            leng = mAuFrameLength / getBitrate();
        } else {
            leng = 0;
        }
        LogUtils.I("Toco_Tex", "getAudioBuffTime------leng:" + leng + "    sampleRateInHz:" + sampleRateInHz + "   mAuFrameLength:" + mAuFrameLength + "  listData.size:" + listData.size());
        return leng;
    }

    public AuFrame removeHead() {

        // An empty queue returns null and leaves the total unchanged.
        if (listData.size() == 0) {
            return null;
        }
        AuFrame f = listData.pollFirst();
        if (f != null) {
            mAuFrameLength -= f.pcmLength;
            // Clamps at zero, since a frame's pcmLength can be changed through its setter after it
            // was counted.
            if (mAuFrameLength < 0) mAuFrameLength = 0;
        }
        return f;
    }

    /**
     * Returns the bit depth 8 or 16 rather than AudioTrack's encoding constant.
     */
    @Override
    public int getAudioFormat() {
        return audioFormat;
    }

    public int getBitrate() {
        return dataBitrate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    /**
     * Returns the live queue itself, so changes made through it are not reflected in
     * mAuFrameLength.
     */
    public LinkedList<AuFrame> getListData() {
        return listData;
    }

    public int getSampleRateInHz() {
        return sampleRateInHz;
    }

}
