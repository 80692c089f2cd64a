/*
 * Provides a Glide Transformation that returns each resource unchanged, shared through the single
 * INSTANCE.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements Transformation {
   public static final IdentityTransformation INSTANCE = new IdentityTransformation();

   /**
    * Adds no bytes to Glide's disk cache key.
    */
   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   @Override
   public final Resource transform(Context context, Resource resource, int width, int height) {
      return resource;
   }
}
