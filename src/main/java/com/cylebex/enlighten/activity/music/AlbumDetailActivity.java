/*
 * Shows the tracks of one album, given by the intent extras album_id, album_name and album_count,
 * and starts NewMusicPlayActivity for one track or for the whole album. onCreate binds the views,
 * injects and attaches MusicPresenter and builds a RecyclerView adapter over musicList. It then
 * requests the album detail. Loaded tracks arrive through getMusicListSuccess and failures through
 * showError; each toggles the list, empty and error views. musicList is the single list shared by
 * the adapter and both play paths. The activity stays registered on the default EventBus from
 * onCreate to onDestroy.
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
import android.widget.LinearLayout;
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
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.model.AlbumDetailInfo;
import com.cylebex.enlighten.model.AlbumInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.model.StoreDetailInfo;
import com.cylebex.enlighten.mvp.contract.MusicContract;
import com.cylebex.enlighten.mvp.presenter.MusicPresenter;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumDetailActivity extends BaseActivity implements MusicContract.View {

  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.rv_music)
  RecyclerView rvMusic;
  @BindView(R.id.tv_music_count)
  TextView tvMusicCount;
  @BindView(R.id.empty)
  View empty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.error)
  View error;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  private CommonAdapter<MusicInfo> adapter;
  /**
   * The adapter holds this same list instance, so it is always refilled in place; assigning a new
   * list would leave the adapter showing the old rows.
   */
  private List<MusicInfo> musicList = new ArrayList<>();
  private String albumId;

  @Inject
  MusicPresenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_album_detail);
    ButterKnife.bind(this);
    // Registration happens before the album id is checked; the early finish() path still reaches
    // onDestroy, which unregisters.
    EventBus.getDefault().register(this);

    // presenter is null until the component fills it, so injection must come before attachView and
    // before any request.
    MainApplication.getInstance().getBaseComponent().inject(this);
    presenter.attachView(this);

    //初始化RecycleView
    rvMusic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    rvMusic.setHasFixedSize(true);
    rvMusic.setNestedScrollingEnabled(false);
    adapter = new CommonAdapter<MusicInfo>(getApplicationContext(), R.layout.list_music, musicList) {
      @Override
      protected void convert(ViewHolder holder, MusicInfo musicInfo, int position) {
        bindMusic(holder, musicInfo, position);
      }

      protected void bindMusic(ViewHolder holder, MusicInfo musicInfo, int position) {
        SimpleDraweeView mSimpleDraweeView = holder.getView(R.id.sdv_music);

        // One square edge in pixels, converted from 50 dp. It sizes both the URL query and the
        // decode resize.
        int size = ScreenUtils.dp2px(50.0F);
        // The square cover is preferred; when coverSqur is null or empty the plain cover is used
        // instead.
        String url = TextUtils.isEmpty(musicInfo.coverSqur) ? musicInfo.cover : musicInfo.coverSqur;
        // When both covers are empty, no request is built and the view's current controller is
        // left unchanged.
        if (!TextUtils.isEmpty(url)) {
          // For example, a size of 150 appends "?imageView2/0/w/150/h/150/interlace/1" to the URL,
          // and the image is also resized to 150x150 when decoded.
          ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                  Uri.parse(url + "?imageView2/0/w/" + size + "/h/" + size + "/interlace/1"))
                  .setResizeOptions(new ResizeOptions(size, size)).build();
          DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                  .setOldController(mSimpleDraweeView.getController())
                  .setImageRequest(imageRequest).build();
          mSimpleDraweeView.setController(draweeController);
        }

        holder.setText(R.id.tv_music_name, musicInfo.name);

        // The listener is rebuilt on each bind, so it captures the item and position of the row as
        // currently bound.
        holder.getView(R.id.ll_music).setOnClickListener(v -> {
          pageClick("MusicAlbum_Clicklist");
          playMusic(musicInfo, position);
        });
      }
    };
    rvMusic.setAdapter(adapter);
    SystemUtils.initSystemBar(llContent);
    SystemUtils.setStatusBarFullTransparent(this);

    Intent intent = getIntent();
    albumId = intent.getStringExtra("album_id");
    // Without an album id, the screen shows an error toast and closes before any request is made.
    if (TextUtils.isEmpty(albumId)) {
      ToastUtils.showErrorShortMessage("专辑不存在");
      finish();
      // Returning stops the rest of onCreate from running on a finishing activity.
      return;
    }

    String albumName = intent.getStringExtra("album_name");
    tvTitle.setText(albumName);
    // The count comes from the caller, with 0 as the default, and is shown as given; it is not
    // recomputed from the loaded tracks. For example, 12 gives "共 12 首".
    int musicCount = intent.getIntExtra("album_count", 0);
    tvMusicCount.setText("共 " + musicCount + " 首");
    addRequest(presenter.getAlbumDetail(albumId));
  }

  @OnClick(R.id.iv_play_whole)
  public void playWhole(View view) {
    playMusicList();
  }

  private void playMusicList() {
    if (musicList != null && musicList.size() > 0) {
      // The first track starts playing, and the full list and album id go along with it.
      NewMusicPlayActivity.start(this, musicList.get(0), musicList, albumId);
    } else {
      ToastUtils.showErrorShortMessage("没有数据");
    }
  }

  private void playMusic(MusicInfo musicInfo, final int position) {
    // This is the same start call as playMusicList, but it begins at the tapped track instead of
    // the first one.
    NewMusicPlayActivity.start(this, musicInfo, musicList, albumId);
  }

  @Override
  public void getAlbumListSuccess(AlbumInfo response) {

  }

  @Override
  public void getAlbumDetailList(AlbumDetailInfo response) {

  }

  @Override
  public void getMusicListSuccess(List<MusicInfo> response) {
    // A null response would throw from addAll before any view changes.
    musicList.clear();
    musicList.addAll(response);

    // With no tracks, only the empty view shows, with its own text. notifyDataSetChanged runs only
    // when there are rows to display.
    if (musicList.size() <= 0) {
      empty.setVisibility(View.VISIBLE);
      tvEmpty.setText("暂无音乐");
      error.setVisibility(View.GONE);
      rvMusic.setVisibility(View.GONE);
    } else {
      empty.setVisibility(View.GONE);
      error.setVisibility(View.GONE);
      rvMusic.setVisibility(View.VISIBLE);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showError(String msg, int type) {
    // After the base handling, the error view replaces both the list and the empty view; tapping
    // it runs retry.
    super.showError(msg, type);
    empty.setVisibility(View.GONE);
    error.setVisibility(View.VISIBLE);
    rvMusic.setVisibility(View.GONE);
  }

  @OnClick(R.id.error)
  public void retry(View view) {
    // The request reuses the albumId already checked in onCreate; the next result or error decides
    // which view shows.
    error.setVisibility(View.GONE);
    addRequest(presenter.getAlbumDetail(albumId));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent) {
    //刷新UI
    if (messageEvent.type == 13 || messageEvent.type == 16) {
      // Delivered on the main thread, so resetMusic may touch views; event types other than 13 and
      // 16 are ignored.
      resetMusic();
    }
  }

  @Override
  public void unlockAlbumListSuccess(AlbumDetailInfo response) {
  }

  @Override
  public void unlockStoreListSuccess(StoreDetailInfo response) {
  }

  @Override
  public void getStoreDetailList(StoreDetailInfo response) {

  }

  @Override
  public void onDestroy() {
    // Unregistering before super.onDestroy pairs with the registration in onCreate and stops
    // events from reaching a destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public String getPageName() {
    return "MusicAlbum";
  }
}
