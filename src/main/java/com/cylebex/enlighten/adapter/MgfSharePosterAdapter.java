/*
 * Builds and fills the share poster view for a course level; despite its name it is a plain helper
 * that owns a view, not a list adapter. The constructor stores all texts and URLs and then calls
 * init, which inflates the default layout when no view was passed, binds the views with
 * ButterKnife, scales the root view with RatioUtils and fills in the content. Level 1, 2 or 3
 * picks matching gradient backgrounds. The round avatar and the QR code load in the background;
 * posterReady turns true only once the QR bitmap arrives, and generateSharePoster then snapshots
 * the view once and caches that bitmap. destory releases the ButterKnife binding.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;

public class MgfSharePosterAdapter {

    public Context context;

    public View rootView;
    public View contentView;
    public Unbinder unbinder;

    public float ratio;
    public int level;
    public int containerBackgroundRes;
    public int topBackgroundRes;
    public String slogan;
    public String imageUrl;
    public String[] descArray;
    public String className;
    public String[] abilities;
    public String shareActionText;
    public String couponText;
    public String preferentialText;
    public String qrcodeUrl;
    public int songNumber;
    public Bitmap posterBitmap;
    public boolean posterReady = false;

    /**
     * These views are set by ButterKnife.bind in init and cleared by unbind, which is why the load
     * callbacks check them for null before use.
     */
    @BindView(R.id.rl_desc_container)
    LinearLayout rlDescContainer;
    @BindView(R.id.tv_user_nickname)
    TextView userNickName;
    @BindView(R.id.tv_share_action)
    TextView shareAction;
    @BindView(R.id.tv_coupon)
    TextView shareCoupon;
    @BindView(R.id.tv_preferential)
    TextView preferential;
    @BindView(R.id.tv_desc)
    TextView desc;
    @BindView(R.id.tv_song_pos)
    TextView songPos;
    @BindView(R.id.tv_desc_what)
    TextView descWhat;
    @BindView(R.id.fl_top_header)
    LinearLayout topHeadMask;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.sdv_head_img)
    SimpleDraweeView mSdvCenterImg;
    @BindView(R.id.tv_class_name)
    TextView mClassName;
    @BindView(R.id.tv_abilies1)
    TextView mTvAbilies1;
    @BindView(R.id.tv_abilies2)
    TextView mTvAbilies2;
    @BindView(R.id.tv_abilies3)
    TextView mTvAbilies3;
    @BindView(R.id.ll_share_content_container)
    RelativeLayout shareContainer;
    @BindView(R.id.iv_qrcode)
    SimpleDraweeView msSdvQrcode;
    @BindView(R.id.rl_preferential)
    RelativeLayout rlPreferentialContainer;


    /**
     * init runs last, so every field it reads must already be assigned above.
     */
    public MgfSharePosterAdapter(Context context, View contentView, float ratio, int level, String imageUrl, String slogan, String[] descArray, String className, String[] abilities, String shareActionText, String couponText, String preferentialText, String qrcodeUrl, int songNumber) {
        this.level      = level;
        this.contentView = contentView;
        this.context    = context;
        this.ratio      = ratio;
        this.slogan     = slogan;
        this.imageUrl   = imageUrl;
        this.descArray  = descArray;
        this.className  = className;
        this.abilities  = abilities;
        this.shareActionText = shareActionText;
        this.couponText = couponText;
        this.preferentialText = preferentialText;
        this.qrcodeUrl = qrcodeUrl;
        this.songNumber = songNumber;
        init();
    }

    public final void init() {

        // A caller may pass its own view with the same view ids; otherwise the default share
        // layout is inflated.
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.layout_mgf_share, null);
        }

        // Binding must come before fillContent, which writes to the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        rootView = contentView;

        // Scales the root view by the given ratio.
        RatioUtils.setRatio(ratio, rootView);

        // 填充内容
        fillContent();
    }

    // 填充内容
    public final void fillContent() {

        // 内容容器背景色
        if (level == 1) {
            // A level outside 1 to 3 leaves the resource at its previous value, 0 on the first
            // fill, and setBackgroundResource(0) clears the background.
            containerBackgroundRes = R.drawable.bg_gradient_mgf_share_level1;
        } else if (level == 2) {
            containerBackgroundRes = R.drawable.bg_gradient_mgf_share_level2;
        } else if (level == 3) {
            containerBackgroundRes = R.drawable.bg_gradient_mgf_share_level3;
        }
        shareContainer.setBackgroundResource(containerBackgroundRes);

        // 顶部背景色
        if (level == 1) {
            topBackgroundRes = R.drawable.bg_gradient_mgf_share_top_level1;
        } else if (level == 2) {
            topBackgroundRes = R.drawable.bg_gradient_mgf_share_top_level2;
        } else if (level == 3) {
            topBackgroundRes = R.drawable.bg_gradient_mgf_share_top_level3;
        }
        topHeadMask.setBackgroundResource(topBackgroundRes);

        // slogan
        tvSlogan.setText(slogan);

        // Center img
        int dp = ScreenUtils.dp2px(234);
        // The center image is requested at 234dp square.
        FrescoUtils.setImageUrl(mSdvCenterImg, imageUrl, false, dp, dp);

        // Needs exactly three entries with a non-empty first one. If the second or third is empty,
        // only the first is shown, untrimmed. Otherwise each "#" in the second is replaced by the
        // song number with a space on each side, so "No.#song" with songNumber 12 becomes "No. 12
        // song".
        if (descArray != null && descArray.length == 3) {
            if (!TextUtils.isEmpty(descArray[0])) {
                if (TextUtils.isEmpty(descArray[1]) || TextUtils.isEmpty(descArray[2])) {
                    desc.setText(descArray[0]);
                } else {
                    desc.setText(descArray[0].trim());
                    if (descArray[1].contains("#")) {
                        songPos.setText(descArray[1].replace("#", " " + songNumber + " "));
                    } else {
                        songPos.setText(descArray[1]);
                    }
                    descWhat.setText(descArray[2].trim());
                }

            }
        }

        // 加载圆形头像
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(Preferences.getPersonAvatar(), new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                if (sdvAvatar != null) {
                    sdvAvatar.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onException(Exception e) {

            }
        });

        // 课程名称
        mClassName.setText(className);

        // 能力数组
        if (abilities != null && abilities.length == 3) {
            mTvAbilies1.setText(abilities[0]);
            mTvAbilies2.setText(abilities[1]);
            mTvAbilies3.setText(abilities[2]);
        }

        // 用户名称
        userNickName.setText(Preferences.getWxNickName());
        // 分享动作
        shareAction.setText(shareActionText);
        // 优惠券
        shareCoupon.setText(couponText);
        // 优惠信息
        preferential.setText(preferentialText);


        // posterReady is set only if the QR view is still bound, so a load that ends after destory
        // never marks the poster ready.
        GlideImageLoader.loadBitmapForUrlDiskSource(qrcodeUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if (msSdvQrcode != null) {
                    posterReady = true;
                    msSdvQrcode.setImageBitmap(resource);
                }
            }

            @Override
            public void onException(Exception exception) {

            }
        });

    }

    // 销毁
    public void destory() {
        // The guard makes destory harmless on a helper whose binding was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Returns null until the QR code has loaded. The first call after that draws the view into a
     * bitmap and keeps it, so later changes to the view are not in the returned poster.
     */
    public Bitmap generateSharePoster() {
        if (posterReady && posterBitmap == null) {
            posterBitmap = BitmapUtil.createBitmapFromViewCache(rootView);
        }
        return posterBitmap;
    }

    /**
     * Returns the poster view, the same one used as rootView, whether passed in or inflated.
     */
    public View getView() {
        return contentView;
    }

}
