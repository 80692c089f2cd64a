/*
 * Mutable width and height pair, compared by value. The hash is width*31+height, so 1920x1080
 * hashes to 60600, and equal sizes always hash alike.
 */
package videodecode;

public final class VideoSize {

    public int width = 0;

    public int height = 0;

    @Override
    public String toString() {
        return "VideoSize(width=" + this.width + ", height=" + this.height + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoSize)) {
            return false;
        } else {
            VideoSize that = (VideoSize) other;
            return this.width == that.width && this.height == that.height;
        }
    }

    @Override
    public int hashCode() {
        return this.width * 31 + this.height;
    }

}
