package app.image;

import app.options.TransformOptions;
import app.tasks.MainSessionHelper;

public interface ImageTransform {
    /**
     * Maps a held value to a new holder. ImageCompressor ignores s and recycles the input.
     */
    MainSessionHelper transform(MainSessionHelper in, TransformOptions s);
}
