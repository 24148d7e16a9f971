/*
 * Shows an invite-a-new-user share page. It requests invite data through the injected presenter
 * each time the screen resumes, fills a share card from the response, and sends that card to a
 * WeChat chat or timeline as a bitmap. Whether the user can give is first decided from the stored
 * online type and then from the response's canGive flag. updateViewState switches between showing
 * the live card and an image made from it by BitmapUtil.toGray. Cover and QR code images load
 * asynchronously, and the flags they set decide when that image is taken and whether sharing is
 * allowed.
 */
package com.cylebex.enlighten.activity.invite.newer;

import com.cylebex.enlighten.bean.invite.InviteNewerBean;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.Barrage;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import javax.inject.Inject;

public class InviteNewerShareActivity extends BaseActivity implements InviteNewerContract.View {

    /**
     * Filled by the component injection in onCreate, which must happen before onResume uses it.
     */
    @Inject
    InviteNewerPresenter presenter;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.sdv_cover)
    ImageView mIvCover;
    @BindView(R.id.layout_share_view)
    LinearLayout shareInvitationView;
    @BindView(R.id.tv_scan_for)
    TextView mTvScanFor;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_slogan)
    TextView mTvSlogan;
    @BindView(R.id.sdv_qrcode)
    ImageView mIvQrCode;
    @BindView(R.id.tv_invite_share_tip)
    TextView mTvBottomTitle;
    @BindView(R.id.tv_invite_share_tip1)
    TextView mTvBottomScore;
    @BindView(R.id.tv_guide)
    TextView mTvGuide;
    @BindView(R.id.rl_bottom_view_enable)
    RelativeLayout mRlBottomViewEnable;
    @BindView(R.id.tv_buy_course)
    TextView mTvBuyCourse;
    @BindView(R.id.ll_bottom_view)
    LinearLayout mRlBottomViewShare;
    @BindView(R.id.rl_top_view)
    View mShareView;
    @BindView(R.id.rl_card_send)
    RelativeLayout mRlCardSend;
    @BindView(R.id.tv_num)
    TextView mTvCardNum;
    @BindView(R.id.tv_total)
    TextView mTvCardTotal;
    /**
     * Shows the image taken from shareInvitationView when giving is not possible.
     */
    @BindView(R.id.image_share)
    ImageView mShareImage;
    @BindView(R.id.tv_card_enable)
    TextView mTvEnableHint;
    @BindView(R.id.tv_hint_buy_course)
    TextView tvHintBuyCourse;
    @BindView(R.id.vip_game_detail_bn)
    BulletinView mBulletinView;

    /**
     * Both flags become true when their load ends, whether it worked or not; they are never reset,
     * so after the first response every later load callback can post a new image.
     */
    private boolean coverLoaded = false;
    private boolean qrCodeLoaded = false;
    private InviteNewerBean inviteBean;
    private Unbinder unbinder;
    /**
     * Scheme taken from the response's inviteMan; when it is empty, the guide link is hidden and
     * clicking it does nothing.
     */
    private String guideScheme;
    //标记二维码是否加载成功
    private boolean qrCodeOk;
    /**
     * Created and registered in onCreate, before any share click can reach shareTo.
     */
    private IWXAPI wxApi;

    @Override
    public String getPageName() {
        // Used as the page name in every click event recorded below.
        return "VipInvite";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_newer_share);
        // Must come before initShareLayout, which reads the bound views.
        unbinder = ButterKnife.bind(this);
        SystemUtils.initSystemBar(mRlRoot);
        SystemUtils.setStatusBarFullTransparent(this);
        initWxApi();
        // Runs before any data arrives, so the first layout state depends only on the stored
        // online type.
        initShareLayout();
        // Fills presenter; it has to precede attachView on the next line.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding nulls the bound fields; the null checks in the image callbacks cover loads
            // that finish after this.
            unbinder.unbind();
        }
        if (presenter != null) {
            // After detaching, presenter callbacks no longer reach this activity.
            presenter.detachView();
        }
        hideLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBulletinView.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flipping is restarted here because onStop stops it.
        mBulletinView.startFlipping();
        showLoading();
        // A new request is made on every resume; results come back through getInviteNewerSuccess.
        presenter.getInviteNewer();
    }

    private void initWxApi() {
        // The true flag asks the WeChat SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    private void initShareLayout() {
        // Screen height left after the status bar, the navigation bar and 354dp; dividing it by
        // 563dp gives the scale that fits the card to that height.
        float wholeHeight = ScreenUtils.getwholeScreentHeight() - ScreenUtils.getStatusBarHeight() - ScreenUtils.getMeasureNavigationBarHeight(getApplicationContext()) - ScreenUtils.dp2px(354);
        float resRatio = wholeHeight / (ScreenUtils.dp2px(563) * 1.0f);
        // width the share view would get when scaled to fit the available height
        int scaledWidth = (int) (ScreenUtils.dp2px(375) * resRatio);
        // The widest the card may be: the screen width minus 140dp.
        int maxWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(140);
        float viewRatio = maxWidth / (ScreenUtils.dp2px(375) * 1.0f);
        // Takes the smaller scale so the card fits both ways. For example, at density 3 on a
        // 1080x2340 screen with a 72px status bar and a 126px navigation bar, the height allows
        // 1080/1689≈0.639, a width of 719px, but only 660px (1080−420) is allowed, so
        // 660/1125≈0.587 is used.
        resRatio = maxWidth <= scaledWidth ? viewRatio : resRatio;
        RatioUtils.setRatio(resRatio, shareInvitationView);
        // Until a response arrives, giving is assumed possible when the stored online type is
        // non-empty and is not "unpaid".
        boolean canGive = !TextUtils.isEmpty(Preferences.getOnlineType())
                && !TextUtils.equals("unpaid", Preferences.getOnlineType());
        // With a null bean only visibility changes; in the no-give case this also posts an image
        // at once, taken from the still-empty card.
        updateViewState(canGive, null);
    }

    public static void startInviteNewerShareActivity(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, InviteNewerShareActivity.class));
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick() {
        // Each click handler drops rapid repeats through UIUtils.isFastClick.
        if (UIUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @OnClick(R.id.tv_guide)
    public void guideClick() {
        if (UIUtils.isFastClick() || TextUtils.isEmpty(guideScheme)) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickInviteInfo", "Type", Preferences.getOnlineType());
        SchemeJumpUtil.dealSchemeJump(this, guideScheme);
    }

    @OnClick(R.id.tv_buy_course)
    public void buyCourseClick() {
        // Needs a loaded response with a non-empty url to jump to.
        if (UIUtils.isFastClick() || inviteBean == null || TextUtils.isEmpty(inviteBean.url)){
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuy", "Type", Preferences.getOnlineType());
        SchemeJumpUtil.dealSchemeJump(this, inviteBean.url);
    }

    @OnClick(R.id.rl_share_session)
    public void sessionClick() {
        // Sharing is ignored until a response has arrived.
        if (UIUtils.isFastClick() || inviteBean == null) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickWeChat", "Type", Preferences.getOnlineType());
        shareTo(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @OnClick(R.id.rl_share_timeline)
    public void circleClick() {
        if (UIUtils.isFastClick() || inviteBean == null) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMoments", "Type", Preferences.getOnlineType());
        shareTo(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    @Override
    public void getInviteNewerSuccess(InviteNewerBean inviteNewerBean) {
        // The presenter sends null on failure, and the screen then keeps whatever it last showed.
        if (inviteNewerBean != null) {
            inviteBean = inviteNewerBean;
            showBarrage(inviteNewerBean.barrage);
            showInviteInfo(inviteNewerBean);
        }
    }

    private void showBarrage(List<Barrage> barrageList) {
        if (mBulletinView == null) return;
        // the adapter attaches itself to the bulletin view
        new SimpleBulletinAdapter(this, mBulletinView, barrageList);
    }

    private void showInviteInfo(final InviteNewerBean inviteBean) {
        // Views are null after unbind, so nothing is filled in then.
        if (mTvName == null) {
            return;
        }
        mTvName.setText(Preferences.getWxNickName() + " ");
        mTvName.setTextColor(Util.parseResourceColor(R.color.dark));
        mTvAction.setText(inviteBean.boldDes);
        mTvAction.setTextColor(Util.parseResourceColor(R.color.dark));
        mTvScanFor.setText(inviteBean.normalDes);
        mTvScanFor.setTextColor(Util.parseResourceColor(R.color.dark));
        mTvSlogan.setText(inviteBean.frameDes);
        mTvSlogan.setTextColor(Util.parseColor("#FBCF92"));
        mTvSlogan.setBackgroundResource(R.drawable.bg_round_black_13);
        mTvBottomTitle.setText(inviteBean.bottomShareTitle);
        mTvBottomScore.setText(inviteBean.bottomShareDes);
        // inviteMan is used as the scheme for the guide link.
        guideScheme = inviteBean.inviteMan;
        mTvGuide.setVisibility(TextUtils.isEmpty(guideScheme) ? View.GONE : View.VISIBLE);
        // From here on, the response's canGive decides the layout instead of the stored online
        // type.
        updateViewState(inviteBean.canGive, inviteBean);

        // The cover loads only when the first fileList entry is non-empty; otherwise it counts as
        // loaded at once, so the image waits only on the QR code.
        if (inviteBean.fileList != null && inviteBean.fileList.size() > 0 && !TextUtils.isEmpty(inviteBean.fileList.get(0))){
            GlideImageLoader.loadBitmapForUrlDiskSource(inviteBean.fileList.get(0), new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    coverLoaded = true;
                    if (mIvCover != null) {
                        mIvCover.setImageBitmap(resource);
                    }
                    updateShareImage(inviteBean.canGive);
                }

                @Override
                public void onException(Exception e) {
                    // A failed load still counts as finished, so the image is not held back
                    // forever.
                    coverLoaded = true;
                    updateShareImage(inviteBean.canGive);
                }
            });
        } else {
            coverLoaded = true;
        }

        // The QR code is always requested, and its outcome alone decides qrCodeOk.
        GlideImageLoader.loadBitmapForUrlDiskSource(inviteBean.inviteQrCode, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                qrCodeLoaded = true;
                qrCodeOk = true;
                if (mIvQrCode != null) {
                    mIvQrCode.setImageBitmap(resource);
                }
                updateShareImage(inviteBean.canGive);
            }

            @Override
            public void onException(Exception e) {
                qrCodeLoaded = true;
                qrCodeOk = false;
                updateShareImage(inviteBean.canGive);
            }
        });
    }

    private void updateShareImage(boolean canGive) {
        // Returns when the live card is shown, or when data has arrived but either image is still
        // loading. For example, with canGive false, the cover done and the QR pending, this
        // returns; the QR callback then finds both flags true and goes on. Before any data
        // arrives, it never waits.
        if (canGive || (inviteBean != null && (!coverLoaded || !qrCodeLoaded))) return;
        Handler handler = new Handler();
        // Runs 100 ms later; the null checks cover the activity being unbound during that gap.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShareImage == null || shareInvitationView == null) return;
                mShareImage.setImageBitmap(BitmapUtil.toGray(shareInvitationView));
            }
        }, 100);
    }

    private void shareTo(ShareUtils.SHARE_TYPE shareType) {
        if (shareInvitationView == null) {
            return;
        }
        // qrCodeOk is false both before the QR code loads and after it fails, and in either case a
        // retry toast is shown.
        if (qrCodeOk) {
            ShareUtils.share(shareType, wxApi, BitmapUtil.createBitmapFromViewCache(shareInvitationView));
        } else {
            ToastUtils.showCustomShortMessage("网络不好呢，请重试~");
        }
    }

    private void updateViewState(boolean canGive, InviteNewerBean inviteBean) {
        if (canGive) {
            shareInvitationView.setVisibility(View.VISIBLE);
            mShareImage.setVisibility(View.GONE);
            mRlCardSend.setVisibility(View.VISIBLE);
            mTvEnableHint.setVisibility(View.GONE);
            mRlBottomViewEnable.setVisibility(View.GONE);
            mRlBottomViewShare.setVisibility(View.VISIBLE);
            if (inviteBean != null) {
                // With currentGiveCount 2 and maxGiveCount 5, this shows "2" and then "/5份".
                mTvCardNum.setText(String.valueOf(inviteBean.currentGiveCount));
                mTvCardTotal.setText("/" + inviteBean.maxGiveCount + "份");
                shareInvitationView.setBackgroundColor(Util.parseColor("#FBCF92"));
            }
        } else {
            mShareImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the card laid out at its size, so the image taken
            // from it in updateShareImage still has dimensions.
            shareInvitationView.setVisibility(View.INVISIBLE);
            mRlCardSend.setVisibility(View.GONE);
            mTvEnableHint.setVisibility(View.VISIBLE);
            mRlBottomViewEnable.setVisibility(View.VISIBLE);
            mRlBottomViewShare.setVisibility(View.GONE);
            // Without data, the image is taken here; with data, the image load callbacks in
            // showInviteInfo take it.
            if (inviteBean == null) {
                updateShareImage(false);
            }
            if (inviteBean != null) {
                // Joins the bottom title and description on two lines.
                tvHintBuyCourse.setText(inviteBean.bottomShareTitle + "\n" + inviteBean.bottomShareDes);
            }
            // The button keeps its layout text unless the response supplies one.
            if (inviteBean != null && !TextUtils.isEmpty(inviteBean.bottomButton)) {
                mTvBuyCourse.setText(inviteBean.bottomButton);
            }
        }
    }
}
