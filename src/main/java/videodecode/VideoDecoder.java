/*
 * Common interface of the two decoders. finalize calls release, so a decoder that is
 * garbage-collected still frees its codec.
 */
package videodecode;

public abstract class VideoDecoder {

    public abstract void decode(int codecType, byte[] bytes, int length, boolean keyFrame);

    public abstract void release();

    public abstract void flush();

    @Override
    public final void finalize() {
        release();
    }

}
