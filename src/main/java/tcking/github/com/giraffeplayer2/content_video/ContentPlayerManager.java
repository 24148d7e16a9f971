/*
 * Keeps one process-wide registry of content video players, keyed by each VideoInfo fingerprint,
 * along with the views and activity contexts that own them, and tracks which fingerprint is the
 * single current player. ContentVideoView.getPlayer goes through getPlayer, which on first use
 * creates a player and registers the player, the view and the context mapping. setCurrentPlayer
 * releases the previous current player before switching the fingerprint. Activity lifecycle
 * callbacks, registered on the first creation, forward resume, pause and destroy to the player
 * mapped from that activity and keep a weak reference to the top activity, while back presses and
 * configuration changes reach only the current player.
 */
package tcking.github.com.giraffeplayer2.content_video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import tcking.github.com.giraffeplayer2.VideoInfo;

/**
 * GiraffePlayer Manager
 *
 * support:
 * 1.back(full-scrren->non-full-scrren->exit)
 * 2.single play
 * 3.get current playEngine
 */

public class ContentPlayerManager {
    public static final String TAG = "ContentGiraffe";

    /**
     * Eagerly built singleton; every caller shares these maps and the current fingerprint.
     */
    private static final ContentPlayerManager instance = new ContentPlayerManager();
    /**
     * Fingerprint of the current player, or null when none is current; volatile so a write on one
     * thread is seen by reads on others.
     */
    private volatile String fingerprint;

    /**
     * Views by fingerprint: filled in createPlayer and emptied for an activity when that activity
     * is destroyed.
     */
    private WeakHashMap<String, ContentVideoView> videoViews = new WeakHashMap<>();
    /**
     * Players by fingerprint; releasing a player does not remove its entry, only removePlayer
     * does.
     */
    private Map<String, ContentGiraffePlayer> players = new ConcurrentHashMap<>();
    /**
     * Activity context to the fingerprint of the last player created in it; a second player
     * created in the same activity overwrites the mapping, so lifecycle events then reach only
     * that later player.
     */
    private WeakHashMap<Context, String> contextFingerprints = new WeakHashMap<>();
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private WeakReference<Activity> topActivity;

    private final VideoInfo defaultVideoInfo = new VideoInfo();
    /**
     * Default generator gives each view a ContentDefaultMediaController; ContentVideoView calls
     * the generator while it is being constructed, so a replacement set later only affects views
     * built afterwards.
     */
    private ContentMediaControllerGenerator mediaControllerGenerator = new ContentMediaControllerGenerator() {
        @Override
        public ContentDefaultMediaController create(Context context, VideoInfo videoInfo) {
           return new ContentDefaultMediaController(context) {};
        }
    };

    public interface ContentMediaControllerGenerator {
        ContentDefaultMediaController create(Context context,VideoInfo videoInfo);
    }

    public VideoInfo getDefaultVideoInfo() {
        return defaultVideoInfo;
    }

    public ContentMediaControllerGenerator getMediaControllerGenerator() {
        return mediaControllerGenerator;
    }

    public void setMediaControllerGenerator(ContentMediaControllerGenerator mediaControllerGenerator) {
        this.mediaControllerGenerator = mediaControllerGenerator;
    }

    public static ContentPlayerManager getInstance() {
        return instance;
    }

    public  ContentGiraffePlayer getCurrentPlayer() {
        // Null when nothing is current, and also when the current fingerprint has no entry in
        // players.
        return fingerprint == null ? null : players.get(fingerprint);
    }

    /**
     * Registers the view, the lifecycle callbacks, the new player and the context mapping, in that
     * order; the view's context must be an Activity because of the casts below.
     */
    private ContentGiraffePlayer createPlayer(ContentVideoView videoView) {
        final VideoInfo videoInfo = videoView.getVideoInfo();
        logFingerprint(videoInfo.getFingerprint(), "createPlayer");
        videoViews.put(videoInfo.getFingerprint(), videoView);
        registerLifecycleCallbacks(((Activity)videoView.getContext()).getApplication());
        ContentGiraffePlayer player = ContentGiraffePlayer.createPlayer(videoView.getContext(), videoInfo);
        players.put(videoInfo.getFingerprint(), player);
        contextFingerprints.put(videoView.getContext(), videoInfo.getFingerprint());

        // Sets the top activity only when none is held, so a resumed activity recorded by the
        // callbacks is not overwritten.
        if (topActivity == null || topActivity.get() == null) {
            topActivity = new WeakReference<>((Activity) videoView.getContext());
        }

        return player;
    }

    //registers the activity lifecycle callbacks once, when the first player is created
    private synchronized void registerLifecycleCallbacks(Application application) {
        if (lifecycleCallbacks != null) {
            return;
        }
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                System.out.println("======onActivityStarted============"+activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                System.out.println("======onActivityResumed============"+activity);
                // Activities that never created a player map to null, and getPlayerByFingerprint
                // then returns null, so nothing is forwarded.
                ContentGiraffePlayer videoPlayer = getPlayerByFingerprint(contextFingerprints.get(activity));
                if (videoPlayer != null) {
                    videoPlayer.onActivityResumed();
                }

                //store the top activity
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                System.out.println("======onActivityStopped============"+activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                System.out.println("======onActivityPaused============"+activity);
                ContentGiraffePlayer videoPlayer = getPlayerByFingerprint(contextFingerprints.get(activity));
                if (videoPlayer != null) {
                    videoPlayer.onActivityPaused();
                }

                // Clears only when the paused activity is the recorded top one, so a late pause of
                // an older activity does not drop a newer resumed one.
                if (topActivity != null && topActivity.get() == activity) {
                    topActivity.clear();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }


            @Override
            public void onActivityDestroyed(Activity activity) {
                ContentGiraffePlayer videoPlayer = getPlayerByFingerprint(contextFingerprints.get(activity));
                if (videoPlayer != null) {
                    videoPlayer.onActivityDestroyed();
                }

                // The player is notified first, then the view is flagged so
                // ContentVideoView.getPlayer returns null, and the context mapping is removed last
                // because both lookups above still need it.
                ContentVideoView videoView = videoViews.get(contextFingerprints.get(activity));
                if (videoView != null) {
                    videoView.setOnViewDestroyed(true);
                    videoViews.remove(contextFingerprints.get(activity));
                }

                contextFingerprints.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * release current player
     */
    public void releaseCurrent() {
        // Releases the current player but leaves it in players, so a later getPlayer with the same
        // fingerprint returns that released instance.
        logFingerprint(fingerprint,"releaseCurrent");
        ContentGiraffePlayer engine = getCurrentPlayer();
        if (engine != null) {
            engine.release();
        }
        fingerprint = null;
    }

    public boolean isCurrentPlayer(String fingerprint) {
         // A null argument is never current, even when no player is current.
         return fingerprint != null && fingerprint.equals(this.fingerprint);
    }


    /**
     * Deliver {@link Activity#onConfigurationChanged(Configuration)} to the current player
     */
    public void onConfigurationChanged(Configuration newConfig) {
        ContentGiraffePlayer videoPlayer = getCurrentPlayer();
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(newConfig);
        }
    }

    /**
     * support back(full-scrren->non-full-scrren->exit)
     *
     * @return return true when handled
     */
    public boolean onBackPressed() {
        ContentGiraffePlayer videoPlayer = getCurrentPlayer();
        if (videoPlayer != null) {
           // The player's result decides whether the back press was consumed; with no current
           // player it is not handled.
           return videoPlayer.onBackPressed();
        }else {
            return false;
        }
    }

    public ContentVideoView getContentVideoView(VideoInfo videoInfo) {
        return videoViews.get(videoInfo.getFingerprint());
    }


    /**
     * Switches the current player, releasing the previous one first. Example: with "a" current,
     * setting player "b" releases "a" and stores "b"; setting "b" again only logs.
     */
    public void setCurrentPlayer(ContentGiraffePlayer player) {
        VideoInfo videoInfo = player.getVideoInfo();
        logFingerprint(videoInfo.getFingerprint(),"setCurrentPlayer");
        String fingerprint = videoInfo.getFingerprint();
        if(!isCurrentPlayer(fingerprint)){
            try {
                logFingerprint(videoInfo.getFingerprint(),"not same release before one:"+this.fingerprint);
                releaseCurrent();
                this.fingerprint = fingerprint;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while releasing is rethrown unchecked, and the fingerprint then
                // stays unchanged.
                throw new RuntimeException(e);
            }
        }else {
            logFingerprint(videoInfo.getFingerprint(),"is currentPlayer");
        }
    }

    /**
     * Creates the player lazily on first request for this fingerprint; later calls return the same
     * stored instance.
     */
    public ContentGiraffePlayer getPlayer(ContentVideoView videoView) {
        VideoInfo videoInfo = videoView.getVideoInfo();
        ContentGiraffePlayer player = players.get(videoInfo.getFingerprint());
        if (player== null) {
            player = createPlayer(videoView);
        }
        return player;
    }

    public ContentGiraffePlayer getPlayerByFingerprint(String fingerprint) {
        if (fingerprint == null) {
            return null;
        }
        return players.get(fingerprint);
    }

    /**
     * Releases without clearing the current fingerprint or removing the map entry; returns this so
     * calls can be chained.
     */
    public ContentPlayerManager releaseByFingerprint(String fingerprint) {
        ContentGiraffePlayer player = players.get(fingerprint);
        if (player != null) {
            player.release();
        }

        return this;
    }

    public void removePlayer(String fingerprint) {
        players.remove(fingerprint);
    }


    /**
     * Writes to the debug log only when ContentGiraffePlayer.debug is on.
     */
    private void logFingerprint(String fingerprint, String message) {
        if (ContentGiraffePlayer.debug) {
            Log.d(TAG, String.format("[setFingerprint:%s] %s", fingerprint, message));
        }
    }

    /**
     * topActivity is first assigned in createPlayer; after the top activity pauses or is collected
     * this returns null.
     */
    public Activity getTopActivity() {
        return topActivity.get();
    }
}
