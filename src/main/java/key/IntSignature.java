/*
 * Combines an int with another key. The digest takes the inner key's bytes first, then the value
 * as four big-endian bytes. Equality and hashCode use both parts.
 */
package key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import util.StatusHolder2;
import cache.Key;

// Key that mixes an int value into the digest of another key.
final public class IntSignature implements Key {
    public final int value;
    public final Key key;

    public IntSignature(int value, Key key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        key.updateDigest(digest);
        // The order matters: the inner key's bytes come first, so value 1 appends 00 00 00 01
        // after them.
        digest.update(ByteBuffer.allocate(4).putInt(value).array());
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof IntSignature) {
            IntSignature other = (IntSignature) object;
            return value == other.value && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return StatusHolder2.hash(value, key);
    }
}
