/*
 * Slides the second texture in behind the first along the direction given to setDirection, which
 * the shader reduces to one sign per axis. setDirection writes into the array that
 * bindExtraUniforms uploads, after onProgramCreated has found the uniform.
 */
package app.transition;

import android.opengl.GLES20;

public final class GlDirectionTransition extends RenderStage {
    public final float[] direction = new float[2];
    public int directionLocation;

    public GlDirectionTransition() {
        // With direction (0, 1) and progress 0.3, pixels with uv.y above 0.7 land outside the unit
        // square and show the second texture at the wrapped coordinate. If direction is left at
        // (0, 0), sign gives no offset and every pixel shows the first texture.
        super("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n\nuniform samplerExternalOES sTexture1;\nuniform samplerExternalOES sTexture2;\nuniform float progress;\nuniform float ratio;\nuniform float ratio2;\n\nvarying vec2 vTextureCoord;\n\nvec4 transition (vec2 p);\n\nvoid main() {\n    gl_FragColor = transition(vTextureCoord);\n}\n\nvec4 getFromColor(vec2 coordinate) {\n    return texture2D(sTexture1, vec2(coordinate.x, 1.0 - coordinate.y));\n}\n\nvec4 getToColor(vec2 coordinate) {\n    vec2 adjustedCoor = 0.5 + (coordinate - 0.5) * vec2(min(ratio / ratio2, 1.0), min(ratio2 / ratio, 1.0));\n    vec2 sampleCoor = vec2(adjustedCoor.x, 1.0 - adjustedCoor.y);\n    return texture2D(sTexture2, sampleCoor);\n}\n\nuniform vec2 direction; // = vec2(0.0, 1.0)\n\nvec4 transition (vec2 uv) {\n  vec2 p = uv + progress * sign(direction);\n  vec2 f = fract(p);\n  return mix(\n    getToColor(f),\n    getFromColor(f),\n    step(0.0, p.y) * step(p.y, 1.0) * step(0.0, p.x) * step(p.x, 1.0)\n  );\n}");
    }

    @Override
    public final void bindExtraUniforms() {
        GLES20.glUniform2fv(this.directionLocation, 1, this.direction, 0);
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onProgramCreated(int program) {
        this.directionLocation = GLES20.glGetUniformLocation(program, "direction");
    }

    @Override
    public final void onViewport(int i) {
    }

    /**
     * Only the signs reach the shader, so (0, 5) and (0, 1) slide the same way.
     */
    public final void setDirection(float x, float y) {
        float[] values = this.direction;
        values[0] = x;
        values[1] = y;
    }
}
