/*
 * Shows the music album screen: a list of album cards, the user's favorite-song count and an
 * English entry row. onCreate binds the views, injects and attaches the presenter, registers for
 * EventBus, builds the adapter over the shared albums list and then calls loadData. The presenter
 * reports back through getAlbumListSuccess, getFavoriteMusicSuccess and showError.
 * Pull-to-refresh, the error view's retry and several EventBus message types start the same
 * requests again. Each request's subscription is added to subscriptionList.
 */
package com.cylebex.enlighten.activity.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.music.NewFavoriteMusicListActivity;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.model.MusicAlbumInfo;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.mvp.contract.MusicAlbumContract;
import com.cylebex.enlighten.mvp.presenter.MusicAlbumPresenter;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.common.view.ZhXiTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicAlbumActivity extends BaseActivity implements MusicAlbumContract.View {

    /**
     * Null until the inject call in onCreate, so nothing may use it before that line runs.
     */
    @Inject
    MusicAlbumPresenter presenter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.zxtv_fav_count)
    ZhXiTextView favCount;
    @BindView(R.id.zxtv_english_count)
    ZhXiTextView englishCount;

    @BindView(R.id.nrv_album)
    NestInRecyclerView rvAlbum;
    /**
     * Built in onCreate over the albums list itself, so getAlbumListSuccess changes albums in
     * place instead of replacing it; assigning a new list would leave the adapter showing the old
     * one.
     */
    CommonAdapter<MusicAlbumInfo> adapter;
    List<MusicAlbumInfo> albums = new ArrayList<>();

    @BindView(R.id.rl_english)
    RelativeLayout rlEnglish;
    @BindView(R.id.error)
    View errorLayout;


    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_album);
        ButterKnife.bind(this);
        // Must come before attachView on the next line, because presenter is only assigned here.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // Paired with unregister in onDestroy; skipping that call would leave EventBus holding the
        // finished activity.
        EventBus.getDefault().register(this);

        rvAlbum.setLayoutManager(new LinearLayoutManager(this));
        rvAlbum.setAdapter(adapter = new CommonAdapter<MusicAlbumInfo>(this, R.layout.item_album_card, albums) {
            @Override
            protected void convert(ViewHolder viewHolder, MusicAlbumInfo item, int position) {
                bindAlbum(viewHolder, item, position);
            }

            // Sets up one album card: the click target, name, song count, background image, lock
            // icon and the label chosen from lock state and type.
            protected void bindAlbum(ViewHolder holder, final MusicAlbumInfo info, int position) {
                Log.d(TAG, "=====adapter render" + info);
                // The extras keys are read by MusicListActivity, so a renamed key there must be
                // renamed here too; firendAssist is sent under "friend_assist".
                holder.setOnClickListener(R.id.rl_album, v -> {
                    Intent intent = new Intent(MusicAlbumActivity.this, MusicListActivity.class);
                    intent.putExtra("album_id", info.albumId);
                    intent.putExtra("album_count", info.count);
                    intent.putExtra("album_cover", info.cover);
                    intent.putExtra("album_bg_color", info.bkColor);
                    intent.putExtra("album_is_lock", info.isLock);
                    intent.putExtra("album_type", info.type);
                    intent.putExtra("album_name", info.name);
                    intent.putExtra("pre_link", info.preLink);
                    intent.putExtra("friend_assist", info.firendAssist);
                    MusicAlbumActivity.this.startActivity(intent);
                });

                holder.setText(R.id.ztv_album_tag, info.name); // 专辑名
                // For example, a count of 12 is shown as "12 首".
                holder.setText(R.id.zxtv_album_count, String.format("%d 首", info.count)); // 专辑内歌曲数量

                SimpleDraweeView draweeView = holder.getView(R.id.sdv_album_bg);
                ImageRequest ir = ImageRequestBuilder.newBuilderWithSource(
                        Uri.parse(info.img)
                ).build();

                // Passing the old controller lets Fresco reuse it when a recycled row is bound to
                // a new album image.
                draweeView.setController(Fresco.newDraweeControllerBuilder()
                        .setOldController(draweeView.getController())
                        .setImageRequest(ir)
                        .build());

                // 是否锁定
                holder.setVisible(R.id.iv_album_lock, info.isLock);

                // A locked "free" album shows its label as white text on the free background, and
                // an unlocked "paid" album shows dark text on the paid background. The other lock
                // and type combinations handled here hide the label.
                if (info.isLock) { // 锁定
                    if ("free".equals(info.type)) { // 免费: 展示白字标签
                        holder.setVisible(R.id.ztv_album_label, true);
                        holder.setText(R.id.ztv_album_label, info.label);
                        holder.setBackgroundRes(R.id.ztv_album_label, R.drawable.bg_album_free_label);
                        holder.setTextColor(R.id.ztv_album_label, Color.parseColor("#FFFFFF"));
                    } else if ("help".equals(info.type)) { // 朋友助力: 不展示标签
                        holder.setVisible(R.id.ztv_album_label, false);
                    } else {
                        holder.setVisible(R.id.ztv_album_label, false);
                    }
                } else { // 未锁定
                    if ("free".equals(info.type)) { // 免费: 不展示标签
                        holder.setVisible(R.id.ztv_album_label, false);
                    } else if ("help".equals(info.type)) { // 朋友助力: 不展示标签
                        holder.setVisible(R.id.ztv_album_label, false);
                    } else if ("paid".equals(info.type)) {
                        holder.setVisible(R.id.ztv_album_label, true);
                        holder.setText(R.id.ztv_album_label, info.label);
                        holder.setBackgroundRes(R.id.ztv_album_label, R.drawable.bg_album_paid_label);
                        holder.setTextColor(R.id.ztv_album_label, Color.parseColor("#333333"));
                    }
                }
            }
        });

        refreshLayout.setColorSchemeResources(R.color.primary);
        // A pull reruns both requests; the spinner is cleared in each success callback and in
        // showError.
        refreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
        loadData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Both requests are started together and their results arrive in separate callbacks, so the
     * spinner stops at whichever response comes first.
     */
    private void loadData() {
        subscriptionList.add(presenter.getAlbumList());
        subscriptionList.add(presenter.getFavoriteMusic());
    }

    @OnClick(R.id.rl_fav)
    public void gotoFav() {
        startActivity(new Intent(this, NewFavoriteMusicListActivity.class));
    }

    @OnClick(R.id.rl_english)
    public void gotoEnglish() {
        // The offline type stored in Preferences picks the target: "paid" or "dated" opens
        // AlbumListActivity, and any other value, including null, opens FreeMusicActivity.
        if ("paid".equals(Preferences.getOfflineType()) || "dated".equals(Preferences.getOfflineType())) {
            startActivity(new Intent(this, AlbumListActivity.class));
        } else {
            startActivity(new Intent(this, FreeMusicActivity.class));
        }
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    public void getAlbumListSuccess(List<MusicAlbumInfo> info) {
        refreshLayout.setRefreshing(false);
        albums.clear();
        albums.addAll(info);
        adapter.notifyDataSetChanged();
        rlEnglish.setVisibility(View.VISIBLE);
        rvAlbum.setVisibility(View.VISIBLE);

        // The English count is a fixed number picked by the same offline-type test as gotoEnglish,
        // not a value taken from the response.
        if ("paid".equals(Preferences.getOfflineType()) || "dated".equals(Preferences.getOfflineType())) {
            englishCount.setText(String.format("%d 首", 126));
        } else {
            englishCount.setText(String.format("%d 首", 8));
        }
    }

    @OnClick(R.id.error)
    public void retry() {
        // The error view is hidden before the retry so that a new response replaces it.
        errorLayout.setVisibility(View.GONE);
        loadData();
    }

    @Override
    public void showError(String message, int code) {
        // Error display is left to the superclass; this override only stops the refresh spinner.
        super.showError(message, code);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void getFavoriteMusicSuccess(List<MusicInfo> info) {
        refreshLayout.setRefreshing(false);
        // Replaces the application-wide favorites list rather than appending to it, then writes
        // each entry through DaoHelper. With 5 favorites the label reads "5 首".
        MainApplication.favoriteMusicInfos.clear();
        MainApplication.favoriteMusicInfos.addAll(info);
        for (MusicInfo musicInfo : MainApplication.favoriteMusicInfos) {
            DaoHelper.get().updateMusicInfoFavorite(musicInfo);
        }
        favCount.setText(String.format("%d 首", MainApplication.favoriteMusicInfos.size()));
    }

    /**
     * Launches this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MusicAlbumActivity.class);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.type == 3) {
            subscriptionList.add(presenter.getFavoriteMusic());
        } else if (messageEvent.type == 21 || messageEvent.type == 14) {
            subscriptionList.add(presenter.getAlbumList());
        } else if (messageEvent.type == 13 || messageEvent.type == 16) {
            resetMusic();
        }
    }

}
