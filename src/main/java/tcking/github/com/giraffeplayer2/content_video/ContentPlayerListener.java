package tcking.github.com.giraffeplayer2.content_video;

import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * all event's callback
 *
 */
@SuppressWarnings("unused")
public interface ContentPlayerListener {

    /**
     * media controller show it
     *
     * such as :  double click
     *
     * @param isShow if isShow is true,you need show your controller
     */
    void needShow(boolean isShow);

    /**
     * ui you should set progress at the seekPosition
     *
     * @param newPosition drag to this position
     */
    void onDragProgressTo(long newPosition);

    /**
     * media player prepared
     *
     * @param giraffePlayer GiraffePlayer
     */
    void onPrepared(ContentGiraffePlayer giraffePlayer);
    /**
     * media player preparing
     *
     * @param giraffePlayer GiraffePlayer
     */
    void onPreparing(ContentGiraffePlayer giraffePlayer);

    /**
     * Volume Change
     * @param volumePercent volume percent
     */
    void changeVolume(int volumePercent);
    /**
     * media player seek to
     *
     * @param pos position
     */
    void seekTo(int pos);

    /**
     * media player seek complete
     *
     * @param giraffePlayer GiraffePlayer
     */
    void onSeekComplete(ContentGiraffePlayer giraffePlayer) ;

    /**
     * media player info
     *
     * @param giraffePlayer GiraffePlayer
     * @param what          infoType
     * @param extra         extra
     * @return return true if your controller process this event
     */
    boolean onInfo(ContentGiraffePlayer giraffePlayer, int what, int extra) ;

    /**
     * media player error
     *
     * @param giraffePlayer GiraffePlayer
     * @param what          what
     * @param extra         extra
     * @return return true if your controller process this error
     */
    boolean onError(ContentGiraffePlayer giraffePlayer, int what, int extra);

    /**
     * media player completion
     *
     * @param giraffePlayer GiraffePlayer
     */
    void onCompletion(ContentGiraffePlayer giraffePlayer);
    /**
     * subtitle
     *
     * @param giraffePlayer GiraffePlayer
     * @param text          text
     */
    void onTimedText(ContentGiraffePlayer giraffePlayer, IjkTimedText text);

    /**
     * lazy load media source show load progress
     *
     * @param giraffePlayer GiraffePlayer
     * @param progress      load percent
     */
    void onLazyLoadProgress(ContentGiraffePlayer giraffePlayer, int progress);

    /**
     * error happen on lazy load media source
     *
     * @param giraffePlayer GiraffePlayer
     * @param message       error message
     */
    void onLazyLoadError(ContentGiraffePlayer giraffePlayer, String message);

    /**
     * sufficient time count of the current media source
     *
     * @param sufficientTimeCount time count
     */
    void processSufficientTimeCount(int sufficientTimeCount);

    /**
     * player target state change when AbstractMediaController is bind,the player notice mediaController to
     * change mediaController's view update ui such as update pause start button's state
     *
     * @param oldTargetState old target state
     * @param newTargetState new target state
     */
    void onTargetStateChange(int oldTargetState, int newTargetState);

    /**
     * player current state change when AbstractMediaController is bind,the player notice mediaController to
     * change mediaController's view update ui such as update pause start button's state
     *
     * @param oldCurrentState old current state
     * @param currentState    new current state
     */
    void onCurrentStateChange(int oldCurrentState, int currentState);

    /**
     * display model change when AbstractMediaController is bind,the player notice mediaController to
     * change mediaController's view update ui such as update normal screen button's state
     *
     * @param oldDisplayModel old display model
     * @param newDisplayModel new display model
     */
    void onDisplayModelChange(int oldDisplayModel, int newDisplayModel);

    /**
     * media source buffer update
     *
     * @param giraffePlayer GiraffePlayer
     * @param percent       buffer percent
     */
    void onBufferingUpdate(ContentGiraffePlayer giraffePlayer, int percent);

    /**
     * media player pause
     *
     * @param giraffePlayer GiraffePlayer
     */
    void onPause(ContentGiraffePlayer giraffePlayer);

    /**
     * all resources of media player are released
     *
     * @param giraffePlayer GiraffePlayer
     */
    void onRelease(ContentGiraffePlayer giraffePlayer);

    /**
     * media player start
     *
     * @param giraffePlayer GiraffePlayer
     */
    void onStart(ContentGiraffePlayer giraffePlayer);
}
