// Stand-in for the toy's video SDK (not rebuilt: the toy device is not part of this build): only the members the app calls.
package com.minonix.rbvideosdk.videorender;

import android.opengl.GLSurfaceView;

/**
 * Draws the toy's video into a GLSurfaceView; with no video arriving it draws nothing.
 */
public class VideoRendererGl {
    private GLSurfaceView surfaceView;

    public VideoRendererGl(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void release() {
        surfaceView = null;
    }
}
