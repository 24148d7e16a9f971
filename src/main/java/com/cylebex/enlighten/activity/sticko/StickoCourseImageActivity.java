/*
 * Shows one course image screen. The static launcher puts a serialized image record into the
 * intent, and onCreate binds the views with ButterKnife and reads that record back. bindData then
 * fills in the title, the main image, the background color and an optional related-products row.
 * Tapping that row records a click event and opens a dialog that lists the related products.
 * onDestroy releases the bindings made in onCreate.
 */
package com.cylebex.enlighten.activity.sticko;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.StickoCourseDetailInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.view.RelavantSetsDialog;

public class StickoCourseImageActivity extends BaseActivity {

    public static final String TYPE_IMAGE_DATA = "type_image_data";

    @BindView(R.id.sdv_assemble_demo)
    SimpleDraweeView mAssembleDemo;
    @BindView(R.id.ztv_header_title)
    ZhTextView mHeaderTitle;
    @BindView(R.id.sdv_other_set)
    SimpleDraweeView mOtherSet;
    @BindView(R.id.ll_other_set_layout)
    LinearLayout mOtherSetLayout;
    @BindView(R.id.ll_content)
    LinearLayout mHeaderLayout;
    @BindView(R.id.fl_content)
    FrameLayout frameLayout;

    private Unbinder unbinder;

    private StickoCourseDetailInfo.Images imageInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticko_course_static_img_activity);
        unbinder = ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.initSystemBar(mHeaderLayout);

        Intent intent = getIntent();
        if (intent != null) {
            imageInfo = (StickoCourseDetailInfo.Images) intent.getSerializableExtra(TYPE_IMAGE_DATA);
        }

        bindData();
    }

    // ---------------------------------------Open Activity-------------------------------------------

    public static void openStickoCourseImageActivity(Context context, StickoCourseDetailInfo.Images imageInfo){
        // A null context or a null record is ignored without any error, so no screen opens.
        if(context == null || imageInfo == null) return;
        Intent intent = new Intent(context, StickoCourseImageActivity.class);
        intent.putExtra(TYPE_IMAGE_DATA, imageInfo);
        context.startActivity(intent);
    }

    private void bindData() {
        // imageInfo stays null when the intent carries no record, and then every view keeps its
        // layout default.
        if(imageInfo == null) return;
        int color = Color.WHITE;
        // The stored color has no leading '#', so one is added first, turning "FF8800" into
        // "#FF8800". If Color.parseColor rejects the value, it throws, and the exception is caught
        // here, leaving the color white.
        try {
            color = Color.parseColor("#" + imageInfo.getBackgroundColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // White also serves as the "no color" marker, so a record whose color is exactly white
        // leaves the layout background unchanged.
        if(color != Color.WHITE){
            frameLayout.setBackgroundColor(color);
        }
        mHeaderTitle.setText(imageInfo.getName());
        FrescoUtils.setImageUrl(mAssembleDemo, imageInfo.getImage());

        // The preview shows only the first related product's cover. The row and its "ShowShop"
        // event still appear whenever the list is non-empty, even when that first entry is null.
        if (imageInfo.getRelationProducts() != null && imageInfo.getRelationProducts().size() > 0) {
            if (imageInfo.getRelationProducts().get(0) != null) {
                FrescoUtils.setImageUrl(mOtherSet, imageInfo.getRelationProducts().get(0).getCover());
            }
            mOtherSetLayout.setVisibility(View.VISIBLE);
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowShop");
        } else {
            mOtherSetLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_other_set_layout)
    public void clickOtherSet() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShop");
        RelavantSetsDialog relavantSetsDialog = new RelavantSetsDialog();
        // The dialog gets the whole related list, not just the first entry shown in the preview.
        relavantSetsDialog.setDataSource(imageInfo.getRelationProducts());
        relavantSetsDialog.show(getSupportFragmentManager(), "RelavantSetsDialog");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references held by the binding; the null check skips this when no
        // binder was stored.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected String getPageName() {
        // This name tags every event recorded from this screen.
        return "StickoIntro";
    }
}
