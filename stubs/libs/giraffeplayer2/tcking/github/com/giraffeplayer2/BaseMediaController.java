// Stand-in for GiraffePlayer2 (not served by the registry): only the members this app calls.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * Base of the controls drawn over a VideoView. A subclass makes the control view and sets it up;
 * bind puts it on top of the video. Player events arrive through the PlayerListener methods and
 * messages posted to handler through handleMessage.
 */
public abstract class BaseMediaController extends DefaultPlayerListener implements Handler.Callback {
    protected final Context context;
    protected final AudioManager audioManager;
    protected final Handler handler;
    protected VideoView videoView;
    protected View controllerView;
    /** Finds views of the control view by id. */
    protected ViewQuery $;
    /** How long the controls stay up after a touch, in milliseconds. */
    protected int defaultTimeout = 3000;

    public BaseMediaController(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    protected abstract View makeControllerView();

    protected abstract void initView(View controllerView);

    public void bind(VideoView videoView) {
        this.videoView = videoView;
        controllerView = makeControllerView();
        $ = new ViewQuery(controllerView);
        initView(controllerView);
        videoView.getContainer().addView(controllerView);
    }

    /**
     * The video could not be opened; the player reports the same error through onError next.
     */
    public void onError(int what, Throwable throwable) {
        Log.w("MediaController", "player error " + what, throwable);
    }

    /**
     * The result of $.id(...): a view of the controls, or none.
     */
    public static class ViewQuery {
        private final View root;
        private View view;

        ViewQuery(View root) {
            this.root = root;
        }

        public ViewQuery id(int id) {
            view = root.findViewById(id);
            return this;
        }

        public ViewQuery gone() {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return this;
        }

        public ViewQuery visible() {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public ImageView imageView() {
            return view instanceof ImageView ? (ImageView) view : null;
        }
    }
}
