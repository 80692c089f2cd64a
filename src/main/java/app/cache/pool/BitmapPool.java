/*
 * Bitmap pool contract: get or getDirty by size and config, put returns, trim and clearMemory
 * shrink.
 */
package app.cache.pool;

import android.graphics.Bitmap;

public interface BitmapPool
{

    Bitmap get( int width, int height, Bitmap.Config config );


    Bitmap getDirty( int width, int height, Bitmap.Config config );


    void put( Bitmap bitmap );


    void trim( int level );


    void clearMemory();
}
