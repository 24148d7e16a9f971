/*
 * Shows one sticko image on a full screen. A static opener packs an Images record into an Intent;
 * onCreate sets the layout and binds views, then init reads the record back and initView paints
 * the background, title and picture. When the record lists related products, a thumbnail of the
 * first one is shown, and tapping it opens RelavantSetsDialog with the whole list. Both showing
 * and tapping that thumbnail log a tracking event under the page name from getPageName.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.view.RelavantSetsDialog;

/**
 * 类描述：拼贴大图
 */
public class StickoCourseImageActivity extends BaseActivity {

    /**
     * Extra key under which the Images record travels as a Serializable, read back in init.
     */
    public static final String TYPE_IMAGE_DATA = "type_image_data";

    @BindView(R.id.ll_content)
    LinearLayout mHeaderLayout;
    @BindView(R.id.sdv_assemble_demo)
    SimpleDraweeView mAssembleDemo;
    @BindView(R.id.ztv_header_title)
    ZhTextView mHeaderTitle;
    @BindView(R.id.fl_content)
    FrameLayout frameLayout;
    @BindView(R.id.sdv_other_set)
    SimpleDraweeView mOtherSet;
    @BindView(R.id.ll_other_set_layout)
    LinearLayout mOtherSetLayout;
    public Unbinder unbinder;
    public StickoCourseDetailInfo.Images images;

    public static void openStickoCourseImageActivity(Context context, StickoCourseDetailInfo.Images images) {
        // A null context or record makes the call a silent no-op, and no activity is started.
        if (context == null || images == null) return;
        final Intent intent = new Intent(context, StickoCourseImageActivity.class);
        intent.putExtra(TYPE_IMAGE_DATA, images);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @OnClick(R.id.ll_other_set_layout)
    public void clickOtherSet() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShop");
        // The dialog receives the full related-product list, while the screen itself shows only
        // the first product's cover.
        RelavantSetsDialog dialog = new RelavantSetsDialog();
        dialog.setDataSource(images.getRelationProducts());
        dialog.show(getSupportFragmentManager(), "RelavantSetsDialog");
    }


    public final void init() {
        // Status bar setup uses mHeaderLayout, so it relies on onCreate having bound the views
        // before init runs.
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.initSystemBar(mHeaderLayout);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves images null, and initView then changes no view.
            images = (StickoCourseDetailInfo.Images) intent.getSerializableExtra(TYPE_IMAGE_DATA);
        }
        initView();
    }

    public final void initView() {
        if (images != null) {
            // White is the fallback: the stored value is prefixed with '#', so "FF8800" becomes
            // "#FF8800"; a null or malformed value makes parseColor throw, and the background
            // stays white.
            int parsedColor = Color.WHITE;
            try {
                parsedColor = Color.parseColor("#" + images.getBackgroundColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
            frameLayout.setBackgroundColor(parsedColor);
            //设置值
            mHeaderTitle.setText(images.getName());
            FrescoUtils.setImageUrl(mAssembleDemo, images.getImage());

            // Only the first related product is checked: a null or empty list, or a null first
            // entry, hides the thumbnail row and skips the ShowShop event.
            boolean hasOtherData = images.getRelationProducts() != null && !images.getRelationProducts().isEmpty() && images.getRelationProducts().get(0) != null;
            mOtherSetLayout.setVisibility(hasOtherData ? View.VISIBLE : View.GONE);
            if (hasOtherData) {
                FrescoUtils.setImageUrl(mOtherSet, images.getRelationProducts().get(0).getCover());
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowShop");
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must precede init, since init and
        // initView read the bound fields.
        setContentView(R.layout.sticko_course_static_img_activity);
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unbinder is set only once onCreate reaches the bind call.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public String getPageName() {
        return "StickoIntro";
    }
}
