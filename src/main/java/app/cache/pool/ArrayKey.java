/*
 * Mutable lookup key matching pooled arrays by length and array class; a caller fills in the
 * fields, and offer hands the instance back to the KeyPool it was built with.
 */
package app.cache.pool;

/**
 * 以数组大小和数组类型为key值的对象池 key
 */
public final class ArrayKey implements Poolable
{

    public final KeyPool pool;
    /**
     * Both fields feed equals and hashCode, so changing them while the key sits in a hash map
     * makes it unreachable.
     */
    public int size;
    public Class<?> arrayClass;


    public ArrayKey( KeyPool pool )
    {
        this.pool = pool;
    }


    @Override
    public void offer()
    {
        pool.offer( this );
    }


    @Override
    public boolean equals( Object other )
    {
        if ( other instanceof ArrayKey )
        {
            ArrayKey otherKey = (ArrayKey)other;
            // Class objects are compared by identity, so byte[] and int[] keys of the same size
            // never match.
            return size == otherKey.size && arrayClass == otherKey.arrayClass;
        }
        return false;
    }


    @Override
    public int hashCode()
    {
        int result = size;
        result = 31 * result + (arrayClass != null ? arrayClass.hashCode() : 0);
        return result;
    }


    @Override
    public String toString()
    {
        return "Key{" + "size=" + size + "array=" + arrayClass + '}';
    }

}
