// Stand-in for ijkplayer (not served by the registry): only the members this app calls.
package tv.danmaku.ijk.media.player;

/**
 * Info codes a player reports through onInfo. They have the same values as the matching
 * android.media.MediaPlayer codes, which is what the stand-in player plays through.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
}
