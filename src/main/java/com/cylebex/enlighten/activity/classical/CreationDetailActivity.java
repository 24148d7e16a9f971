/*
 * Shows a titled list of videos handed over by another screen and opens the video player when one
 * is tapped. start packs the title and the list as intent extras; onCreate reads them back, binds
 * the views and builds a RecyclerView adapter. Each row sizes its cover to the screen width and
 * sets margins at the list edges. A tapped row records an event through BuryDataManager and
 * launches ClassicalVideoActivity with the cover's screen position and size and the video's
 * fields, with no transition animation.
 */
package com.cylebex.enlighten.activity.classical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.CmThemeInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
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

  private List<CmThemeInfo.Video> videos;
  private String title;
  private CommonAdapter<CmThemeInfo.Video> adapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_creation_detail);
    // Binding must follow setContentView, because the lookups search the view tree that it
    // inflated.
    ButterKnife.bind(this);
    SystemUtils.initSystemBar(rlContent);
    SystemUtils.setStatusBarFullTransparent(this);
    Intent intent = getIntent();
    title = intent.getStringExtra("title");
    // The list comes back as a Serializable and is cast without a type check; getSerializableExtra
    // returns null if the extra is absent.
    videos = (List<CmThemeInfo.Video>) intent.getSerializableExtra("videos");
    tvTitle.setText(title);

    adapter = new CommonAdapter<CmThemeInfo.Video>(this, R.layout.item_classical_creation_video, videos) {
      @Override
      protected void convert(ViewHolder holder, CmThemeInfo.Video video, int position) {
        bindVideo(holder, video, position);
      }

      protected void bindVideo(ViewHolder holder, CmThemeInfo.Video video, int position) {
        // The row reads its video by position from the activity's list, and the click handler
        // below captures this object.
        CmThemeInfo.Video currentVideo = videos.get(position);
        SimpleDraweeView sdvCover = (SimpleDraweeView) holder.getView(R.id.sdv_video_cover);
        RelativeLayout rlVideoPlay = (RelativeLayout) holder.getView(R.id.rl_video_play);
        holder.setText(R.id.tv_type, currentVideo.name);
        LinearLayout.LayoutParams typeFlParam = (LinearLayout.LayoutParams) holder.getView(R.id.fl_container).getLayoutParams();
        // Only the first row gets the larger top margin and only the last row gets the bottom
        // margin; in a one-item list, position 0 is also size minus one, so that row gets both.
        if (position == 0) {
          typeFlParam.topMargin = ScreenUtils.dp2px(87);
        } else {
          typeFlParam.topMargin = ScreenUtils.dp2px(30);
        }
        LinearLayout.LayoutParams tvTypeParam = (LinearLayout.LayoutParams) holder.getView(R.id.tv_type).getLayoutParams();
        if (position == videos.size() - 1) {
          tvTypeParam.bottomMargin = ScreenUtils.dp2px(57);
        } else {
          // Resetting to 0 is needed because holders are recycled: a holder that last showed the
          // final row would otherwise keep its bottom margin.
          tvTypeParam.bottomMargin = 0;
        }
        ViewGroup.LayoutParams params = sdvCover.getLayoutParams();
        // Example: on a 1080 px wide screen where dp2px(154) returns 462, the cover is 618 px wide
        // and (int)(618 / 1.774f) = 348 px high.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(154);
        params.height = (int) (params.width / 1.774f);
        sdvCover.setLayoutParams(params);
        // The play overlay is given the same params object, so it matches the cover's size.
        rlVideoPlay.setLayoutParams(params);
        FrescoUtils.setImageUrlWithAliyun(sdvCover, currentVideo.cover, params.width, params.height);
        rlVideoPlay.setOnClickListener(v -> {
          BuryDataManager.getInstance()
              .eventUb(getPageName(), "ClickVideo", "VideoName", currentVideo.name);
          Intent intent = new Intent(getApplicationContext(), ClassicalVideoActivity.class);
          // The player receives the cover's on-screen position and size under the orig_ keys;
          // Util.getXY is called once for each coordinate.
          intent.putExtra("orig_x", Util.getXY(sdvCover)[0]);
          intent.putExtra("orig_y", Util.getXY(sdvCover)[1]);
          intent.putExtra("orig_width", sdvCover.getWidth());
          intent.putExtra("orig_height", sdvCover.getHeight());
          intent.putExtra("video_url", currentVideo.url);
          intent.putExtra("video_cover", currentVideo.cover);
          intent.putExtra("video_title", title);
          // Positions 0 to 2 add an ordinal suffix, and any later row leaves type empty, so
          // bury_video_type is just ClassicCreate. For example, position 1 gives ClassicCreate2nd.
          String type = "";
          if (position == 0) {
            type = "1st";
          } else if (position == 1) {
            type = "2nd";
          } else if (position == 2) {
            type = "3rd";
          }
          intent.putExtra("video_type", "Create");
          intent.putExtra("bury_video_type", "ClassicCreate" + type);
          intent.putExtra("video_sub_title", currentVideo.name);
          intent.putExtra("video_content_url", currentVideo.contentUrl);
          startActivity(intent);
          // Passing 0 for both animations turns off the default activity transition.
          overridePendingTransition(0,0);
        });
      }
    };
    rvCreationDetail.setLayoutManager(new LinearLayoutManager(this));
    rvCreationDetail.setAdapter(adapter);
  }

  public static void start(Context context, String title, List<CmThemeInfo.Video> videos) {
    Intent intent = new Intent(context, CreationDetailActivity.class);
    intent.putExtra("title", title);
    // The list must be Serializable at runtime, or this cast throws ClassCastException before the
    // activity starts; ArrayList qualifies.
    intent.putExtra("videos", (Serializable) videos);
    context.startActivity(intent);
  }

  @Override
  protected String getPageName() {
    return "ClassicCreation";
  }
}
