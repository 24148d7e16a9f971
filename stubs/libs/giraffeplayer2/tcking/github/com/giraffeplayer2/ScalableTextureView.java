// Stand-in for GiraffePlayer2 (not served by the registry): only the members this app calls.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.view.TextureView;

/**
 * The surface a player draws on. It sizes itself to the video by the VideoInfo aspect ratio
 * setting and is centred by its FrameLayout parent, which clips what overflows when filling.
 */
public class ScalableTextureView extends TextureView {
    private int videoWidth;
    private int videoHeight;
    private int aspectRatio;

    public ScalableTextureView(Context context) {
        super(context);
    }

    void setVideoSize(int width, int height) {
        if (width != videoWidth || height != videoHeight) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    void setAspectRatio(int aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // 3 stretches to the whole view; without a known video size there is nothing to keep.
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0 || aspectRatio == 3) {
            setMeasuredDimension(width, height);
            return;
        }
        float scaleX = (float) width / videoWidth;
        float scaleY = (float) height / videoHeight;
        float scale;
        if (aspectRatio == 1) {
            scale = Math.max(scaleX, scaleY);
        } else if (aspectRatio == 2) {
            scale = Math.min(1f, Math.min(scaleX, scaleY));
        } else {
            scale = Math.min(scaleX, scaleY);
        }
        setMeasuredDimension(Math.round(videoWidth * scale), Math.round(videoHeight * scale));
    }
}
