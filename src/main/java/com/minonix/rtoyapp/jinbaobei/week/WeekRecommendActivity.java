/*
 * Shows a page of three weeks of recommendations, each with four categories. onCreate reads an
 * album id from the intent and, when it is positive, asks AllResourceSelectPresenter for one page
 * of twelve categories. setData maps them by position onto twelve TextViews: categories 0 to 3 go
 * to the first week, 4 to 7 to the previous week and 8 to 11 to the week before. Each filled
 * TextView stores the category's HomePageCenterData as its tag, and onViewClicked opens a
 * PlayListActivity with it. The @BindView fields and the @OnClick handler are filled and wired by
 * WeekRecommendActivity_ViewBinding.
 */
package com.minonix.rtoyapp.jinbaobei.week;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.playlist.ui.activity.PlayListActivity;
import com.minonix.rtoyapp.resource.presenter.AllResourceSelectPresenter;
import com.minonix.rtoyapp.resource.presenter.AllResourceSelectPresenterImpl;
import com.minonix.rtoyapp.resource.ui.view.AllResourceSelectView;

/**
 * 本周推荐-全部
 */


public class WeekRecommendActivity extends PlusBaseActivity implements AllResourceSelectView {

    /**
     * Intent extra key for the album id; lauch writes it and onCreate reads it.
     */
    public static final String KEY_ALBUM_ID = "key_album_id";

    private AllResourceSelectPresenter presenter;
    @BindView(R.id.song1)
    TextView song1;
    @BindView(R.id.story1)
    TextView story1;
    @BindView(R.id.sound1)
    TextView sound1;
    @BindView(R.id.music1)
    TextView music1;
    @BindView(R.id.song2)
    TextView song2;
    @BindView(R.id.story2)
    TextView story2;
    @BindView(R.id.sound2)
    TextView sound2;
    @BindView(R.id.music2)
    TextView music2;
    @BindView(R.id.song3)
    TextView song3;
    @BindView(R.id.story3)
    TextView story3;
    @BindView(R.id.sound3)
    TextView sound3;
    @BindView(R.id.music3)
    TextView music3;
    @BindView(R.id.thisWeek)
    TextView thisWeek;
    @BindView(R.id.lastWeek)
    TextView lastWeek;
    @BindView(R.id.lastlastWeek)
    TextView lastlastWeek;
    @BindView(R.id.ll_lastWeek)
    LinearLayout llLastWeek;
    @BindView(R.id.ll_lastlastWeek)
    LinearLayout llLastlastWeek;

    /**
     * Stays 0 when the intent lacks the extra, and any value of 0 or below suppresses the request.
     */
    private int albumId;

    public static void lauch(Context context,int albumId){
        Intent intent = new Intent(context,WeekRecommendActivity.class);
        intent.putExtra(KEY_ALBUM_ID,albumId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.more_recommend, R.color.white);
        if (getIntent() != null){
            albumId = getIntent().getIntExtra(KEY_ALBUM_ID,0);
        }

        //此页面没有分页，hardcode一页12条
        if (albumId > 0){
            // Relies on presenter from attachPresenter. The arguments are the album id, an empty
            // string, page 1 and a page size of 12, which is exactly enough for three weeks of
            // four categories.
            presenter.getCateOrModulesResourceData(albumId,"",1,12);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_week_recommend;
    }

    @Override
    protected void attachPresenter() {
        presenter = new AllResourceSelectPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void getModulesError(int errorCode) {

    }

    /**
     * Empty or missing results are reported through getResourceError(-1), which only shows a
     * toast, and the views stay as laid out.
     */
    @Override
    public void setData(HomeCatModluesData result) {
        if (result == null || result.getCategories() == null || result.getCategories().isEmpty() ) {
            getResourceError(-1);
            return;
        }

        //本周
        try {
            // A week is filled only when all four of its categories exist. With 6 categories the
            // first week is shown, while the second (needs 8) and third (needs 12) are hidden.
            // Categories beyond index 11 are never shown.
            if (result.getCategories().size() >= 4){
                song1.setTag(result.getCategories().get(0).buildHomePageCenterData());
                song1.setText(result.getCategories().get(0).getTitle());

                story1.setTag(result.getCategories().get(1).buildHomePageCenterData());
                story1.setText(result.getCategories().get(1).getTitle());

                sound1.setTag(result.getCategories().get(2).buildHomePageCenterData());
                sound1.setText(result.getCategories().get(2).getTitle());

                music1.setTag(result.getCategories().get(3).buildHomePageCenterData());
                music1.setText(result.getCategories().get(3).getTitle());

            }else {
                // The first week hides its heading and its four items one by one, whereas the
                // other weeks hide llLastWeek or llLastlastWeek instead.
                thisWeek.setVisibility(View.GONE);
                song1.setVisibility(View.GONE);
                story1.setVisibility(View.GONE);
                sound1.setVisibility(View.GONE);
                music1.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //上周
        try {
            if (result.getCategories().size() >= 8){
                song2.setTag(result.getCategories().get(4).buildHomePageCenterData());
                song2.setText(result.getCategories().get(4).getTitle());

                story2.setTag(result.getCategories().get(5).buildHomePageCenterData());
                story2.setText(result.getCategories().get(5).getTitle());

                sound2.setTag(result.getCategories().get(6).buildHomePageCenterData());
                sound2.setText(result.getCategories().get(6).getTitle());

                music2.setTag(result.getCategories().get(7).buildHomePageCenterData());
                music2.setText(result.getCategories().get(7).getTitle());

            }else {
                llLastWeek.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //上上周
        try {
            if (result.getCategories().size() >= 12){
                song3.setTag(result.getCategories().get(8).buildHomePageCenterData());
                song3.setText(result.getCategories().get(8).getTitle());

                story3.setTag(result.getCategories().get(9).buildHomePageCenterData());
                story3.setText(result.getCategories().get(9).getTitle());

                sound3.setTag(result.getCategories().get(10).buildHomePageCenterData());
                sound3.setText(result.getCategories().get(10).getTitle());

                music3.setTag(result.getCategories().get(11).buildHomePageCenterData());
                music3.setText(result.getCategories().get(11).getTitle());

            }else {
                llLastlastWeek.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void getResourceError(int error_code) {
        Toaster.show(R.string.no_got_data);
    }

    /**
     * Bound to all twelve category views. A view without a tag, such as one clicked before setData
     * filled it, does nothing.
     */
    @OnClick({R.id.song1, R.id.song2, R.id.song3, R.id.story1, R.id.story2, R.id.story3, R.id.sound1, R.id.sound2, R.id.sound3, R.id.music1, R.id.music2, R.id.music3})
    public void onViewClicked(View view) {
        HomePageCenterData data = (HomePageCenterData) view.getTag();
        if (data != null) {
            PlayListActivity.launch(WeekRecommendActivity.this, data);
        }
    }
}
