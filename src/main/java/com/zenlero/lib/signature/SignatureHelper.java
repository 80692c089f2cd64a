/*
 * Keeps key-related strings in public static fields that start empty, and sets up keys through
 * native loaders. The static block loads the native library and runs its initial setup once,
 * turning to SignatureKeys when the library can't be linked. updateSignature then maps an
 * environment name to an index and reloads the keys for it in the same way.
 */
package com.zenlero.lib.signature;

public class SignatureHelper {
    public static String accessKeySecret = "";
    public static String bodyEncryptKeyS2 = "";
    public static String accessKeySecretS2 = "";
    public static String userAuthTokenKey = "";
    public static String verificationCaptchaId = "";

    // native加载使用的环境索引，与environment名称对应
    private static final int FLAVOR_DEV = 0;
    private static final int FLAVOR_FACTORY = 1;
    private static final int FLAVOR_UAT = 2;
    private static final int FLAVOR_PROD = 3;

    static {
        // Must load before the native setup call below, or that call fails with
        // UnsatisfiedLinkError. Without the native library (not shipped with this build) its
        // stand-in SignatureKeys supplies the keys.
        try {
            System.loadLibrary("eboSignature");
            loadSingleResources();
        } catch (UnsatisfiedLinkError e) {
            SignatureKeys.loadSingleResources();
        }
    }

    public static void updateSignature(String environment, boolean mechVer) {
        int index = FLAVOR_DEV;
        // Any name other than the four listed, such as "staging", keeps index 0, the dev index,
        // and a null environment throws NullPointerException from the string switch.
        switch (environment) {
            case "dev":
                index = FLAVOR_DEV;
                break;
            case "factory":
                index = FLAVOR_FACTORY;
                break;
            case "uat":
                index = FLAVOR_UAT;
                break;
            case "prod":
                index = FLAVOR_PROD;
                break;
        }
        try {
            // If linking failed in the static block, this call throws UnsatisfiedLinkError, and
            // the same index and mechVer are passed to SignatureKeys instead.
            loadSignatureResources(index, mechVer);
        } catch (UnsatisfiedLinkError e) {
            SignatureKeys.loadSignatureResources(index, mechVer);
        }
    }

    private static native void loadSingleResources();

    private static native void loadSignatureResources(int flavorIndex, boolean mechVer);
}
