package com.cylebex.enlighten.view.videocut;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.interfaces.IVideoCutLayout;
import com.cylebex.enlighten.util.VideoTrimmerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The trimming bar of the video edit screen: the cover on the left (a tap picks another one), then
 * the video's thumbnails with a range slider over them. The slider spans at most the first
 * MAX_CUT_MS of what is scrolled into view; startTime and endTime are the chosen part in ms.
 */
public class VideoCutLayout extends LinearLayout implements IVideoCutLayout {

    /**
     * Longest part that can be cut, in ms.
     */
    private static final long MAX_CUT_MS = 60000L;

    private final ImageView coverView;
    private final RecyclerView recyclerView;
    private final RangeSlider rangeSlider;
    private final ThumbAdapter thumbAdapter = new ThumbAdapter();

    private int thumbCount;
    private Media videoInfo;
    private ExoPlayer player;
    private long startTime;
    private long endTime;
    private int scrollX;

    public VideoCutLayout(Context context) {
        this(context, null);
    }

    public VideoCutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int coverSize = VideoTrimmerUtil.THUMB_HEIGHT;
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams coverParams = new LayoutParams(coverSize, coverSize);
        coverParams.rightMargin = Math.round(6 * getResources().getDisplayMetrics().density);
        addView(coverView, coverParams);
        LayoutInflater.from(context).inflate(R.layout.view_video_cut, this, true);
        recyclerView = findViewById(R.id.recycler_view);
        rangeSlider = findViewById(R.id.range_slider);
        // the slider lies over the strip of thumbnails, both one thumbnail high
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverSize));
        rangeSlider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverSize));
        rangeSlider.bringToFront();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(thumbAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scrollX += dx;
                updateRange(false);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateRange(true);
                }
            }
        });
        rangeSlider.setOnRangeChangeListener((left, right, finished) -> updateRange(finished));
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
        thumbAdapter.setCount(thumbCount);
        updateRange(false);
    }

    public Media getVideoInfo() {
        return videoInfo;
    }

    @Override
    public void setVideoInfo(Media info) {
        this.videoInfo = info;
        scrollX = 0;
        updateRange(false);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setCover(Bitmap cover) {
        coverView.setImageBitmap(cover);
    }

    public void setOnCoverClickListener(OnClickListener listener) {
        coverView.setOnClickListener(listener);
    }

    @Override
    public void addThumbnail(int index, Bitmap thumb) {
        thumbAdapter.set(index, thumb);
    }

    /**
     * Works out the chosen part from the scroll position and the slider; when finished, the
     * player is clipped to it.
     */
    private void updateRange(boolean finished) {
        long duration = videoInfo == null ? 0L : videoInfo.duration;
        long window = Math.min(duration, MAX_CUT_MS);
        int stripWidth = thumbCount * VideoTrimmerUtil.THUMB_WIDTH;
        long offset = stripWidth > 0 ? (long) ((double) scrollX / stripWidth * duration) : 0L;
        startTime = Math.min(duration, offset + (long) (rangeSlider.getLeftFraction() * window));
        endTime = Math.min(duration, offset + (long) (rangeSlider.getRightFraction() * window));
        if (finished && player != null && player.getCurrentMediaItem() != null && endTime > startTime) {
            player.setMediaItem(player.getCurrentMediaItem().buildUpon()
                    .setClipStartPositionMs(startTime)
                    .setClipEndPositionMs(endTime)
                    .build());
            player.prepare();
            player.play();
        }
    }

    private static class ThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Bitmap> thumbs = new ArrayList<>();

        void setCount(int count) {
            thumbs.clear();
            for (int i = 0; i < count; i++) {
                thumbs.add(null);
            }
            notifyDataSetChanged();
        }

        void set(int index, Bitmap thumb) {
            while (thumbs.size() <= index) {
                thumbs.add(null);
            }
            thumbs.set(index, thumb);
            notifyItemChanged(index);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(VideoTrimmerUtil.THUMB_WIDTH, VideoTrimmerUtil.THUMB_HEIGHT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(thumbs.get(position));
        }

        @Override
        public int getItemCount() {
            return thumbs.size();
        }
    }
}
