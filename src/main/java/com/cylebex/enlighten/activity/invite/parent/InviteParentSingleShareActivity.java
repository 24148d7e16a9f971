/*
 * Shows an invitation poster for one lesson, loading its content from the injected presenter
 * instead of from intent extras. onCreate binds the views, injects and attaches the presenter,
 * reads the lesson type, lesson id and source, shows a loading dialog and requests the share data.
 * getShareInvitationSuccess stores the response, feeds the bulletin and picks the matching item
 * through bindItems. That item fills the poster and supplies the QR code and the guide scheme.
 * Share clicks need both shareData and a loaded QR code. Every analytics call returns early until
 * currentItem is chosen, and each reports the item name plus the raw "source" extra.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.Barrage;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteParentSingleShareActivity extends Activity implements InviteParentContract.View {

    /**
     * Source labels for this screen. Whatever string arrives in the "source" extra is reported
     * unchanged in analytics.
     */
    public static final String SOURCE_H5 = "H5";
    public static final String SOURCE_LESSON = "Lesson";
    public static final String SOURCE_MY_COURSE = "MyCourse";

    @BindView(R.id.rl_root) RelativeLayout mRlRoot;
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
    @BindView(R.id.tv_guide) TextView mTvGuide;

    @BindView(R.id.layout_share_view) View shareInvitationView;//分享时截图的视图

    /**
     * Filled by the inject call in onCreate. It must be set before attachView and
     * getShareInvitation are called on it.
     */
    @Inject InviteParentPresenter presenter;

    private Unbinder unbinder;

    private IWXAPI wxApi;
    /**
     * Set only by a successful response whose items list is non-null. Until then both share clicks
     * return early.
     */
    private InviteParentBean shareData;
    private String lessonType;
    private String lessonId;

    protected DialogHelper mDialogHelper = DialogHelper.getInstance();
    protected long pageStartTime = 0;
    private String source;
    /**
     * Comes from the chosen item. When it is empty, the guide view is hidden and guideClick
     * ignores taps.
     */
    private String guideScheme;
    /**
     * Null until bindItems finds a match. It is only ever assigned on a match, so a later call
     * with no match keeps the previous item.
     */
    private InviteParentBean.Item currentItem;
    private boolean qrCodeReady;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_parent_single_share);
        unbinder = ButterKnife.bind(this);
        // Runs after binding, because mRlRoot must already be bound.
        SystemUtils.initSystemBar(mRlRoot);
        SystemUtils.setStatusBarFullTransparent(this);
        // Injection must precede the next line; otherwise presenter is still null there.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        initData();
        setupLayout();
        // The dim dialog stays up until showError, hideLoading or onDestroy dismisses it.
        showLoading();
        //拉取数据
        presenter.getShareInvitation();
    }

    private void initData(){
        wxApi = WXAPIFactory.createWXAPI(this,
                "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        lessonId = getIntent().getStringExtra("lesson_id");
        lessonType = getIntent().getStringExtra("lesson_type");
        source = getIntent().getStringExtra("source");
    }

    private void setupLayout(){
        RatioUtils.setRatio((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(140)) / (ScreenUtils.dp2px(375) * 1f)
                , mShareView);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        // Dismisses the loading dialog if the screen closes while the request is still pending.
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 7) {
            finish();
        }
    }

    @Override
    public void onStop() {
        mBulletinView.stopFlipping();
        super.onStop();
    }

    @Override
    public void onResume() {
        mBulletinView.startFlipping();
        // On the first resume the data has usually not arrived and currentItem is null, so nothing
        // is recorded. bindItems records the view once an item is chosen.
        recordPageView(currentItem);
        pageStartTime = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        long time = System.currentTimeMillis();
        // Visible time since the last resume, in milliseconds. For example, a resume at 2000 and a
        // pause at 9000 reports 7000.
        BuryDataManager.getInstance().screenUb(time - pageStartTime, getPageName());
    }

    /**
     * The extras are read back in initData under the same keys. A null context starts nothing.
     */
    public static void startInviteParentSingleShareActivity(Context context, String type, String courseId, String source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, InviteParentSingleShareActivity.class);
        intent.putExtra("lesson_type", type);
        intent.putExtra("lesson_id", courseId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_cancel)
    public void cancelClick() {
        if (UIUtils.isFastClick()) {
            return;
        }
        // Tracked before finish, and only if an item has been chosen.
        trackClick("ClickReturn");
        finish();
    }

    @OnClick(R.id.tv_guide)
    public void guideClick() {
        // Taps are ignored when no guide scheme was set, which matches the guide view being
        // hidden.
        if (UIUtils.isFastClick() || TextUtils.isEmpty(guideScheme)) {
            return;
        }
        SchemeJumpUtil.dealSchemeJump(this, guideScheme);
        trackClick("ClickInviteInfo");
    }

    //微信好友
    @OnClick(R.id.layout_share_to_session)
    public void sessionClick() {
        // Only shareData is checked here. If no item matched, the share still proceeds, but
        // trackShareClick records nothing.
        if (UIUtils.isFastClick() || shareData == null) {
            return;
        }
        doShare(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @OnClick(R.id.layout_share_to_circle)
    public void circleClick() {
        if (UIUtils.isFastClick() || shareData == null) {
            return;
        }
        doShare(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    private void setupBulletin(List<Barrage> barrages) {
        new SimpleBulletinAdapter(this, mBulletinView, barrages);
    }

    private void doShare(ShareUtils.SHARE_TYPE shareType){
        if (shareInvitationView == null) {
            return;
        }
        // Tracking comes before the share attempt, so a tap made while the QR code is not ready is
        // recorded with status "Failed".
        trackShareClick(shareType);
        if (qrCodeReady) {
            ShareUtils.share(shareType, wxApi, BitmapUtil.createBitmapFromViewCache
                    (shareInvitationView));
        } else {
            ToastUtils.showCustomShortMessage("网络不好呢，请重试~");
        }
    }

    @Override
    public void getShareInvitationSuccess(InviteParentBean bean) {
        // A null bean or null items list is ignored. shareData then stays null, the bulletin is
        // not set up and no item is chosen.
        if (bean != null && bean.items != null) {
            shareData = bean;
            setupBulletin(shareData.barrage);
            bindItems(shareData.items);
        }
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        if(mDialogHelper != null){
            mDialogHelper.dismissDialog();
        }
        ToastUtils.showShortMessage(errorMsg);
    }

    @Override
    public void showLoading() {
        if(mDialogHelper != null){
            mDialogHelper.showDimDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if(mDialogHelper != null){
            mDialogHelper.dismissDialog();
        }
    }

    private void bindItems(List<InviteParentBean.Item> items) {
        // An empty or null list leaves currentItem unchanged.
        if (items == null || items.size() <= 0) {
            return;
        }
        //按课程类型筛选对应的邀请项: rc按namespace, pfc按课程id
        for (InviteParentBean.Item item : items) {
            // The first match wins. Example: with lessonType "pfc" and lessonId "42", items whose
            // pids are "7" and "42" select the second. A lesson type other than "rc" or "pfc"
            // matches nothing.
            if (TextUtils.equals("rc", lessonType)
                    && TextUtils.equals("rc", item.getNamespace()))  {
                currentItem = item;
                break;
            } else if (TextUtils.equals("pfc", lessonType)
                    && TextUtils.equals(lessonId, item.getPid())) {
                currentItem = item;
                break;
            }
        }

        if (currentItem != null) {
            if (!TextUtils.isEmpty(currentItem.getFile())) {
                Glide.with(this).load(currentItem.getFile()).into(mIvCover);
            }
            // Asynchronous. qrCodeReady flips to true only in onResourceReady, and only then can a
            // share capture the poster.
            GlideImageLoader.loadBitmapForUrlDiskSource(currentItem.getInviteQrCode()
                    , new GlideImageLoader.ImageLoadCallback() {
                        @Override
                        public void onResourceReady(Bitmap bitmap) {
                            qrCodeReady = true;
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
            mTvAction.setText(currentItem.getBoldDes());
            mTvScanFor.setText(currentItem.getNormalDes());
            mTvSlogan.setText(currentItem.getFrameDes());
            mTvBottomTitle.setText(currentItem.getBottomShareTitle());
            mTvBottomScore.setText(currentItem.getBottomShareDes());
            guideScheme = currentItem.getInviteMan();
            // The guide view's visibility follows the scheme: it is gone when the scheme is empty
            // and visible otherwise.
            mTvGuide.setVisibility(TextUtils.isEmpty(guideScheme) ? View.GONE : View.VISIBLE);
        }
        // Called even when nothing matched. recordPageView returns early on a null item.
        recordPageView(currentItem);
    }

    private void trackShareClick(ShareUtils.SHARE_TYPE shareType) {
        if (currentItem == null) {
            return;
        }
        String action = ShareUtils.SHARE_TYPE.WECHAT_SESSION == shareType ? "ClickWechat" : "ClickMoments";

        // Keys and values are parallel lists. source can be null when the extra was missing, and
        // it is then added as null.
        List<String> keys = new ArrayList<>(3);
        List<String> values = new ArrayList<>(3);
        keys.add("Name");
        keys.add("Source");
        keys.add("Status");
        values.add(currentItem.getName());
        values.add(source);
        if (qrCodeReady) {
            values.add("Succeed");
        } else {
            values.add("Failed");
        }
        BuryDataManager.getInstance().eventUb(getPageName(), action, keys, values);
    }

    private void trackClick(String action) {
        if (currentItem == null) {
            return;
        }
        List<String> keys = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        keys.add("Name");
        keys.add("Source");
        values.add(currentItem.getName());
        values.add(source);
        BuryDataManager.getInstance().eventUb(getPageName(), action, keys, values);
    }

    private void recordPageView(InviteParentBean.Item item) {
        if (item == null) {
            return;
        }
        List<String> keys = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        keys.add("Name");
        keys.add("Source");
        values.add(item.getName());
        values.add(source);
        // This screenUb overload takes key/value lists, unlike the duration overload used in
        // onPause.
        BuryDataManager.getInstance().screenUb(getPageName(), keys, values);
    }

    /**
     * The same page name labels the screen views, the visible-time reports and the click events.
     */
    protected String getPageName() {
        return "ParentInvitePreview";
    }
}
