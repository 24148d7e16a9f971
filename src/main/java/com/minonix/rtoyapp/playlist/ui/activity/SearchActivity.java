/*
 * Runs a paged keyword search over songs or albums and shows the results in a list with a
 * load-more footer. Keywords come from the edit box's search action or from tapped recommendation
 * labels. startSearch resets paging, and search sends the next page request to a presenter, which
 * answers through searchSuccess or searchResultError. Results accumulate in one list per search
 * type, and the song and album title labels switch the type and restart the search. The loading
 * and hasMore flags gate the load-more request that scrolling to the bottom triggers.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlayStateActivityBase;
import com.minonix.rtoyapp.bean.AlbumEntity;
import com.minonix.rtoyapp.bean.CustomAlbumData;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.PlayResourceEntity;
import com.minonix.rtoyapp.bean.SearchRecommendData;
import com.minonix.rtoyapp.bean.SearchSourceData;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.playlist.presenter.SearchListPresenter;
import com.minonix.rtoyapp.playlist.presenter.SearchListPresenterImpl;
import com.minonix.rtoyapp.playlist.ui.adapter.PlayListAdapter;
import com.minonix.rtoyapp.playlist.ui.other.PlayListDataUtils;
import com.minonix.rtoyapp.playlist.ui.view.SearchListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends PlayStateActivityBase implements SearchListView {
    @BindView(R.id.recommend_container)
    View             mRecommendContainer;
    @BindView(R.id.list_view_title)
    View             mSearchTitleView;
    @BindView(R.id.msg_empty)
    LinearLayout     emptyLayout;
    @BindView(R.id.empty_tip)
    TextView         errorMsg;
    @BindView(R.id.search_list_lv)
    ListView         mListView;
    @BindView(R.id.recommend_view)
    RecommendView    mRecommendView;
    @BindView(R.id.search_edittext)
    EditText         mEditText;
    @BindView(R.id.icon_delete)
    ImageView        mDeleteIcon;
    @BindView(R.id.song_title)
    TextView         mSongTitleTV;
    @BindView(R.id.album_title)
    TextView         mAlbumTitleTV;
    private View footerView;
    private PlayListAdapter  adapter;

    private SearchListPresenter presenter;
    /**
     * Search types passed to the presenter and compared with the searchBy value it reports back.
     */
    private static final int SEARCH_BY_SONG = 1;
    private static final int SEARCH_BY_ALBUM = 2;
    private int     searchType = SEARCH_BY_SONG;
    /**
     * loading stays true from a request until its answer arrives. hasMore turns false when a page
     * comes back empty, which stops load-more until the next startSearch.
     */
    private boolean loading    = false;
    private boolean hasMore    = true;
    private int                   resultCount = 0;
    /**
     * Number of pages received for the current search. Requests ask for pageIndex + 1, so after
     * startSearch the first request is page 1, and each success advances it.
     */
    private int                   pageIndex   = 0;
    private String                searchKeyword;
    /**
     * One accumulated list per search type; searchResultError checks the list for the current type
     * to decide whether to replace the screen with the error view.
     */
    private List<HomePageCenterData> songItems  = new ArrayList<>();
    private List<HomePageCenterData> albumItems = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startIconAnimation inflates footerView and installs the listeners, so it must run before
        // initData, which adds that footer to the list.
        startIconAnimation();
        initData();
    }

    @Override
    protected void attachPresenter() {
        presenter = new SearchListPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_search_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void startIconAnimation() {
        setActionBarTitle(getString(R.string.search_title), 0, R.drawable.rtoy_title_bar_right_cd_btn);

        footerView = LayoutInflater.from(this).inflate(R.layout.listview_footer, null, false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter seen here wraps the list's adapter with the header margin and the
                // footer, whose items are null, so taps on them are ignored. The positions it
                // receives already count the header.
                HomePageCenterData bean = (HomePageCenterData) parent.getAdapter().getItem(position);
                if (bean == null) {
                    return;
                }
                // A leaf item opens the player with its resources key, and a tag item opens its
                // playlist; any other value does nothing.
                if (TextUtils.equals(bean.getAct(), "leaf")) {
                    PlayPageActivity.startFromSearchActivity(SearchActivity.this, bean, "", false, false, false, bean.getResourcesKey());
                } else if (TextUtils.equals(bean.getAct(), "tag")) {
                    PlayListActivity.launch(SearchActivity.this, bean, false);
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // All items, footer included, are visible. The last child's bottom matching the
                // list height means the list is scrolled fully to its end.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastView = mListView.getChildAt(mListView.getChildCount() - 1);
                    if ((lastView != null) && (lastView.getBottom() == mListView.getHeight())) {
                        Log.d("ListView", "##### 滚动到底部 ######");
                        // 加载更多...
                        if (!loading && hasMore) {
                            // Requests the next page for the same keyword, unless a request is
                            // pending or the last page came back empty.
                            search(searchKeyword);
                        }
                    }
                }
            }
        });

        mRecommendView.setOnItemClickListener(new RecommendView.OnRecommendItemClickLis() {
            @Override
            public void onClick(String name) {
                // Putting the label in the edit box with the cursor at its end keeps the box in
                // step with the search it starts.
                mEditText.setText(name);
                mEditText.setSelection(name.length());
                startSearch(name);
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(v.getText().toString());
                }
                // Returning false leaves the action's default handling to the system, even after a
                // search starts.
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the clearing done by the delete icon, so the icon
                // follows whether the box is empty.
                stopIconAnimation();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * With text present the icon becomes a delete button that empties the box; with none it shows
     * the search image and takes no clicks.
     */
    private void stopIconAnimation() {
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            mDeleteIcon.setImageResource(R.drawable.icon_search);
            mDeleteIcon.setOnClickListener(null);
        } else {
            mDeleteIcon.setImageResource(R.drawable.icon_search_delete);
            mDeleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditText.setText("");
                }
            });
        }
    }

    private void startSearch(String keyword) {
        // Resets paging so the request asks for page 1 and results accumulate from empty lists of
        // both kinds. A page still pending belongs to the previous search, so its presenter is
        // replaced and its answer no longer reaches these lists.
        if (loading) {
            detachPresenter();
            attachPresenter();
        }
        pageIndex = 0;
        songItems.clear();
        albumItems.clear();
        adapter.notifyDataSetChanged();
        hasMore = true;
        search(keyword);
    }

    /**
     * Any search hides the recommendations and shows the song/album title row. The selected type's
     * label takes the theme color and the other takes gray.
     */
    private void updateTabColors() {
        mRecommendContainer.setVisibility(View.GONE);
        mSearchTitleView.setVisibility(View.VISIBLE);
        if (searchType == SEARCH_BY_SONG) {
            mSongTitleTV.setTextColor(getResources().getColor(R.color.rtoy_theme_color));
            mAlbumTitleTV.setTextColor(getResources().getColor(R.color.color_4a4a4a));
        } else {
            mSongTitleTV.setTextColor(getResources().getColor(R.color.color_4a4a4a));
            mAlbumTitleTV.setTextColor(getResources().getColor(R.color.rtoy_theme_color));
        }
    }

    private void initData() {
        // Header and footer are added before setAdapter, which older ListView versions require.
        // The 20-pixel-high header adds top spacing and shifts item positions by one.
        mListView.addFooterView(footerView);
        View margin = new View(this);
        margin.setLayoutParams(new AbsListView.LayoutParams(1, 20));
        mListView.addHeaderView(margin);
        adapter = new PlayListAdapter(this);
        mListView.setAdapter(adapter);
        // The bundled recommendation words show at once; loadSearchRecommend may replace them
        // later through loadSearchRecommendSuccess.
        List<String> recommends = Arrays.asList(getResources().getStringArray(R.array.default_search_recommend_array));
        mRecommendView.setRecommendData(recommends);
        // presenter is used without a null check here, so attachPresenter must already have run by
        // this point in onCreate.
        presenter.loadSearchRecommend();
    }

    private void search(String keyword) {
        // Stored so that load-more and the tab labels can repeat the search without reading the
        // edit box.
        this.searchKeyword = keyword;
        updateTabColors();
        loading = true;
        // The footer shows while a page is pending, and both answer callbacks hide it.
        footerView.setVisibility(View.VISIBLE);
        presenter.search(searchType, searchKeyword, pageIndex + 1);
    }

    private void showNetError() {
        mListView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(R.string.not_bad_net_error);
    }

    private void showList() {
        mListView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void showEmpty() {
        mListView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(R.string.search_no_data);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @OnClick({ R.id.song_title, R.id.album_title })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.song_title:
                // Tapping the type already selected does nothing; switching restarts from page 1
                // with the last keyword.
                if (searchType != SEARCH_BY_SONG) {
                    searchType = SEARCH_BY_SONG;
                    startSearch(searchKeyword);
                }
                break;
            case R.id.album_title:
                if (searchType != SEARCH_BY_ALBUM) {
                    searchType = SEARCH_BY_ALBUM;
                    startSearch(searchKeyword);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void searchSuccess(int searchBy, SearchSourceData result) {
        showList();
        loading = false;
        footerView.setVisibility(View.GONE);
        // The page is counted before the empty check, so pageIndex 1 here means the first page
        // came back empty and the empty view is shown. An empty later page only ends paging.
        pageIndex++;
        // Branches on the type the presenter reports, not on the current searchType.
        if (searchBy == SEARCH_BY_SONG) {
            if (result.resources == null || result.resources.size() == 0) {
                hasMore = false;
                if (pageIndex == 1) {
                    showEmpty();
                }
                return;
            }
            List<PlayResourceEntity> list = result.resources;
            List<HomePageCenterData> homePageCenterDatas = new ArrayList<>();
            HomePageCenterData item = null;
            for (PlayResourceEntity resEntity : list) {
                item = PlayListDataUtils.convertToHomePageCenterData(resEntity, resEntity.getCid());
                // Each song item carries the result's resources key, which a leaf click later
                // passes to the player.
                item.setResourcesKey(result.resourcesKey);
                homePageCenterDatas.add(item);
            }
            songItems.addAll(homePageCenterDatas);
            adapter.setData(songItems);
            adapter.notifyDataSetChanged();
        } else {
            // 按专辑搜索
            if (result.albums == null || result.albums.size() == 0) {
                hasMore = false;
                if (pageIndex == 1) {
                    showEmpty();
                }
                return;
            }
            List<AlbumEntity> list = result.albums;
            List<HomePageCenterData> homePageCenterDatas = new ArrayList<>();
            HomePageCenterData item = null;
            for (AlbumEntity resEntity : list) {
                item = PlayListDataUtils.convertToHomePageCenterData(resEntity);
                homePageCenterDatas.add(item);
            }
            albumItems.addAll(homePageCenterDatas);
            adapter.setData(albumItems, false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchResultError(int searchBy, int errorCode) {
        loading = false;
        footerView.setVisibility(View.GONE);
        // Falls back to a generic failure text when the code has no mapped message.
        String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
        if (TextUtils.isEmpty(errorMsg)) {
            Toaster.show(getString(R.string.search_failed));
        } else {
            Toaster.show(errorMsg);
        }
        List<HomePageCenterData> shownItems = searchType == SEARCH_BY_SONG ? songItems : albumItems;
        // After a failed load-more, earlier results of the current type stay on screen; the error
        // view replaces the list only when none are shown.
        if (shownItems == null || shownItems.size() == 0) {
            showNetError();
        }
    }

    @Override
    public void loadSearchRecommendSuccess(SearchRecommendData recommendData) {
        List<String> recommends = recommendData.hotWords;
        // A null or empty hot-word list keeps the labels already shown, since setRecommendData
        // ignores it.
        mRecommendView.setRecommendData(recommends);
    }

    @Override
    public void loadSearchRecommendFailed(int errorCode) {

    }

    @Override
    public void loadCustomAlbumListSuccess(CustomAlbumData data) {

    }

    @Override
    public void loadCustomAlbumListFailed(int errorCode) {

    }
}
