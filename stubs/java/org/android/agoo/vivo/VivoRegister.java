/*
 * Stand-in for Umeng's vivo vendor push channel (not served on Maven Central). The vendor's push
 * service is a phone maker's system service that isn't on this phone, so registering does nothing.
 */
package org.android.agoo.vivo;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(android.content.Context context) {
    }
}
