/*
 * Implements AudioCallback and only keeps the CameraSession passed to its constructor.
 */
package com.velrovo.ebocode.camera;

import com.velrovo.ebocode.camera.tutk.AudioCallback;

public final class ChannelOwner implements AudioCallback {
    public final CameraSession session;

    public ChannelOwner(CameraSession camera) {
        session = camera;
    }
}
