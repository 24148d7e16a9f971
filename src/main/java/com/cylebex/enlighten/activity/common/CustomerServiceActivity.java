/*
 * Shows a contact card described by a CustomerServiceItem from the intent: background colour,
 * texts, a rounded image and a two-column grid of introduction lines. Unless the type is
 * "pc_consult", it asks the presenter for qrcode info and, on success, draws the card again using
 * the server's mini-program path and avatar. The add button opens the WeChat mini program at
 * item.miniWxAppPath. Views, time on screen and clicks go to BuryDataManager, tagged with the
 * optional source.
 */
package com.cylebex.enlighten.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CommunityQrcodeInfo;
import com.cylebex.enlighten.bean.CustomerServiceItem;
import com.cylebex.enlighten.mvp.contract.CommunityQrcodeContract;
import com.cylebex.enlighten.mvp.presenter.CommunityQrcodePresenter;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import javax.inject.Inject;

public class CustomerServiceActivity extends Activity implements CommunityQrcodeContract.View {

    /**
     * Set by ButterKnife.bind in onCreate and released once in onDestroy.
     */
    public Unbinder unbinder;

    public @BindView(R.id.iv_cylebex)
    ImageView cylebex;
    public @BindView(R.id.tv_title)
    TextView title;
    public @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    public @BindView(R.id.rv_section)
    RecyclerView rvSection;

    public @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.tv_add_cylebex)
    TextView tvPhoto;

    @Inject
    public CommunityQrcodePresenter presenter;

    /**
     * Read from the intent in onCreate. When it is null, onCreate stops before any rendering,
     * injection or loading.
     */
    public CustomerServiceItem item;

    protected DialogHelper mDialogHelper = DialogHelper.getInstance();
    protected long pageStartTime = 0L;
    protected String source = null;

    /**
     * Null until getCommunityQrcodeSuccess stores the server response. renderContent checks it to
     * decide whether to overwrite item's path and avatar.
     */
    public CommunityQrcodeInfo qrcodeInfo;

    public static void start(Activity activity, CustomerServiceItem item)
    {
        // Only type "mrc" gets a default source ("NReadHome"). Every other type starts with a null
        // source.
        String source = TextUtils.equals(item.type, "mrc") ? "NReadHome" : null;
        start(activity, item, source);
    }

    public static void start(Activity activity, CustomerServiceItem item, String source)
    {
        Intent intent = new Intent(activity, CustomerServiceActivity.class);
        intent.putExtra("customer_service_item", item);
        intent.putExtra("source", source);
        IntentExtensionKt.startActivitySafely(intent, activity);
        // Slides the new screen in from the bottom. finish() pairs this with the slide-out.
        activity.overridePendingTransition(R.anim.in_from_bottom_activity, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);

        unbinder = ButterKnife.bind(this);

        item = (CustomerServiceItem) getIntent().getSerializableExtra("customer_service_item");

        source = getIntent().getStringExtra("source");

        if (item == null)
        {
            return;
        }

        // This first render happens before any qrcode request, so it uses only the item's own
        // avatar and path.
        renderContent();


        SystemUtils.initSystemBar(llContent);

        SystemUtils.setStatusBarFullTransparent(this);

        // Injection must come before attachView, because the presenter field is filled by this
        // call.
        MainApplication.getInstance().getBaseComponent().inject(this);

        presenter.attachView(this);

        String type = item.type;

        // "pc_consult" skips the request, so its button depends only on the miniWxAppPath passed
        // in the intent.
        if (!TextUtils.equals(type, "pc_consult"))
        {
            presenter.getCommunityQrcode(type);
        }

        // "pc" and "pc_consult" each get their own label, and every other type gets the default
        // label.
        tvPhoto.setText("pc".equals(type) ? "添加成长伙伴" : "pc_consult".equals(type) ? "立即添加" : "添加小金宝");

        rvSection.setLayoutManager(new GridLayoutManager(this, 2));

        // Empty strings are made INVISIBLE rather than GONE, so they keep their grid cell and the
        // two columns stay aligned.
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.item_service, item.introductions) {
            @Override
            public void convert(ViewHolder holder, String s, int position)
            {
                holder.getView(R.id.tv_service).setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.tv_service, s);
            }
        };

        rvSection.setAdapter(adapter);
        rvSection.setVisibility(View.VISIBLE);
    }

    public final void renderContent()
    {
        // Can run twice, once from onCreate and again after a successful qrcode request, so each
        // step here must be safe to repeat.
        llContent.setBackgroundColor(Util.parseColor(item.bgColor));

        // A value of -1 keeps the button background from the layout.
        if (item.bgBtnDrawable != -1) {
            tvPhoto.setBackgroundResource(item.bgBtnDrawable);
        }

        title.setText(item.title);

        tvSubtitle.setText(item.subtitle);

        // The image is requested at a 100dp square, centre-cropped, then given 8dp rounded
        // corners.
        int size = ScreenUtils.dp2px(100);

        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.override(size, size).transform(new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(8), 0));

        // Prefer the path and avatar returned by the server once they are loaded
        if (qrcodeInfo != null) {
            // Writes into item itself, so the server values are also the ones savePhoto later
            // uses.
            item.miniWxAppPath = qrcodeInfo.mpPath;
            item.avatarUrl = qrcodeInfo.avatarUrl;
        }

        // Falls back to detailImg when there is no avatar URL.
        if (TextUtils.isEmpty(item.avatarUrl)) {
            Glide.with(this).load(item.detailImg).apply(requestOptions).into(cylebex);
        } else {
            Glide.with(this).load(item.avatarUrl).apply(requestOptions).into(cylebex);
        }

        // Only shows and enables the button here. When there is no path, its state from the layout
        // is left as it is.
        if (!TextUtils.isEmpty(item.miniWxAppPath)) {
            tvPhoto.setVisibility(View.VISIBLE);
            tvPhoto.setEnabled(true);
        }
    }

    @OnClick(R.id.iv_back)
    public void exit(){

        // The close event carries a Source parameter only when a source was given.
        if (source == null)
        {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose");
        }
        else
        {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose", "Source", source);
        }

        finish();
    }

    @Override
    public void onPause()
    {
        long currentTime = System.currentTimeMillis();

        // Time on screen is measured from pageStartTime, which onResume sets after reporting the
        // page view.
        BuryDataManager.getInstance().screenUb(currentTime - pageStartTime, getPageName());

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (source != null)
        {
            BuryDataManager.getInstance().screenUb(getPageName(), "Source", source);
        }
        else
        {
            BuryDataManager.getInstance().screenUb(getPageName());
        }

        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy()
    {
        // The null check and the reset make this unbind run at most once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroy();
    }

    /**
     * Maps item.type to the page name used in every report. A null item or an unlisted type yields
     * an empty string, and "mgf", for example, yields "MagCylebex".
     */
    public String getPageName()
    {
        String pageName = "";

        if (item == null)
        {
            return pageName;
        }

        switch (item.type)
        {
            case "rc":
            {
                pageName = "ReadCylebex";
                break;
            }

            case "pc":
            {
                pageName = "PCCylebex";
                break;
            }

            case "me":
            {
                pageName = "MusicCourseCylebex";
                break;
            }

            case "cm":
            {
                pageName = "ClassicalMusicCylebex";
                break;
            }

            case "mgf":
            {
                pageName = "MagCylebex";
                break;
            }

            case "mrc":
            {
                pageName = "NReadCylebex";
                break;
            }

            case "so":
            {
                pageName = "StickoCylebex";
                break;
            }

            case "pc_consult":
            {
                pageName = "PCSales";
                break;
            }
        }

        return pageName;
    }

    @OnClick(R.id.tv_add_cylebex)
    public void savePhoto()
    {
        // pc_consult reports ClickAddSales without Source. Other types report ClickAddCylebex,
        // adding Source when it is present.
        if (TextUtils.equals(item.type, "pc_consult"))
        {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddSales");
        }
        else if (source == null)
        {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddCylebex");
        }
        else
        {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddCylebex", "Source", source);
        }

        // Opens the mini program at the path, which may by now be the server's value set in
        // renderContent.
        KtxKt.launchMiniProgram(this, item.miniWxAppPath, null);
    }

    @Override
    public void finish()
    {
        super.finish();
        // Every close, including exit(), slides the screen out to the bottom.
        overridePendingTransition(0, R.anim.out_to_bottom_activity);
    }

    @Override
    public void getCommunityQrcodeSuccess(CommunityQrcodeInfo communityQrcodeInfo)
    {
        qrcodeInfo = communityQrcodeInfo;
        renderContent();
    }

    @Override
    public void showError(String msg, int errorType)
    {
        // Error types 103, 102 and 104 show fixed messages. Any other type shows the message as
        // given.
        if (errorType == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (errorType == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (errorType == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else {
            ToastUtils.showErrorShortMessage(msg);
        }
    }

    @Override
    public void showLoading()
    {
        // Shows a dimmed dialog while the presenter is loading, and hideLoading dismisses it.
        if (mDialogHelper != null) {
            mDialogHelper.showDimDialog(this);
        }
    }

    @Override
    public void hideLoading()
    {
        if (mDialogHelper != null) {
            mDialogHelper.dismissDialog();
        }
    }
}
