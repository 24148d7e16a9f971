/*
 * Shows a pull-to-refresh list of story album cards and opens an album's story list when a card is
 * tapped. onCreate binds the views, registers on the default EventBus, injects and attaches the
 * presenter, builds the adapter over the shared albums list, and then starts the first load. Each
 * load's subscription is added to the base activity's subscriptionList. The presenter answers
 * through getAlbumListSuccess or showError, which stop the spinner and show the list, the empty
 * view or the error view. Some MessageEvent types trigger a reload or resetMusic, and onDestroy
 * unregisters from the bus.
 */
package com.cylebex.enlighten.activity.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.model.StoryAlbumInfo;
import com.cylebex.enlighten.mvp.contract.StoryAlbumContract;
import com.cylebex.enlighten.mvp.presenter.StoryAlbumPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoryAlbumActivity extends BaseActivity implements StoryAlbumContract.View {
    @Inject
    StoryAlbumPresenter presenter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.nrv_album)
    RecyclerView nrvAlbum;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.error)
    View error;

    CommonAdapter<StoryAlbumInfo> adapter;
    /**
     * The adapter holds this same list, so it is refilled in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<StoryAlbumInfo> albums = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_story_album);

        // Order matters: views must be bound before the adapter and refresh listener are attached
        // below, and the presenter must be injected before attachView and loadAlbums use it.
        ButterKnife.bind(this);
        // This is paired with unregister in onDestroy; without it onMessageEvent never runs.
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        nrvAlbum.setLayoutManager(new LinearLayoutManager(this));
        nrvAlbum.setAdapter(adapter = new CommonAdapter<StoryAlbumInfo>(this, R.layout.item_album_card, albums) {

            @Override
            protected void convert(ViewHolder holder, StoryAlbumInfo o, int position) {
                convertAlbum(holder, o, position);
            }

            // Binds one card: a tap sends every album field as an extra to StoryListActivity, and
            // the rest fills in the name, count, cover image and lock and label state.
            protected void convertAlbum(ViewHolder holder, StoryAlbumInfo info, int position) {
                // The listener is set again on every bind, so a recycled row opens the album it
                // currently shows.
                holder.setOnClickListener(R.id.rl_album, view -> {
                    StoryAlbumActivity.this.pageClick("StoryBox_ClickTheme");
                    Intent intent = new Intent(StoryAlbumActivity.this, StoryListActivity.class);
                    intent.putExtra("album_id", info.albumId);
                    intent.putExtra("album_count", info.count);
                    intent.putExtra("album_cover", info.cover);
                    intent.putExtra("album_bg_color", info.bkColor);
                    intent.putExtra("album_is_lock", info.isLock);
                    intent.putExtra("album_type", info.type);
                    intent.putExtra("album_name", info.name);
                    intent.putExtra("pre_link", info.preLink);
                    intent.putExtra("friend_assist",info.firendAssist);
                    startActivity(intent);
                });
                holder.setText(R.id.ztv_album_tag, info.name);
                holder.setText(R.id.zxtv_album_count, String.format("%d 个", info.count));
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.sdv_album_bg);
                // The cover is requested only when img is non-empty; passing the old controller
                // lets Fresco reuse the view's existing controller when rows are recycled.
                if (!TextUtils.isEmpty(info.img)) {
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(info.img))
                            .build();
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setOldController(simpleDraweeView.getController())
                            .setImageRequest(request)
                            .build();
                    simpleDraweeView.setController(controller);
                }
                // A locked album shows a white label on the free background only when type is
                // "free", and an unlocked album shows a dark label on the paid background only
                // when type is "paid". Every other mix hides the label, so isLock=false with type
                // "free" shows no label.
                holder.setVisible(R.id.iv_album_lock, info.isLock);
                if (info.isLock) {
                    if ("free".equals(info.type)) {
                        holder.setVisible(R.id.ztv_album_label, true);
                        holder.setTextColor(R.id.ztv_album_label, Color.parseColor("#FFFFFF"));
                        holder.setText(R.id.ztv_album_label, info.label);
                        holder.setBackgroundRes(R.id.ztv_album_label, R.drawable.bg_album_free_label);
                    } else {
                        holder.setVisible(R.id.ztv_album_label, false);
                    }
                } else {
                    if ("paid".equals(info.type)) {
                        holder.setVisible(R.id.ztv_album_label, true);
                        holder.setText(R.id.ztv_album_label, info.label);
                        holder.setBackgroundRes(R.id.ztv_album_label, R.drawable.bg_album_paid_label);
                        holder.setTextColor(R.id.ztv_album_label, Color.parseColor("#333333"));
                    } else {
                        holder.setVisible(R.id.ztv_album_label, false);
                    }
                }
            }
        });

        // Pull-to-refresh uses the same load path as the first load; the spinner is turned off in
        // getAlbumListSuccess or showError.
        this.refreshLayout.setColorSchemeResources(R.color.primary);
        this.refreshLayout.setOnRefreshListener(() -> StoryAlbumActivity.this.loadAlbums());

        loadAlbums();
    }

    /**
     * The returned subscription is kept in the base activity's subscriptionList along with its
     * other requests.
     */
    private void loadAlbums() {
        subscriptionList.add(presenter.getAlbumList());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StoryAlbumActivity.class);
        context.startActivity(intent);
    }

    /**
     * Replaces the list with the result. An empty result shows the empty view with its message and
     * hides the list and error views. Otherwise only the list is shown, and notifyDataSetChanged
     * redraws it.
     */
    @Override
    public void getAlbumListSuccess(List<StoryAlbumInfo> albums) {
        this.refreshLayout.setRefreshing(false);
        this.albums.clear();
        this.albums.addAll(albums);
        if (this.albums.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无专辑");
            error.setVisibility(View.GONE);
            nrvAlbum.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            nrvAlbum.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Bound to a tap on the error view; hiding it first means a second failure shows it again
     * through showError.
     */
    @OnClick(R.id.error)
    public void retry() {
        error.setVisibility(View.GONE);
        loadAlbums();
    }

    /**
     * Runs the base error handling first, then stops the spinner and shows only the error view,
     * which doubles as the retry button.
     */
    @Override
    public void showError(String error, int errorCode) {
        super.showError(error, errorCode);
        this.refreshLayout.setRefreshing(false);
        this.error.setVisibility(View.VISIBLE);
        nrvAlbum.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread, so the view and presenter calls below happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types 21 and 14 reload the albums the same way loadAlbums does; types 13 and 16 call
        // resetMusic; all other types are ignored.
        if (event.type == 21 || event.type == 14) {
            subscriptionList.add(presenter.getAlbumList());
        }
        else if(event.type == 13 || event.type == 16) {
            resetMusic();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no bus events reach the activity while it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "StoryBox";
    }
}
