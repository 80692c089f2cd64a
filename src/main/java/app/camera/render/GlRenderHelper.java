package app.camera.render;

import app.gl.FilterHolder;

/**
 * The camera preview with a colour filter: the renderer draws the camera frame into an offscreen
 * texture (textureIds), and beforeDraw maps it through the filter's lookup image (filterResId,
 * loaded as textureId) onto the screen. currentId is the offscreen frame the encoder is handed;
 * outputTextureId/previousTextureId are the copies the recording side keeps.
 */
public class GlRenderHelper extends CameraHelper {
    public int filterResId;
    public int textureId;
    public int previousTextureId;
    public int outputTextureId;
    public int currentId;
    public int[] textureIds;

    @Override
    public void beforeDraw() {
        currentId = textureIds != null ? textureIds[0] : 0;
        FilterHolder.drawLookup(currentId, textureId, textureId == 0 ? 0f : 1f);
    }
}
