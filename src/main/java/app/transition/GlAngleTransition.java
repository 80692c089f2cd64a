/*
 * Runs one of two fragment shaders that blend two external textures by progress, and supplies the
 * one extra uniform each shader needs. onProgramCreated looks up that uniform's location, and
 * bindExtraUniforms later writes to it, so the lookup must run on the linked program first. With
 * smoothness 0 the uniform is startingAngle, set to 180; with 1 it is smoothness, set to 1.0.
 */
package app.transition;

import android.opengl.GLES20;

public final class GlAngleTransition extends RenderStage {
    public int angleLocation;
    // 1 selects the smoothness shader, any other value the starting-angle shader.
    public final int smoothness;

    public GlAngleTransition(int smoothness) {
        // A startingAngle of 180 makes the offset PI, so the radial sweep starts on the opposite
        // side, and a pixel turns to the second texture once progress passes its wrapped angle
        // fraction. In the other shader at smoothness 1, progress 0 puts the smoothstep input
        // between 0.75PI and 1.75PI, above 1, so every pixel shows the first texture. At progress
        // 1 the input falls below 0, so every pixel shows the second.
        super(smoothness != 1
                ? "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n\nuniform samplerExternalOES sTexture1;\nuniform samplerExternalOES sTexture2;\nuniform float progress;\nuniform float ratio;\nuniform float ratio2;\n\nvarying vec2 vTextureCoord;\n\nvec4 transition (vec2 p);\n\nvoid main() {\n    gl_FragColor = transition(vTextureCoord);\n}\n\nvec4 getFromColor(vec2 coordinate) {\n    return texture2D(sTexture1, vec2(coordinate.x, 1.0 - coordinate.y));\n}\n\nvec4 getToColor(vec2 coordinate) {\n    vec2 adjustedCoor = 0.5 + (coordinate - 0.5) * vec2(min(ratio / ratio2, 1.0), min(ratio2 / ratio, 1.0));\n    vec2 sampleCoor = vec2(adjustedCoor.x, 1.0 - adjustedCoor.y);\n    return texture2D(sTexture2, sampleCoor);\n}\n\n#define PI 3.141592653589\n\nuniform float startingAngle;\n\nvec4 transition (vec2 uv) {\n  \n  float offset = startingAngle * PI / 180.0;\n  float angle = atan(uv.x - 0.5, uv.y - 0.5) + offset;\n  float normalizedAngle = (angle + PI) / (2.0 * PI);\n  \n  normalizedAngle = normalizedAngle - floor(normalizedAngle);\n\n  return mix(\n    getFromColor(uv),\n    getToColor(uv),\n    smoothstep(0.0,normalizedAngle, progress)\n    );\n}"
                : "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n\nuniform samplerExternalOES sTexture1;\nuniform samplerExternalOES sTexture2;\nuniform float progress;\nuniform float ratio;\nuniform float ratio2;\n\nvarying vec2 vTextureCoord;\n\nvec4 transition (vec2 p);\n\nvoid main() {\n    gl_FragColor = transition(vTextureCoord);\n}\n\nvec4 getFromColor(vec2 coordinate) {\n    return texture2D(sTexture1, vec2(coordinate.x, 1.0 - coordinate.y));\n}\n\nvec4 getToColor(vec2 coordinate) {\n    vec2 adjustedCoor = 0.5 + (coordinate - 0.5) * vec2(min(ratio / ratio2, 1.0), min(ratio2 / ratio, 1.0));\n    vec2 sampleCoor = vec2(adjustedCoor.x, 1.0 - adjustedCoor.y);\n    return texture2D(sTexture2, sampleCoor);\n}\n\nuniform float smoothness;\n\nconst float PI = 3.141592653589;\n\nvec4 transition(vec2 p) {\n  vec2 rp = p*2.-1.;\n  return mix(\n    getToColor(p),\n    getFromColor(p),\n    smoothstep(0., smoothness, asin(rp.x) - (progress-.5) * PI * 2.5)\n  );\n}");
        this.smoothness = smoothness;
    }

    @Override
    public final void bindExtraUniforms() {
        switch (this.smoothness) {
            case 0:
                GLES20.glUniform1f(this.angleLocation, 180.0f);
                return;
            default:
                GLES20.glUniform1f(this.angleLocation, 1.0f);
                return;
        }
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onProgramCreated(int program) {
        switch (this.smoothness) {
            case 0:
                this.angleLocation = GLES20.glGetUniformLocation(program, "startingAngle");
                break;
            default:
                this.angleLocation = GLES20.glGetUniformLocation(program, "smoothness");
                break;
        }
    }

    @Override
    public final void onViewport(int i) {
    }
}
