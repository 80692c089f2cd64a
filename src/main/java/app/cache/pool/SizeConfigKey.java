/*
 * Mutable pool key matching bitmaps by a size value plus config; a caller fills in the fields for
 * a lookup, and offer returns the instance to its KeyPool.
 */
package app.cache.pool;

import android.graphics.Bitmap;
import util.StatusHolder2;

/**
 * 以 [ 大小 + bitmap配置 ] 为key的对象池 key
 */
public final class SizeConfigKey implements Poolable
{

    public final KeyPool pool;
    public int size;
    public Bitmap.Config config;


    public SizeConfigKey( KeyPool pool )
    {
        this.pool = pool;
    }


    @Override
    public void offer()
    {
        pool.offer( this );
    }


    @Override
    public boolean equals( Object o )
    {
        if ( o instanceof SizeConfigKey )
        {
            SizeConfigKey other = (SizeConfigKey)o;
            // Config equality goes through StatusHolder2.bothNullOrEqual rather than ==.
            return size == other.size && StatusHolder2.bothNullOrEqual( config, other.config );
        }
        return false;
    }


    @Override
    public int hashCode()
    {
        int result = size;
        // A null config adds 0, so size 100 with a null config hashes to 100*31+0 = 3100.
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }


    @Override
    public String toString()
    {
        return SizeConfigStrings.describe( size, config );
    }

}
