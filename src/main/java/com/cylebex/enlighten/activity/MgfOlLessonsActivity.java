/*
 * Shows one course's lessons as a list with a banner above it. onCreate reads the course id and
 * title from the launching Intent, gets the presenter injected and attaches this screen as its
 * view. It then builds both adapters and issues one request for the lessons and one for the
 * banner. The presenter reports back through showLoading, hideLoading, showError and the two
 * success methods. Lesson results are copied into videoList, the list the row adapter reads and
 * the one handed to the video screen on a tap. Every analytics event carries the page name and the
 * course title.
 */
package com.cylebex.enlighten.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.MgfOlLessonsInfo;
import com.cylebex.enlighten.model.MultiBitrateVideoInfo;
import com.cylebex.enlighten.mvp.contract.GetMgfOlLessonsInfoContract;
import com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MgfOlLessonsActivity extends BaseActivity implements GetMgfOlLessonsInfoContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.bga_banner)
    BGABanner bgaBanner;

    private Loading loading;
    private Unbinder unbinder;

    /**
     * Both come from Intent extras written by start and stay null if the extras are absent; title
     * is attached to every analytics event on this page.
     */
    private String courseId;
    private String title;

    @Inject
    GetMgfOlLessonsInfoPresenter presenter;

    private CommonAdapter<MultiBitrateVideoInfo> lessonAdapter;
    /**
     * The adapter holds this same list object, so convertLessons must change it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<MultiBitrateVideoInfo> videoList = new ArrayList<>();
    CommonBannerAdapter<HomeVipGalleryBannerInfo> bannerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgf_ol_lessons);
        unbinder = ButterKnife.bind(this);

        // Must run before the requests issued at the end of onCreate, because the lesson request
        // sends courseId.
        loadIntentExtras();

        // The presenter field is null until this injection runs, so it has to come before
        // attachView and any request.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is stored while it is set, so getMgfOlLessonsInfoSuccess can call
        // notifyDataSetChanged on it later.
        rvList.setAdapter(lessonAdapter = new CommonAdapter<MultiBitrateVideoInfo>(this, R.layout.item_mgf_ol_lesson, videoList) {
            @Override
            protected void convert(ViewHolder holder, MultiBitrateVideoInfo video, int position) {
                bindLesson(holder, video, position);
            }

            protected void bindLesson(ViewHolder holder, MultiBitrateVideoInfo currentVideo, int position) {
                SimpleDraweeView sdvDraweeView = holder.getView(R.id.sdv_album);
                // The 89 by 50 dp thumbnail size is converted to pixels and passed with the cover
                // URL when the image is requested.
                int imgWidth = ScreenUtils.dp2px(89f);
                int imgHeight = ScreenUtils.dp2px(50f);
                FrescoUtils.setImageUrlWithAliyun(sdvDraweeView, currentVideo.cover, imgWidth, imgHeight);

                holder.setText(R.id.tv_album_name, currentVideo.title);


                // The listener is set again on every bind, so a recycled row always captures its
                // current video and position.
                holder.setOnClickListener(R.id.ll_album, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // keys and values are parallel lists: "Name" pairs with the course title
                        // and "Title" pairs with the lesson title.
                        ArrayList<String> keys = new ArrayList<>(2);
                        ArrayList<String> values = new ArrayList<>(2);
                        keys.add("Name");
                        keys.add("Title");
                        values.add(title);
                        values.add(currentVideo.title);
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickContent", keys, values);
                        // The player screen gets the whole videoList plus the tapped index, so it
                        // receives all lessons, not just the one tapped.
                        MgfOlLessonVideoActivity.start(MgfOlLessonsActivity.this, position, currentVideo, videoList, false, "OffLineMagVideo", "OffLineMagVideo", "OffMag-");
                    }
                });
            }
        });

        bannerAdapter = new CommonBannerAdapter<HomeVipGalleryBannerInfo>(bgaBanner, this, 15, 4.156F, 8) {
            @Override
            protected void buryOnSelected(String url, int positon) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("Name", title);
                map.put("Url", url);
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowBanner", map);
            }

            // This is not an override; it is reached only through buryOnClick below.
            protected void reportBannerClick(HomeVipGalleryBannerInfo homeVipGalleryBannerInfo) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("Name", title);
                map.put("Url", homeVipGalleryBannerInfo.getUrl());
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBanner", map);
            }

            @Override
            protected void buryOnDisplay(List<HomeVipGalleryBannerInfo> destination) {

            }

            @Override
            protected void buryOnClick(HomeVipGalleryBannerInfo image) {
                reportBannerClick(image);
            }


        };

        // Created before the requests go out, because showLoading, hideLoading and showError all
        // use it.
        loading = new Loading(this);
        addRequest(presenter.getMgfOlLessonsInfo(courseId));
        // Each result arrives through its own callback, getMgfOlLessonsInfoSuccess or
        // getMgfOlLessonsBannerSuccess, so the two can finish in either order.
        addRequest(presenter.getMgfOlLessonsBanner());

    }

    @Override
    public void showLoading() {
        // rvList becomes null once onDestroy unbinds the views, so a callback that arrives late
        // does nothing.
        if (rvList != null) {
            loading.withView(rvList).loading();
        }
    }

    @Override
    public void hideLoading() {
        if (rvList != null) {
            loading.withView(rvList).setData();
        }
    }

    @Override
    public void showError(String error, int errorCode) {
        if (rvList != null) {
            // The retry action asks again only for the lesson list, using the same courseId.
            loading.withView(rvList).isError(errorCode, () -> addRequest(presenter.getMgfOlLessonsInfo(courseId)));
        }
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("mgf_ol_course_id");
        title = intent.getStringExtra("title");
    }

    @Override
    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "Name", title);
    }

    @Override
    public void getMgfOlLessonsInfoSuccess(List<MgfOlLessonsInfo> data) {
        // A null result keeps the current list. An empty result clears it and the list is shown
        // empty.
        if (data != null) {
            convertLessons(data);
            lessonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMgfOlLessonsBannerSuccess(List<HomeVipGalleryBannerInfo> data) {
        if (bannerAdapter != null) {
            // The list is passed to refreshBanner without a null check.
            bannerAdapter.refreshBanner(data);
        }
    }

    // Replaces the video list with the lessons mapped to playable video entries.
    private void convertLessons(List<MgfOlLessonsInfo> info) {
        // Clearing first makes a repeated success, such as one after a retry, replace the rows
        // instead of appending to them. For example, three lessons give three entries at positions
        // 0 to 2.
        videoList.clear();
        for (MgfOlLessonsInfo item : info) {
            MultiBitrateVideoInfo videoInfo = new MultiBitrateVideoInfo();
            videoInfo._id = item._id;
            videoInfo.cover = item.cover;
            videoInfo.duration = item.duration;
            videoInfo.isMultiBitrate = item.isMultiBitrate;
            videoInfo.md5 = item.md5;
            videoInfo.namespace = item.namespace;
            // The lesson name fills both selectionTitle and title; title is what the row shows and
            // what is logged on a click.
            videoInfo.selectionTitle = item.name;
            videoInfo.title = item.name;
            videoInfo.size = item.size;
            videoInfo.type = item.type;
            videoInfo.playInfo = item.playInfo;
            videoInfo.url = item.url;
            videoList.add(videoInfo);
        }
    }

    @Override
    protected String getPageName() {
        return "OfflineMagList";
    }

    public static void start(Context context, String courseId, String title) {
        Intent intent = new Intent(context, MgfOlLessonsActivity.class);
        // These extra keys must match the ones read in loadIntentExtras, or courseId and title
        // arrive as null.
        intent.putExtra("mgf_ol_course_id", courseId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            // Unbinding sets rvList and bgaBanner to null, which the null checks in the loading
            // callbacks rely on.
            unbinder.unbind();
        }
        super.onDestroy();
    }

}
