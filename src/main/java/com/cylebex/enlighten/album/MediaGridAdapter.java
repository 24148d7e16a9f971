/*
 * Binds a list of media into grid cells with the selection mark and dim mask always hidden, since
 * one tap picks at once. Video cells also show their length. A tap passes through onPick, which
 * refuses files over the size limit and starts AvatarCropActivity with the file path. When the
 * host is an AlbumActivity, its babyId is passed as well. The fragment that registers this object
 * on the EventBus gets the hosting activity closed by the listed events.
 */
package com.cylebex.enlighten.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.AvatarCropActivity;
import com.cylebex.enlighten.activity.me.record.AlbumActivity;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Single-pick photo grid: a tap on a photo opens it in the avatar crop screen. Files larger than
 * maxSize bytes are refused. Registered on the EventBus by its fragment: once the avatar has been
 * saved (ME_REFRESH) or the flow ends (DESTROY) the album closes.
 */
public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.MyViewHolder> {

    private final ArrayList<Media> medias;
    private final Activity context;
    private final int maxSelect;
    /**
     * A value of 0 or less turns the size check in onPick off.
     */
    private final long maxSize;

    public MediaGridAdapter(ArrayList<Media> list, Activity context, int maxSelect, long maxSize) {
        this.medias = list;
        this.context = context;
        this.maxSelect = maxSelect;
        this.maxSize = maxSize;
    }

    public void updateAdapter(ArrayList<Media> list) {
        // If the same list is passed back, copying is skipped, because clear() would empty the
        // source before addAll.
        if (list != medias) {
            medias.clear();
            medias.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_view_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Media media = medias.get(position);
        // The content or file uri is preferred over the raw path for loading the thumbnail.
        Glide.with(holder.mediaImage).load(media.getFileUri() != null ? Uri.parse(media.getFileUri()) : media.path).into(holder.mediaImage);
        holder.rlCheck.setVisibility(View.GONE);
        holder.maskView.setVisibility(View.GONE);
        if (media.mediaType == 3) {
            holder.videoInfo.setVisibility(View.VISIBLE);
            // duration is in milliseconds and is cut to whole seconds. For example, 75500 ms
            // becomes 75 s, shown as 01:15.
            holder.textViewSize.setText(AlbumTime.format(media.duration / 1000L));
        } else {
            holder.videoInfo.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> onPick(media));
    }

    private void onPick(Media media) {
        // With maxSize 5242880 a file of 6000000 bytes gets the too-large toast, and nothing
        // opens.
        if (maxSize > 0 && media.size > maxSize) {
            ToastUtils.showCustomShortMessage("文件过大，请重新选择");
            return;
        }
        Intent intent = new Intent(context, AvatarCropActivity.class);
        // The crop screen receives the file path, not the uri that the thumbnail used.
        intent.putExtra("avatar_path", media.path);
        // baby_id is added only when the hosting activity is an AlbumActivity; other hosts send
        // the path alone.
        if (context instanceof AlbumActivity) {
            intent.putExtra("baby_id", ((AlbumActivity) context).babyId);
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events arrive only while the fragment keeps this adapter registered; any other event
        // type is ignored.
        if (event.type == MessageEvent.ME_REFRESH || event.type == MessageEvent.DESTROY) {
            context.finish();
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView mediaImage;
        final View maskView;
        final View rlCheck;
        final View videoInfo;
        final TextView textViewSize;

        MyViewHolder(View itemView) {
            super(itemView);
            mediaImage = itemView.findViewById(R.id.media_image);
            maskView = itemView.findViewById(R.id.mask_view);
            rlCheck = itemView.findViewById(R.id.rl_check);
            videoInfo = itemView.findViewById(R.id.video_info);
            textViewSize = itemView.findViewById(R.id.textView_size);
        }
    }
}
