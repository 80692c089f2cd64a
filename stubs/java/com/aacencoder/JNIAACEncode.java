/*
 * Stand-in for com.aacencoder.JNIAACEncode, a native audio codec library (not in the tree, not
 * served on Maven Central). G.711 A-law conversion is done for real in Java (16-bit little-endian
 * PCM, mono); the AAC encoder is a plain stand-in that encodes nothing.
 */
package com.aacencoder;

public class JNIAACEncode {

    /** 16-bit little-endian PCM to G.711 A-law, one byte per sample. */
    public static byte[] pcm2G711a(byte[] pcm) {
        byte[] out = new byte[pcm.length / 2];
        for (int i = 0; i < out.length; i++) {
            short sample = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
            out[i] = linearToALaw(sample);
        }
        return out;
    }

    /** G.711 A-law to 16-bit little-endian PCM. */
    public static byte[] g711a2Pcm(byte[] alaw) {
        byte[] out = new byte[alaw.length * 2];
        for (int i = 0; i < alaw.length; i++) {
            int sample = aLawToLinear(alaw[i]);
            out[2 * i] = (byte) sample;
            out[2 * i + 1] = (byte) (sample >> 8);
        }
        return out;
    }

    /**
     * AAC-encodes pcm into out and returns the encoded length. The stand-in has no AAC encoder:
     * it returns 0, which the caller treats as "no frame" (recordings then carry no audio).
     */
    public int a(byte[] pcm, byte[] out) {
        return 0;
    }

    private static byte linearToALaw(short sample) {
        int pcm = sample;
        int sign = (pcm & 0x8000) >> 8;
        if (sign != 0) pcm = -pcm;
        if (pcm > 32635) pcm = 32635;
        int exponent = 7;
        for (int mask = 0x4000; (pcm & mask) == 0 && exponent > 0; mask >>= 1) exponent--;
        int mantissa = (pcm >> (exponent == 0 ? 4 : exponent + 3)) & 0x0F;
        int alaw = sign | exponent << 4 | mantissa;
        return (byte) (alaw ^ 0xD5);
    }

    private static int aLawToLinear(byte value) {
        int a = (value & 0xFF) ^ 0x55;
        int sign = a & 0x80;
        int exponent = (a & 0x70) >> 4;
        int mantissa = a & 0x0F;
        int sample = mantissa << 4 | 8;
        if (exponent != 0) sample = (sample | 0x100) << (exponent - 1);
        return sign != 0 ? sample : -sample;
    }
}
