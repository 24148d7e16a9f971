/*
 * Renders the list header: it inflates its layout into itself, binds the child views, and shows
 * the cover, album name, optional category, track count and collect state. Its own background
 * becomes a blurred, centre-cropped copy of the cover, or of the default icon when there is no
 * url. Image work is posted to the view's queue so it runs on the UI thread and crops to the
 * header's current width and height. A tap on the star goes through onViewClick to the listener
 * the host set, if any.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.utils.BitmapUtil;
import com.minonix.rtoyapp.utils.ImageLoadUtil;

import net.qiujuer.genius.blur.StackBlur;

public class PlayListHeadView extends RelativeLayout {

    private static final String TAG = "PlayListHeadView";

    @BindView(R.id.album_icon) ImageView mAlbumIV;
    @BindView(R.id.album_name) TextView mAlbumNameTV;
    @BindView(R.id.category_name) TextView mCategoryName;
    @BindView(R.id.count) TextView mCountTV;
    @BindView(R.id.star_button) TextView mStarTV;

    /**
     * True while the default icon is shown; read only by the log calls.
     */
    private boolean defaultIcon = true;

    public PlayListHeadView(Context context) {
        this(context, null);
    }

    public PlayListHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout as children, which ButterKnife.bind then
        // searches.
        inflate(context, R.layout.playlist_header, this);
        ButterKnife.bind(this, this);

    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure:" + defaultIcon);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        Log.d(TAG, "onViewAdded:" + defaultIcon);
    }

    /**
     * An empty url shows the default icon, otherwise the url is loaded asynchronously. An empty
     * album name keeps the current text, and an empty category hides that row. The track count and
     * star are always refreshed.
     */
    public void updatePlayList(String url, String albumName, String categoryName, int trackCount, boolean isStar) {
        if (TextUtils.isEmpty(url)) {
            mAlbumIV.setImageResource(R.drawable.playlist_default_icon);
            defaultIcon = true;
            if (defaultIcon) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Blur radius 20 is applied after the crop; a null crop result leaves the
                        // background unchanged.
                        Bitmap bitmap = BitmapUtil.scaleCenterCrop(BitmapFactory.decodeResource(getResources(), R.drawable.playlist_default_icon), getHeight(), getWidth());
                        Log.d(TAG, "height:" + getHeight());
                        if (bitmap != null) {
                            Bitmap blurBitmap = StackBlur.blurNatively(bitmap, 20, false);
                            PlayListHeadView.this.setBackgroundDrawable(new BitmapDrawable(getResources(), blurBitmap));
                        }
                    }
                });
            }
        } else {
            defaultIcon = false;
            loadAlbumImage(url);
        }

        if (!TextUtils.isEmpty(albumName)) {
            mAlbumNameTV.setText(albumName);
        }

        if (!TextUtils.isEmpty(categoryName)) {
            mCategoryName.setVisibility(VISIBLE);
            mCategoryName.setText(getResources().getString(R.string.playlist_category, categoryName));
        } else {
            mCategoryName.setVisibility(GONE);
        }

        mCountTV.setText(getResources().getString(R.string.play_category_total_count, trackCount));

        updateStar(isStar);
    }

    private OnClickListener collectClickListener = null;

    /**
     * Passing null turns the star into a no-op, since onViewClick checks for it.
     */
    public void setOnCollectClick(OnClickListener onClickListener) {
        this.collectClickListener = onClickListener;
    }

    /**
     * Switches both the label and the left drawable between the starred and unstarred forms.
     */
    public void updateStar(boolean isStar) {
        if (isStar) {
            mStarTV.setText("已收藏");
            mStarTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_stared, 0, 0, 0);
        } else {
            mStarTV.setText("收 藏");
            mStarTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_star, 0, 0, 0);
        }
    }

    @OnClick(R.id.star_button)
    public void onViewClick(View view) {
        if (view.getId() == R.id.star_button) {
            if (collectClickListener != null) {
                collectClickListener.onClick(view);
            }
        }
    }

    /**
     * A failed load is only logged, so the icon and background keep whatever they showed before.
     */
    private void loadAlbumImage(final String url) {
        Log.d(TAG, "loadAlbumImageView:" + url);
        ImageLoadUtil.loadBitmapForUrlDiskSource(url, new ImageLoadUtil.ImageLoadCallback() {
            @Override
            public void onResourceReady(final Bitmap cover) {
                Log.d(TAG, "onResourceReady");
                post(new Runnable() {
                    @Override
                    public void run() {
                        mAlbumIV.setImageBitmap(cover);
                        Bitmap bitmap = BitmapUtil.scaleCenterCrop(cover, getHeight(), getWidth());
                        if (bitmap != null) {
                            Bitmap blurBitmap = StackBlur.blurNatively(bitmap, 20, false);
                            PlayListHeadView.this.setBackgroundDrawable(new BitmapDrawable(getResources(), blurBitmap));
                        }
                    }
                });
            }

            @Override
            public void onException(Exception exception) {
                Log.e(TAG, "loadAlbumImageView error", exception);
            }
        });
    }
}
