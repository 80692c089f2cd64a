/*
 * An int tag picks the array kind: 0 means byte[], and every other value means int[].
 */
package app.cache.pool;

public final class PoolArrayType
{
    public final int type;


    public PoolArrayType( int type )
    {
        this.type = type;
    }


    public String getName()
    {
        switch ( type )
        {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }


    /**
     * The cast follows the tag, so an array of the other kind throws ClassCastException.
     */
    public int getLength( Object bytes )
    {
        switch ( type )
        {
            case 0:
                return ((byte[])bytes).length;
            default:
                return ((int[])bytes).length;
        }
    }

}
