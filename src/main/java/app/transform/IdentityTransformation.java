package app.transform;

import com.bumptech.glide.d_2;

import java.security.MessageDigest;

import app.load.Transformation;
import app.tasks.MainSessionHelper;

/**
 * Returns the input unchanged and adds nothing to the disk cache key.
 */
public final class IdentityTransformation implements Transformation {
   public static final IdentityTransformation INSTANCE = new IdentityTransformation();

   /**
    * An unchanged image needs no key component, so the digest stays untouched.
    */
   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   @Override
   public final MainSessionHelper transform(d_2 context, MainSessionHelper MainSessionHelper, int width, int height) {
      return MainSessionHelper;
   }
}
