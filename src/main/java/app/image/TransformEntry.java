/*
 * Pairs a transform with the input and output classes it converts between; all three fields are
 * final.
 */
package app.image;

public final class TransformEntry {
    public final Class inputType;
    public final ImageTransform transform;
    public final Class outputType;

    public TransformEntry(Class inputType, Class outputType, ImageTransform transform) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.transform = transform;
    }
}
