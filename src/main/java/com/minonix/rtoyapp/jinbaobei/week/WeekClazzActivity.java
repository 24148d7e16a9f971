/*
 * Shows one weekly-recommendation item: it takes a HomePageCenterData from the launching intent,
 * asks a PlayListPresenter for the first page of its play list, and renders the result as a header
 * image, an expandable description and a numbered list of rows. onCreate first runs
 * startIconAnimation to fill playData, childList and act from the intent, then looks up views and
 * sends the request. getPlayListSuccess is the callback that appends fetched items to childList
 * and rebuilds the rows. Each row carries its item as a tag, and itemClickListener sends it to the
 * play page or to another play list depending on the item's act value. The presenter is created in
 * attachPresenter and cleared in detachPresenter.
 */
package com.minonix.rtoyapp.jinbaobei.week;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.base.PlayStateActivityBase;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.PlayResourceData;
import com.minonix.rtoyapp.bean.PlayResourceEntity;
import com.minonix.rtoyapp.playlist.presenter.PlayListPresenter;
import com.minonix.rtoyapp.playlist.presenter.PlayListPresenterImpl;
import com.minonix.rtoyapp.playlist.ui.activity.PlayListActivity;
import com.minonix.rtoyapp.playlist.ui.activity.PlayPageActivity;
import com.minonix.rtoyapp.playlist.ui.other.PlayListDataUtils;
import com.minonix.rtoyapp.playlist.ui.view.PlayListView;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.ImageLoadUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 本周推荐-单个子项
 */

public class WeekClazzActivity extends PlayStateActivityBase implements PlayListView{

    ImageView img_pic;

    TextView descView;

    /**
     * Holds the generated rows; getPlayListSuccess empties it and refills it with one row plus one
     * divider per child.
     */
    LinearLayout resourceContainer;

        /**
     * 当前页码
     */
    private int page = 0;

    private PlayListPresenter presenter;

    TextView titleView;

    ImageView moreImage;
    /**
     * Action string copied from playData in startIconAnimation and sent as the first argument of
     * getPlayList; it stays null when there is no intent.
     */
    private String act;



    /**
     * Shared by the description text and the more icon. Raising the line limit to 99 and switching
     * the height to WRAP_CONTENT lets a description that the layout shows clipped grow to its full
     * text. The cast requires descView's parent to be a LinearLayout.
     */
    private View.OnClickListener descClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                    Log.d("WeekClazzActivity","desc.getLineCount " + descView.getLineCount());
                    descView.setMaxLines(99);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    descView.setLayoutParams(layoutParams);
        }
    };

    /**
     * 父级内容
     */
    private HomePageCenterData playData;

    /**
     * 此栏目下的子集内容
     */
    private List<HomePageCenterData> childList;


    /**
     * Starts this screen for one item; the key EXTRA_PLAY_DATA must match the key read back in
     * startIconAnimation.
     */
    public static void launch(Context context, HomePageCenterData playData) {
        Intent intent = new Intent(context, WeekClazzActivity.class);
        intent.putExtra("EXTRA_PLAY_DATA", playData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the request below so that playData and act are filled from the intent.
        startIconAnimation();

        img_pic = (ImageView) findViewById(R.id.imgPic);
        titleView = (TextView) findViewById(com.cylebex.videoplayer.R.id.tvTitle);
        moreImage = (ImageView) findViewById(R.id.imgMore);
        this.descView = (TextView) findViewById(R.id.desc);
        resourceContainer = (LinearLayout) findViewById(R.id.llResource);

        moreImage.setOnClickListener(descClickListener);
        descView.setOnClickListener(descClickListener);

        if (playData != null) {
            setActionBarTitle(playData.getTitle(), R.color.white);
        }
        // Relies on presenter having been set by attachPresenter. page stays 0 in this class, so
        // the request is always for page 1. The same playData id is later passed to
        // convertToHomePageCenterData for every fetched entity.
        presenter.getPlayList(act,AccountUtil.getCurrentMasterId(),playData.getId(),playData.getTitle(), page+1);
    }

    /**
     * Only unpacks intent data. playData comes from the parcelable extra when it is a
     * HomePageCenterData; otherwise an empty HomePageCenterData is used. childList starts as the
     * item's own children, or an empty list when there are none, so later addAll calls have a list
     * to add to. With a null intent, none of these fields is set.
     */
    private void startIconAnimation() {
        Intent intent = getIntent();
        if (intent != null) {
            Parcelable parcelData = intent.getParcelableExtra("EXTRA_PLAY_DATA");
            if (parcelData != null && parcelData instanceof HomePageCenterData) {
                playData = (HomePageCenterData) parcelData;
            }
            if (playData != null) {
                childList = playData.getChilds();
            } else {
                playData = new HomePageCenterData();
            }
            if (childList == null) {
                childList = new ArrayList<>();
            }
        }
        // Whenever the intent existed, playData is non-null here because of the fallback above.
        if (playData != null) {
            act = playData.getAct();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_week_clazz;
    }

    @Override
    protected void attachPresenter() {
        presenter = new PlayListPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;

    }

    /**
     * Called with one page of resources. Each entity is converted using the parent's id and
     * appended after the children that came with the intent. Then the header image and description
     * are refreshed and every row is rebuilt from the whole childList.
     */
    @Override
    public void getPlayListSuccess(PlayResourceData pagerPlayListData) {

        List<PlayResourceEntity> playList = pagerPlayListData.getList();
        List<HomePageCenterData> temPlayList = new ArrayList<>();
        for (PlayResourceEntity playModule : playList) {
            HomePageCenterData homePageCenterData = PlayListDataUtils.convertToHomePageCenterData(playModule,playData.getId());
            temPlayList.add(homePageCenterData);
        }
        // Appending rather than replacing means a second success call adds its items after those
        // already listed.
        childList.addAll(temPlayList);

        ImageLoadUtil.showImage(pagerPlayListData.getImg(),img_pic,0);
        descView.setText(pagerPlayListData.getDescription());

        //添加列表内容
        resourceContainer.removeAllViews();
        // Row height of 47dp and title margin of 10dp are converted to pixels through Util.dip2px
        // because LayoutParams take pixel values.
        int height = Util.dip2px(WeekClazzActivity.this, 47f);
        int margin = Util.dip2px(WeekClazzActivity.this, 10f);
        View view = null;

        // With no children, the container stays empty after removeAllViews.
        if (childList != null && !childList.isEmpty() ) {

            for (int i = 0; i < childList.size(); i++) {
                HomePageCenterData homePageCenterData = childList.get(i);
                LinearLayout resourceInfo = new LinearLayout(WeekClazzActivity.this);
                LinearLayout.LayoutParams resourceInfoLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
                resourceInfo.setLayoutParams(resourceInfoLP);
                resourceInfo.setGravity(Gravity.CENTER_VERTICAL);


                TextView num = new TextView(WeekClazzActivity.this);
                num.setTextSize(TypedValue.COMPLEX_UNIT_SP,18F);
                num.setTextColor(getResources().getColor(R.color.color_888888));

                TextView text = new TextView(WeekClazzActivity.this);
                text.setTypeface(Typeface.DEFAULT_BOLD);
                text.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP,18F);
                // Zero width with a weight makes the title take all space left after the number
                // and the arrow, which pushes the arrow to the row's end. The title is the only
                // weighted child, so the value 1000 itself has no special effect.
                LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                textLP.weight = 1000;
                textLP.leftMargin = margin;
                text.setLayoutParams(textLP);

                ImageView imageView = new ImageView(WeekClazzActivity.this);
                // Two-digit, 1-based numbering: index 0 shows 01 and index 11 shows 12, while 100
                // and above print all their digits.
                num.setText(String.format("%02d", i + 1));
                text.setText(homePageCenterData.getTitle());
                imageView.setImageResource(R.drawable.list_arrow);
                resourceInfo.addView(num);
                resourceInfo.addView(text);
                resourceInfo.addView(imageView);

                // The tag is how itemClickListener finds the item for the tapped row.
                resourceInfo.setTag(homePageCenterData);
                resourceInfo.setOnClickListener(itemClickListener);

                resourceContainer.addView(resourceInfo);

                //添加分割线
                view = new View(WeekClazzActivity.this);
                view.setBackgroundColor(getResources().getColor(R.color.gray_line));
                // A 1-pixel, full-width divider follows every row, including the last.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
                view.setLayoutParams(lp);
                resourceContainer.addView(view);
            }
        }
    }

    /**
     * Failures are ignored; the header and rows keep whatever was shown before.
     */
    @Override
    public void getPlayListError(int error_code, String msg) {

    }

    android.view.View.OnClickListener itemClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {

            HomePageCenterData item = (HomePageCenterData) v.getTag();
            // Rows without a tag, or a missing parent, are ignored.
            if (item == null || playData == null) {
                return;
            }

            // act decides the target. "leaf" opens playback, passing the parent's url as the
            // category image along with the parent's title. "tag" opens another play list for the
            // item. Any other value, including null, does nothing.
            if ("leaf".equalsIgnoreCase(item.getAct())) {//跳转播放页
                item.setCateImageUrl(playData.getUrl());
                PlayPageActivity.startPlayPageActivity(WeekClazzActivity.this, item, playData.getTitle(), false, true);
            } else if ("tag".equalsIgnoreCase(item.getAct())) {//跳转列表页

                PlayListActivity.launch(WeekClazzActivity.this, item);
            }

        }

    };


    /**
     * The category, module and collection callbacks of PlayListView have no effect on this screen.
     */
    @Override
    public void getCateOrModulesResourceDataSuccess(HomeCatModluesData result) {

    }

    @Override
    public void getCateOrModulesResourceDataError(int errorCode, String msg) {

    }

    @Override
    public void collectionAddSuccess(ArrayList<CollectionResourceReq> playList, CollectionPlayAddRspData rspData) {

    }

    @Override
    public void collectionAddError(ArrayList<CollectionResourceReq> playList, int errorCode) {

    }

    @Override
    public void collectionDeleteSuccess(ArrayList<Integer> resourceIds) {

    }

    @Override
    public void collectionDeleteError(ArrayList<Integer> resourceIds, int errorCode) {

    }


}
