package apk;

/** The APK has no APK Signing Block (v2+ signature), so it holds no id-value pairs. */
public class SignatureBlockNotFoundException extends Exception {
    public SignatureBlockNotFoundException(String message) {
        super(message);
    }
}
