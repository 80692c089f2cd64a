package com.zenlero.lib.signature;

/**
 * Stand-in for the native library libeboSignature.so (not shipped with this build), which fills
 * the key fields of {@link SignatureHelper}. These are the stand-in's own keys, shared with the
 * server and robot stand-ins through this class: each key is read from a system property, else
 * the default below. No key of the real service is known or used here.
 * <ul>
 * <li>accessKeySecret (ebo.sign.accessKeySecret): HMAC-SHA1 key of the v1 request signature;</li>
 * <li>accessKeySecretS2 (ebo.sign.accessKeySecretS2): HMAC-SHA1 key of the v2 (s1/...) signature;</li>
 * <li>bodyEncryptKeyS2 (ebo.sign.bodyEncryptKeyS2): AES key of v2 bodies (GCM out, CBC back),
 *     16, 24 or 32 bytes;</li>
 * <li>userAuthTokenKey (ebo.sign.userAuthTokenKey): AES-CFB key of the token sent to the robot;</li>
 * <li>verificationCaptchaId (ebo.sign.captchaId): captcha product id, empty by default.</li>
 * </ul>
 * The native library picks its keys by flavour (dev, factory, uat, prod); the stand-in has one set.
 */
public final class SignatureKeys {
    public static final String DEFAULT_ACCESS_KEY_SECRET = "standin-v1-access-secret";
    public static final String DEFAULT_ACCESS_KEY_SECRET_S2 = "standin-v2-access-secret";
    public static final String DEFAULT_BODY_ENCRYPT_KEY_S2 = "standin-body-key";
    public static final String DEFAULT_USER_AUTH_TOKEN_KEY = "standin-robotkey";

    private SignatureKeys() {
    }

    public static String accessKeySecret() {
        return System.getProperty("ebo.sign.accessKeySecret", DEFAULT_ACCESS_KEY_SECRET);
    }

    public static String accessKeySecretS2() {
        return System.getProperty("ebo.sign.accessKeySecretS2", DEFAULT_ACCESS_KEY_SECRET_S2);
    }

    public static String bodyEncryptKeyS2() {
        return System.getProperty("ebo.sign.bodyEncryptKeyS2", DEFAULT_BODY_ENCRYPT_KEY_S2);
    }

    public static String userAuthTokenKey() {
        return System.getProperty("ebo.sign.userAuthTokenKey", DEFAULT_USER_AUTH_TOKEN_KEY);
    }

    public static String verificationCaptchaId() {
        return System.getProperty("ebo.sign.captchaId", "");
    }

    /** What the native loadSingleResources does: fills the keys of SignatureHelper. */
    public static void loadSingleResources() {
        SignatureHelper.accessKeySecret = accessKeySecret();
        SignatureHelper.accessKeySecretS2 = accessKeySecretS2();
        SignatureHelper.bodyEncryptKeyS2 = bodyEncryptKeyS2();
        SignatureHelper.userAuthTokenKey = userAuthTokenKey();
        SignatureHelper.verificationCaptchaId = verificationCaptchaId();
    }

    /** What the native loadSignatureResources does; the stand-in has one key set for all flavours. */
    public static void loadSignatureResources(int flavorIndex, boolean mechVer) {
        loadSingleResources();
    }
}
