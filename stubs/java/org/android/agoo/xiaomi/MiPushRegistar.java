/*
 * Stand-in for Umeng's Xiaomi vendor push channel (not served on Maven Central). The vendor's push
 * service is a phone maker's system service that isn't on this phone, so registering does nothing.
 */
package org.android.agoo.xiaomi;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(android.content.Context context, String appId, String appKey) {
    }
}
