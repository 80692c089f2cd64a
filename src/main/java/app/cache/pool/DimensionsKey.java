/*
 * Mutable pool key matching bitmaps by exact width, height and config; a caller fills in the
 * fields for a lookup, and offer returns the instance to its KeyPool.
 */
package app.cache.pool;

import android.graphics.Bitmap;
import formatting.BitmapStrings;

/**
 * 以图片的宽、高和配置组成的对象池 key
 */
public final class DimensionsKey implements Poolable
{

    public final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;


    public DimensionsKey( KeyPool pool )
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
        if ( o instanceof DimensionsKey )
        {
            DimensionsKey other = (DimensionsKey)o;
            // Bitmap.Config is an enum, so == compares the config correctly, and two null configs
            // also match.
            return width == other.width && height == other.height && config == other.config;
        }
        return false;
    }


    @Override
    public int hashCode()
    {
        int result = width;
        result = 31 * result + height;
        // Example: width 2, height 3 and a null config give (2*31+3)*31+0 = 2015.
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }


    @Override
    public String toString()
    {
        return BitmapStrings.describe( width, height, config );
    }

}
