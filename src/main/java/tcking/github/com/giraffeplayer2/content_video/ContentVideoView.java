/*
 * Frame view that holds a single video: it keeps the VideoInfo, a full-size inner container, a
 * media controller built by ContentPlayerManager's generator and bound to this view, and an
 * optional listener. The player itself lives in ContentPlayerManager and is fetched through
 * getPlayer. getPlayer returns nothing until a URI is set or once the owning activity has been
 * destroyed. Switching to a VideoInfo with a different URI releases the player kept under the old
 * fingerprint.
 */
package tcking.github.com.giraffeplayer2.content_video;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ScrollingView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.tcking.giraffeplayer2.R;

import tcking.github.com.giraffeplayer2.VideoInfo;

/**
 * one videoView one video
 */

public class ContentVideoView extends FrameLayout {
    protected ContentMediaController mediaController;
    protected ContentPlayerListener playerListener;
    protected ViewGroup container;
    /**
     * Set to true by ContentPlayerManager when the owning activity is destroyed; nothing here
     * resets it.
     */
    protected boolean onViewDestroyed;

    public ContentPlayerListener getPlayerListener() {
        return playerListener;
    }

    public ContentVideoView setPlayerListener(ContentPlayerListener playerListener) {
        this.playerListener = playerListener;
        return this;
    }

    /**
     * The media controller is built from this default VideoInfo during construction; replacing it
     * later does not rebuild the controller unless initMediaController is called again.
     */
    private VideoInfo videoInfo = VideoInfo.createFromDefault(true);

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public ContentVideoView videoInfo(VideoInfo videoInfo) {
        // Releases only when an old URI exists and differs: going from a.mp4 to b.mp4 releases the
        // old player, while setting a.mp4 again keeps it.
        if (this.videoInfo.getUri() != null && !this.videoInfo.getUri().equals(videoInfo.getUri())) {// clear old uri player
            ContentPlayerManager.getInstance().releaseByFingerprint(this.videoInfo.getFingerprint());
        }

        this.videoInfo = videoInfo;

        return this;
    }


    public ContentVideoView(@NonNull Context context) {
        super(context);
        initView(context,null);
    }

    public ContentVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public ContentVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ContentVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        container = new FrameLayout(context);
        // -1 is MATCH_PARENT, so the container fills this view.
        addView(container, new FrameLayout.LayoutParams(-1,-1));
        initMediaController();
        setBackgroundColor(videoInfo.getBgColor());
    }

    public void initMediaController() {
        // The generator may return null, and then no controller is bound.
        mediaController = ContentPlayerManager.getInstance().getMediaControllerGenerator().create(getContext(), videoInfo);
        if (mediaController != null) {
            mediaController.bind(this);
        }
    }

    public void setOnViewDestroyed(boolean onViewDestroyed) {
        this.onViewDestroyed = onViewDestroyed;
    }

    public ContentVideoView setFingerprint(Object fingerprint) {
        // Changes the key under which ContentPlayerManager stores this view's player, so it should
        // be set before getPlayer.
        videoInfo.setFingerprint(fingerprint);
        return this;
    }

    public ContentVideoView setVideoPath(String url) {
        // A null or empty URL leaves the current URI unchanged.
        if (!TextUtils.isEmpty(url)) {
            videoInfo.setUri(Uri.parse(url));
        } else {
            Log.d("VideoView", "uri is not null");
        }
        return this;
    }


    /**
     * Null before a URI is set or after the activity was destroyed; otherwise the manager returns
     * the stored player or creates one.
     */
    public ContentGiraffePlayer getPlayer() {
        if (this.videoInfo.getUri() == null) {
            return null;
        }
        if (onViewDestroyed) {
            return null;
        }
        return ContentPlayerManager.getInstance().getPlayer(this);
    }

    public boolean isCurrentActivePlayer() {
        return ContentPlayerManager.getInstance().isCurrentPlayer(this.getVideoInfo().getFingerprint());
    }

    public ContentDefaultMediaController getMediaController() {
        // Null when the bound controller is not a ContentDefaultMediaController.
        return mediaController instanceof ContentDefaultMediaController ? (ContentDefaultMediaController) mediaController : null;
    }

    /**
     * Walks every ancestor, so a view nested at any depth inside a list or scrolling parent
     * counts.
     */
    public boolean inListView() {
        ViewParent parent = this.getParent();
        while (parent != null) {
            if (parent instanceof AbsListView || parent instanceof ScrollingView || parent instanceof ScrollView) {
                return true;
            }
            parent = parent.getParent();
        }

        return false;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public SimpleDraweeView getCoverView() {
        // Searches this view's subtree for the cover id; null when the controller layout has no
        // such view.
        return (SimpleDraweeView) findViewById(R.id.content_video_cover);
    }

}
