/*
 * Feeds a grid of photo and video tiles and tracks which ones the user has ticked in edit mode.
 * getView builds square cells and attaches the shown Multimedia to each cell as a keyed tag. The
 * single onClick handler reads that tag back and either toggles the item's selection, in edit
 * mode, or forwards the click to the OnSelectListener. Selection lives in selectionMap, keyed by
 * Multimedia, whose equality uses the path alone. After every selection change,
 * updateSelectionState reports the ticked count and whether every item is ticked.
 */
package com.minonix.rtoyapp.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.video.bean.Multimedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhotoAlbumAdapter extends BaseAdapter implements View.OnClickListener {

  private final List<Multimedia> medias;
  /**
   * Maps an item to its ticked state; a missing key counts as unticked, and a toggled-off item
   * stays in the map as false. Only selectAll(false) and deleteItem empty it.
   */
  private final Map<Multimedia, Boolean> selectionMap;
  private boolean editMode = false;
  private Context context;
  /**
   * Side length in pixels of each square cell, fixed once in the constructor.
   */
  private int itemSize = 0;
  private OnSelectListener listener;

  public PhotoAlbumAdapter(Activity context, List<Multimedia> medias) {
    this.context = context;
    // A null list becomes an empty one so getCount and the loops need no null checks; a non-null
    // list is kept as the same object, so deleteItem removes from the caller's list too.
    if (medias == null) {
      this.medias = new ArrayList<>();
    } else {
      this.medias = medias;
    }
    selectionMap = new HashMap<>();

    DisplayMetrics dm = new DisplayMetrics();
    WindowManager windowManager = context.getWindowManager();
    windowManager.getDefaultDisplay().getMetrics(dm);
    int width = dm.widthPixels;
    // Divides the screen width, less the dp6 dimension, into four columns; for a 1080 px screen
    // and a 12 px dimension this gives (1080 - 12) / 4 = 267 px.
    itemSize = (width - this.context.getResources().getDimensionPixelSize(R.dimen.dp6)) / 4;
  }

  @Override
  public int getCount() {
    return medias.size();
  }

  @Override
  public Object getItem(int position) {
    return medias.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids are not stable across deletions.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Only new cells are inflated and given a holder; a recycled cell keeps its holder in the
    // default tag, which is read back just below.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_video_photo, parent, false);
      convertView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
      ViewHolder holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }

    Multimedia multimedia = medias.get(position);
    ViewHolder holder = (ViewHolder) convertView.getTag();
    // The tick shows only in edit mode and only for items marked true; leaving edit mode hides
    // ticks without clearing selectionMap, so they show again on re-entry.
    if (editMode) {
      Boolean value = selectionMap.get(multimedia);
      holder.imgSelected.setVisibility(value != null && value ? View.VISIBLE : View.GONE);
    } else {
      holder.imgSelected.setVisibility(View.GONE);
    }
    // A positive duration marks a video, which gets its length label and a thumbnail;
    // getVideoThumbnail runs right here inside getView, so the first display of a clip extracts
    // and saves a frame before the load starts.
    if (multimedia.isVideo()) {
      holder.tvVideoTime.setText(multimedia.getDurationFormat());
      holder.tvVideoTime.setVisibility(View.VISIBLE);
      Glide.with(context)
          .load(multimedia.getVideoThumbnail())
          .into(holder.imgPicture);
    } else {
      holder.tvVideoTime.setVisibility(View.GONE);
      Glide.with(context)
          .load(multimedia.getPath())
          .into(holder.imgPicture);
    }
    // The item is stored under its own key because a recycled cell shows a different item each
    // time, and onClick needs the current one.
    convertView.setTag(R.id.tag_video_photo_album, multimedia);
    // All cells share the adapter as their click listener.
    convertView.setOnClickListener(this);
    return convertView;
  }

  public boolean isEditMode() {
    return editMode;
  }

  public synchronized void setEditMode(boolean editMode) {
    // Setting the same mode again returns early, so no redraw happens.
    if (this.editMode == editMode) {
      return;
    }
    this.editMode = editMode;
    notifyDataSetChanged();
  }

  public void setListener(OnSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    Multimedia media = (Multimedia) v.getTag(R.id.tag_video_photo_album);
    if (media == null) {
      return;
    }
    if (editMode) {
      Boolean o = selectionMap.get(media);
      // A missing entry becomes true; an existing entry is flipped.
      Boolean select = (o == null) ? true : !o;
      selectionMap.put(media, select);
      // The grid redraws so the tick changes, then the listener gets the new count.
      notifyDataSetChanged();
      updateSelectionState();
    } else {
      if (listener != null) {
        listener.onItemClick(v, media);
      }
    }
  }

  public synchronized void selectAll(boolean select) {
    if (select) {
      // true marks every current item; false drops all entries at once.
      if (!medias.isEmpty()) {
        for (Multimedia media : medias) {
          selectionMap.put(media, true);
        }
      }
    } else {
      selectionMap.clear();
    }
    notifyDataSetChanged();
    updateSelectionState();
  }

  /**
   * Counts only entries that are true; the second onSelect argument is true when that count equals
   * the item count and is above zero, so an empty album never reports all selected. With 3 items
   * all ticked it reports (3, true); after one is toggled off, (2, false).
   */
  private void updateSelectionState() {
    int numOfSelected = 0;
    if (!selectionMap.isEmpty()) {
      Set<Multimedia> keys = selectionMap.keySet();
      for (Multimedia media : keys) {
        Boolean o = selectionMap.get(media);
        if (o != null && o) {
          numOfSelected++;
        }
      }
    }
    if (listener != null) {
      listener.onSelect(numOfSelected, numOfSelected == medias.size() && numOfSelected > 0);
    }
  }

  /**
   * Returns the paths of ticked items in HashMap iteration order, not grid order.
   */
  public List<String> getSelectedPicture() {
    List<String> result = new ArrayList<>(selectionMap.size());
    if (!selectionMap.isEmpty()) {
      Set<Multimedia> keys = selectionMap.keySet();
      for (Multimedia media : keys) {
        Boolean o = selectionMap.get(media);
        if (o != null && o) {
          result.add(media.getPath());
        }
      }
    }
    return result;
  }

  /**
   * Changes the passed list: each matched path is removed from it, so one path removes at most one
   * item, and the caller's list ends up holding only paths that were not found. Both loops run
   * backwards so a removal never shifts an index still to be visited. Afterwards the selection is
   * emptied and the listener is told 0 are selected.
   */
  public synchronized void deleteItem(List<String> path) {
    if (path == null || path.isEmpty()) {
      return;
    }
    for (int i = medias.size() - 1; i >= 0; i--) {
      for (int j = path.size() - 1; j >= 0; j--) {
        if (medias.get(i).getPath().equals(path.get(j))) {
          medias.remove(i);
          path.remove(j);
          break;
        }
      }
    }
    notifyDataSetChanged();
    this.selectionMap.clear();
    updateSelectionState();
  }

  public interface OnSelectListener {

    /**
     * selectAll is true only when every item is ticked and there is at least one item.
     */
    void onSelect(int numOfSelected, boolean selectAll);

    /**
     * Called only when a cell is clicked outside edit mode.
     */
    void onItemClick(View v, Multimedia multimedia);
  }

  /**
   * Its three fields are filled by PhotoAlbumAdapter$ViewHolder_ViewBinding when ButterKnife.bind
   * runs in the constructor.
   */
  static class ViewHolder {

    @BindView(R.id.imgPicture)
    ImageView imgPicture;
    @BindView(R.id.imgSelected)
    ImageView imgSelected;
    @BindView(R.id.tvVideoTime)
    TextView tvVideoTime;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
