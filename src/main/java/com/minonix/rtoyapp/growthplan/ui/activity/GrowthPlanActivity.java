/*
 * Shows a baby's growth plan: a profile header, a row of bar-chart cylinders (one per module), a
 * radar chart of the selected module's tags, its description and a list of playable resources.
 * onCreate reads the baby id from the launch intent and asks the presenter for data, which answers
 * through getGrowthPlanDataSuccess or getGrowthPlanDataError. Once data is shown, a background
 * thread posts a message every 5 seconds to cycleHandler. The handler advances colorIndex and
 * selects the next cylinder through onCylinderAdapterOnClick, the same path a tap takes. Touching
 * a cylinder stops the cycling for the rest of the activity's life, and selectedIndex and
 * triangleAnimating guard every selection.
 */
package com.minonix.rtoyapp.growthplan.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.baby.ui.activity.EditBabyInfoActivity;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.GrowthPlanData;
import com.minonix.rtoyapp.bean.GrowthPlanMod;
import com.minonix.rtoyapp.bean.GrowthPlanResource;
import com.minonix.rtoyapp.bean.GrowthPlanTag;
import com.minonix.rtoyapp.common.view.Triangle;
import com.minonix.rtoyapp.growthplan.presenter.GrowthPlanPresenter;
import com.minonix.rtoyapp.growthplan.presenter.GrowthPlanPresenterImpl;
import com.minonix.rtoyapp.growthplan.ui.adapter.GrowthPlanAdapter;
import com.minonix.rtoyapp.growthplan.ui.adapter.GrowthPlanListAdapter;
import com.minonix.rtoyapp.growthplan.ui.view.GrowthPlanView;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.playlist.ui.activity.PlayPageActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.ImageLoadUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GrowthPlanActivity extends PlusBaseActivity implements GrowthPlanAdapter.AdapterCylinderClickListenner,
        GrowthPlanListAdapter.AdapterResourceClickListenner, GrowthPlanView {


    /**
     * Module colours by cylinder position, seven entries; auto-cycling never goes past this
     * length.
     */
    public static final String[] Colors = {"#ff8291", "#ffac5a", "#ffe420", "#8fe531", "#5af0cf", "#3cc5f9", "#e980ff"};

    /**
     * Same hues as Colors with a 0x33 alpha prefix, used for the radar background and the triangle
     * pointer; entries must stay in step with Colors by index.
     */
    static final String alphaColors[] = {"#33ff8291", "#33ffac5a", "#33ffe420", "#338fe531", "#335af0cf", "#333cc5f9", "#33e980ff"};

    public static final float actualHeight[] = {0.4f, 0.3f, 0.7f, 0.2f, 0.9f, 0.5f, 1.6f};

    @BindView(R.id.my_scroll)
    ScrollView myScroll;
    @BindView(R.id.radarchart)
    RadarChart mRadarChart;
    @BindView(R.id.bar_chart_item_layout)
    LinearLayout barChartLayout;
    @BindView(R.id.ll_radar)
    LinearLayout mLlRadar;
    @BindView(R.id.ll_resource)
    LinearLayout mLlResource;
    @BindView(R.id.triangle)
    Triangle triangle;
    @BindView(R.id.tv_growth_special)
    TextView mTvSpecial;
    @BindView(R.id.tv_earyly_edu)
    TextView mTvEarlyEdu;
    @BindView(R.id.tv_radar_tes)
    TextView mTvRadarDes;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.profile_image)
    CircleImageView mCircleImageAvatar;
    @BindView(R.id.ll_growth_plan)
    LinearLayout mLlGrowthPlan;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.error_msg)
    TextView errorMsg;

    private GrowthPlanAdapter adapter;
    private GrowthPlanListAdapter listAdapter;
    private GrowthPlanPresenter presenter;
    /**
     * Index of the highlighted cylinder; starts at 0 and resetTriangle sets it to 0 again, so the
     * first module counts as selected and selecting 0 again is ignored.
     */
    private int selectedIndex;
    /**
     * True while the triangle pointer is sliding; selection requests during that 500 ms slide are
     * dropped.
     */
    private boolean triangleAnimating;
    private Thread cycleThread; // 成长规划模块的自动循环线程
    private String babyId;

    /**
     * True only between onResume and onPause; cycle ticks arriving while the screen is in the
     * background are ignored, so cycling pauses without stopping the thread.
     */
    boolean resumed = false;

    /**
     * 自动轮播成长规划模块相关
     */
    private int cycleMessageWhat = 1;
    private int colorIndex = 0;
    /**
     * Drives both the loop in MyRunnable and whether handler ticks change the selection; once set
     * false it is never set back to true here, so cycling cannot restart.
     */
    private boolean cycling = true;

    /**
     * Built on the thread that constructs the activity, so ticks sent from the cycle thread run
     * their view updates on that thread.
     */
    private Handler cycleHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (resumed) {
                // Wraps at the module count, capped at the palette size, back to 0.
                colorIndex++;
                // With 5 modules colorIndex goes 1, 2, 3, 4, 0; with 9 modules it wraps after 6.
                // With no modules it stays 0, which equals selectedIndex, so nothing changes.
                if (colorIndex >= Math.min(Colors.length, adapter.getCount())) {
                    colorIndex = 0;
                }
                if (cycling) {
                    onCylinderAdapterOnClick(colorIndex);
                }
            }

        }

    };


    /**
     * The id travels as the EXTRA_BABY_ID extra that onCreate reads back.
     */
    public static void launch(Context context, String babyId){
        Intent intent = new Intent(context, GrowthPlanActivity.class);
        intent.putExtra("EXTRA_BABY_ID", babyId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_growth_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before loadGrowthPlan hands it to the presenter; it is null if the activity
        // was started without the extra.
        babyId = getIntent().getStringExtra("EXTRA_BABY_ID");
        initViews();
        setActionBarTitle(R.string.home_page_no_growth_title);
        loadGrowthPlan();
    }

    @Override
    protected void attachPresenter() {
        presenter = new GrowthPlanPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header every time the screen returns to the foreground, so edits made
        // after tapping the header appear on return.
        updateBabyInfo();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    private void initViews() {
        adapter = new GrowthPlanAdapter(GrowthPlanActivity.this);
        adapter.setInterface(this);


        listAdapter = new GrowthPlanListAdapter(this, this);

        triangle.setColor(Color.parseColor(alphaColors[0]));

        myScroll.smoothScrollTo(0, 0);
    }

    private void updateBabyInfo() {
        // When no baby data is found, the header keeps whatever it showed before.
        BabyInfoData babyInfoData = AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
        if(babyInfoData != null) {
            mTvName.setText(TextUtils.isEmpty(babyInfoData.getNickname()) ? "" : babyInfoData.getNickname());
            mTvAge.setText(TextUtils.isEmpty(babyInfoData.getAge()) ? "" : babyInfoData.getAge());
            ImageLoadUtil.setCropBitmap(TextUtils.isEmpty(babyInfoData.getImg()) ? "" : babyInfoData.getImg(), mCircleImageAvatar, R.drawable.icon_growth_plan_avatar);
        }
    }

    /**
     * Selects one module: highlights its cylinder, tints the radar area, redraws the radar in the
     * module colour, shows its description and resources, then slides the triangle. Both taps
     * through the adapter and cycle ticks come through here.
     */
    @Override
    public void onCylinderAdapterOnClick(int index) {

        try {
            // Re-selecting the current module, or selecting while the triangle still moves, does
            // nothing, so a tick that lands mid-slide is skipped.
            if (index == selectedIndex || triangleAnimating) {
                return;
            }

            highlightCylinder(index);
            mLlRadar.setBackgroundColor(Color.parseColor(alphaColors[index % adapter.getCount()]));
            GrowthPlanMod mod = (GrowthPlanMod) adapter.getItem(index);
            setRadarDescription(mod.getDes());
            updateRadarChart(Color.parseColor(Colors[index % adapter.getCount()]), mod.getTags());
            showResources(mod.getResources());

            // moveTriangle must run before selectedIndex changes, because it measures the slide
            // from next - selectedIndex.
            moveTriangle(index);
            selectedIndex = index;
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onCylinderOnClick() {
        // A manual touch stops auto-cycling: the flag ends MyRunnable's loop after its current
        // sleep, and ticks already queued are removed below.
        cycling = false;
        if (cycleHandler != null) {
            cycleHandler.removeMessages(cycleMessageWhat);
        }
    }

    @Override
    public void onResourceItemOnClick(GrowthPlanResource resource) {
        // Converts the tapped resource into the data PlayPageActivity takes and opens the player
        // with it.
        PlayPageActivity.startPlayPageActivityGrowthPlan(GrowthPlanActivity.this, resource.buildHomePageCenterData(), "");
    }

    private void showResources(List<GrowthPlanResource> resources) {
        // Rows are built straight from getView with no recycled view and added to a plain
        // LinearLayout; each call discards the previous rows first.
        listAdapter.setList(resources);

        mLlResource.removeAllViews();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            mLlResource.addView(listAdapter.getView(i, null, null));
        }
    }

    private void updateRadarChart(int color, List<GrowthPlanTag> tags) {

        // Null tags leave the previous chart drawn.
        if(tags == null) return;

        mRadarChart = (RadarChart) findViewById(R.id.radarchart);

        YAxis yAxis = mRadarChart.getYAxis();
        yAxis.setEnabled(false);

        mRadarChart.setDescription("");
        mRadarChart.setWebLineWidthInner(0);
        mRadarChart.setWebColor(Color.parseColor("#9b9b9b"));


        /*************** 下面的蜘蛛点和文字 ****************/
        Legend l = mRadarChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setXEntrySpace(6);
        l.setYEntrySpace(6);
        l.setEnabled(false);

        //X  Axis
        XAxis xAxis = mRadarChart.getXAxis();
        xAxis.setTextSize(13);
        xAxis.setTextColor(Color.parseColor("#9b9b9b"));

        //Y  Axis
        yAxis = mRadarChart.getYAxis();
        // One level per tag, with that count forced; for example five tags give five evenly spaced
        // levels starting at zero.
        yAxis.setLabelCount(tags.size(), true);
        yAxis.setTextSize(8);
        yAxis.setStartAtZero(true);
        yAxis.setDrawLabels(false);


        /*************** 下面的蜘蛛线 ****************/
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        RadarDataSet set1 = new RadarDataSet(yVals1,"");

        ArrayList<String> xVals = new ArrayList<String>();
        int i = 0;
        for (GrowthPlanTag mod: tags){
            // The second Entry argument is the x index, so entry i pairs with label xVals[i]; both
            // lists must be filled in the same order.
            yVals1.add(new Entry(mod.getVal(), i++));
            xVals.add(mod.getName());
        }

        set1.setColor(color);
        set1.setFillColor(color);
        set1.setDrawFilled(true);

        //Set the spider web to see the data values
        set1.setDrawValues(false);

        //Set the spider web line width
        set1.setLineWidth(0);

        //The transparency is set   0 ~ 255
        set1.setFillAlpha(127);

        ArrayList<RadarDataSet> sets = new ArrayList<RadarDataSet>();
        sets.add(set1);

        RadarData data = new RadarData(xVals, sets);

        //Set the size of the label
        data.setValueTextSize(8);

        data.setDrawValues(false);

        //Set the data
        mRadarChart.setData(data);
        mRadarChart.invalidate();
    }

    /**
     * 从服务器获得数据后，将数据显示到界面
     *
     * @param modList 从服务器拿到的数据
     */
    private void setModData(List<GrowthPlanMod> modList, int index) {

        // The adapter must receive the list before showBarChart, which asks the adapter for one
        // view per module.
        adapter.setList(modList);
        adapter.setSelect(index);

        showBarChart(modList);
    }

    // 高亮光标
    private void highlightCylinder(int index) {

        // Walks the bar views already in barChartLayout; each child must carry a
        // GrowthPlanAdapter.ViewHolder as its tag, or the cast fails.
        int barCount = barChartLayout.getChildCount();
        for (int i = 0; i < barCount; i++) {
            View child = barChartLayout.getChildAt(i);

            GrowthPlanAdapter.ViewHolder holder = (GrowthPlanAdapter.ViewHolder) child.getTag();
            int color = Color.parseColor(Colors[i % barCount]);

            if (index == i) {
                holder.hirLine.setBackgroundColor(color);
                holder.headName.setTextColor(color);
            } else {
                holder.hirLine.setBackgroundColor(-1);
                holder.headName.setTextColor(getResources().getColor(R.color.color_9b9b9b));

            }
        }
    }

    private void showBarChart(List<GrowthPlanMod> modList) {

        // A null list leaves the old bars in place; an empty list clears them.
        if(modList != null){

            barChartLayout.removeAllViews();
            for (int i=0; i<modList.size(); i++){
                barChartLayout.addView(adapter.getView(i, null, null));
            }
        }
    }

    private void resetTriangle() {

        // An instant shift by half an item width less 11 dp. translationXBy adds to the current
        // offset, and this runs once per load from showGrowthPlanData.
        triangle.animate().translationXBy(adapter.getItemWidth() / 2 - Util.dip2px(GrowthPlanActivity.this.getApplicationContext(),11)).setDuration(0).start();
        // Matches the adapter.setSelect(0) in setModData, so later moves are measured from module
        // 0.
        selectedIndex = 0;
    }

    private void moveTriangle(int next) {
        if (triangleAnimating || next == selectedIndex) {
            return;
        }

        triangle.setColor(Color.parseColor(alphaColors[next % adapter.getCount()]));

        // Relative slide by item width times the index distance; with 100 px items, going from 1
        // to 3 moves 200 px right and going from 3 to 0 moves 300 px left.
        triangle.animate().translationXBy(adapter.getItemWidth() * (next - selectedIndex)).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                triangleAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                triangleAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).setDuration(500).start();
    }

    /**
     * Ticks every 5 seconds while cycling is true and only posts a message, leaving all view work
     * to cycleHandler. Any exception, including an interruption, is swallowed and the loop goes
     * on.
     */
    public class MyRunnable implements Runnable {
        @Override
        public void run() {
            while (cycling) {
                try {
                    Thread.sleep(5000);
                    cycleHandler.sendEmptyMessage(cycleMessageWhat);
                } catch (Exception e) {

                }
            }
        }
    }

    private void setSpecialAndEarlyEdu(String special, String earlyEdu) {

        // Empty or null texts leave the layout's existing text in place.
        if(!TextUtils.isEmpty(special))
            mTvSpecial.setText(special);

        if(!TextUtils.isEmpty(earlyEdu))
            mTvEarlyEdu.setText(earlyEdu);
    }

    private void setRadarDescription(String des) {

        if(!TextUtils.isEmpty(des))
            mTvRadarDes.setText(des);
    }

    /**
     * Fills the whole page from one response: header texts, bars, and the first module's radar,
     * description and resources. It then places the triangle under module 0 and starts the cycle
     * thread.
     */
    private void showGrowthPlanData(GrowthPlanData resultObject){
        if(resultObject!=null){
            setSpecialAndEarlyEdu(resultObject.getDes(), resultObject.getTips());
            List<GrowthPlanMod> modList = resultObject.getMod();
            setModData(modList, 0);

            if(modList != null && !modList.isEmpty()) {
                GrowthPlanMod mod = modList.get(0);
                if (mod != null) {
                    // The first module is drawn directly because onCylinderAdapterOnClick(0) would
                    // return early, with selectedIndex already 0.
                    updateRadarChart(Color.parseColor(Colors[0]), mod.getTags());
                    setRadarDescription(mod.getDes());
                    showResources(mod.getResources());
                }
            }

            resetTriangle();

        }
        // The cycle thread starts even when the response is null, and each call here starts a new
        // thread.
        cycleThread = new Thread(new GrowthPlanActivity.MyRunnable());
        cycleThread.start();
    }

    private void loadGrowthPlan() {
        presenter.getGrowthPlanData(babyId);
    }

    @Override
    public void getGrowthPlanDataSuccess(GrowthPlanData growthPlanData) {
        mLlGrowthPlan.setVisibility(View.VISIBLE);
        // A response that arrives after the activity began finishing is not drawn, and no cycle
        // thread is started.
        if(Util.isActivityFinishing(GrowthPlanActivity.this)){
            return;
        }
        showGrowthPlanData(growthPlanData);
    }

    @Override
    public void getGrowthPlanDataError(int errorCode) {
        if(Util.isActivityFinishing(GrowthPlanActivity.this)){
            return;
        }

        // Swaps the plan content for the empty layout with a network error text; errorCode itself
        // is not shown.
        mLlGrowthPlan.setVisibility(View.GONE);

        emptyLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(R.string.not_bad_net_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Queued ticks are dropped and cycling cleared, so the loop ends after its current sleep.
        // A message sent in that last pass is ignored, since resumed has been false since onPause.
        if (cycleHandler != null) {
            cycleHandler.removeMessages(cycleMessageWhat);
        }

        if (cycleThread != null) {
            cycling = false;
            cycleThread = null;
        }

    }

    @OnClick({R.id.profile_image, R.id.top_container})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.top_container:
            case R.id.profile_image:
                BabyInfoData babyInfoData = AccountUtil.getCurrentBabyInfoData();
                // 1 when no current baby exists, 2 when one does; the edit screen gets the data or
                // null.
                int fromType = babyInfoData == null ? 1 : 2;
                EditBabyInfoActivity.startAddBabyInfoActivity(GrowthPlanActivity.this, fromType, babyInfoData);
                break;
            default:
                break;
        }
    }
}
