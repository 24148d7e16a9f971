/*
 * Shows a share poster for one invitation item and a scrolling bulletin, both handed in through
 * intent extras by startInviteParentShareActivity. onCreate binds the views, then fills the poster
 * text, the cover and the QR code. The QR code loads asynchronously. Its callback sets
 * qrCodeReady, and that flag decides whether a share click captures shareInvitationView as a
 * bitmap for WeChat or only shows a retry toast. Each share click is also reported to analytics
 * with the item name and whether the QR code was ready. EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.cylebex.enlighten.activity.invite.parent;

import com.cylebex.enlighten.bean.invite.InviteParentBean;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ToastUtils;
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

public class InviteParentShareActivity extends Activity{

    /**
     * Set in onResume and read in onPause, so each pause reports how long the page was visible
     * since the last resume, in milliseconds.
     */
    protected long pageStartTime = 0;

    @BindView(R.id.sdv_cover) ImageView mIvCover;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_action) TextView mTvAction;
    @BindView(R.id.tv_scan_for) TextView mTvScanFor;
    @BindView(R.id.tv_slogan) TextView mTvSlogan;
    @BindView(R.id.sdv_qrcode) ImageView mIvQrCode;
    @BindView(R.id.tv_invite_share_tip) TextView mTvBottomTitle;
    @BindView(R.id.tv_invite_share_tip1) TextView mTvBottomScore;
    @BindView(R.id.barrage) BulletinView mBulletinView;
    @BindView(R.id.rl_top_view) View mShareView;

    @BindView(R.id.layout_share_view) View shareInvitationView;//分享时截图的视图

    private Unbinder unbinder;

    private IWXAPI wxApi;
    /**
     * Stays null if the launching intent had no "item" extra. In that case fillContent shows
     * nothing and both share clicks return early.
     */
    private InviteParentBean.Item item;
    /**
     * False until the QR bitmap arrives, and reset to false if loading fails. It gates the share
     * and becomes the "Status" value in share analytics.
     */
    private boolean qrCodeReady;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_parent_share);
        // Binding has to come before initData, because setupBulletin and fillContent write into
        // the bound views.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData(){
        // The API object is created and registered here, before any share click can reach doShare.
        wxApi = WXAPIFactory.createWXAPI(this,
                "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Unchecked cast of the list that startInviteParentShareActivity stored as Serializable.
        // It is null when the extra is absent.
        List<Barrage> barrages = (List<Barrage>) getIntent().getSerializableExtra("barrages");
        setupBulletin(barrages);
        item = (InviteParentBean.Item) getIntent().getSerializableExtra("item");
        fillContent();
    }

    private void fillContent(){
        // Example: a 1080 px wide screen at density 3 gives (1080 - 420) / 1125 ≈ 0.587 as the
        // ratio passed for mShareView.
        RatioUtils.setRatio((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(140)) / (ScreenUtils.dp2px(375) * 1f)
                , mShareView);
        if (item != null) {
            if (!TextUtils.isEmpty(item.getFile())) {
                Glide.with(this).load(item.getFile()).into(mIvCover);
            }
            // Loads asynchronously. Until onResourceReady runs, qrCodeReady stays false, so a
            // share tap only shows the toast.
            GlideImageLoader.loadBitmapForUrlDiskSource(item.getInviteQrCode()
                    , new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    qrCodeReady = true;
                    // The callback can arrive after onDestroy has unbound the views, which leaves
                    // this field null.
                    if (mIvQrCode != null) {
                        mIvQrCode.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onException(Exception e) {
                    qrCodeReady = false;
                }
            });
            // A trailing space is appended after the stored WeChat nickname.
            mTvName.setText(Preferences.getWxNickName() + " ");
            mTvAction.setText(item.getBoldDes());
            mTvScanFor.setText(item.getNormalDes());
            mTvSlogan.setText(item.getFrameDes());
            mTvBottomTitle.setText(item.getBottomShareTitle());
            mTvBottomScore.setText(item.getBottomShareDes());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no event can reach this activity once destruction starts.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events whose type is 7 close this screen. Every other type is ignored.
        if (event.type == 7) {
            finish();
        }
    }

    @Override
    public void onStop() {
        // Stopping here and starting again in onResume keeps the bulletin flipping only while the
        // page is in the foreground.
        mBulletinView.stopFlipping();
        super.onStop();
    }

    @Override
    public void onResume() {
        mBulletinView.startFlipping();
        if (item != null) {
            // A screen view with the item name is recorded on every resume, not only the first.
            BuryDataManager.getInstance().screenUb(getPageName(), "Name", item.getName());
        }
        pageStartTime = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        long time = System.currentTimeMillis();
        // Example: resumed at 10000 ms and paused at 13500 ms reports 3500 ms.
        BuryDataManager.getInstance().screenUb(time - pageStartTime, getPageName());
    }

    public static void startInviteParentShareActivity(Context context, InviteParentBean.Item item
            , List<Barrage> barrages) {
        // A null context is ignored silently, and nothing is started.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, InviteParentShareActivity.class);
        intent.putExtra("item", item);
        // The cast is needed to pick the Serializable overload. At runtime the list must really be
        // serializable, for example an ArrayList.
        intent.putExtra("barrages", (Serializable)barrages);
        context.startActivity(intent);
    }

    /**
     * Tapping the outer top view closes the screen. Repeated fast taps are dropped by isFastClick.
     */
    @OnClick(R.id.rl_top_view)
    public void cancelClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * The empty handler still makes the poster view clickable, so taps on it are consumed here and
     * do nothing.
     */
    @OnClick(R.id.layout_share_view)
    public void noClick(){}

    //微信好友
    @OnClick(R.id.layout_share_to_session)
    public void sessionClick() {
        // The null check on item is required, because trackShareClick reads item.getName() without
        // checking.
        if (UIUtils.isFastClick() || item == null) {
            return;
        }
        doShare(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @OnClick(R.id.layout_share_to_circle)
    public void circleClick() {
        if (UIUtils.isFastClick() || item == null) {
            return;
        }
        doShare(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    private void setupBulletin(List<Barrage> barrages) {
        // The adapter instance is not kept. Its constructor receives the bulletin view and the
        // list.
        new SimpleBulletinAdapter(this, mBulletinView, barrages);
    }

    private void doShare(ShareUtils.SHARE_TYPE shareType){
        if (shareInvitationView == null) {
            return;
        }
        if (qrCodeReady) {
            // The bitmap is taken from the poster view as drawn at tap time, so it includes the
            // cover, QR code and texts.
            ShareUtils.share(shareType, wxApi, BitmapUtil.createBitmapFromViewCache
                    (shareInvitationView));
        } else {
            ToastUtils.showCustomShortMessage("网络不好呢，请重试~");
        }
        // Tracking runs after either branch, so a tap made before the QR code is ready is still
        // recorded, with status "Failed".
        trackShareClick(shareType);
    }

    private void trackShareClick(ShareUtils.SHARE_TYPE shareType) {
        // Any share type other than WECHAT_SESSION is reported as "ClickMoments".
        String action = ShareUtils.SHARE_TYPE.WECHAT_SESSION == shareType ? "ClickWechat" : "ClickMoments";

        // Keys and values are parallel lists: the key at index i pairs with the value at index i.
        List<String> keys = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        keys.add("Name");
        keys.add("Status");
        values.add(item.getName());
        if (qrCodeReady) {
            values.add("Succeed");
        } else {
            values.add("Failed");
        }
        BuryDataManager.getInstance().eventUb(getPageName(), action, keys, values);
    }
    /**
     * The same page name labels the screen view, the visible-time report and the share events.
     */
    protected String getPageName() {
        return "ParentPosterLayer";
    }
}
