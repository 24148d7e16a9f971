/*
 * Keeps the picks in selectMedias in the order they were made, and shows a cell's pick number as
 * its index plus one. Every bind works out a cell's state from selectMedias.indexOf, which uses
 * Media.equals and so matches by path. toggle adds or removes a pick, redraws the whole grid and
 * passes the live selection to the listener. updateAdapter swaps the shown media but leaves
 * selectMedias alone, so picks survive switching folders.
 */
package com.cylebex.enlighten.album;

import android.app.Activity;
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
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Multi-pick photo grid: each tap toggles a photo, numbered 1..n in the order picked, up to
 * maxSelect; files larger than maxSize bytes are refused. Registered on the EventBus by its
 * fragment: when the publishing flow ends (DESTROY) the selection is cleared.
 */
public class MultiMediaGridAdapter extends RecyclerView.Adapter<MultiMediaGridAdapter.MyViewHolder> {

    private final ArrayList<Media> medias;
    /**
     * Pick order is list order. Two entries with the same path count as one pick.
     */
    private final ArrayList<Media> selectMedias = new ArrayList<>();
    private final Activity context;
    private final int maxSelect;
    private final long maxSize;
    private final int previewNext;
    /**
     * Optional; a null listener only means nobody hears about picks.
     */
    private OnRecyclerViewItemClickListener onItemClickListener;

    public MultiMediaGridAdapter(ArrayList<Media> list, Activity context, int maxSelect, long maxSize, int previewNext) {
        this.medias = list;
        this.context = context;
        this.maxSelect = maxSelect;
        this.maxSize = maxSize;
        this.previewNext = previewNext;
    }

    public void updateAdapter(ArrayList<Media> list) {
        // If the same list is passed back, copying is skipped, because clear() would empty the
        // source before addAll. The selection is not touched here.
        if (list != medias) {
            medias.clear();
            medias.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; later taps and DESTROY change what the caller holds.
     */
    public ArrayList<Media> getSelectMedias() {
        return selectMedias;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_media_view_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Media media = medias.get(position);
        Glide.with(holder.mediaImage).load(media.getFileUri() != null ? Uri.parse(media.getFileUri()) : media.path).into(holder.mediaImage);
        // Found by path, so a Media from another folder's list still matches its pick.
        int index = selectMedias.indexOf(media);
        if (index >= 0) {
            // The third pick shows 3; once picked, a cell shows only its number, without the check
            // or the mask.
            holder.tvNum.setText(String.valueOf(index + 1));
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.checkImage.setVisibility(View.GONE);
            holder.maskView.setVisibility(View.GONE);
        } else {
            holder.tvNum.setVisibility(View.GONE);
            holder.checkImage.setVisibility(View.VISIBLE);
            // at the cap the photos that can no longer be picked are dimmed
            holder.maskView.setVisibility(selectMedias.size() >= maxSelect ? View.VISIBLE : View.GONE);
        }
        if (media.mediaType == 3) {
            holder.videoInfo.setVisibility(View.VISIBLE);
            // Milliseconds are cut to whole seconds before formatting; for example, 75500 ms shows
            // as 01:15.
            holder.textViewSize.setText(AlbumTime.format(media.duration / 1000L));
        } else {
            holder.videoInfo.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> toggle(v, media));
    }

    private void toggle(View view, Media media) {
        int index = selectMedias.indexOf(media);
        if (index >= 0) {
            // Removing a pick shifts later picks down by one: with A, B, C picked, dropping B
            // makes C show 2.
            selectMedias.remove(index);
        } else {
            // The cap is checked before the size, so a full selection gets the cap toast even for
            // an oversized file.
            if (selectMedias.size() >= maxSelect) {
                ToastUtils.showCustomShortMessage("最多只能选择" + maxSelect + "张");
                return;
            }
            // A maxSize of 0 or less disables this check.
            if (maxSize > 0 && media.size > maxSize) {
                ToastUtils.showCustomShortMessage("文件过大，请重新选择");
                return;
            }
            selectMedias.add(media);
        }
        // numbers and masks of other cells change too
        notifyDataSetChanged();
        if (onItemClickListener != null) {
            // Called only after an accepted add or remove; refused taps return earlier and never
            // reach the listener.
            onItemClickListener.onItemClick(view, media, selectMedias);
        }
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == MessageEvent.DESTROY) {
            // Clearing hides every number and mask, and the caller's reference from
            // getSelectMedias becomes empty too.
            selectMedias.clear();
            notifyDataSetChanged();
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Media item, ArrayList<Media> selectItems);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView mediaImage;
        final ImageView checkImage;
        final TextView tvNum;
        final View maskView;
        final View videoInfo;
        final TextView textViewSize;

        MyViewHolder(View itemView) {
            super(itemView);
            mediaImage = itemView.findViewById(R.id.media_image);
            checkImage = itemView.findViewById(R.id.check_image);
            tvNum = itemView.findViewById(R.id.tv_num);
            maskView = itemView.findViewById(R.id.mask_view);
            videoInfo = itemView.findViewById(R.id.video_info);
            textViewSize = itemView.findViewById(R.id.textView_size);
        }
    }
}
