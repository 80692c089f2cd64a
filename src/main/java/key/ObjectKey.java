package key;

import java.security.MessageDigest;

import cache.Key;

import common.CommonPacket;

// A class packaging an object into a key that implements Key and can be used as key in caching.
final public class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        CommonPacket.requireNonNull(object);
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    /**
     * The digest uses toString, while equals and hashCode use the object itself. Equal objects
     * therefore need matching toString output to give the same digest.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        byte[] bytes = object.toString().getBytes(CHARSET);
        messageDigest.update(bytes);
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
