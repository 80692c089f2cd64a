/*
 * Stand-in for Umeng's OPPO vendor push channel (not served on Maven Central). The vendor's push
 * service is a phone maker's system service that isn't on this phone, so registering does nothing.
 */
package org.android.agoo.oppo;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(android.content.Context context, String appKey, String appSecret) {
    }
}
