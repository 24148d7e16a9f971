/*
 * Shows the detail page of one course set: an id passed in the start intent drives a presenter
 * request, and getStickoCourseDetailSuccess recolors the header with the returned theme color and
 * fills two lists, a vertical video list and a three-column image grid. Both adapters are built
 * over the videos and images fields once in init, so refilling means clearing and re-adding to
 * those same lists and then notifying. currentTab selects which content frame is shown, how the
 * tab headers are styled and which RecyclerView getScrollableView hands to the header scroll view.
 * Header clicks, list clicks and page views are reported through BuryDataManager under one page
 * name.
 */
package com.cylebex.enlighten.activity.sticko;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.GuessYouLikeInfo;
import com.cylebex.enlighten.model.StickoCourseDetailInfo;
import com.cylebex.enlighten.model.StickoCourseListInfo;
import com.cylebex.enlighten.mvp.contract.StickoCourseContract;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.MDTextView;
import com.cylebex.enlighten.view.TitleItemDecoration;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StickoCourseDetailActivity extends BaseActivity implements StickoCourseContract.View,
        HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.ll_content)
    LinearLayout mContent;
    @BindView(R.id.sdv_sticko_detail_bg)
    SimpleDraweeView mStickoDetailBg;
    @BindView(R.id.sdv_sticko_detail_icon)
    SimpleDraweeView mStickoDetailIcon;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_english_title)
    MDTextView mEnglishTitlel;
    @BindView(R.id.rl_top_banner_layout)
    RelativeLayout mtopBannerLayout;
    @BindView(R.id.tv_headerTitle_game)
    TextView mHeaderGame;
    @BindView(R.id.view_headerTitle_game_bottom)
    View mHeaderGameBotton;
    @BindView(R.id.tv_headerTitle_desc)
    TextView mHeaderDesc;
    @BindView(R.id.view_headerTitle_desc_bottom)
    View mHeaderDescBottom;

    @BindView(R.id.rv_game)
    RecyclerView mRecycleView;
    @BindView(R.id.rv_assemble)
    RecyclerView mRecycleView1;
    @BindView(R.id.ll_header_layout)
    LinearLayout mHeader;
    @BindView(R.id.sv_header_scroll_view)
    HeaderScrollView mHeaderScrollView;

    @BindView(R.id.ztv_header_title)
    ZhTextView mHeaderTitle;
    @BindView(R.id.ztv_header_title_en)
    MDTextView mHeaderTitleEn;
    @BindView(R.id.fl_layout)
    FrameLayout mContentLayout;
    @BindView(R.id.fl_layout1)
    FrameLayout mContentLayout1;

    /**
     * 0 is the video tab backed by mRecycleView inside fl_layout, and 1 is the image tab backed by
     * mRecycleView1 inside fl_layout1; onClick is the only place it changes.
     */
    private int currentTab = 0; // 当前tab
    private Unbinder unbinder;
    private VideoAdapter videoAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Created in initLists before the adapters and never reassigned, because each adapter and item
     * decoration is given this exact list instance.
     */
    private List<StickoCourseDetailInfo.Videos> videos;
    private List<StickoCourseDetailInfo.Images> images;

    /**
     * Default accent until a detail response carries a parseable theme color; read by switchTab
     * and by ImageAdapter for item titles.
     */
    private int themeColor = Color.parseColor("#FF8700"); //主题色

    @Inject
    StickoCoursePresenter presenter;


    public static final String TYPE_SET_ID = "type_set_id"; // id
    public static final String TYPE_SET_NAME = "type_set_name"; //name
    /**
     * Read from the start intent in init; setId is the request key and setName is sent as
     * LessonName with every analytics event.
     */
    public String setId;
    public String setName;

    /**
     * 打开当前activity
     *
     * @param context 上下文
     */
    public static void openStickoCourseDetailActivity(Context context, String id, String name) {
        // Rejects a null context or an empty id with an error toast and starts nothing; a null
        // name is still passed through.
        if (context == null || TextUtils.isEmpty(id)) {
            ToastUtils.showErrorShortMessage("星河核心套组id为空~");
            return;
        }
        Intent intent = new Intent(context, StickoCourseDetailActivity.class);
        intent.putExtra(TYPE_SET_ID, id);
        intent.putExtra(TYPE_SET_NAME, name);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticko_course_detail_activity);

        // Binding must come before init, since init touches bound views such as mHeader and
        // mHeaderScrollView.
        unbinder = ButterKnife.bind(this);
        init();
        // Runs after init so setId has already been read from the intent.
        requestDetail();
    }

    private void init() {
        SystemUtils.initSystemBar(mHeader);
        SystemUtils.setStatusBarFullTransparent(this);
        // Injection fills presenter, so it has to precede attachView on the next line.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // The extras are read before switchTab(0), which logs setName, and before requestDetail
        // uses setId.
        Intent intent = getIntent();
        if (intent != null) {
            setId = intent.getStringExtra(TYPE_SET_ID);
            setName = intent.getStringExtra(TYPE_SET_NAME);
        }
        // Lists come first because the adapters built in initVideoList and initImageList hold
        // these references.
        initLists();
        // Styles the video tab as selected at start; this also sends one ClickGameTab event.
        switchTab(0);
        initVideoList();
        initImageList();
        initScrollListener();
    }


    private void initLists() {
        videos = new ArrayList<>();
        images = new ArrayList<>();
    }

    /**
     * 初始化视频列表
     */
    private void initVideoList() {
        // Registers this activity as the scrollable container, so the header scroll view asks
        // getScrollableView which list is active.
        mHeaderScrollView.setCurrentScrollableContainer(this);
        mHeaderScrollView.setCanScroll(true);
        videoAdapter = new VideoAdapter(this, R.layout.list_sticko_course_game_detail_item, videos);
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setAdapter(videoAdapter);
        // The decoration is handed the same list instance the adapter shows, so it sees the
        // entries filled in later by buildVideoList.
        TitleItemDecoration slideBarKeepItemDecoration = new TitleItemDecoration<>(this, videos);
        slideBarKeepItemDecoration.setmTitleHeight(ScreenUtils.dp2px(30));
        slideBarKeepItemDecoration.setTitleBgColor(Color.parseColor("#FFFFFF"));
        slideBarKeepItemDecoration.setTitleColor(getResources().getColor(R.color.cylebex_c2));
        slideBarKeepItemDecoration.setmTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, getResources().getDisplayMetrics()));
        mRecycleView.addItemDecoration(slideBarKeepItemDecoration);
    }


    /**
     * 初始化图片列表
     */
    private void initImageList() {
        imageAdapter = new ImageAdapter(this, R.layout.list_sticko_course_assemble_item, images);
        GridLayoutManager linearLayoutManager;
        // Three columns; buildImageList pads each group to a multiple of three so the next group
        // starts on a new row.
        linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView1.setLayoutManager(linearLayoutManager);
        mRecycleView1.setAdapter(imageAdapter);

        TitleItemDecoration slideBarKeepItemDecoration = new TitleItemDecoration<>(this, images);
        slideBarKeepItemDecoration.setmTitleHeight(ScreenUtils.dp2px(30));
        slideBarKeepItemDecoration.setTitleBgColor(Color.parseColor("#F2F2F2"));
        slideBarKeepItemDecoration.setTitleColor(getResources().getColor(R.color.cylebex_c2));
        slideBarKeepItemDecoration.setmTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, getResources().getDisplayMetrics()));
        mRecycleView1.addItemDecoration(slideBarKeepItemDecoration);
    }

    /**
     * Binds one video entry per row: cover image and name, plus a click handler that reports the
     * click and opens the game video screen.
     */
    class VideoAdapter extends CommonAdapter<StickoCourseDetailInfo.Videos> {

        public VideoAdapter(Context context, int layoutId, List<StickoCourseDetailInfo.Videos> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final StickoCourseDetailInfo.Videos item, final int position) {
            if (item != null) {
                SimpleDraweeView cover = (SimpleDraweeView) holder.getView(R.id.sdv_music);
                FrescoUtils.setImageUrl(cover, item.getVideo().getCover());
                TextView name = holder.getView(R.id.tv_video_name);
                name.setText(item.getVideo().getName());
                LinearLayout gameLayout = holder.getView(R.id.ll_game);
                gameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keys and values are paired by index, so ClassificationName maps to the
                        // group tag, VideoName to the video name and LessonName to setName; keep
                        // both lists in the same order when adding fields.
                        List<String> list = new ArrayList<>();
                        List<String> listStr = new ArrayList<>();
                        list.clear();
                        listStr.clear();
                        list.add("ClassificationName");
                        list.add("VideoName");
                        listStr.add(item.titleName);
                        listStr.add(item.getVideo().getName());
                        list.add("LessonName");
                        listStr.add(setName);
                        BuryDataManager.getInstance().eventUb(getPageName(),
                                "ClickGameVideo", list, listStr);
                        // Besides the tapped video, the whole flattened list and its position are
                        // passed so the next screen can move between videos; the Serializable
                        // casts only succeed if the runtime objects implement Serializable.
                        Intent intent = new Intent(StickoCourseDetailActivity.this, StickoGameVideoActivity.class);
                        intent.putExtra("video_url", item.getVideo().getUrl());
                        intent.putExtra("video_content_url", item.getVideo().getContentUrl());
                        intent.putExtra("video_cover", item.getVideo().getCover());
                        intent.putExtra("video_title", item.getVideo().getName());
                        intent.putExtra("video_is_multi_bitrate", item.getVideo().isMultiBitrate);
                        intent.putExtra("video_play_info", (Serializable) item.getVideo().playInfo);
                        intent.putExtra("sticko_game_relate", (Serializable) item.getRelationProducts());
                        intent.putExtra("video_pos", position);
                        intent.putExtra("stick_whole_video", (Serializable) videos);
                        startActivity(intent);

                    }
                });
            }
        }
    }

    /**
     * Binds one grid cell per image entry; the blank entries added as padding by buildImageList
     * render with both images hidden and ignore clicks.
     */
    class ImageAdapter extends CommonAdapter<StickoCourseDetailInfo.Images> {

        public ImageAdapter(Context context, int layoutId, List<StickoCourseDetailInfo.Images> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final StickoCourseDetailInfo.Images item, int position) {
            if (item != null) {
                SimpleDraweeView cover = (SimpleDraweeView) holder.getView(R.id.sdv_assemble_bg);
                SimpleDraweeView bg = (SimpleDraweeView) holder.getView(R.id.sdv_image_bg);
                // A cell with neither cover nor name is treated as padding, for example the two
                // filler entries added after a group of four images, and both image views are
                // hidden; the else branch restores visibility because a recycled holder may come
                // from a hidden cell.
                if (TextUtils.isEmpty(item.getCover()) && TextUtils.isEmpty(item.getName())) {
                    cover.setVisibility(View.GONE);
                    bg.setVisibility(View.GONE);
                } else {
                    FrescoUtils.setImageUrl(cover, item.getCover());
                    cover.setVisibility(View.VISIBLE);
                    bg.setVisibility(View.VISIBLE);
                }
                TextView assember = (TextView) holder.getView(R.id.tv_assembmle_title);
                assember.setTextColor(themeColor);
                assember.setText(item.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Padding entries have empty cover, id and name, so tapping them neither
                        // logs nor navigates.
                        if (TextUtils.isEmpty(item.getCover()) && TextUtils.isEmpty(item.get_id()) && TextUtils.isEmpty(item.getName())) {
                            return;
                        }
                        List<String> list = new ArrayList<>();
                        List<String> listStr = new ArrayList<>();
                        list.clear();
                        listStr.clear();
                        list.add("ClassificationName");
                        list.add("VideoName");
                        listStr.add(item.titleName);
                        listStr.add(item.getName());
                        list.add("LessonName");
                        listStr.add(setName);
                        BuryDataManager.getInstance().eventUb(getPageName(),
                                "ClickIntroVideo", list, listStr);
                        // Hands the tapped entry itself to the image screen.
                        StickoCourseImageActivity.openStickoCourseImageActivity(StickoCourseDetailActivity.this, item);
                    }
                });
            }
        }
    }


    private void initScrollListener() {
        mHeaderScrollView.setOnScrollListener(new HeaderScrollView.OnScrollListener() {

            @Override
            public void onScroll(int currentY, int maxY) {
                // getLocalVisibleRect returns false once the large title has scrolled fully out of
                // view, and then the compact header titles are shown in its place.
                if (mTitle.getLocalVisibleRect(new Rect())) {
                    mHeaderTitle.setVisibility(View.GONE);
                    mHeaderTitleEn.setVisibility(View.GONE);
                } else {
                    mHeaderTitle.setVisibility(View.VISIBLE);
                    mHeaderTitleEn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void getStickoCourseListSuccess(StickoCourseListInfo response) {

    }

    @Override
    public void getStickoCourseShowFailed(String message) {

    }

    @Override
    public void getStickoCourseShowSuccess(GuessYouLikeInfo response) {

    }

    private void requestDetail() {
        // The returned request is registered through addRequest; the result arrives in
        // getStickoCourseDetailSuccess.
        addRequest(presenter.getStickoCourseDetail(setId));
    }

    /**
     * Only 0 and 1 are handled; any other index leaves the headers unchanged. Each call also sends
     * a tab click event, including the calls from init and from getStickoCourseDetailSuccess.
     */
    private void switchTab(int tabIndex) {
        if (tabIndex == 0) {
            BuryDataManager.getInstance().eventUb(getPageName(),
                    "ClickGameTab", "LessonName", setName);
            mHeaderGame.setTextSize(18);
            mHeaderGame.setTextColor(themeColor);
            mHeaderGameBotton.setBackgroundColor(themeColor);
            mHeaderDesc.setTextSize(16);
            mHeaderDesc.setTextColor(getResources().getColor(R.color.cylebex_c2));
            // Color 0 is fully transparent, hiding the underline of the unselected tab.
            mHeaderDescBottom.setBackgroundColor(0);
        } else if (tabIndex == 1) {
            BuryDataManager.getInstance().eventUb(getPageName(),
                    "ClickIntroTab", "LessonName", setName);
            mHeaderDesc.setTextSize(18);
            mHeaderDesc.setTextColor(themeColor);
            mHeaderDescBottom.setBackgroundColor(themeColor);
            mHeaderGame.setTextSize(16);
            mHeaderGame.setTextColor(getResources().getColor(R.color.cylebex_c2));
            mHeaderGameBotton.setBackgroundColor(0);
        }

    }

    @OnClick({R.id.ll_header_game, R.id.ll_header_desc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_desc:
                // Tapping the already selected tab returns early, so no event is sent and the
                // frames are not toggled again.
                if (currentTab == 1) {
                    return;
                }
                // currentTab is updated together with the frame switch so getScrollableView
                // reports the list that is now visible.
                currentTab = 1;
                switchTab(currentTab);
                mContentLayout.setVisibility(View.GONE);
                mContentLayout1.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_header_game:
                if (currentTab == 0) {
                    return;
                }
                currentTab = 0;
                switchTab(currentTab);
                mContentLayout.setVisibility(View.VISIBLE);
                mContentLayout1.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so nothing here may touch views after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void getStickoCourseDetailSuccess(StickoCourseDetailInfo response) {
        // A null response leaves the page as it was, with the default color.
        if (response != null) {
            try {
                // The server color comes without the leading hash, so "FF8700" becomes "#FF8700";
                // if parsing throws, the exception is printed and the previous themeColor stays.
                themeColor = Color.parseColor("#" + response.getThemeColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Re-styles the current tab with the new theme color; this sends another tab click
            // event.
            switchTab(currentTab);
            mtopBannerLayout.setBackgroundColor(themeColor);
            mHeader.setBackgroundColor(themeColor);
            mHeaderTitle.setText(response.getName());
            mHeaderTitleEn.setText(response.getNameEn());
            mTitle.setText(response.getName());
            mEnglishTitlel.setText(response.getNameEn());
            FrescoUtils.setImageUrl(mStickoDetailIcon, response.getSymbol());

            // Each list is rebuilt in place and then its adapter notified, since the adapters hold
            // the field instances.
            buildVideoList(response);
            videoAdapter.notifyDataSetChanged();
            buildImageList(response);
            imageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Flattens all video groups into one list, copying each entry into a new object whose
     * titleName is its group's tag; groups tagged A with two videos and B with one give three
     * entries tagged A, A, B.
     */
    private void buildVideoList(StickoCourseDetailInfo info) {
        // Clearing first makes a repeated response replace the list instead of appending to it.
        videos.clear();
        List<StickoCourseDetailInfo.Videos> tempVideos = new ArrayList<>();
        for (StickoCourseDetailInfo.VideoThemes videoTheme : info.getVideoThemes()) {
            for (StickoCourseDetailInfo.Videos video : videoTheme.getVideos()) {
                StickoCourseDetailInfo.Videos item = new StickoCourseDetailInfo.Videos();
                item.titleName = videoTheme.getTag();
                item.set_id(video.get_id());
                item.set__v(video.get__v());
                item.setGmt_create(video.getGmt_create());
                item.setGmt_modified(video.getGmt_modified());
                item.setIs_deleted(video.getIs_deleted());
                item.setRelationProducts(video.getRelationProducts());
                item.setVideo(video.getVideo());
                tempVideos.add(item);

            }
        }
        videos.addAll(tempVideos);
    }

    /**
     * Flattens image groups the same way as buildVideoList, also copying cover, name and
     * background color, and appends blank entries after each group to fill out its last grid row.
     */
    private void buildImageList(StickoCourseDetailInfo info) {
        images.clear();
        List<StickoCourseDetailInfo.Images> tempImages = new ArrayList<>();
        for (StickoCourseDetailInfo.ImageThemes imageTheme : info.getImageThemes()) {
            for (StickoCourseDetailInfo.Images image : imageTheme.getImages()) {
                StickoCourseDetailInfo.Images item = new StickoCourseDetailInfo.Images();
                item.titleName = imageTheme.getTag();
                item.set_id(image.get_id());
                item.set__v(image.get__v());
                item.setGmt_create(image.getGmt_create());
                item.setGmt_modified(image.getGmt_modified());
                item.setIs_deleted(image.getIs_deleted());
                item.setRelationProducts(image.getRelationProducts());
                item.setImage(image.getImage());
                item.setCover(image.getCover());
                item.setName(image.getName());
                item.setBackgroundColor(image.getBackgroundColor());
                tempImages.add(item);
            }
            //当某一行的数目不满3的时候就填充空的item位置
            int cur = imageTheme.getImages().size() % 3;
            if (imageTheme.getImages() != null && cur != 0) {
                for (int i = 0; i < 3 - cur; i++) {
                    tempImages.add(new StickoCourseDetailInfo.Images());
                }
            }
        }
        images.addAll(tempImages);
    }


    @Override
    public View getScrollableView() {
        // Chosen by currentTab, so the header scroll view delegates to the list of the visible
        // tab.
        return currentTab == 0 ? mRecycleView : mRecycleView1;
    }

    @Override
    protected void pageViewDataBury() {
        // Page view event carrying setName as LessonName.
        BuryDataManager.getInstance().screenUb(
                getPageName(), "LessonName", setName);
    }

    @Override
    protected String getPageName() {
        // Shared page name for every event sent from this screen.
        return "StickoLessonActivated";
    }

}
