/*
 * Stand-in for Umeng's Huawei vendor push channel (not served on Maven Central). The vendor's push
 * service is a phone maker's system service that isn't on this phone, so registering does nothing.
 */
package org.android.agoo.huawei;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(android.app.Application application) {
    }
}
