/*
 * Lists music albums and opens AlbumDetailActivity for a tapped album, passing its id, name, track
 * count and cover as extras. onCreate binds the views, injects and attaches MusicPresenter,
 * registers on the default EventBus and builds an adapter over albumList. It then requests the
 * album list and saves the free-music preference as true. getAlbumListSuccess refills albumList
 * and switches between the list and the empty view. showError shows the error view, and retry
 * sends the same request again. The adapter and the success callback share albumList, which is
 * only changed in place.
 */
package com.cylebex.enlighten.activity.music;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.model.AlbumDetailInfo;
import com.cylebex.enlighten.model.AlbumInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.model.StoreDetailInfo;
import com.cylebex.enlighten.mvp.contract.MusicContract;
import com.cylebex.enlighten.mvp.presenter.MusicPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumListActivity extends BaseActivity implements MusicContract.View {

  @BindView(R.id.rv_album)
  RecyclerView rvAlbum;
  @BindView(R.id.empty)
  View empty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.error)
  View error;
  private CommonAdapter<AlbumInfo.Album> adapter;
  /**
   * Shared with the adapter, so it is cleared and refilled in place rather than reassigned.
   */
  private List<AlbumInfo.Album> albumList = new ArrayList<>();

  @Inject
  MusicPresenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_album_list);
    ButterKnife.bind(this);

    MainApplication.getInstance().getBaseComponent().inject(this);
    presenter.attachView(this);
    EventBus.getDefault().register(this);

    //初始化RecycleView
    rvAlbum.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    rvAlbum.setHasFixedSize(true);
    rvAlbum.setNestedScrollingEnabled(false);
    adapter = new CommonAdapter<AlbumInfo.Album>(getApplicationContext(), R.layout.list_album, albumList) {
      @Override
      protected void convert(ViewHolder holder, AlbumInfo.Album album, int position) {
        bindAlbum(holder, album, position);
      }

      protected void bindAlbum(ViewHolder holder, AlbumInfo.Album album, int position) {
        SimpleDraweeView mSimpleDraweeView = holder.getView(R.id.sdv_album);

        // 50 dp in pixels, used for both the URL resize query and the decode size.
        int size = ScreenUtils.dp2px(50.0F);
        // Only cover is used; when it is empty, no image request is made for the row.
        if (!TextUtils.isEmpty(album.cover)) {
          ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                  Uri.parse(album.cover + "?imageView2/0/w/" + size + "/h/" + size + "/interlace/1"))
                  .setResizeOptions(new ResizeOptions(size, size)).build();
          DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                  .setOldController(mSimpleDraweeView.getController())
                  .setImageRequest(imageRequest).build();
          mSimpleDraweeView.setController(draweeController);
        }

        holder.setText(R.id.tv_album_name, album.name);
        // The count is the number of track ids, so null musicIds would throw here while the row
        // binds.
        holder.setText(R.id.tv_count, album.musicIds.size() + "首");

        holder.getView(R.id.ll_album).setOnClickListener(v -> {
          pageClick("MusicBox_ClickAlbum");
          // AlbumDetailActivity needs a non-empty album_id, or it toasts and closes at once.
          Intent intent = new Intent(AlbumListActivity.this, AlbumDetailActivity.class);
          intent.putExtra("album_id", album._id);
          intent.putExtra("album_name", album.name);
          // The detail screen shows this value as its count, for example 8 ids give "共 8 首",
          // before its own data loads.
          intent.putExtra("album_count", album.musicIds.size());
          intent.putExtra("album_cover", album.cover);
          startActivity(intent);
        });
      }
    };
    rvAlbum.setAdapter(adapter);
    addRequest(presenter.getAlbumList());
    // The preference is saved on every open, whether or not the list loads.
    Preferences.saveIsFreeMusic(true);
  }

  @Override
  public void showError(String msg, int type) {
    super.showError(msg, type);
    empty.setVisibility(View.GONE);
    error.setVisibility(View.VISIBLE);
    rvAlbum.setVisibility(View.GONE);
  }

  @OnClick(R.id.error)
  public void retry(View view) {
    // The error view is hidden before the same list request is sent again.
    error.setVisibility(View.GONE);
    addRequest(presenter.getAlbumList());
  }

  @Override
  public void getAlbumListSuccess(AlbumInfo response) {
    albumList.clear();
    // A null response.list would throw before any view changes.
    albumList.addAll(response.list);

    // An empty list shows the empty view with its text; notifyDataSetChanged runs only when there
    // are rows.
    if (albumList.size() <= 0) {
      empty.setVisibility(View.VISIBLE);
      tvEmpty.setText("暂无专辑");
      error.setVisibility(View.GONE);
      rvAlbum.setVisibility(View.GONE);
    } else {
      empty.setVisibility(View.GONE);
      error.setVisibility(View.GONE);
      rvAlbum.setVisibility(View.VISIBLE);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void unlockAlbumListSuccess(AlbumDetailInfo response) {
  }

  @Override
  public void unlockStoreListSuccess(StoreDetailInfo response) {
  }

  @Override
  public void getAlbumDetailList(AlbumDetailInfo response) {

  }

  @Override
  public void getMusicListSuccess(List<MusicInfo> response) {

  }

  @Override
  public void getStoreDetailList(StoreDetailInfo response) {

  }

  @Override
  public void onDestroy() {
    // Unregisters before super.onDestroy, pairing with the registration in onCreate.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent) {
    //刷新UI
    if (messageEvent.type == 13 || messageEvent.type == 16) {
      // Delivered on the main thread; only event types 13 and 16 trigger resetMusic.
      resetMusic();
    }
  }

  @Override
  public String getPageName() {
    return "MusicBox";
  }
}
