package key;

import java.security.MessageDigest;

import cache.Key;

// A signature that adds nothing to the base key.
final public class EmptySignature implements Key {

    /**
     * This is the shared instance. Equals is not overridden, so separate instances compare by
     * identity.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
