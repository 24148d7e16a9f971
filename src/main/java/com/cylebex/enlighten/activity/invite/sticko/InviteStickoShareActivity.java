/*
 * Shows a share sheet for an invite item and sends the item's link to a WeChat chat or to Moments.
 * The static starter puts the item, a barrage list and a source tag into the Intent. After the
 * views are bound, initData reads those extras back, fills the cover, name and two caption lines,
 * and feeds the barrages to the bulletin board. Lifecycle methods start and stop the board and
 * send page-view and time-on-page events. Each share attempt ends in one success or failure event.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import com.cylebex.enlighten.bean.invite.InviteStickoBean;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.Barrage;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通分享弹框
 */
public class InviteStickoShareActivity extends Activity {

    /*单个sku分享*/
    public static final String SOURCE_SINGLE_SKU = "SingleSku";
    /*多个sku分享*/
    public static final String SOURCE_SEVERAL_SKU = "SeveralSku";

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_invite_share_tip)
    TextView mTvBottomTitle;
    @BindView(R.id.tv_invite_share_tip1)
    TextView mTvBottomScore;
    @BindView(R.id.bulletin_view)
    BulletinView mBulletinView;

    private Unbinder unbinder;//ButterKnife

    /**
     * 微信分享API实例
     */
    private IWXAPI wxApi;

    private InviteStickoBean.Item item;

    /**
     * Source tag from the launching Intent, such as SOURCE_SINGLE_SKU or SOURCE_SEVERAL_SKU. It
     * goes unchanged into every tracking event and is null if the caller passed none.
     */
    private String source;

    /**
     * Set in every onResume and read in onPause, so each reported duration covers a single resumed
     * stretch.
     */
    protected long pageStartTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_sticko_share);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. initData then relies on mBulletinView already being bound.
        unbinder = ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it the type-7 close event never reaches
        // onMessageEvent.
        EventBus.getDefault().register(this);

        initData();
    }

    private void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // An unchecked cast of a Serializable extra; it must be the List<Barrage> that
        // startInviteStickoShareActivity put in.
        showBarrages((List<Barrage>) getIntent().getSerializableExtra("barrages"));

        item = (InviteStickoBean.Item) getIntent().getSerializableExtra("item");
        source = getIntent().getStringExtra("source");
        fillViews();
    }

    private void fillViews() {
        // With no item, the views keep their layout defaults. The cover is requested only when its
        // URL is non-empty.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(this)
                        .load(item.getCover())
                        .into(mIvLogo);
            }
            mTvName.setText(item.getProductName());
            mTvBottomTitle.setText(item.getBottomShareTitle());
            mTvBottomScore.setText(item.getBottomShareDes());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a finishing activity; the
        // views are unbound last.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStop() {
        mBulletinView.stopFlipping();
        super.onStop();
    }

    @Override
    public void onResume() {
        // Flipping restarts on every return to the foreground and is stopped in onStop, so the
        // board runs only while the sheet is visible.
        mBulletinView.startFlipping();
        if (item != null) {
            // Parallel lists: index 0 pairs Name with the product name, and index 1 pairs Source
            // with the source tag.
            List<String> property = new ArrayList<>(2);
            List<String> propertyValue = new ArrayList<>(2);
            property.add("Name");
            property.add("Source");
            propertyValue.add(item.getProductName());
            propertyValue.add(source);
            BuryDataManager.getInstance().screenUb(getPageName(), property, propertyValue);
        }
        // Example: resumed at 10000 ms and paused at 13500 ms, onPause reports 3500 ms.
        pageStartTime = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        long currentTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(currentTime - pageStartTime, getPageName());
    }

    /**
     * Returns without launching when context is null. The barrage list is cast to Serializable, so
     * the caller must pass a serializable List such as an ArrayList or the cast throws.
     */
    public static void startInviteStickoShareActivity(Context context,
                                                      InviteStickoBean.Item item,
                                                      List<Barrage> barrages,
                                                      String source) {
        if (context == null) return;
        Intent intent = new Intent(context, InviteStickoShareActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("barrages", (Serializable) barrages);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Having a click listener makes the content panel consume taps, so a tap on it does nothing
     * instead of reaching the view behind that closes the sheet.
     */
    @OnClick(R.id.rl_content)
    public void noClick() {

    }

    @OnClick(R.id.rl_top_view)
    public void cancelClick() {
        // Taps that UIUtils.isFastClick flags are ignored, so a quick double tap cannot run finish
        // twice.
        if (UIUtils.isFastClick()) return;
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events whose type is 7 close the sheet; all other types are ignored.
        if (event.type == 7) {
            finish();
        }
    }

    @OnClick(R.id.bsheet_session)
    public void sessionClick() {
        if (UIUtils.isFastClick()) return;
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @OnClick(R.id.bsheet_circle)
    public void circleClick() {
        if (UIUtils.isFastClick()) return;
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    private void showBarrages(List<Barrage> barrages) {
        new SimpleBulletinAdapter(this, mBulletinView, barrages);
    }

    /**
     * Does nothing without an item. The title falls back to the product name when the WeChat title
     * is empty, and the subtitle falls back to the invite slogan. For example, wxTitle "" and
     * productName "Piano" give the title "Piano". The cover is loaded first because shareUrl takes
     * a thumbnail bitmap.
     */
    private void share(ShareUtils.SHARE_TYPE shareType) {
        if (this.item != null) {
            String wxTitle = TextUtils.isEmpty(this.item.getWxTitle()) ? this.item.getProductName() : this.item.getWxTitle();
            String wxSubtitle = TextUtils.isEmpty(this.item.getWxSubtitle()) ? this.item.getInviteSlogan() : this.item.getWxSubtitle();
            GlideImageLoader.loadBitmapForUrl(this.item.getCover(), new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    ShareUtils.shareUrl(shareType, wxApi, item.getShareLink(), wxTitle, wxSubtitle, bitmap);
                    // Success here means shareUrl was called once a bitmap was ready, not that the
                    // user finished sharing in WeChat.
                    recordShareResult(shareType, true);
                }

                @Override
                public void onException(Exception e) {
                    // cover failed to load, fall back to the app icon
                    GlideImageLoader.loadBitmapForUrlDiskSource(R.mipmap.icon, new GlideImageLoader.ImageLoadCallback() {
                        @Override
                        public void onResourceReady(Bitmap bitmap) {
                            ShareUtils.shareUrl(shareType, wxApi, item.getShareLink(), wxTitle, wxSubtitle, bitmap);
                            recordShareResult(shareType, true);
                        }

                        @Override
                        public void onException(Exception e) {
                            // Only when both the cover and the icon fail to load is the attempt
                            // recorded as failed, and no share is sent.
                            recordShareResult(shareType, false);
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds three parallel pairs: Source, Name, and Status set to Succeed or Failed. Any type
     * other than WECHAT_SESSION is logged as ClickMoments.
     */
    private void recordShareResult(ShareUtils.SHARE_TYPE type, boolean result) {
        if (item == null) return;
        List<String> property = new ArrayList<>(3);
        List<String> propertyValue = new ArrayList<>(3);
        property.add("Source");
        property.add("Name");
        property.add("Status");
        propertyValue.add(source);
        propertyValue.add(item.getProductName());
        if (!result)
            propertyValue.add("Failed");
        else
            propertyValue.add("Succeed");

        String eventCode = "ClickWeChat";
        if (ShareUtils.SHARE_TYPE.WECHAT_SESSION == type) eventCode = "ClickWeChat";
        else eventCode = "ClickMoments";

        BuryDataManager.getInstance().eventUb(getPageName(), eventCode, property, propertyValue);
    }

    /**
     * The page name used by every tracking call in this class; subclasses can override it.
     */
    protected String getPageName() {
        return "StickoInviteLayer";
    }
}
