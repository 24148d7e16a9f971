/*
 * Shows the item a redemption code will unlock and lets the user confirm or cancel the redemption.
 * onCreate binds the views, injects the presenter and attaches itself as the presenter's view. It
 * then runs initData, which reads the goods, code and navigation flags from the launching Intent's
 * extras, and initView, which fills the cover, title, date or description and the agreement line.
 * On confirm, the code goes to the presenter directly, or first through a popup when the goods
 * list already-redeemed entries. On success, the result and the flags read at start are passed to
 * one of two result screens.
 */
package com.cylebex.enlighten.activity.me.exchange;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ExchangeGoodsInfo;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.mvp.contract.ExchangeContract;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.ExhangeInfoPopUp;

import java.util.List;

import javax.inject.Inject;

/**
 * 兑换前的确认页面
 */

public class ExchangeConfirmActiivty extends BaseActivity implements ExchangeContract.View {

    /**
     * Starts this screen with the given extras; a null context returns without doing anything.
     * initData later reads the keys exchange_data, code, from_theme_list, to_sticko_detail,
     * sticko_set_id and from_sticko_list_page from this bundle.
     */
    public static void openExchangeConfirmActivity(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ExchangeConfirmActiivty.class);
        intent.putExtras(bundle);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * Bundle key under which onExchangeSuccess hands the exchange result to the result screen.
     */
    public static final String EXCHANGE_SUCCESS_DATA = "exchange_success_data";

    @BindView(R.id.sd_exchange_icon)
    SimpleDraweeView mClassCover;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.ll_start_date)
    LinearLayout mStartDateLayout;
    @BindView(R.id.tv_start_date)
    TextView mStartDate;
    @BindView(R.id.tv_exchange_title)
    TextView mExchangeTitle;
    @BindView(R.id.tv_hint_exchange_protocol)
    TextView tvHintExchangeProtocol;

    @Inject
    public ExchangePresenter exchangePresenter;

    public Unbinder unbinder;
    /**
     * Filled by initData from the exchange_data extra; it stays null when the Intent has no
     * extras, and then initView leaves the views as laid out.
     */
    public ExchangeGoodsInfo exchangeGoods = null;
    /**
     * Sent to the presenter with the term id on confirm; getString returns null for an absent code
     * extra, which replaces this empty default.
     */
    public String exchangeCode = "";

    /**
     * Flags and id copied from the extras only so onExchangeSuccess can forward them unchanged to
     * the result screen.
     */
    public boolean fromThemeList;
    public boolean toStickoDetail;
    public boolean fromStickoListPage;
    public String stickoSetId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_confirm);
        // Binding must follow setContentView, because the view lookups search the layout it
        // inflated.
        unbinder = ButterKnife.bind(this);

        // Injection has to come before attachView; otherwise exchangePresenter is still null.
        MainApplication.getInstance().getBaseComponent().inject(this);
        exchangePresenter.attachView(this);

        // initData must run first because initView reads the exchangeGoods it sets.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind clears the bound view fields and the confirm and cancel click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // For absent keys, getSerializable and getString return null and getBoolean
                // returns false.
                exchangeGoods = (ExchangeGoodsInfo) bundle.getSerializable("exchange_data");
                exchangeCode = bundle.getString("code");
                fromThemeList = bundle.getBoolean("from_theme_list");
                toStickoDetail = bundle.getBoolean("to_sticko_detail");
                stickoSetId = bundle.getString("sticko_set_id");
                fromStickoListPage = bundle.getBoolean("from_sticko_list_page");
            }
        }
    }

    public final void initView() {
        // The heading is fixed text and is set even when no goods data arrived.
        mExchangeTitle.setText("您即将兑换的是\uD83D\uDC47");
        if (exchangeGoods != null) {
            // Fresco loads the cover asynchronously; passing the old controller lets the view
            // reuse it instead of starting from scratch.
            String url = exchangeGoods.getCover();
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(mClassCover.getController())
                    .setImageRequest(request)
                    .build();
            mClassCover.setController(controller);

            mTitle.setText(exchangeGoods.getName());
            // A non-empty start date replaces the description: the date row is shown and the
            // content text hidden, otherwise the reverse.
            if (!TextUtils.isEmpty(exchangeGoods.getStartDate())) {
                mContent.setVisibility(View.GONE);
                mStartDateLayout.setVisibility(View.VISIBLE);
                mStartDate.setText(exchangeGoods.getStartDate());
            } else {
                mContent.setVisibility(View.VISIBLE);
                mStartDateLayout.setVisibility(View.GONE);
                mContent.setText(exchangeGoods.getContent());
            }

            // The agreement hint is shown only when the redeemable list is non-empty and the
            // redeemable code contains pcExperience; in every other case it is hidden.
            if (exchangeGoods.getCanExchange() == null || exchangeGoods.getCanExchange().isEmpty()
                    || !exchangeGoods.getCanExchangeCode().contains("pcExperience")) {
                tvHintExchangeProtocol.setVisibility(View.GONE);
            } else {
                tvHintExchangeProtocol.setVisibility(View.VISIBLE);
            }
            // The text has 13 characters, and the span from 7 up to 13 covers the final bracketed
            // agreement name, so only that part is underlined, tinted and clickable.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("兑换即表示同意「用户协议」");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Util.parseColor("#80333333"));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // The agreement page address is built from the api.base.url system property,
                    // with a fixed default, and handed to SchemeJumpUtil to open.
                    String url = System.getProperty("api.base.url", "https://app.company.example/") + "static/app-pages-v2/privacy-protocol-detail.html";
                    SchemeJumpUtil.dealSchemeJump(ExchangeConfirmActiivty.this, url);
                }
            }, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvHintExchangeProtocol.setText(builder);
            // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
            // ClickableSpan receive taps at all.
            tvHintExchangeProtocol.setHighlightColor(Util.parseResourceColor(android.R.color.transparent));
            tvHintExchangeProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Turns a list into one entry per line by stripping the brackets from its toString form and
     * splitting on commas. Example: a list of A and B prints as [A, B], becomes A, B, and ends as
     * A, a newline, then B with its leading space kept. Brackets inside an entry are removed and
     * commas inside an entry split it too; a null or empty list gives an empty string.
     */
    public final String formatList(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            String withoutOpenBracket;
            String withoutBrackets;
            String innerText = "";
            if (list.toString().startsWith("[") && list.toString().endsWith("]")) {
                withoutOpenBracket = list.toString().replace("[", "");
                withoutBrackets = withoutOpenBracket.replace("]", "");
                innerText = withoutBrackets;
            }
            String[] contents;
            // innerText stays empty when the stripped text is empty, as for a list holding one
            // empty string; then the unstripped text [] is split, and the result is [].
            if (!TextUtils.isEmpty(innerText)) {
                contents = innerText.split(",");
            } else {
                contents = list.toString().split(",");
            }

            if (contents != null) {
                for (int i = 0; i < contents.length; i++) {
                    if (i == contents.length - 1) {
                        sb.append(contents[i]);
                    } else {
                        sb.append(contents[i]);
                        sb.append("\n");
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Logs the popup view and shows both formatted lists. The actual redemption waits for the
     * popup's confirm button; cancelling only logs and leaves this screen open.
     */
    public final void showExchangeInfoPopup(String exchangeMessage, String canExchangeName) {
        BuryDataManager.getInstance().eventUb(getPageName(), "PopWarm");
        ExhangeInfoPopUp popUp = ExhangeInfoPopUp.makeExchangeInfoPopup(exchangeMessage, canExchangeName, false);
        popUp.setPopUpClickListener(new ExhangeInfoPopUp.PopUpClickListener() {
            @Override
            public void onSureClick() {
                // A null or empty term id is sent as the empty string.
                String termId = TextUtils.isEmpty(exchangeGoods.getTermId()) ? "" : exchangeGoods.getTermId();
                exchangePresenter.exchangeCode(exchangeCode, termId);
                BuryDataManager.getInstance().eventUb(ExchangeConfirmActiivty.this.getPageName(), "ClickConfirmPop");
            }

            @Override
            public void onCancelClick() {
                BuryDataManager.getInstance().eventUb(ExchangeConfirmActiivty.this.getPageName(), "ClickCancelPop");
            }
        });
        popUp.show(getSupportFragmentManager(), "ExhangeInfoPopUp");
    }

    @Override
    public String getPageName() {
        return "RedeemConfirm";
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onClick(View v) {
        // The two ids are tested separately; a view matches at most one of them.
        if (v.getId() == R.id.tv_sure) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickConfirm");
            confirmExchange();
        }
        if (v.getId() == R.id.tv_cancel) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickCancel");
            finish();
        }
    }

    /**
     * Requires exchangeGoods to be set. If anything has already been redeemed, the user must
     * confirm through the popup first; otherwise the request goes straight to the presenter.
     */
    public final void confirmExchange() {
        if (exchangeGoods.getExchanged() != null && exchangeGoods.getExchanged().size() > 0) {
            List<String> exchangedList = exchangeGoods.getExchanged();
            List<String> canExchangeList = exchangeGoods.getCanExchange();
            String exchangeMessage = formatList(exchangedList);
            String canExchangeMessage = formatList(canExchangeList);
            showExchangeInfoPopup(exchangeMessage, canExchangeMessage);
        } else {
            String termId = TextUtils.isEmpty(exchangeGoods.getTermId()) ? "" : exchangeGoods.getTermId();
            exchangePresenter.exchangeCode(exchangeCode, termId);
        }
    }

    /**
     * The query callbacks belong to the contract but have no effect on this screen.
     */
    @Override
    public void onQueryExchangeSuccess(BaseResponse<ExchangeGoodsInfo> response) {
    }

    @Override
    public void onQueryExchangeFailed(ApiException e) {

    }

    @Override
    public void onExchangeSuccess(BaseResponse<ExchangeResultInfo> response) {
        // Nothing happens when the response or its data is null. The flags read in initData are
        // forwarded with the result, and this screen is not finished here.
        if (response != null && response.data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXCHANGE_SUCCESS_DATA, response.data);
            bundle.putBoolean("from_theme_list", fromThemeList);
            bundle.putString("sticko_set_id", stickoSetId);
            bundle.putBoolean("to_sticko_detail", toStickoDetail);
            bundle.putBoolean("from_sticko_list_page", fromStickoListPage);
            if (isChildrenSongProduct(response.data)) {
                ExchangeResultActivityNew.openExchangeResultActivityNew(this, bundle);
            } else {
                ExchangeResultActivity.openExchangeResultActivity(this, bundle);
            }
        }
    }

    /**
     * Compares the product field with childrenSong; TextUtils.equals treats two nulls as equal, so
     * a null product gives false.
     */
    public final boolean isChildrenSongProduct(ExchangeResultInfo data) {
        return TextUtils.equals(data.product, "childrenSong");
    }

    /**
     * A failed exchange leaves the screen unchanged, and no message is shown here.
     */
    @Override
    public void onExchangeFailed(ApiException e) {

    }
}
