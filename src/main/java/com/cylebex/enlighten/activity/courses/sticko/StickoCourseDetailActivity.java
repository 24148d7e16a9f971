/*
 * Shows the detail page for one course set. It reads the set id and name from the launching
 * intent, asks the injected presenter for the details, then applies a theme colour, titles and an
 * icon. It fills two lists: a vertical video list and a three-column image grid, each grouped
 * under its theme's tag. Two header tabs toggle which list container is visible. tabIndex also
 * decides which RecyclerView the header scroll view treats as the scrollable one. The adapters and
 * title decorations are built once around videoList and imageList, so later data loads refill
 * those same list objects in place. Tab switches, video and image taps, and the page view each
 * record an analytics event keyed by the page name and set name.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.bean.StickoCourseListInfo;
import com.cylebex.enlighten.mvp.contract.StickoCourseContract;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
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

/**
 * Implements the presenter's view callbacks to receive loaded data. It also implements
 * ScrollableContainer so HeaderScrollView can ask which inner list is currently scrolling.
 */
public class StickoCourseDetailActivity extends BaseActivity implements StickoCourseContract.View, HeaderScrollHelper.ScrollableContainer{

    /**
     * Null until init runs the component injection. It must be set before attachView and
     * requestDetail use it.
     */
    @Inject
    public StickoCoursePresenter stickoCoursePresenter;
    @BindView(R.id.rl_top_banner_layout)
    RelativeLayout mtopBannerLayout;
    @BindView(R.id.tv_english_title)
    MDTextView mEnglishTitlel;
    @BindView(R.id.sdv_sticko_detail_icon)
    SimpleDraweeView mStickoDetailIcon;
    @BindView(R.id.sdv_sticko_detail_bg)
    SimpleDraweeView mStickoDetailBg;
    @BindView(R.id.rv_game)
    RecyclerView mRecycleView;
    @BindView(R.id.rv_assemble)
    RecyclerView mRecycleView1;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.fl_layout)
    FrameLayout mContentLayout;

    @BindView(R.id.fl_layout1)
    FrameLayout mContentLayout1;

    @BindView(R.id.ll_header_layout)
    LinearLayout mHeader;

    @BindView(R.id.view_hover)
    HeaderScrollView mHeaderScrollView;

    @BindView(R.id.ztv_header_title)
    ZhTextView mHeaderTitle;

    @BindView(R.id.tv_headerTitle_game)
    TextView mHeaderGame;
    @BindView(R.id.view_headerTitle_game_bottom)
    View mHeaderGameBotton;
    @BindView(R.id.tv_headerTitle_desc)
    TextView mHeaderDesc;
    @BindView(R.id.view_headerTitle_desc_bottom)
    View mHeaderDescBottom;

    @BindView(R.id.ztv_header_title_en)
    MDTextView mHeaderTitleEn;

    @BindView(R.id.ll_content)
    LinearLayout mContent;

    public Unbinder unbinder;
    /**
     * Adapter for the video tab. It is built once in setupGameList around videoList, so replacing
     * videoList with a new object would leave the adapter showing the old list.
     */
    public GameVideoAdapter videoAdapter;
    public List<StickoCourseDetailInfo.Videos> videoList;
    /**
     * Adapter for the image grid. It shares imageList in the same way that videoAdapter shares
     * videoList.
     */
    public AssembleImageAdapter imageAdapter;
    public List<StickoCourseDetailInfo.Images> imageList;

    /**
     * Selected tab: 0 is the video list in mContentLayout, 1 is the image grid in mContentLayout1.
     */
    public int tabIndex = 0;
    /**
     * Fallback colour until a detail response supplies a parsable theme colour.
     */
    public int themeColor = Color.parseColor("#FF8700");


    /**
     * Intent extra keys used by openStickoCourseDetailActivity and read back in init.
     */
    public  static final String TYPE_SET_ID="type_set_id";
    public  static final String TYPE_SET_NAME="type_set_name";

    public String setId;
    public String setName;

    /**
     * getLocalVisibleRect returns false once no part of the large title is on screen. At that
     * point the compact header titles are shown; they are hidden again when the title scrolls back
     * into view.
     */
    private void updateHeaderTitleVisibility(int x, int y) {
        boolean isVisible = mTitle.getLocalVisibleRect(new Rect());
        if (!isVisible) {
            mHeaderTitle.setVisibility(View.VISIBLE);
            mHeaderTitleEn.setVisibility(View.VISIBLE);
        } else {
            mHeaderTitle.setVisibility(View.GONE);
            mHeaderTitleEn.setVisibility(View.GONE);
        }
    }

    public static void openStickoCourseDetailActivity(Context context, String setId,String setName) {
        // A null context or an empty set id shows a toast and opens nothing, since the page cannot
        // request details without an id.
        if (context == null || TextUtils.isEmpty(setId)) {
            ToastUtils.showErrorShortMessage("示例核心套组id为空~");
            return;
        }
        Intent intent = new Intent(context, StickoCourseDetailActivity.class);
        intent.putExtra(TYPE_SET_ID, setId);
        intent.putExtra(TYPE_SET_NAME, setName);
        IntentExtensionKt.startActivitySafely(intent,context);
    }

    @Override
    public void getStickoCourseListSuccess(StickoCourseListInfo info) {

    }

    /**
     * Guarded so that a null response leaves the page unchanged.
     */
    @Override
    public void getStickoCourseDetailSuccess(StickoCourseDetailInfo info) {
        if (info != null) {
            try {
                // The server sends the colour without a leading '#', for example "FF8700" becomes
                // "#FF8700". If parsing throws, the previous themeColor is kept.
                themeColor = Color.parseColor("#" + info.getThemeColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Re-styles the currently selected tab with the new theme colour. Like every switchTab
            // call, it also records the tab event.
            switchTab(tabIndex);
            // 设置主题色
            mtopBannerLayout.setBackgroundColor(themeColor);
            mHeader.setBackgroundColor(themeColor);
            mHeaderTitle.setText(info.getName());
            mHeaderTitleEn.setText(info.getNameEn());
            mTitle.setText(info.getName());
            mEnglishTitlel.setText(info.getNameEn());
            FrescoUtils.setImageUrl(mStickoDetailIcon, info.getSymbol());

            // The list is refilled in place first, then the adapter that shares it is told to
            // redraw.
            bindVideoList(info);
            videoAdapter.notifyDataSetChanged();

            bindImageList(info);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getStickoCourseShowSuccess(GuessYouLikeInfo info) {

    }

    @Override
    public void getStickoCourseShowFailed(String msg) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before binding, because ButterKnife looks the annotated views up in
        // it.
        setContentView(R.layout.sticko_course_detail_activity);
        unbinder = ButterKnife.bind(this);
        // init must come first: it injects and attaches the presenter and reads setId, and
        // requestDetail needs both.
        init();
        requestDetail();
    }

    public final void init() {
        SystemUtils.initSystemBar(mHeader);
        SystemUtils.setStatusBarFullTransparent(this);

        // Injection must happen before attachView. Until then stickoCoursePresenter is null.
        MainApplication.getInstance().getBaseComponent().inject(this);
        stickoCoursePresenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            setId = intent.getStringExtra(TYPE_SET_ID);
            setName = intent.getStringExtra(TYPE_SET_NAME);
        }
        // The lists must exist before the two setup methods build adapters and decorations around
        // them.
        initData();
        // Styles the tabs with the default colour before any data arrives.
        switchTab(0);
        setupGameList();
        setupAssembleList();
        setScrollListener();
    }

    public final void initData() {
       videoList = new ArrayList<>();
        imageList = new ArrayList<>();
    }

    /**
     * Flattens all image themes into one list for the grid. Each item is copied, and the copy's
     * titleName is set to its theme's tag so the title decoration can group the items. After each
     * theme, blank items are appended so the theme's count becomes a multiple of 3. With 7 images,
     * diff is 1 and 2 blanks give 9; with 6 images nothing is added. Each theme therefore fills
     * whole rows of the 3-column grid, and the next theme starts on a new row.
     */
    public final void bindImageList(StickoCourseDetailInfo info) {
        imageList.clear();
        List<StickoCourseDetailInfo.Images> dataList = new ArrayList<>();
        for (StickoCourseDetailInfo.ImageThemes theme : info.getImageThemes()) {
            for (StickoCourseDetailInfo.Images images : theme.getImages()) {
                StickoCourseDetailInfo.Images image = new StickoCourseDetailInfo.Images();
                image.titleName = theme.getTag();
                image.set_id(images.get_id());
                image.set__v(images.get__v());
                image.setGmt_create(images.getGmt_create());
                image.setGmt_modified(images.getGmt_modified());
                image.setIs_deleted(images.getIs_deleted());
                image.setRelationProducts(images.getRelationProducts());
                image.setImage(images.getImage());
                image.setCover(images.getCover());
                image.setName(images.getName());
                image.setBackgroundColor(images.getBackgroundColor());
                dataList.add(image);
            }
            // 补齐空白项，使每组图片数为3的倍数
            int diff = theme.getImages().size() % 3;
            // Adds 3 - diff blanks. diff ranges from 0 to 2, and 0 means the theme already fills
            // complete rows.
            if (theme.getImages() != null && diff != 0) {
                for (int i = 0; i < 3 - diff; i++) {
                    StickoCourseDetailInfo.Images blank = new StickoCourseDetailInfo.Images();
                    // A blank has no cover, name or id. AssembleImageAdapter hides its images and
                    // ignores taps on it, leaving an empty grid cell.
                    dataList.add(blank);
                }
            }
        }
        // The new items are added to the existing imageList object, because the adapter and
        // decoration hold references to it.
        imageList.addAll(dataList);
    }

    /**
     * Same flattening as bindImageList, tagging each copied video with its theme's tag. No padding
     * is added, because this list is one column wide.
     */
    public final void bindVideoList(StickoCourseDetailInfo info) {
        videoList.clear();
        List<StickoCourseDetailInfo.Videos> dataList = new ArrayList<>();
        for (StickoCourseDetailInfo.VideoThemes theme : info.getVideoThemes()) {
            for (StickoCourseDetailInfo.Videos videos : theme.getVideos()) {
                StickoCourseDetailInfo.Videos video = new StickoCourseDetailInfo.Videos();
                video.titleName = theme.getTag();
                video.set_id(videos.get_id());
                video.set__v(videos.get__v());
                video.setGmt_create(videos.getGmt_create());
                video.setGmt_modified(videos.getGmt_modified());
                video.setIs_deleted(videos.getIs_deleted());
                video.setRelationProducts(videos.getRelationProducts());
                video.setVideo(videos.getVideo());
                dataList.add(video);
            }
        }
        videoList.addAll(dataList);
    }

    public final void setupGameList() {
        // Registers this activity as the source of the scrollable view. getScrollableView then
        // answers based on the current tab.
        mHeaderScrollView.setCurrentScrollableContainer(this);
        mHeaderScrollView.setCanScroll(true);
        videoAdapter = new GameVideoAdapter(this, R.layout.list_sticko_course_game_detail_item, videoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setAdapter(videoAdapter);

        // The decoration receives the same videoList instance, so it sees the items after each
        // refill.
        TitleItemDecoration mItemDecoration = new TitleItemDecoration(this, videoList);
        mItemDecoration.setmTitleHeight(ScreenUtils.dp2px(30));
        mItemDecoration.setTitleBgColor(Color.parseColor("#FFFFFF"));
        mItemDecoration.setTitleColor(Util.parseResourceColor(R.color.cylebex_c2));
        // Converts 14sp into pixels for the current display, because the decoration takes a pixel
        // size.
        mItemDecoration.setmTitleFontSize((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        mRecycleView.addItemDecoration(mItemDecoration);
    }

    public final void setupAssembleList() {
        imageAdapter = new AssembleImageAdapter(this, R.layout.list_sticko_course_assemble_item, imageList);
        // Three spans per row. This matches the multiple-of-3 padding done in bindImageList.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView1.setLayoutManager(linearLayoutManager);
        mRecycleView1.setAdapter(imageAdapter);

        // The decoration shares imageList, so padding blanks keep their theme's titleName of null.
        TitleItemDecoration mItemDecoration = new TitleItemDecoration(this, imageList);
        mItemDecoration.setmTitleHeight(ScreenUtils.dp2px(30));
        mItemDecoration.setTitleBgColor(Color.parseColor("#F2F2F2"));
        mItemDecoration.setTitleColor(Util.parseResourceColor(R.color.cylebex_c2));
        mItemDecoration.setmTitleFontSize((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        mRecycleView1.addItemDecoration(mItemDecoration);
    }

    @OnClick({R.id.ll_header_game, R.id.ll_header_desc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_game:
                // Tapping the tab that is already selected returns early, so no duplicate restyle
                // or analytics event is sent.
                if (tabIndex == 0) return;
                tabIndex = 0;
                switchTab(0);
                mContentLayout.setVisibility(View.VISIBLE);
                mContentLayout1.setVisibility(View.GONE);
                break;
            case R.id.ll_header_desc:
                if (tabIndex == 1) return;
                tabIndex = 1;
                switchTab(1);
                mContentLayout.setVisibility(View.GONE);
                mContentLayout1.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if onCreate never reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public final void setScrollListener() {
        // Re-checks the large title's visibility on each scroll of the header view.
        mHeaderScrollView.setOnScrollListener((x, y) -> {
            updateHeaderTitleVisibility(x, y);
        });
    }

    public final void requestDetail() {
       // Passes the presenter's detail call for the current setId to addRequest. The response
       // arrives in getStickoCourseDetailSuccess.
       addRequest(stickoCoursePresenter.getStickoCourseDetail(setId)) ;
    }

    /**
     * The selected tab gets 18sp text and the theme colour, and its underline is coloured. The
     * other tab gets 16sp text in the c2 colour and a transparent underline. Each call records a
     * tab event, and values other than 0 and 1 change nothing.
     */
    public final void switchTab(int tabIndex) {
        if (tabIndex == 0) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickGameTab","LessonName",setName);
            mHeaderGame.setTextSize(18);
            mHeaderGame.setTextColor(themeColor);
            mHeaderGameBotton.setBackgroundColor(themeColor);
            mHeaderDesc.setTextSize(16);
            mHeaderDesc.setTextColor(Util.parseResourceColor(R.color.cylebex_c2));
            mHeaderDescBottom.setBackgroundColor(Color.TRANSPARENT);
        } else if (tabIndex == 1) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickIntroTab","LessonName",setName);
            mHeaderDesc.setTextSize(18);
            mHeaderDesc.setTextColor(themeColor);
            mHeaderDescBottom.setBackgroundColor(themeColor);
            mHeaderGame.setTextSize(16);
            mHeaderGame.setTextColor(Util.parseResourceColor(R.color.cylebex_c2));
            mHeaderGameBotton.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 视频课adapter
     */
    public class GameVideoAdapter extends CommonAdapter<StickoCourseDetailInfo.Videos> {

        public GameVideoAdapter(Context context, int layoutId, List<StickoCourseDetailInfo.Videos> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final StickoCourseDetailInfo.Videos item, final int position) {
            if (item != null) {
                FrescoUtils.setImageUrl((SimpleDraweeView) holder.getView(R.id.sdv_music),
                        item.getVideo().getCover());
                ((TextView) holder.getView(R.id.tv_video_name)).setText(item.getVideo().getName());

                ((LinearLayout) holder.getView(R.id.ll_game)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // keys and values are parallel lists: the entry at index i in keys names
                        // the entry at index i in values.
                        List<String> keys = new ArrayList<>();
                        List<String> values = new ArrayList<>();
                        keys.clear();
                        values.clear();
                        keys.add("ClassificationName");
                        keys.add("VideoName");
                        values.add(item.titleName);
                        values.add(item.getVideo().getName());
                        keys.add("LessonName");
                        values.add(setName);
                        BuryDataManager.getInstance().eventUb(StickoCourseDetailActivity.this.getPageName(), "ClickGameVideo", keys, values);

                        Intent intent = new Intent(StickoCourseDetailActivity.this, StickoGameVideoActivity.class);
                        intent.putExtra("video_url", item.getVideo().getUrl());
                        intent.putExtra("video_content_url", item.getVideo().getContentUrl());
                        intent.putExtra("video_cover", item.getVideo().getCover());
                        intent.putExtra("video_title", item.getVideo().getName());
                        intent.putExtra("video_is_multi_bitrate", item.getVideo().isMultiBitrate);
                        intent.putExtra("video_play_info", (Serializable) item.getVideo().playInfo);
                        intent.putExtra("sticko_game_relate", (Serializable) item.getRelationProducts());
                        // Item decorations add no adapter items, so position is also this video's
                        // index within videoList.
                        intent.putExtra("video_pos", position);
                        intent.putExtra("stick_whole_video", (Serializable) videoList);
                        startActivity(intent);
                    }
                });
            }
        }
    }

/**
     * 图片元素adapter
     */
    public class AssembleImageAdapter extends CommonAdapter<StickoCourseDetailInfo.Images> {

        public AssembleImageAdapter(Context context, int layoutId, List<StickoCourseDetailInfo.Images> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final StickoCourseDetailInfo.Images item, int position) {

            if (item != null) {
                if (TextUtils.isEmpty(item.getCover()) && TextUtils.isEmpty(item.getName())) {
                    ((SimpleDraweeView)holder.getView(R.id.sdv_assemble_bg)).setVisibility(View.GONE);
                    ((SimpleDraweeView)holder.getView(R.id.sdv_image_bg)).setVisibility(View.GONE);
                } else {
                    FrescoUtils.setImageUrl((SimpleDraweeView)holder.getView(R.id.sdv_assemble_bg), item.getCover());
                    ((SimpleDraweeView)holder.getView(R.id.sdv_assemble_bg)).setVisibility(View.VISIBLE);
                    ((SimpleDraweeView)holder.getView(R.id.sdv_image_bg)).setVisibility(View.VISIBLE);
                }

                ((TextView) holder.getView(R.id.tv_assembmle_title)).setTextColor(themeColor);
                ((TextView) holder.getView(R.id.tv_assembmle_title)).setText(item.getName());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing unless the item has a cover, an id or a name. This is
                        // what makes padding cells inert.
                        if (!TextUtils.isEmpty(item.getCover()) || !TextUtils.isEmpty(item.get_id())
                                || !TextUtils.isEmpty(item.getName())) {
                            List<String> keys = new ArrayList<>();
                            List<String> values = new ArrayList<>();
                            keys.clear();
                            values.clear();
                            keys.add("ClassificationName");
                            keys.add("VideoName");
                            values.add(item.titleName);
                            values.add(item.getName());
                            keys.add("LessonName");
                            values.add(setName);
                            BuryDataManager.getInstance().eventUb(StickoCourseDetailActivity.this.getPageName(), "ClickIntroVideo", keys, values);

                            // Hands the whole item to the image page.
                            StickoCourseImageActivity.openStickoCourseImageActivity(StickoCourseDetailActivity.this, item);
                        }
                    }
                });
            }
        }
    }

    @Override
    public View getScrollableView() {
        return tabIndex == 0 ? mRecycleView : mRecycleView1;
    }

    @Override
    public String getPageName() {
        // Used as the page key of every analytics event on this page.
        return "StickoLessonActivated";
    }

    @Override
    public void pageViewDataBury() {
        // Records a page-view event tagged with the set name from the intent.
        BuryDataManager.getInstance().screenUb(getPageName(),"LessonName",setName);
    }
}
