/*
 * Lists the lessons of one course under a banner and opens the video player when a lesson is
 * tapped. `start` passes the course id and title. `onCreate` reads them, injects the presenter and
 * attaches this activity as its view, builds both adapters, and then requests the lesson info and
 * the banner. `getMgfOlLessonsInfoSuccess` converts each result into a `MultiBitrateVideoInfo` in
 * the shared `lessons` list, which the list adapter shows and the video screen receives.
 * `showLoading`, `hideLoading` and `showError` drive the `Loading` overlay on the list, and an
 * error retry refetches only the lessons.
 */
package com.cylebex.enlighten.activity.courses.mgfol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.CommonBannerAdapter;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.adapter.OnBannerBuryListener;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.MgfOlLessonsInfo;
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo;
import com.cylebex.enlighten.mvp.contract.GetMgfOlLessonsInfoContract;
import com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MgfOlLessonsActivity extends BaseActivity implements GetMgfOlLessonsInfoContract.View {
    @BindView(R.id.rv_list)
    RecyclerView          rvList;
    @BindView(R.id.bga_banner)
    BGABanner             bgaBanner;
    @Inject
    public GetMgfOlLessonsInfoPresenter presenter;

    public Loading                                loading;
    public Unbinder                               unbinder;
    public CommonAdapter<MultiBitrateVideoInfo>   lessonAdapter;
    public CommonBannerAdapter<CommonBannerInfo>  bannerAdapter;
    /**
     * This instance is the adapter's backing list, so it is cleared and refilled in place rather
     * than replaced.
     */
    public ArrayList<MultiBitrateVideoInfo>       lessons = new ArrayList<>();
    public String                                 courseId;
    public String                                 title;

    public static void start(Context context, String courseId, String title) {
        Intent intent = new Intent(context, MgfOlLessonsActivity.class);
        intent.putExtra("mgf_ol_course_id", courseId);
        intent.putExtra("title", title);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void getMgfOlLessonsBannerSuccess(List<CommonBannerInfo> list) {
        // Null only until `onCreate` builds the adapter; a banner result arriving then is ignored.
        if (bannerAdapter != null) {
            bannerAdapter.refreshBanner(list);
        }
    }

    @Override
    public void getMgfOlLessonsInfoSuccess(List<MgfOlLessonsInfo> list) {
        // A null list keeps the lessons already shown, while an empty list clears them.
        if (list != null) {
            setLessons(list);
            lessonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // `rvList` becomes null after `unbind`, so presenter callbacks arriving after `onDestroy`
        // do nothing.
        if (rvList != null) {
            loading.withView(rvList).setData();
        }
    }

    public final void initData() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("mgf_ol_course_id");
        title = intent.getStringExtra("title");
    }

    public final void setLessons(List<MgfOlLessonsInfo> infoList) {
        // Replaces the previous contents and keeps the input order. For example, three infos
        // become `lessons[0..2]`, so a row's position is the same index the video screen starts
        // from.
        lessons.clear();
        for (MgfOlLessonsInfo info :
                infoList) {
            MultiBitrateVideoInfo videoInfo = new MultiBitrateVideoInfo();
            videoInfo._id = info._id;
            videoInfo.cover = info.cover;
            videoInfo.duration = info.duration;
            videoInfo.isMultiBitrate = info.isMultiBitrate;
            videoInfo.md5 = info.md5;
            videoInfo.namespace = info.namespace;
            // The lesson name serves as both the title and the selection title.
            videoInfo.title = videoInfo.selectionTitle = info.name;
            videoInfo.size = info.size;
            videoInfo.type = info.type;
            videoInfo.playInfo = info.playInfo;
            videoInfo.url = info.url;
            lessons.add(videoInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgf_ol_lessons);
        unbinder = ButterKnife.bind(this);
        // Must run before the requests below, which need `courseId`.
        initData();
        // The presenter field stays null until this injection, so `attachView` has to come after
        // it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(lessonAdapter = new CommonAdapter<MultiBitrateVideoInfo>(this, R.layout.item_mgf_ol_lesson, lessons) {
            @Override
            public void convert(ViewHolder viewHolder, MultiBitrateVideoInfo item, int position) {
                SimpleDraweeView sdvAlbum = viewHolder.getView(R.id.sdv_album);
                // The thumbnail is requested at 89 by 50 dp, converted to pixels.
                int width = ScreenUtils.dp2px(89);
                int height = ScreenUtils.dp2px(50);
                FrescoUtils.setImageUrlWithAliyun(sdvAlbum, item.cover, width, height);
                viewHolder.setText(R.id.tv_album_name, item.title);
                viewHolder.setOnClickListener(R.id.ll_album, view -> {
                    startVideo(item, position, view);
                });
            }

            private void startVideo(MultiBitrateVideoInfo item, int position, View view) {
                // Keys and values pair by index: "Name" goes with the course title and "Title"
                // with the lesson title.
                ArrayList<String> keys = new ArrayList<>(2);
                ArrayList<String> values = new ArrayList<>(2);
                keys.add("Name");
                keys.add("Title");
                values.add(title);
                values.add(item.title);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickContent", keys, values);

                // Prev/next arrows are off, so the video screen reports the lesson title rather
                // than a type.
                MgfOlLessonVideoActivity.start(MgfOlLessonsActivity.this, position, item, lessons, false, "OffLineMagVideo",
                        "OffLineMagVideo", "OffMag-");
            }
        });

        // The banner listener reports selection and click events with the course title and the
        // banner URL.
        bannerAdapter = new CommonBannerAdapter<>(bgaBanner, this, 15, 4.156f, 8, 1,
                new OnBannerBuryListener<CommonBannerInfo>() {
                    @Override
                    public void buryOnSelected(@Nullable String url, int position) {
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("Name", title);
                        map.put("Url", url);
                        BuryDataManager.getInstance().eventUb(getPageName(), "ShowBanner", map);
                    }

                    @Override
                    public void buryOnDisplay(@Nullable List<String> urls) {

                    }

                    @Override
                    public void buryOnClick(@Nullable CommonBannerInfo item) {
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("Name", title);
                        map.put("Url", item.getUrl());
                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBanner", map);
                    }

                    @Override
                    public void buryOnClick(@Nullable CommonBannerInfo item, int position) {

                    }

                    @Override
                    public void onBannerLayoutVisible() {

                    }

                    @Override
                    public void onBannerLayoutGone() {

                    }
                });

        // Created before the requests are issued, so the `Loading` overlay exists for the loading
        // callbacks.
        loading = new Loading(this);
        addRequest(presenter.getMgfOlLessonsInfo(courseId));
        addRequest(presenter.getMgfOlLessonsBanner());
    }

    @Override
    public void onDestroy() {
        // `unbind` nulls `rvList` and `bgaBanner`, which the null checks in the loading callbacks
        // rely on.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "OfflineMagList";
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "Name", title);
    }

    @Override
    public void showError(String msg, int type) {
        if (rvList != null) {
            // The retry action refetches only the lesson info, not the banner.
            loading.withView(rvList).isError(type, this::loadLessons);
        }
    }

    private void loadLessons() {
        addRequest(presenter.getMgfOlLessonsInfo(courseId));
    }

    @Override
    public void showLoading() {
        if (rvList != null) {
            loading.withView(rvList).loading();
        }
    }
}
