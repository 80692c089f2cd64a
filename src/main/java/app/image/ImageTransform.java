/*
 * Declares one step that turns a Glide resource into another, given the load options.
 */
package app.image;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ImageTransform {
    Resource transform(Resource in, Options s);
}
