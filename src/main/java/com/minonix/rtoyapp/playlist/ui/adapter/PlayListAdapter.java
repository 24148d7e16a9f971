/*
 * Backs a ListView of playlist rows built from HomePageCenterData items, numbering each row from 1
 * and showing its title and a favorite icon, plus a delete icon in edit mode. The three shared
 * click listeners find their row by reading the item that getView stored as the clicked view's
 * tag, then call ResourceManager asynchronously. On success the callbacks change the item or the
 * list and call notifyDataSetChanged. On failure they toast the ErrorCodeData message, or a local
 * fallback string when that message is empty. The adapter keeps the caller's own list, so
 * deletions also show in the list that getItems returns.
 */
package com.minonix.rtoyapp.playlist.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.CustomAlbumData;
import com.minonix.rtoyapp.bean.CustomAlbumEntity;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.common.dialog.AddCustomAlbumDialog;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.playlist.ui.other.PlayListDataUtils;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.List;

public class PlayListAdapter extends BaseAdapter {

  private Context mContext;
  /**
   * Holds the caller's list by reference rather than a copy; it is null until setData runs, and
   * getCount then reports 0.
   */
  private List<HomePageCenterData> mItems;
  private LayoutInflater mInflater = null;

  private ResourceManager mResourceManager;
  /**
   * Deletes the row's item on the server by its id and pid. The item is captured as final so the
   * callback still acts on the tapped row even if that view is recycled before the response
   * arrives.
   */
  private View.OnClickListener mDeleteClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      final HomePageCenterData item = (HomePageCenterData) v.getTag();
      ArrayList<Integer> deleteIds = new ArrayList<Integer>(1);
      deleteIds.add(item.getId());
      mResourceManager.deleteCustomResource(deleteIds, item.getPid(), new CommonResultListener() {
        @Override
        public void onResultSuccess(Object result) {
          String d = (String) result;

          onDeleteSuccess(d);
        }

        private void onDeleteSuccess(String d) {
          // Removing by object rather than by index still finds the right entry if positions
          // shifted while the request was pending.
          mItems.remove(item);
          notifyDataSetChanged();
        }

        @Override
        public void onResultFailed(int errorCode) {
          String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
          if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = mContext.getString(R.string.delete_custom_album_fail);
          }
          Toaster.show(errorMsg);
        }
      });
    }
  };
  /**
   * Toggles favorite state based on favoriteId: zero or below means the item is not collected yet,
   * so a collection is added, while a positive id names the collection record to delete.
   */
  private View.OnClickListener mFavoriteClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      final HomePageCenterData item = (HomePageCenterData) v.getTag();
      if (item.getFavoriteId() <= 0) {
        // 收藏
        ArrayList<CollectionResourceReq> favoriteDatas = new ArrayList<>();
        CollectionResourceReq collectionResource = null;
        // A leaf item is sent as its pid plus its own id, and a tag item as its own id with 0 as
        // the second value.
        if ("leaf".equals(item.getAct())) {
          collectionResource = new CollectionResourceReq(item.getPid(), item.getId());
        } else if ("tag".equals(item.getAct())) {
          collectionResource = new CollectionResourceReq(item.getId(), 0);
        }
        favoriteDatas.add(collectionResource);
        mResourceManager.addCollection(favoriteDatas, "device", new CommonResultListener() {
          @Override
          public void onResultSuccess(Object result) {
            CollectionPlayAddRspData resultData = (CollectionPlayAddRspData) result;

            onAddFavoriteSuccess(resultData);
          }

          private void onAddFavoriteSuccess(CollectionPlayAddRspData result) {
            // The new collection id is taken from the add response using the item's id, and
            // storing it makes the next tap take the delete branch.
            int id = PlayListDataUtils.getCollectionFromAddCollectionRsp(item.getId(),result);
            item.setFavoriteId(id);
            notifyDataSetChanged();
            Toaster.show(mContext
                .getString(R.string.add_favor_sucess));
          }

          @Override
          public void onResultFailed(int errorCode) {
            String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
            if (TextUtils.isEmpty(errorMsg)) {
              errorMsg = mContext
                  .getString(R.string.collection_add_failed);
            }

            Toaster.show(errorMsg);
          }
        });
      } else {
        // 已经收藏 再点一下就取消
        ArrayList<Integer> deleteFavoriteIds = new ArrayList<>(1);
        deleteFavoriteIds.add(item.getFavoriteId());
        mResourceManager
            .deleteCollection(deleteFavoriteIds, "device", new CommonResultListener() {
              @Override
              public void onResultSuccess(Object result) {
                String d = (String) result;

                onCancelFavoriteSuccess(d);
              }

              private void onCancelFavoriteSuccess(String result) {
                // Resetting the id to 0 sends the next tap back to the add branch.
                item.setFavoriteId(0);
                notifyDataSetChanged();
              }

              @Override
              public void onResultFailed(int errorCode) {
                String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
                if (TextUtils.isEmpty(errorMsg)) {
                  errorMsg = mContext
                      .getString(R.string.collection_canceled_failed);
                }
                Toaster.show(errorMsg);
              }
            });
      }
    }
  };
  /**
   * Cache of custom albums, filled by the first successful fetch; while it is empty, each tap
   * requests the list again.
   */
  private List<CustomAlbumEntity> mCustomAlbums = new ArrayList<CustomAlbumEntity>();
  private View.OnClickListener mAddToAlbumClickListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      // With an empty cache the dialog opens only after a fetch succeeds with a non-null result,
      // and a failure only shows a toast.
      if (mCustomAlbums.size() == 0) {
        mResourceManager.getCustomAlbumList(new CommonResultListener() {
          @Override
          public void onResultSuccess(Object result) {
            CustomAlbumData customAlbumData = (CustomAlbumData) result;

            onCustomAlbumsLoaded(customAlbumData);
          }

          private void onCustomAlbumsLoaded(CustomAlbumData result) {
            if (result != null) {
              // Cleared before filling so overlapping fetches don't leave duplicate albums in the
              // cache.
              mCustomAlbums.clear();
              mCustomAlbums.addAll(result.categories);
              // The view is final so its tag can still be read when the async result arrives.
              final HomePageCenterData item = (HomePageCenterData) v.getTag();
              AddCustomAlbumDialog addCustomAlbumDialog =
                  new AddCustomAlbumDialog(mContext);
              addCustomAlbumDialog.show(mCustomAlbums, item.getId());
            }
          }

          @Override
          public void onResultFailed(int errorCode) {
            String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
            if (TextUtils.isEmpty(errorMsg)) {
              errorMsg =
                  mContext.getString(R.string.get_custom_album_failed);
            }
            Toaster.show(errorMsg);
          }
        });
      } else {
        final HomePageCenterData item = (HomePageCenterData) v.getTag();
        AddCustomAlbumDialog addCustomAlbumDialog =
            new AddCustomAlbumDialog(mContext);
        addCustomAlbumDialog.show(mCustomAlbums, item.getId());
      }
    }
  };

  /**
   * Set together with the list in setData; the one-argument setData turns it off.
   */
  private boolean mEditMode = false;

  public PlayListAdapter(Context context) {
    this.mContext = context;
    mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mResourceManager = new ResourceManager(context);
  }

  public void setData(List<HomePageCenterData> items) {
    setData(items, false);
  }

  /**
   * Does not call notifyDataSetChanged, so the caller must refresh the list view after changing
   * the data.
   */
  public void setData(List<HomePageCenterData> items, boolean editMode) {
    this.mItems = items;
    this.mEditMode = editMode;
  }

  public List<HomePageCenterData> getItems() {
    return mItems;
  }

  @Override
  public int getCount() {
    return null == mItems ? 0 : mItems.size();
  }

  @Override
  public Object getItem(int position) {
    return mItems.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so a row's id changes when an earlier row is deleted.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder = null;
    // Inflates a row only when no recycled view is offered, and stores the holder as the row's tag
    // so later calls skip findViewById.
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.item_playlist,
          null);
      holder = new ViewHolder();
      holder.mImageView1 = (ImageView) convertView.findViewById(R.id.item_iv1);
      holder.mTextView1 = (TextView) convertView.findViewById(R.id.item_tv1);
      holder.mImageView2 = (ImageView) convertView.findViewById(R.id.item_iv2);
      holder.mImageView3 = (ImageView) convertView.findViewById(R.id.item_iv3);
      holder.mTextView2 = (TextView) convertView.findViewById(R.id.item_tv2);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();

    }
    // Every call rebinds visibility, tags and listeners, because a recycled row may still carry
    // another item's state.
    HomePageCenterData item = mItems.get(position);

    String act = item.getAct();

    // In edit mode the delete icon is tagged with this item so mDeleteClickListener knows which
    // row to remove; outside edit mode it is hidden.
    if (mEditMode) {
      holder.mImageView3.setVisibility(View.VISIBLE);
      //在编辑模式下不显示增加专辑的按钮
      holder.mImageView2.setVisibility(View.GONE);
      holder.mImageView3.setTag(item);
      holder.mImageView3.setOnClickListener(mDeleteClickListener);
    } else {
      holder.mImageView3.setVisibility(View.GONE);
      holder.mImageView2.setVisibility(View.VISIBLE);
    }

    if (TextUtils.equals(act, "tag")) {
      //"tag"类型的item不显示增加专辑按钮
      holder.mImageView2.setVisibility(View.GONE);
    } else {
      if (!mEditMode){
        holder.mImageView2.setVisibility(View.VISIBLE);
      }
    }

    //增加专辑按钮始终隐藏
    holder.mImageView2.setVisibility(View.GONE);

    if (item.isFavorite()) {
      holder.mImageView1.setImageResource(R.drawable.collection_list_icon_selected);
    } else {
      holder.mImageView1.setImageResource(R.drawable.collection_list_icon_normal);
    }

    // Tagging the favorite icon with the item is what lets one shared mFavoriteClickListener serve
    // every row.
    holder.mImageView1.setTag(item);
    holder.mImageView1.setOnClickListener(mFavoriteClickListener);

    holder.mImageView2.setTag(item);
    holder.mImageView2.setOnClickListener(mAddToAlbumClickListener);

    holder.mTextView1.setVisibility(View.VISIBLE);
    // Rows are numbered from 1, so position 0 shows "1" and position 4 shows "5".
    holder.mTextView1.setText((position + 1) + "");
    holder.mTextView2.setText(item.getTitle());
    return convertView;
  }

  public void setParentHomedata(HomePageCenterData parentData) {
  }

  /**
   * Caches a row's child views; one is created per inflated row and reused whenever that row is
   * recycled.
   */
  public static class ViewHolder {
    public TextView mTextView1, mTextView2;
    public ImageView mImageView1, mImageView2, mImageView3;
  }

  public interface PlayListCallBack {
    void onCollection(HomePageCenterData item);
  }

}
