/*
 * Player controller contract: a ContentPlayerListener that can also be bound to a
 * ContentVideoView.
 */
package tcking.github.com.giraffeplayer2.content_video;

/**
 * player controller
 *
 */
public interface ContentMediaController extends ContentPlayerListener {

    void bind(ContentVideoView videoView);
}
