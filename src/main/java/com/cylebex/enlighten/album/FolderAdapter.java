/*
 * Feeds the folder popup from a list owned by the caller, which updateAdapter refills in place.
 * The adapter tracks the selected folder index; getSelectMedias hands that folder's media to
 * callers, and setSelectIndex moves the selection. getView reuses rows through a ViewHolder kept
 * in each row's tag.
 */
package com.cylebex.enlighten.album;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;

import java.util.ArrayList;

/**
 * List of the album's folders for the folder popup: cover, name and count of each, with a mark on
 * the selected one.
 */
public class FolderAdapter extends BaseAdapter {

    /**
     * This is the caller's own list; updateAdapter clears and refills it rather than replacing it.
     */
    private final ArrayList<Folder> folders;
    private final Context context;
    private int selectIndex = 0;

    public FolderAdapter(ArrayList<Folder> folders, Context context) {
        this.folders = folders;
        this.context = context;
    }

    public void updateAdapter(ArrayList<Folder> list) {
        // If the caller passes this same list back, clear() would empty the source before addAll,
        // so copying is skipped.
        if (list != folders) {
            folders.clear();
            folders.addAll(list);
        }
        // When the list shrinks, the selection falls back to the first folder: index 4 with 3
        // folders becomes 0.
        if (selectIndex >= folders.size()) {
            selectIndex = 0;
        }
        notifyDataSetChanged();
    }

    public void setSelectIndex(int index) {
        // Out-of-range indexes are ignored, and no refresh happens.
        if (index >= 0 && index < folders.size()) {
            selectIndex = index;
            notifyDataSetChanged();
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * The media of the selected folder, an empty list while there is none.
     */
    public ArrayList<Media> getSelectMedias() {
        if (selectIndex < 0 || selectIndex >= folders.size()) {
            return new ArrayList<>();
        }
        // Returns the folder's own list, not a copy, so changes made by the caller show up in the
        // folder.
        return folders.get(selectIndex).getMedias();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Folder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated once, and its views are looked up once and kept in the tag for
        // reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.folders_view_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Folder folder = getItem(position);
        holder.name.setText(folder.name);
        holder.size.setText(String.valueOf(folder.getMedias().size()));
        Media cover = folder.getCover();
        if (cover != null) {
            holder.path.setText(cover.parentDir);
            // The content or file uri is preferred; the raw path is used only when it is null.
            Glide.with(context).load(cover.getFileUri() != null ? Uri.parse(cover.getFileUri()) : cover.path).into(holder.cover);
        } else {
            // An empty folder clears both fields, so a recycled row does not keep the previous
            // folder's cover and path.
            holder.path.setText("");
            holder.cover.setImageDrawable(null);
        }
        // INVISIBLE rather than GONE keeps the mark's space, so rows stay aligned.
        holder.indicator.setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        final ImageView cover;
        final ImageView indicator;
        final TextView name;
        final TextView path;
        final TextView size;

        ViewHolder(View itemView) {
            cover = itemView.findViewById(R.id.cover);
            indicator = itemView.findViewById(R.id.indicator);
            name = itemView.findViewById(R.id.name);
            path = itemView.findViewById(R.id.path);
            size = itemView.findViewById(R.id.size);
        }
    }
}
