/*
 * Wraps an incoming InputStream, together with the shared buffer pool, in a TaggedDispatcher that
 * serves as its load data.
 */
package app.loader;

import app.cache.pool.BufferPool;
import app.dispatch2.TaggedDispatcher;

import java.io.InputStream;

public final class InputStreamModelLoader implements ModelLoader {
   public final BufferPool arrayPool;

   public InputStreamModelLoader(BufferPool arrayPool) {
      this.arrayPool = arrayPool;
   }

   @Override
   public final LoadData buildLoadData(Object data) {
      // Any argument that is not an InputStream throws ClassCastException here.
      InputStream stream = (InputStream) data;
      return new TaggedDispatcher(stream, this.arrayPool);
   }

   @Override
   public final Class getDataClass() {
      return InputStream.class;
   }
}
