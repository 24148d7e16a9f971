// Stand-in for GiraffePlayer2 (not served by the registry): only the members this app calls.
package tcking.github.com.giraffeplayer2;

import android.graphics.Color;
import android.net.Uri;

/**
 * What a VideoView plays and how: the source, a fingerprint that tells players apart, and the
 * display options the screens set.
 */
public class VideoInfo {
    private Uri uri;
    private String fingerprint = Integer.toHexString(System.identityHashCode(this));
    private boolean currentVideoAsCover;
    private boolean portraitWhenFullScreen;
    /**
     * 0 fits the video inside the view, 1 fills the view and crops, 2 never scales up, 3 stretches.
     */
    private int aspectRatio;
    private int bgColor = Color.BLACK;

    public Uri getUri() {
        return uri;
    }

    public VideoInfo setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public VideoInfo setFingerprint(Object fingerprint) {
        this.fingerprint = String.valueOf(fingerprint);
        return this;
    }

    public boolean isCurrentVideoAsCover() {
        return currentVideoAsCover;
    }

    /**
     * When set, the last shown frame stays as the cover after the player is released.
     */
    public VideoInfo setCurrentVideoAsCover(boolean currentVideoAsCover) {
        this.currentVideoAsCover = currentVideoAsCover;
        return this;
    }

    public boolean isPortraitWhenFullScreen() {
        return portraitWhenFullScreen;
    }

    /**
     * When set, full screen keeps the activity's orientation instead of turning to landscape.
     */
    public VideoInfo setPortraitWhenFullScreen(boolean portraitWhenFullScreen) {
        this.portraitWhenFullScreen = portraitWhenFullScreen;
        return this;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public VideoInfo setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public int getBgColor() {
        return bgColor;
    }

    public VideoInfo setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }
}
