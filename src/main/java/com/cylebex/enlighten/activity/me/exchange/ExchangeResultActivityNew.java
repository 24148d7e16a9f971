/*
 * Shows a redemption result with cover, titles and a hint, read from the same bundle extras as the
 * other result screen. For early-education products, initView also loads the "me" customer-service
 * item and fills a card with its icon, title, subtitle and a two-column grid of introduction
 * lines. The card's button opens that item's mini-program path. Back handling goes through
 * clickBack, which finishes the screen and opens a page chosen from the bundle flags. The sku is
 * set only as a side effect of isEarlyEducationProduct and is read by pageViewDataBury.
 */
package com.cylebex.enlighten.activity.me.exchange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseActivationActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CustomerServiceItem;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class ExchangeResultActivityNew extends BaseActivity {
    @BindView(R.id.iv_back) IconFontTextView mBack;
    @BindView(R.id.sd_exchange_icon) SimpleDraweeView mClassIcon;
    @BindView(R.id.tv_exchange_main_title) TextView mExchangeMainTitle;
    @BindView(R.id.tv_exchange_title) TextView mExchangeTitle;
    /**
     * This field is bound to the content view and shows the hint text.
     */
    @BindView(R.id.tv_exchange_content) TextView mExchangeClass;
    @BindView(R.id.rv_section) RecyclerView rvSection;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_subtitle) TextView tvSubtitle;

    public ExchangeResultInfo exchangeInfo;
    public Unbinder unbinder;
    public boolean fromThemeList;
    public boolean toStickoDetail;
    public boolean fromStickoListPage;
    public String stickoSetId;

    public final String earlyEducationName = "「家庭早教」";
    /**
     * Products that add the early-education name to the hint, set the tab tip, post events and
     * load the customer-service card.
     */
    public final String[] earlyEducationProducts = {
            "childrenSong",
            "classicalMusicLevel1",
            "classicalMusicLevel2",
            "freeMusic",
            "freeStory",
            "freeGame",
            "so",
            "vipCard",
            "mgfOl",
            "pfc",
            "readingClub",
            "mgf",
            "mrc"
    };
    public String sku = "";
    /**
     * Null unless the product is early-education and the lookup finds an item; when set, it drives
     * the service card and the button's mini-program path.
     */
    public CustomerServiceItem customerServiceItem;

    /**
     * @param context 上下文
     * @param bundle Bundle
     */
    public static void openExchangeResultActivityNew(Context context, Bundle bundle) {
        // A null context starts nothing; initData reads the same extras keys as the other result
        // screen.
        if (context != null) {
            Intent intent = new Intent(context, ExchangeResultActivityNew.class);
            intent.putExtras(bundle);

            IntentExtensionKt.startActivitySafely(intent, context);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_result_new);
        // Binding must come before initView, which writes to bound views; the unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this);

        initData();

        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBack.setOnClickListener(this::onBackClick);
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                exchangeInfo = (ExchangeResultInfo) bundle.getSerializable("exchange_success_data");
                fromThemeList = bundle.getBoolean("from_theme_list");
                toStickoDetail = bundle.getBoolean("to_sticko_detail");
                fromStickoListPage = bundle.getBoolean("from_sticko_list_page");
                stickoSetId = bundle.getString("sticko_set_id");
            }
        }
    }

    /**
     * 初始化view
     */
    @SuppressLint("SetTextI18n")
    public final void initView() {
        if (exchangeInfo != null) {
            // A fixed 100 by 137 dp cover, unlike the screen-width-based size in the other result
            // screen.
            int width = ScreenUtils.dp2px(100);
            int height = ScreenUtils.dp2px(137);
            FrescoUtils.setImageUrl(mClassIcon, exchangeInfo.cover, width, height);

            mExchangeMainTitle.setText(exchangeInfo.exchangMainTitle);
            mExchangeTitle.setText(exchangeInfo.exchangTitle);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("现在,请到");

            // This check also updates sku as a side effect; a null product gives false and leaves
            // sku as "".
            if (isEarlyEducationProduct()) {
                stringBuilder.append(earlyEducationName);
                Preferences.setTabTipEarlyEducation(true);
                EventBus.getDefault().post(new MessageEvent(1100));
                EventBus.getDefault().post(new MessageEvent(14));

                this.customerServiceItem = CustomerServiceItem.getCustomerServiceItem("me");
            }

            // The null check covers both the case where the product is not early-education and a
            // failed lookup; either way the card is left unfilled.
            if (this.customerServiceItem != null) {
                tvTitle.setText(customerServiceItem.title);
                tvSubtitle.setText(customerServiceItem.subtitle);

                // A 40 dp square icon with 4 dp rounded corners.
                int size = ScreenUtils.dp2px(40);
                RequestOptions options = new RequestOptions()
                        .override(size, size)
                        .transform(new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0));
                Glide.with(this)
                        .load(customerServiceItem.detailImg)
                        .apply(options)
                        .into(ivIcon);

                // Two columns, one cell per introduction string, each set into tv_service.
                rvSection.setLayoutManager(new GridLayoutManager(this, 2));
                CommonAdapter<String> commonAdapter = new CommonAdapter<String>(this, R.layout.item_service, customerServiceItem.introductions) {
                    @Override
                    public void convert(ViewHolder holder, String s, int position) {
                        holder.setText(R.id.tv_service, s);
                    }
                };

                rvSection.setAdapter(commonAdapter);
                rvSection.setVisibility(View.VISIBLE);
            }

            // For example, "mgf" gives "现在,请到「家庭早教」Tab下查看课程"; other products omit the name.
            stringBuilder.append("Tab下");

            stringBuilder.append("查看课程");

            mExchangeClass.setText(stringBuilder.toString());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clickBack();
    }

    /**
     * 返回点击
     */
    public void clickBack() {
        // The screen finishes before the target starts. The target is chosen in the order theme
        // list, sticko detail, sticko list, then home, with CLEAR_TOP added.
        finish();
        Intent intent;
        if (fromThemeList) {
            intent = new Intent(this, ClassicalThemeListActivity.class);
        } else if (toStickoDetail) {
            intent = new Intent(this, StickoCourseActivationActivity.class);
            intent.putExtra("type_set_id", stickoSetId);

            if (exchangeInfo != null
                    && TextUtils.equals("so", exchangeInfo.product)) {
                intent.putExtra("type_has_activated", true);
            } else {
                intent.putExtra("type_has_activated", false);
            }
        } else if (fromStickoListPage) {
            intent = new Intent(this, StickoCourseListActivityNew.class);
        } else {
            intent = new Intent(this, HomeActivityNew.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //启动的Activity如果存在 ，就会将Activity 上面的都清理掉 ，重新创建新的 Activity
        startActivity(intent);
    }

    @OnClick(R.id.tv_service_button)
    public void clickEvent() {
        // Logs the click, then launches the path held by customerServiceItem.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddCylebex");
        // 小程序跳转
        KtxKt.launchMiniProgram(this, customerServiceItem.miniWxAppPath, null);
    }

    @Override
    public String getPageName() {
        return "RedeemSuccess";
    }

    public final boolean isEarlyEducationProduct() {
        // Only listed codes reach updateSkuFromProduct, so the switch never sees null.
        if (Arrays.asList(earlyEducationProducts).contains(exchangeInfo.product)) {
            updateSkuFromProduct(exchangeInfo.product);
            return true;
        }
        return false;
    }

    private void onBackClick(View view) {
        clickBack();
    }

    /**
     * Only six codes change sku. Other early-education codes, such as "freeMusic", keep the
     * starting "", and "so" sets it to "" explicitly.
     */
    public final void updateSkuFromProduct(String product) {
        switch (product) {
            case "childrenSong":
                sku = "Music";
                break;
            case "classicalMusicLevel1":
                sku = "Classical";
                break;
            case "classicalMusicLevel2":
                sku = "Classical";
                break;
            case "so":
                sku = "";
                break;
            case "mgfOl":
                sku = "OffMag-Name";
                break;
            case "mgf":
                sku = "Mag";
                break;
        }
    }

    @Override
    public void pageViewDataBury() {
        // Sends the page name with whatever sku isEarlyEducationProduct left.
        BuryDataManager.getInstance().screenUb(getPageName(),
                "Sku", sku);
    }
}
