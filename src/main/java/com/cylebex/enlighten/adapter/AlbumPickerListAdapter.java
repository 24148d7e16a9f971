/*
 * Shows a grid of album media with numbered multi-selection, a selection cap and at most one
 * video. Taps on a cell's check area go through changeMultiSelection, which updates each Media's
 * selectedIndex, the shared selectedList and the video flag in PublishRepository. onBindViewHolder
 * then reads that state to draw the badge number, the duration and a mask over items that can no
 * longer be picked. Tapping the thumbnail opens a preview screen at that position instead.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.core.babyshow.picker.AlbumPreviewActivity;
import com.cylebex.enlighten.activity.courses.core.babyshow.picker.publish.PublishRepository;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.util.ToastUtils;

import java.util.ArrayList;

public class AlbumPickerListAdapter extends RecyclerView.Adapter<AlbumPickerListAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final TextView durationView;
        public final TextView numView;
        public final FrameLayout checkView;
        public final View maskView;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            durationView = itemView.findViewById(R.id.tv_duration);
            numView = itemView.findViewById(R.id.tv_num);
            checkView = itemView.findViewById(R.id.rl_check);
            maskView = itemView.findViewById(R.id.view_mask);
        }
    }

    /**
     * The adapter's own list of shown media. setData replaces its contents, so outside changes to
     * the list that was passed in do not show up.
     */
    public ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * Taken from PublishRepository at construction. Its order gives the badge numbers, and its
     * size is checked against maxSelectCount.
     */
    public ArrayList<Media> selectedList;
    public int maxSelectCount;
    public OnRecyclerViewItemClickListener itemClickListener = null;

    public AlbumPickerListAdapter(Context context, int maxCount) {
        this.maxSelectCount = maxCount;
        selectedList = PublishRepository.getChoseMediaList();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, each padded to two digits, with
     * hours above 99 printed in full. For example, 3725 gives 1 hour, then 125 % 60 gives 2
     * minutes and 5 seconds, so the result is "01:02:05".
     */
    public static String formattedTime(long second) {
        String formatTime;
        long hours = second / 3600;
        second = second % 3600;
        long minutes = second / 60;
        second = second % 60;
        if (hours < 10) {
            formatTime = hours == 0 ? "00" : "0" + hours;
        } else {
            formatTime = "" + hours;
        }
        if (minutes < 10) {
            formatTime = formatTime + ":" + (minutes == 0 ? "00" : "0" + minutes);
        } else {
            formatTime = formatTime + ":" + minutes;
        }
        if (second < 10) {
            formatTime = formatTime + ":" + (second == 0 ? "00" : "0" + second);
        } else {
            formatTime = formatTime + ":" + second;
        }
        return formatTime;
    }

    /**
     * Toggles selection of the item at position. A selectedIndex above 0 means it is already
     * selected. Deselecting renumbers the rest from 1, so with A=1, B=2, C=3, removing B leaves
     * A=1 and C=2. Selecting appends the item and numbers it by the new list size.
     */
    public void changeMultiSelection(int position) {
        Media media = mediaList.get(position);
        if (media.getSelectedIndex() > 0) {
            // media type 3 is a video
            if (media.mediaType == 3) {
                PublishRepository.hasVideo = false;
            }
            media.setSelectedIndex(0);
            selectedList.remove(media);
            // Renumbering is needed because each item's selectedIndex must match its place in
            // selectedList after the removal.
            for (int i = 0; i < selectedList.size(); i++) {
                Media m = selectedList.get(i);
                m.setSelectedIndex(i + 1);
            }
            // A full refresh is used because removing one item can change other cells' numbers and
            // lift masks.
            notifyDataSetChanged();
        } else {
            // At the cap the tap is ignored without feedback. Those cells are already masked by
            // onBindViewHolder.
            if (selectedList.size() >= maxSelectCount) {
                return;
            } else {
                if (media.mediaType == 3) {
                    // A second video is refused with a toast, and the shared hasVideo flag is set
                    // only when the first video is chosen.
                    if (PublishRepository.hasVideo) {
                        ToastUtils.showCustomShortMessage("仅可选择 1 条视频哦~");
                        return;
                    } else {
                        PublishRepository.hasVideo = true;
                    }
                }
                selectedList.add(media);
                media.setSelectedIndex(selectedList.size());
                // Reaching the cap, or choosing a video, changes the mask on other cells, so
                // everything is redrawn. Otherwise only the tapped cell changes.
                if (selectedList.size() >= maxSelectCount || media.mediaType == 3) {
                    notifyDataSetChanged();
                } else {
                    notifyItemChanged(position);
                }
            }
        }
    }

    public void setData(ArrayList<Media> data) {
        mediaList.clear();
        mediaList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Media media = mediaList.get(position);
        // mutate() lets this badge be recoloured without changing other badges that share the same
        // drawable state.
        Drawable mBackground = holder.numView.getBackground().mutate();
        // The shown number comes from the item's place in selectedList plus one, not from its
        // stored selectedIndex. The lookup depends on how Media compares for equality.
        int index = selectedList.indexOf(media);
        if (mBackground instanceof GradientDrawable) {
            if (index != -1) {
                // 设置中心圆的颜色
                ((GradientDrawable) mBackground).setColor(holder.numView.getResources().getColor(R.color.color_fb8e33));
                holder.numView.setText(String.valueOf(index + 1));
            } else {
                // 设置中心圆的颜色
                ((GradientDrawable) mBackground).setColor(holder.numView.getResources().getColor(R.color.color_4c333333));
                holder.numView.setText(null);
            }
        }

        if (media.mediaType == 3) {
            // The duration is divided by 1000 before formatting, so 65000 becomes 65 and displays
            // as "00:01:05".
            holder.durationView.setText(formattedTime(media.duration / 1000L));
        } else {
            holder.durationView.setText("");
        }
        // A selected item is never masked. An unselected video is masked when a video is already
        // chosen or the cap is reached. An unselected item of any other type is masked only at the
        // cap.
        if (media.mediaType == 3) {
            if (index != -1) {
                holder.maskView.setVisibility(View.GONE);
            } else {
                if (PublishRepository.hasVideo) {
                    holder.maskView.setVisibility(View.VISIBLE);
                } else {
                    if (selectedList.size() < maxSelectCount) {
                        holder.maskView.setVisibility(View.GONE);
                    } else {
                        holder.maskView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (index == -1 && selectedList.size() >= maxSelectCount) {
                holder.maskView.setVisibility(View.VISIBLE);
            } else {
                holder.maskView.setVisibility(View.GONE);
            }
        }
        Glide.with(holder.thumbView).load(Uri.parse(media.getFileUri())).into(holder.thumbView);
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is changed before the listener runs, so onItemClick receives the
                // updated selectedList.
                changeMultiSelection(position);
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(media, selectedList);
                }
            }
        });

        holder.thumbView.setOnClickListener(v -> {
            // The preview is opened with the item's position in mediaList, so the preview must
            // read from a list with the same order.
            AlbumPreviewActivity.startForResult(holder.thumbView.getContext(), position);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means layout parameters from the layout's root element are
        // not applied against the RecyclerView.
        View itemView = View.inflate(parent.getContext(), R.layout.item_album_picker, null);

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {

        public void onItemClick(Media media, ArrayList<Media> selectItemList);
    }
}
