/*
 * Shows each Media in the list as one page, choosing the page type by mediaType in
 * getItemViewType. A single ExoPlayer is created lazily by bindVideo and moved to whichever video
 * page was last bound or attached. The video is loaded again only when that page's uri differs
 * from the one already playing. The host drives the player through resumePlayer, pausePlayer and
 * releasePlayer; after a release the next video bind builds a fresh player. updateCropImageResult
 * edits a Media in place and rebinds its page.
 */
package com.cylebex.enlighten.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.bean.ImageFilterBean;

import java.io.IOException;
import java.util.List;

/**
 * Pages of the picker's confirm screen: an image page shows the media (its filtered copy when
 * there is one), a video page plays it in a loop with one player shared by the adapter. A tap on
 * a video page asks the listener to edit it.
 */
public class PickerConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Equal to the image and video mediaType codes 1 and 3; any mediaType other than 3 is shown as
     * an image page.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 3;

    public interface OnMediaEditClickListener {
        void onVideoEditClick(Media mediaFileInfo);
    }

    private final List<Media> mediaList;
    private final OnMediaEditClickListener listener;
    /**
     * Null until the first video page binds, and null again after releasePlayer.
     */
    private ExoPlayer player;
    /**
     * The uri last loaded into the player, compared on each bind so reattaching the same video
     * does not prepare it again and restart it.
     */
    private String playingUri;

    public PickerConfirmAdapter(List<Media> mediaList, OnMediaEditClickListener listener) {
        this.mediaList = mediaList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mediaList.get(position).mediaType == 3 ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_VIDEO) {
            return new VideoHolder(inflater.inflate(R.layout.item_picker_confirm_video, parent, false));
        }
        return new ImageHolder(inflater.inflate(R.layout.item_picker_confirm_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Media media = mediaList.get(position);
        if (holder instanceof VideoHolder) {
            bindVideo((VideoHolder) holder, media);
        } else {
            ImageHolder imageHolder = (ImageHolder) holder;
            ImageFilterBean filtered = media.filterImageInfo;
            // The filtered copy wins, then the media's file uri. When both are null, Glide loads
            // the plain path string.
            String uri = filtered != null && filtered.getFilterImageUri() != null ? filtered.getFilterImageUri() : media.getFileUri();
            Glide.with(imageHolder.pvPreview).load(uri != null ? Uri.parse(uri) : media.path).into(imageHolder.pvPreview);
        }
    }

    private void bindVideo(VideoHolder holder, Media media) {
        // Built on the first video bind. REPEAT_MODE_ALL makes a single loaded item loop.
        if (player == null) {
            player = new ExoPlayer.Builder(holder.itemView.getContext()).build();
            player.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        }
        // There is one player, so its output moves to this page's TextureView; only the last bound
        // or attached video page shows the picture.
        player.setVideoTextureView(holder.videoViewPreview);
        // A null uri, or the uri already loaded, leaves the current item and its position as they
        // are.
        if (media.getFileUri() != null && !media.getFileUri().equals(playingUri)) {
            playingUri = media.getFileUri();
            player.setMediaItem(MediaItem.fromUri(Uri.parse(playingUri)));
            player.prepare();
        }
        // Each bind or attach sets the player to play, whatever pausePlayer did before.
        player.setPlayWhenReady(true);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVideoEditClick(media);
            }
        });
    }

    /**
     * The crop result replaces the page's image; a filter applied before is dropped with it.
     */
    public void updateCropImageResult(Uri resultUri, int position) throws IOException {
        if (position < 0 || position >= mediaList.size()) {
            // An out-of-range position is reported as an IOException naming the position; nothing
            // is changed.
            throw new IOException("no page " + position);
        }
        Media media = mediaList.get(position);
        media.setFileUri(resultUri.toString());
        if ("file".equals(resultUri.getScheme())) {
            media.path = resultUri.getPath();
        }
        // With the filter cleared, the image branch of onBindViewHolder falls back to the new file
        // uri.
        media.filterImageInfo = null;
        notifyItemChanged(position);
    }

    public void resumePlayer() {
        if (player != null) {
            player.play();
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // Both fields are reset, so the next bindVideo builds a new player and loads the item
            // even if its uri is unchanged.
            player.release();
            player = null;
            playingUri = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // RecyclerView may bind a page before it becomes visible, and a video page bound earlier
        // may have lost the shared surface to a later one. Rebinding on attach points the player
        // back at the page now on screen.
        int position = holder.getAdapterPosition();
        if (holder instanceof VideoHolder && position != RecyclerView.NO_POSITION) {
            bindVideo((VideoHolder) holder, mediaList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView pvPreview;

        ImageHolder(View itemView) {
            super(itemView);
            pvPreview = itemView.findViewById(R.id.pv_preview);
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final TextureView videoViewPreview;

        VideoHolder(View itemView) {
            super(itemView);
            videoViewPreview = itemView.findViewById(R.id.video_view_preview);
        }
    }
}
