/*
 * Storage policy behind a bitmap pool: stores and matches bitmaps, evicts with removeLast, sizes
 * and describes them.
 */
package app.cache.pool;

import android.graphics.Bitmap;

public interface BitmapPoolStrategy
{

    void put( Bitmap bitmap );


    Bitmap get( int width, int height, Bitmap.Config config );


    Bitmap removeLast();


    String describeBitmap( Bitmap bitmap );


    String describeKey( int width, int height, Bitmap.Config config );


    int getSizeInBytes( Bitmap bitmap );
}
