/*
 * Shows a titled vertical list of video entries passed in through the starting intent, and opens
 * the video player screen for the entry that is tapped. start packs the title and the list into
 * extras. onCreate binds the views, reads the extras back and builds an adapter. For each row the
 * adapter sizes the cover, spaces the first and last rows differently, loads the cover image and
 * attaches a tap handler. The tap handler logs an event and launches ClassicalVideoActivity with
 * the cover's screen position and size, the video's url, cover and names, and a tracking label
 * derived from the row's position.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CmThemeInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Util;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class CreationDetailActivity extends BaseActivity {

  @BindView(R.id.rl_content)
  View rlContent;
  @BindView(R.id.rl_title)
  View rlTitle;
  @BindView(R.id.rv_creation_detail)
  RecyclerView rvCreationDetail;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  public String title;
  public List<CmThemeInfo.Video> videos;
  public CommonAdapter<CmThemeInfo.Video> adapter;

  public static void start(Context context, String title, List<CmThemeInfo.Video> videos) {
    Intent intent = new Intent(context, CreationDetailActivity.class);
    intent.putExtra("title", title);
    // The list travels as one Serializable extra, so the list object passed in must be
    // Serializable, such as an ArrayList, or this cast throws ClassCastException.
    intent.putExtra("videos", (Serializable) videos);
    IntentExtensionKt.startActivitySafely(intent, context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_creation_detail);
    // Binding must come before the system bar setup and setText below, because both use the bound
    // views.
    ButterKnife.bind(this);

    SystemUtils.initSystemBar(rlContent);
    SystemUtils.setStatusBarFullTransparent(this);

    Intent intent = getIntent();
    title = intent.getStringExtra("title");
    // Unchecked cast of the extra written by start. title and videos are kept in fields so the
    // adapter and the click handler can read them.
    videos = (List<CmThemeInfo.Video>) intent.getSerializableExtra("videos");
    tvTitle.setText(title);


    adapter = new CommonAdapter<CmThemeInfo.Video>(this, R.layout.item_classical_creation_video, videos) {
      @Override
      public void convert(ViewHolder holder, CmThemeInfo.Video item, int position) {
        // Reads from the activity's list by position instead of using item.
        final CmThemeInfo.Video video = videos.get(position);
        SimpleDraweeView sdvVideoCover = holder.getView(R.id.sdv_video_cover);
        RelativeLayout rlVideoPlay = holder.getView(R.id.rl_video_play);

        holder.setText(R.id.tv_type, video.name);//名字
        View flContainer = holder.getView(R.id.fl_container);

        //第一个创作
        LinearLayout.LayoutParams fcLayoutParams = (LinearLayout.LayoutParams) flContainer
            .getLayoutParams();
        // Both branches assign the margin because a recycled row keeps the previous row's layout
        // parameters. Row 0 gets 87 dp of top space and every other row gets 30 dp.
        if (position == 0) {
          fcLayoutParams.topMargin = ScreenUtils.dp2px(87);
        } else {
          fcLayoutParams.topMargin = ScreenUtils.dp2px(30);
        }

        View tvType = holder.getView(R.id.tv_type);
        LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams) tvType
            .getLayoutParams();
        // Adds extra bottom space under the last item. Other rows get back the layout's own
        // bottom margin, kept on the view the first time it is seen.
        if (tvType.getTag(R.id.tv_type) == null) {
          tvType.setTag(R.id.tv_type, tvLayoutParams.bottomMargin);
        }
        // With five videos, only position 4 gets 57 dp. Positions 0 to 3 get the saved original
        // margin, even if their view last showed position 4.
        if (position == videos.size() - 1) {
          tvLayoutParams.bottomMargin = ScreenUtils.dp2px(57);
        } else {
          tvLayoutParams.bottomMargin = (Integer) tvType.getTag(R.id.tv_type);
        }

        ViewGroup.LayoutParams vgLayoutParams = sdvVideoCover.getLayoutParams();
        // Cover width is the screen width minus 154 dp, and the height keeps a 1.774
        // width-to-height ratio. On a 1080 px screen where 154 dp is 462 px, the cover is 618 by
        // 348 px (618 / 1.774 ≈ 348.4, truncated). The play overlay reuses the same parameters so
        // it covers the image exactly.
        vgLayoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(154);
        vgLayoutParams.height = (int) (vgLayoutParams.width / 1.774F);
        sdvVideoCover.setLayoutParams(vgLayoutParams);
        rlVideoPlay.setLayoutParams(vgLayoutParams);

        // Requests the image at the computed pixel size of the cover.
        FrescoUtils.setImageUrlWithAliyun(sdvVideoCover, video.cover, vgLayoutParams.width, vgLayoutParams.height);
        // The lambda captures this row's video and position for the click handler.
        rlVideoPlay.setOnClickListener(v -> openVideo(video, sdvVideoCover, position, v));
      }

      private void openVideo(CmThemeInfo.Video video, SimpleDraweeView coverVideo, int position,
          View view) {
        BuryDataManager.getInstance().eventUb(CreationDetailActivity.this.getPageName(), "ClickVideo", "VideoName",
            video.name);
        Intent intent = new Intent(CreationDetailActivity.this, ClassicalVideoActivity.class);
        // Passes the tapped cover's coordinates, as reported by Util.getXY, and its current width
        // and height to the player screen.
        intent.putExtra("orig_x", Util.getXY(coverVideo)[0]);
        intent.putExtra("orig_y", Util.getXY(coverVideo)[1]);
        intent.putExtra("orig_width", coverVideo.getWidth());
        intent.putExtra("orig_height", coverVideo.getHeight());
        intent.putExtra("video_url", video.url);
        intent.putExtra("video_cover", video.cover);
        intent.putExtra("video_title", title);
        String str;
        // Only the first three rows get an ordinal suffix. Position 1 gives ClassicCreate2nd, and
        // position 5 gives plain ClassicCreate.
        if (position == 0) {
          str = "1st";
        } else if (position == 1) {
          str = "2nd";
        } else if (position == 2) {
          str = "3rd";
        } else {
          str = "";
        }
        intent.putExtra("video_type", "Create");
        intent.putExtra("bury_video_type", "ClassicCreate" + str);
        intent.putExtra("video_sub_title", video.name);
        intent.putExtra("video_content_url", video.contentUrl);
        IntentExtensionKt.startActivitySafely(intent, CreationDetailActivity.this);
        // Passing zero for both animation resources turns off the default window transition for
        // this launch.
        CreationDetailActivity.this.overridePendingTransition(0, 0);
      }
    };

    rvCreationDetail.setLayoutManager(new LinearLayoutManager(this));
    rvCreationDetail.setAdapter(adapter);
  }

  @Override
  public String getPageName() {
    // Page name used as the screen id in this screen's tracking calls.
    return "ClassicCreation";
  }
}
