/*
 * Shows one video album as a vertical list that loads more pages as the user scrolls. The album id
 * and a page type of 0 or 1 come from the launching intent; the type picks the title, page name
 * and view-count label. onCreate binds the views, then loadData attaches the presenter, builds the
 * list and requests page 1. Each presenter reply goes to getAlbumListSuccess, which stores the
 * first page or appends later ones into albumResp and updates the paging flags. The adapter reads
 * albumResp, videoType and noMoreData straight from the activity, and adds a final footer row once
 * no more pages remain.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.VipVideoAlbumResp;
import com.cylebex.enlighten.mvp.contract.VipVideoAlbumContract;
import com.cylebex.enlighten.mvp.presenter.VipVideoAlbumPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.VipVideoAlbumDecoration;

public class VipVideoAlbumActivity extends BaseActivity implements VipVideoAlbumContract.View {
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.videoList)
    RecyclerView videoList;
    private VipVideoAlbumPresenter albumPresenter;
    private VideoAlbumAdapter adapter;
    private int videoType; // 0：亲子游戏，１：育儿说
    /**
     * Set only in getAlbumListSuccess: true when the last reply held a full page of 20 items; the
     * scroll listener fetches nothing while it is false.
     */
    private boolean hasMore;
    /**
     * Guards against duplicate requests, because onScrolled fires many times while the list is
     * near its end; getAlbumListSuccess clears it.
     */
    private boolean loading;
    /**
     * When true the adapter reports one extra row, the footer, after the last video.
     */
    private boolean noMoreData;
    private String albumId;
    /**
     * Holds every loaded page merged together; its count is both the adapter's video count and the
     * basis for the next page number.
     */
    private VipVideoAlbumResp albumResp;

    @Override
    public String getPageName() {
        // Also used as the page name for the click event sent from the adapter.
        return videoType == 0 ? "GameVideoAlbum" : "ParentVideoAlbum";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_video_album);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initTitle and initRecyclerView use the bound
        // titleTxt and videoList.
        loadData();
    }

    private void loadData() {
        albumPresenter = new VipVideoAlbumPresenter();
        albumPresenter.attachView(this);
        // A missing extra gives 0, the game-video type.
        videoType = getIntent().getIntExtra("page_video_album_type", 0);
        albumId = getIntent().getStringExtra("album_id");
        initTitle();
        initRecyclerView();
        // Page numbers start at 1.
        addRequest(albumPresenter.getVideoAlbumList(albumId, 1));
    }

    private void initRecyclerView() {
        videoList.setLayoutManager(new LinearLayoutManager(VipVideoAlbumActivity.this, LinearLayoutManager.VERTICAL, false));
        videoList.addItemDecoration(new VipVideoAlbumDecoration());
        adapter = new VideoAlbumAdapter();
        videoList.setAdapter(adapter);
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int total = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                if (hasMore && !loading) {
                    // Fetches early, within five rows of the end: with 20 rows, a last fully
                    // visible position of 15 triggers a load.
                    if (lastVisibleItem >= total - 5) {
                        int pageNum;
                        if (albumResp == null) {
                            pageNum = 1;
                        } else {
                            // Assumes pages of 20 items: 40 loaded items gives 40 / 20 + 1 = page
                            // 3.
                            pageNum = albumResp.count / 20 + 1;
                        }
                        addRequest(albumPresenter.getVideoAlbumList(albumId, pageNum));
                        loading = true;
                    }
                }
            }
        });
    }

    private void initTitle() {
        // Any type other than 0 or 1 leaves the layout's default title.
        switch (videoType) {
            case 0: // 亲子游戏
                titleTxt.setText("亲子游戏");
                break;
            case 1: // 育儿说
                titleTxt.setText("育儿说");
                break;
        }
    }

    @Override
    public void getAlbumListSuccess(VipVideoAlbumResp resp) {
        // The first reply becomes the merged store as it is.
        if (albumResp == null) {
            albumResp = resp;
            adapter.notifyDataSetChanged();
        } else {
            // A later page is appended; the inserted range starts at the old count, so 20 loaded
            // plus 20 new inserts positions 20 to 39. The range length comes from resp.count, so
            // count and detail size are expected to match.
            if (resp.detail.size() > 0) {
                albumResp.detail.addAll(resp.detail);
                int preIndex = albumResp.count;
                albumResp.count += resp.count;
                adapter.notifyItemRangeInserted(preIndex, resp.count);
            }
        }
        // True only for a later, short page while the footer is not yet shown. It must be computed
        // before noMoreData is updated below, or the check would read the new value.
        boolean footerAdded = albumResp != resp && !noMoreData && resp.count < 20;
        // A full page of 20 means more may follow; 12 items means the album is finished.
        hasMore = resp.count >= 20;
        loading = false;
        noMoreData = !hasMore;
        if (footerAdded) {
            // The footer sits just after the last video, at index count.
            adapter.notifyItemInserted(albumResp.count);
        }
    }

    /**
     * A null context or an empty album id shows a toast and launches nothing.
     */
    public static void start(Context context, String albumId, int pageType) {
        if (context == null || TextUtils.isEmpty(albumId)) {
            ToastUtils.showShortMessage("没有找到该专辑~");
            return;
        }
        Intent intent = new Intent(context, VipVideoAlbumActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("page_video_album_type", pageType);
        context.startActivity(intent);
    }

    public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.VideoViewHolder> {
        class VideoViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            TextView titleText;
            TextView descText;
            SimpleDraweeView coverImage;
            TextView labelText;

            public VideoViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                titleText = rootView.findViewById(R.id.videoTitle);
                descText = rootView.findViewById(R.id.videoDesc);
                coverImage = rootView.findViewById(R.id.videoImg);
                labelText = rootView.findViewById(R.id.labelTxt);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
            // The footer row has no data to bind.
            if (getItemViewType(position) != 0) return;
            VipVideoAlbumResp.VideoDetail detail = albumResp.detail.get(position);
            holder.titleText.setText(detail.title);
            holder.descText.setText(detail.des);
            // Label text depends on the page type; an empty result hides the label but keeps its
            // space, because INVISIBLE still takes up layout room.
            String labelStr = KtxKt.parseToCountStr(Long.valueOf(detail.viewCount), videoType == 0 ? "人玩过" : "人看过");
            if (TextUtils.isEmpty(labelStr)) {
                holder.labelText.setVisibility(View.INVISIBLE);
            } else {
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(labelStr);
            }
            FrescoUtils.setImageUrl(holder.coverImage,detail.cover);
            holder.rootView.setOnClickListener(v -> {
                // Repeated taps in quick succession are ignored.
                if (UIUtils.isFastClick()) return;
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", "VideoName",detail.title);
                ContentVideoDetailActivity.start(VipVideoAlbumActivity.this, albumId, detail._id);
            });
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1 is the footer. It reuses the same holder class with the no-more-data
            // layout.
            if (viewType == 0) {
                return new VideoViewHolder(LayoutInflater.from(VipVideoAlbumActivity.this).inflate(R.layout.item_vip_video_album, parent, false));
            } else {
                return new VideoViewHolder(LayoutInflater.from(VipVideoAlbumActivity.this).inflate(R.layout.item_rv_no_more_data, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the final position, and only once no more pages remain, is the footer.
            if (noMoreData && position == getItemCount() - 1) return 1;
            return 0;
        }

        @Override
        public int getItemCount() {
            // No rows until the first reply arrives.
            int count = albumResp == null ? 0 : albumResp.count;
            if (noMoreData) {
                return count + 1;
            } else {
                return count;
            }
        }
    }
}
