/*
 * Shows a paged list of the child items of one HomePageCenterData from launch(), and opens a
 * tapped item's URL in an external viewer. onCreate sets up the list view, reads the extras, then
 * attaches the adapter and requests page 1. The presenter answers through the PlayListView
 * callbacks, which append to childList, advance pageIndex and store totalCount. Scrolling fully to
 * the bottom asks for the next page while no load is running and fewer than totalCount items are
 * shown. Pending favorite requests are held in addingCollection and removingCollection, so each
 * reply can be matched back to its item.
 */
package com.minonix.rtoyapp.jinbaobei.play;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.bean.HomePageCateItem;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.PlayResourceData;
import com.minonix.rtoyapp.bean.PlayResourceEntity;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.playlist.presenter.PlayListPresenter;
import com.minonix.rtoyapp.playlist.presenter.PlayListPresenterImpl;
import com.minonix.rtoyapp.playlist.ui.other.PlayListDataUtils;
import com.minonix.rtoyapp.playlist.ui.view.PlayListView;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.List;

public class PlayInAppActivity extends PlusBaseActivity implements PlayListView {
	private PlayInAppAdapter adapter;
	/**
	 * readIntentData replaces this with the parent's own child list. The adapter holds this same
	 * reference, so pages appended here appear after notifyDataSetChanged.
	 */
	private List<HomePageCenterData> childList = new ArrayList<HomePageCenterData>();

	@BindView(R.id.playlist_lv)
	ListView mListView;
	@BindView(R.id.msg_empty)
	LinearLayout emptyLayout;
	@BindView(R.id.empty_tip)
	TextView errorMsg;

	private PlayListPresenter presenter;
	private String act;
	private View footerView;
	private HomePageCenterData playData;

	/**
	 * Read from EXTRA_CUSTOM_ALBUM, which launch() always sets to false; it reaches the adapter
	 * only with play-list pages.
	 */
	private boolean customAlbum = false;

    public static void launch(Context context, HomePageCenterData data) {
		Intent launchIntent = new Intent(context, PlayInAppActivity.class);

        Bundle bundle = new Bundle();
		// The parent item travels as a Parcelable; readIntentData ignores the extra when it is not
		// a HomePageCenterData.
		bundle.putParcelable("EXTRA_PLAY_DATA", data);
		bundle.putBoolean("EXTRA_CUSTOM_ALBUM", false);
		launchIntent.putExtras(bundle);
		context.startActivity(launchIntent);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// readIntentData must run before setupList, because setupList needs playData and
		// childList.
		initViews();
		readIntentData();
		setupList();
	}

	@Override
	protected void attachPresenter() {
		presenter = new PlayListPresenterImpl(this);
		presenter.attachView(this);
	}

	@Override
	protected void detachPresenter() {
		presenter.detachView();
		// loadNextPage and onCollection call the presenter, so they must not run after this.
		presenter = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initViews() {
		addingCollection = new ArrayList<>();
		removingCollection = new ArrayList<>();

		setActionBarTitle("父母必看",R.color.white);

		footerView = LayoutInflater.from(this).inflate(R.layout.listview_footer, null, false);

		mListView.setOnItemClickListener(itemClickListener);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
								 int totalItemCount) {

				// The last adapter row, footer included, is at least partly on screen; the next
				// check also requires its bottom edge to sit exactly on the list's bottom.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					View lastItemView = mListView.getChildAt(mListView.getChildCount() - 1);
					if (lastItemView == null) {
						return;
					}
					// 滑倒底部时,判断listview是否滑到最后一条处
					if (lastItemView.getBottom() == mListView.getHeight()) {
						// adapter.getCount() excludes the footer. For example, with totalCount 25
						// and 20 items loaded the next page is requested, while 25 of 25 stops
						// paging.
						if (!loading && totalCount > adapter.getCount()) {
							loadNextPage();
						}
					}
				}

			}
		});
	}

	private void readIntentData() {
		if (getIntent() != null) {
			customAlbum = getIntent().getBooleanExtra("EXTRA_CUSTOM_ALBUM", false);
			Parcelable parcelable = getIntent().getParcelableExtra("EXTRA_PLAY_DATA");
			if (parcelable != null && parcelable instanceof HomePageCenterData) {
				playData = (HomePageCenterData) parcelable;
			}

			// Without a parent item, an empty HomePageCenterData is used, so later getId, getTitle
			// and setFavoriteId calls still have an object.
			if (playData != null) {
				childList = playData.getChilds();
			} else {
				playData = new HomePageCenterData();
			}

			// A parent without children still gets an empty list to append pages to.
			if (childList == null) {
                childList = new ArrayList<HomePageCenterData>();
			}
		}
	}

	private void setupList()
	{
		if (playData != null) {
			act = playData.getAct();

			// The footer is added before setAdapter, which ListView requires on Android versions
			// below 4.4; it is the loading row that loadNextPage shows.
			mListView.addFooterView(footerView);
			adapter = new PlayInAppAdapter(this);
			adapter.setData(childList);
			mListView.setAdapter(adapter);
			adapter.setParentHomedata(playData);

			// Because pageIndex starts at 0, this first request is for page 1.
			loadNextPage();
		}
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// parent.getAdapter() includes the footer, whose item is null, so tapping the loading
			// row ends at the check below.
			HomePageCenterData data = (HomePageCenterData) parent.getAdapter().getItem(position);

			if (data == null) {
				return;
			}

			if (playData == null) {
				return;
			}

			String url = data.getUrl();

			if (!TextUtils.isEmpty(url)) {
				// For example, a URL ending in .mp4 gives extension mp4 and type video/mp4; an
				// unknown extension gives a null type, and the intent then carries only the URI.
				String extension = MimeTypeMap.getFileExtensionFromUrl(url);
				String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimeType);
				PlayInAppActivity.this.startActivity(intent);
			}
		}
	};

	/**
	 * This is true from loadNextPage until a success or error callback, which keeps the scroll
	 * listener from sending the same request twice.
	 */
	private boolean loading = false;

	/**
	 * This is the server-reported total, compared with the adapter's row count to decide whether
	 * more pages exist.
	 */
	private int totalCount = 0;
	/**
	 * This is the last page loaded. Only success callbacks raise it, so a failed page is requested
	 * again on the next scroll.
	 */
	private int pageIndex = 0;

	private void loadNextPage() {
		loading = true;
		footerView.setVisibility(View.VISIBLE);
		// act comes from the parent item. "cls" or "tag", in any letter case, uses the play-list
		// request; anything else, null included, uses the category/module request with the id as a
		// string and an empty second argument.
		if ("cls".equalsIgnoreCase(act) || "tag".equalsIgnoreCase(act)) {
			presenter.getPlayList(act, AccountUtil.getCurrentMasterId(), playData.getId(), playData.getTitle(), pageIndex + 1);
		} else {
			presenter.getCateOrModulesResourceData(playData.getId() + "", "", pageIndex + 1, playData.getTitle());
		}
	}

	private void showEmptyView() {
		mListView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		errorMsg.setText(R.string.not_bad_net_error);
	}

	private void showListView() {
		mListView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
	}

	// 以下是异步加载播放列表接口返回结果
	@Override
	public void getPlayListSuccess(PlayResourceData data) {
		// This restores the list in case an earlier error had shown the empty view.
		showListView();

		loading = false;
		footerView.setVisibility(View.GONE);
		// A null reply only ends the loading state; pageIndex and totalCount stay unchanged.
		if (data == null) {
			return;
		}

		// The reply's favorite id is stored on the parent item.
		playData.setFavoriteId(data.getFavId());
		refreshCollectionState(true);

		totalCount = data.getCount();

		pageIndex++;

		List<PlayResourceEntity> list = data.getList();

		List<HomePageCenterData> subData = new ArrayList<>();

		for (PlayResourceEntity pg : list) {
			// Each entity is converted together with the parent's id.
			HomePageCenterData childData = PlayListDataUtils.convertToHomePageCenterData(pg, playData.getId());
			subData.add(childData);
		}

		childList.addAll(subData);
		adapter.setData(childList, customAlbum);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getPlayListError(int errorNo, String errorMsg) {

		loading = false;
		footerView.setVisibility(View.GONE);
		String msg = ErrorCodeData.getErrorMsg(errorNo);
		if (!TextUtils.isEmpty(msg)) {
			Toaster.show(msg);
		} else {
			Toaster.show(getString(R.string.get_failed, errorMsg));
		}
		// Items already shown stay visible; the empty view appears only when nothing has loaded
		// yet.
		if (childList == null || childList.size() == 0) {
			showEmptyView();
		}
	}

	@Override
	public void getCateOrModulesResourceDataSuccess(HomeCatModluesData data) {
		showListView();
		loading = false;
		footerView.setVisibility(View.GONE);

		// Null data or null categories only end the loading state.
		if (data == null || data.getCategories() == null) {
			return;
		}

		List<HomePageCateItem> list = data.getCategories();
		totalCount = data.getTotal();

		pageIndex++;

		for (HomePageCateItem pg : list) {
			HomePageCenterData childData = pg.buildHomePageCenterData();
			childList.add(childData);
		}

		adapter.setData(childList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getCateOrModulesResourceDataError(int errorNo, String errorMsg) {

		loading = false;
		footerView.setVisibility(View.GONE);
		if (childList == null || childList.size() == 0) {
			showEmptyView();
		}
		String msg = ErrorCodeData.getErrorMsg(errorNo);
		if (!TextUtils.isEmpty(msg)) {
			Toaster.show(msg);
		} else {
			Toaster.show(getString(R.string.get_failed, errorMsg));
		}
	}

	/**
	 * A zero-length array used only as the monitor for the two pending-request lists.
	 */
	private final byte[] collectionLock = new byte[0];

	@Override
	public void collectionAddSuccess(ArrayList<CollectionResourceReq> reqData, CollectionPlayAddRspData rspData) {
		Toaster.show(R.string.collection_success);
		// Raises the static HomePageActivity flag after a favorites change.
		HomePageActivity.IS_REFRESH_HOMEPAGE = true;

		synchronized (collectionLock) {
			// The reply is matched to its pending item through the first request entry. The item
			// then leaves addingCollection and takes the favorite id found in the reply for its
			// id. That id is also copied to playData when the item has the parent's id.
			HomePageCenterData data = findByCollectionReq(reqData);
			if (data != null) {
				addingCollection.remove(data);
				int id = PlayListDataUtils.getCollectionFromAddCollectionRsp(data.getId(), rspData);
				data.setFavoriteId(id);
				if (data.getId() == playData.getId()) {
					playData.setFavoriteId(id);
				}
			}
			refreshCollectionState(true);
		}
	}

	@Override
	public void collectionAddError(ArrayList<CollectionResourceReq> reqData, int errorNo) {
		Toaster.show(R.string.collection_add_failed);
		synchronized (collectionLock) {
			// A failed add only clears the pending entry, so the item can be requested again.
			HomePageCenterData data = findByCollectionReq(reqData);
			if (data != null) {
				addingCollection.remove(data);
			}
			refreshCollectionState(true);
		}
	}

	@Override
	public void collectionDeleteSuccess(ArrayList<Integer> reqData) {
		Toaster.show(R.string.collection_canceled_success);
		HomePageActivity.IS_REFRESH_HOMEPAGE = true;

		// The lookup runs while the item still carries its old favoriteId, which is set to 0 only
		// after the match.
		HomePageCenterData data = findByFavoriteId(reqData);
		if (data != null) {
			removingCollection.remove(data);
			data.setFavoriteId(0);
			if (data.getId() == playData.getId()) {
				playData.setFavoriteId(0);
			}
		}
		refreshCollectionState(true);
	}

	@Override
	public void collectionDeleteError(ArrayList<Integer> reqData, int errorNo) {
		Toaster.show(R.string.collection_canceled_failed);
		synchronized (collectionLock) {
			HomePageCenterData data = findByFavoriteId(reqData);
			if (data != null) {
				removingCollection.remove(data);
			}
			refreshCollectionState(true);
		}
	}

	/**
	 * Only the first id is used. It is compared with the current favoriteId of items awaiting
	 * removal; an empty list or no match gives null.
	 */
	private HomePageCenterData findByFavoriteId(List<Integer> reqData) {
		if (reqData.size() > 0) {
			int req = reqData.get(0);
			for (HomePageCenterData data : removingCollection) {
				if (data.getFavoriteId() == req) {
					return data;
				}
			}
			return null;
		}
		return null;
	}

	private HomePageCenterData findByCollectionReq(List<CollectionResourceReq> reqData) {
		if (reqData.size() > 0) {
			CollectionResourceReq req = reqData.get(0);
			for (HomePageCenterData data : addingCollection) {
				// A rid of 0 marks a tag request, whose cid is the item's own id; any other rid
				// marks a leaf request, matched on pid and id. For example, a leaf with pid 7 and
				// id 42 is matched by cid 7 and rid 42.
				if (req.getRid() == 0) {
					if (data.getId() == req.getCid()) {
						return data;
					}
				} else {
					if (req.getCid() == data.getPid()) {
						if (req.getRid() == data.getId()) {
							return data;
						}
					}
				}
			}
			return null;
		}
		return null;
	}

	private List<HomePageCenterData> addingCollection;
	private List<HomePageCenterData> removingCollection;

	/**
	 * A favorited item gets a delete request and any other item gets an add. An item already in
	 * the matching pending list is skipped, so repeated taps before the reply send only one
	 * request.
	 */
	public void onCollection(HomePageCenterData data) {
		refreshCollectionState(false);
		if (data.isFavorite()) {
			synchronized (collectionLock) {
				if (!removingCollection.contains(data)) {
					ArrayList<Integer> list = new ArrayList<>();
					list.add(data.getFavoriteId());
					removingCollection.add(data);

					presenter.deleteCollection(list);
				}
			}
		} else {
			synchronized (collectionLock) {
				if (!addingCollection.contains(data)) {
					ArrayList<CollectionResourceReq> list = new ArrayList<>();
					CollectionResourceReq req = null;

					// A leaf item is sent with its pid and id, and a tag item with its id and 0,
					// which is the shape findByCollectionReq matches against.
					if ("leaf".equals(data.getAct())) {
						req = new CollectionResourceReq(data.getPid(), data.getId());
					} else if ("tag".equals(data.getAct())) {
						req = new CollectionResourceReq(data.getId(), 0);
					}
					list.add(req);
					addingCollection.add(data);

					presenter.collectionAdd(list);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pending entries are dropped here, so replies that arrive later find no match.
		removingCollection.clear();
		addingCollection.clear();
	}

	private void refreshCollectionState(boolean refresh) {
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_play_in_app;
	}
}
