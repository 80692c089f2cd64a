/*
 * Holds two transitions: the no-argument constructor builds a straight diagonal wipe, and the int
 * constructor builds a circle that opens from the centre or closes towards it. The direction field
 * chooses which uniform names onProgramCreated looks up and which values bindExtraUniforms writes.
 * For 1 or any other value, the two location fields hold the smoothness and opening uniforms.
 */
package app.transition;

import android.opengl.GLES20;

public final class GlSwipeTransition extends RenderStage {
    // Selects which uniforms are looked up and which values are bound to them.
    public final int direction;
    public int directionLocation;
    public int smoothnessLocation;

    public GlSwipeTransition() {
        // With direction (1, -1), v becomes (0.5, -0.5) and d is 0. At progress 0 the step factor
        // makes m zero, so the first texture shows. At progress 1 the edge offset is 1, every
        // pixel's value falls below -0.5, m is 1 and the second texture shows.
        super("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n\nuniform samplerExternalOES sTexture1;\nuniform samplerExternalOES sTexture2;\nuniform float progress;\nuniform float ratio;\nuniform float ratio2;\n\nvarying vec2 vTextureCoord;\n\nvec4 transition (vec2 p);\n\nvoid main() {\n    gl_FragColor = transition(vTextureCoord);\n}\n\nvec4 getFromColor(vec2 coordinate) {\n    return texture2D(sTexture1, vec2(coordinate.x, 1.0 - coordinate.y));\n}\n\nvec4 getToColor(vec2 coordinate) {\n    vec2 adjustedCoor = 0.5 + (coordinate - 0.5) * vec2(min(ratio / ratio2, 1.0), min(ratio2 / ratio, 1.0));\n    vec2 sampleCoor = vec2(adjustedCoor.x, 1.0 - adjustedCoor.y);\n    return texture2D(sTexture2, sampleCoor);\n}\n\nuniform vec2 direction;\nuniform float smoothness;\n \nconst vec2 center = vec2(0.5, 0.5);\n \nvec4 transition (vec2 uv) {\n  vec2 v = normalize(direction);\n  v /= abs(v.x)+abs(v.y);\n  float d = v.x * center.x + v.y * center.y;\n  float m =\n    (1.0-step(progress, 0.0)) * \n    (1.0 - smoothstep(-smoothness, 0.0, v.x * uv.x + v.y * uv.y - (d-0.5+progress*(1.+smoothness))));\n  return mix(getFromColor(uv), getToColor(uv), m);\n}");
        this.direction = 0;
    }

    public GlSwipeTransition(int direction) {
        // At progress 0.5 the threshold x*1.8 is 0.9. When opening, the centre (value -0.9)
        // already shows the second texture while the corners (value 0.1) still show the first.
        // When closing, the roles swap and the second texture reaches inward from the corners.
        super("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n\nuniform samplerExternalOES sTexture1;\nuniform samplerExternalOES sTexture2;\nuniform float progress;\nuniform float ratio;\nuniform float ratio2;\n\nvarying vec2 vTextureCoord;\n\nvec4 transition (vec2 p);\n\nvoid main() {\n    gl_FragColor = transition(vTextureCoord);\n}\n\nvec4 getFromColor(vec2 coordinate) {\n    return texture2D(sTexture1, vec2(coordinate.x, 1.0 - coordinate.y));\n}\n\nvec4 getToColor(vec2 coordinate) {\n    vec2 adjustedCoor = 0.5 + (coordinate - 0.5) * vec2(min(ratio / ratio2, 1.0), min(ratio2 / ratio, 1.0));\n    vec2 sampleCoor = vec2(adjustedCoor.x, 1.0 - adjustedCoor.y);\n    return texture2D(sTexture2, sampleCoor);\n}\n\nuniform float smoothness;\nuniform bool opening;\n\nconst vec2 center = vec2(0.5, 0.5);\nconst float SQRT_2 = 1.414213562373;\n\nvec4 transition (vec2 uv) {\n  float x = opening ? progress : 1.-progress;\n  float m = smoothstep(-smoothness, 0.0, SQRT_2*distance(center, uv) - x*(1.+smoothness));\n  return mix(getFromColor(uv), getToColor(uv), opening ? 1.-m : m);\n}\n");
        this.direction = direction;
    }

    @Override
    public final void bindExtraUniforms() {
        switch (this.direction) {
            case 0:
                // Case 0 feeds the diagonal shader a (1, -1) direction and smoothness 0.5.
                GLES20.glUniform2fv(this.directionLocation, 1, new float[]{1.0f, -1.0f}, 0);
                GLES20.glUniform1f(this.smoothnessLocation, 0.5f);
                return;
            case 1:
                // The bool uniform is set through glUniform1i: 0 here gives a closing circle and 1
                // below an opening one, both with smoothness 0.8.
                GLES20.glUniform1f(this.directionLocation, 0.8f);
                GLES20.glUniform1i(this.smoothnessLocation, 0);
                return;
            default:
                GLES20.glUniform1f(this.directionLocation, 0.8f);
                GLES20.glUniform1i(this.smoothnessLocation, 1);
                return;
        }
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onProgramCreated(int program) {
        // These lookups must match the shader the constructor chose; the no-argument constructor
        // sets direction 0 and uses the diagonal shader.
        switch (this.direction) {
            case 0:
                this.directionLocation = GLES20.glGetUniformLocation(program, "direction");
                this.smoothnessLocation = GLES20.glGetUniformLocation(program, "smoothness");
                break;
            case 1:
                this.directionLocation = GLES20.glGetUniformLocation(program, "smoothness");
                this.smoothnessLocation = GLES20.glGetUniformLocation(program, "opening");
                break;
            default:
                this.directionLocation = GLES20.glGetUniformLocation(program, "smoothness");
                this.smoothnessLocation = GLES20.glGetUniformLocation(program, "opening");
                break;
        }
    }

    @Override
    public final void onViewport(int i) {
    }
}
