/*
 * Adapter over a shared HomePageCenterData list that shows each item's title in a recycled row.
 * Its three click listeners read the item from the clicked view's tag and call ResourceManager to
 * remove it from a custom album, to toggle its favorite state by favoriteId, or to open
 * AddCustomAlbumDialog. The albums for that dialog are fetched once and then kept in customAlbums.
 * Successful replies change the item or the list in place and call notifyDataSetChanged. Failures
 * show the ErrorCodeData message, or a fixed string when that message is empty.
 */
package com.minonix.rtoyapp.jinbaobei.play;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class PlayInAppAdapter extends BaseAdapter {
	private Context context;

	private LayoutInflater inflater = null;
	/**
	 * This is the same list object passed to setData; the activity appends pages to it before
	 * notifying.
	 */
	private List<HomePageCenterData> items;
	private ResourceManager resourceManager;

	// Removes the tagged item from its custom album
	private View.OnClickListener deleteCustomResourceListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The clicked view's tag must hold the item; its id is sent together with its pid.
			final HomePageCenterData data = (HomePageCenterData) view.getTag();
			ArrayList<Integer> list = new ArrayList<>(1);
			list.add(data.getId());
			resourceManager.deleteCustomResource(list, data.getPid(), new CommonResultListener() {
				@Override
				public void onResultSuccess(Object result) {
					onDeleted((String) result);
				}

				public void onDeleted(String result) {
					// On success, the item is removed from the shared list and the rows are
					// redrawn.
					items.remove(data);
					PlayInAppAdapter.this.notifyDataSetChanged();
				}

				@Override
				public void onResultFailed(int errorCode) {
					String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
					Toaster.show(TextUtils.isEmpty(errorMsg)
							? context.getString(R.string.delete_custom_album_fail) : errorMsg);
				}
			});
		}
	};

	// Adds the tagged item to the favorites, or removes it if already there
	private View.OnClickListener collectionListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			final HomePageCenterData data = (HomePageCenterData) view.getTag();
			// A favoriteId of 0 or less means the item is not favorited; a positive value is the
			// id to delete.
			if (data.getFavoriteId() <= 0) {
				ArrayList<CollectionResourceReq> list = new ArrayList<>();
				CollectionResourceReq req = null;
				// Same request shape as the activity's onCollection: a leaf item gives pid and id,
				// a tag item gives id and 0.
				if ("leaf".equals(data.getAct())) {
					req = new CollectionResourceReq(data.getPid(), data.getId());
				} else if ("tag".equals(data.getAct())) {
					req = new CollectionResourceReq(data.getId(), 0);
				}
				list.add(req);
				resourceManager.addCollection(list, "device", new CommonResultListener() {
					@Override
					public void onResultSuccess(Object result) {
						onAdded((CollectionPlayAddRspData) result);
					}

					public void onAdded(CollectionPlayAddRspData rspData) {
						// The new favorite id is read from the reply for this item's id, so the
						// next click on the item deletes it.
						int favoriteId = PlayListDataUtils.getCollectionFromAddCollectionRsp(data.getId(),
								rspData);
						data.setFavoriteId(favoriteId);
						PlayInAppAdapter.this.notifyDataSetChanged();
						Toaster.show(context.getString(R.string.add_favor_sucess));
					}

					@Override
					public void onResultFailed(int errorCode) {
						String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
						Toaster.show(TextUtils.isEmpty(errorMsg)
								? context.getString(R.string.collection_add_failed) : errorMsg);
					}
				});
			} else {
				ArrayList<Integer> list = new ArrayList<>(1);
				list.add(data.getFavoriteId());
				resourceManager.deleteCollection(list, "device", new CommonResultListener() {
					@Override
					public void onResultSuccess(Object result) {
						onDeleted((String) result);
					}

					public void onDeleted(String result) {
						// A favoriteId of 0 marks the item as not favorited again, so the next
						// click adds it.
						data.setFavoriteId(0);
						PlayInAppAdapter.this.notifyDataSetChanged();
					}

					@Override
					public void onResultFailed(int errorCode) {
						String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
						Toaster.show(TextUtils.isEmpty(errorMsg)
								? context.getString(R.string.collection_canceled_failed) : errorMsg);
					}
				});
			}
		}
	};

	private List<CustomAlbumEntity> customAlbums = new ArrayList<>();

	// Shows the dialog for adding the tagged item to a custom album, loading the albums first if needed
	private View.OnClickListener addToCustomAlbumListener = new View.OnClickListener() {
		@Override
		public void onClick(final View view) {
			// Albums are fetched only while the cache is empty; later clicks reuse the cached
			// list.
			if (customAlbums.size() == 0) {
				resourceManager.getCustomAlbumList(new CommonResultListener() {
					@Override
					public void onResultSuccess(Object result) {
						onAlbumsLoaded((CustomAlbumData) result);
					}

					public void onAlbumsLoaded(CustomAlbumData albumData) {
						// On a null reply nothing is shown and the cache stays empty, so the next
						// click fetches again.
						if (albumData != null) {
							customAlbums.clear();
							customAlbums.addAll(albumData.categories);
							// view is final, so this callback can still read the clicked item's id
							// from its tag.
							new AddCustomAlbumDialog(context)
									.show(customAlbums, ((HomePageCenterData) view.getTag()).getId());
						}
					}

					@Override
					public void onResultFailed(int errorCode) {
						String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
						Toaster.show(TextUtils.isEmpty(errorMsg)
								? context.getString(R.string.get_custom_album_failed) : errorMsg);
					}
				});
			} else {
				new AddCustomAlbumDialog(context)
						.show(customAlbums, ((HomePageCenterData) view.getTag()).getId());
			}
		}
	};

	public PlayInAppAdapter(Context context) {

		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each adapter has its own ResourceManager for the listeners' requests.
		resourceManager = new ResourceManager(context);
	}

	public void setData(List<HomePageCenterData> items) {
		setData(items, false);
	}

	public void setData(List<HomePageCenterData> items, boolean managable) {

		// Only the reference is kept, so the caller must call notifyDataSetChanged after changing
		// the list.
		this.items = items;
	}

	public List<HomePageCenterData> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the adapter can be attached before data arrives.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change when items are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row stores its ViewHolder in its tag so recycled rows skip findViewById; the title
		// view id comes from the videoplayer R class.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_play_inapp, null);
			holder = new ViewHolder();
			holder.tvTitle = (TextView) convertView
					.findViewById(com.cylebex.videoplayer.R.id.tvTitle);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final HomePageCenterData item = items.get(position);
		holder.tvTitle.setText(item.getTitle());

		return convertView;
	}

	public static class ViewHolder {
		public TextView tvTitle;
	}

	/**
	 * Its single callback matches the signature of PlayInAppActivity.onCollection.
	 */
	public interface PlayListCallBack {
		void onCollection(HomePageCenterData data);
	}

	public void setParentHomedata(HomePageCenterData playData) {
	}

}
