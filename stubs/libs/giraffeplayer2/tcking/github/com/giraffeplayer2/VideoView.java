// Stand-in for GiraffePlayer2 (not served by the registry): only the members this app calls.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One video on screen: a container holding the picture and the controls of a
 * DefaultMediaController, and the player of the video set by setVideoPath.
 */
public class VideoView extends FrameLayout {
    private final FrameLayout container;
    private final VideoInfo videoInfo = new VideoInfo();
    private final BaseMediaController mediaController;
    private PlayerListener playerListener;
    private GiraffePlayer player;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(-1, -1));
        setBackgroundColor(videoInfo.getBgColor());
        mediaController = new DefaultMediaController(context);
        mediaController.bind(this);
    }

    /**
     * An empty url keeps the current video. A different url releases the player of the old one.
     */
    public VideoView setVideoPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        Uri uri = Uri.parse(url);
        if (player != null && videoInfo.getUri() != null && !videoInfo.getUri().equals(uri)) {
            player.release();
        }
        videoInfo.setUri(uri);
        return this;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * The player of this view, made on first use. Before a video path is set, start() does nothing.
     */
    public GiraffePlayer getPlayer() {
        if (player == null) {
            player = new GiraffePlayer(this);
        }
        return player;
    }

    public VideoView setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
        return this;
    }

    public PlayerListener getPlayerListener() {
        return playerListener;
    }

    public BaseMediaController getMediaController() {
        return mediaController;
    }

    /**
     * The image shown before playback starts, or null when the controller has none.
     */
    public SimpleDraweeView getCoverView() {
        return mediaController instanceof DefaultMediaController
                ? ((DefaultMediaController) mediaController).getCoverView() : null;
    }

    /**
     * The controls of this stand-in have no casting button, so there is nothing to hide.
     */
    public void hideTvCast() {
    }

    /**
     * Holds the picture and the controls; full screen moves it to the window and back.
     */
    public FrameLayout getContainer() {
        return container;
    }
}
