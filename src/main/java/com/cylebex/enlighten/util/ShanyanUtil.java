/*
 * Wraps the one-key phone-number login SDK in a lazily created singleton that holds the context
 * and the page name used for analytics. init must run first: it stores the context, starts the
 * SDK, and registers an action listener that reports privacy-bar clicks under pageName.
 * openLoginAuth then sets pageName for bind or login mode, builds the auth-page theme with
 * configAuthTheme and opens the page. configAuthTheme reads context, so it needs init to have run.
 * The remaining methods forward to the SDK manager, and getPhoneInfo is skipped when a feature
 * check turns it off.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;

public class ShanyanUtil {
    /**
     * The one shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    public static ShanyanUtil instance;

    /**
     * Set by init and used by configAuthTheme to build views and read resources, so it is null
     * until init has run.
     */
    public Context context;

    /**
     * Event page name used by trackActionClick. It is empty until openLoginAuth sets
     * "AddPhoneOneClick" for bind mode or "SignInOneButton" for login mode.
     */
    public String pageName = "";

    private ShanyanUtil() {
    }


    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ShanyanUtil getInstance() {
        if (instance == null) {
            synchronized (ShanyanUtil.class) {
                if (instance == null) {
                    instance = new ShanyanUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 配置一键登录授权页主题
     */
    public final void configAuthTheme(ShanYanCustomInterface shanYanCustomInterface, boolean isMobileBind) {

        // Builds the whole auth page into one builder. With isMobileBind the page has a return
        // arrow, a title, a security hint and bind wording. Otherwise it shows the logo, a hint
        // below it, login wording and an optional WeChat entry.
        Resources resources = context.getResources();
        // Shared by the login-mode hint text and the other-number link below.
        int grayColor = resources.getColor(R.color.cylebex_orange);
        // The three names and links feed setAppPrivacyOne/Two/Three, and the four tip pieces are
        // the joining words passed to setPrivacyText.
        String privacyOne = "隐私政策";
        String privacyTwo = "用户服务协议";
        String privacyThree = "儿童个人信息保护规则";
        String privacyOneUrl = "https://app.example/static/app-pages-v2/privacy-protocol-detail.html";
        String privacyTwoUrl = "https://app.example/static/app-pages/user-protocol.html";
        String privacyThreeUrl = "https://app.example/static/app-pages/kids-protocol.html";
        String checkTipTextOne = "登录即表同意";
        String checkTipTextTwo = " 和 ";
        String checkTipTextThree = " 和 ";
        String checkTipTextFour = " 以及 ";

        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();

        builder.setNavText("");

        builder.setShanYanSloganHidden(true);

        //设置导航返回按钮是否隐藏
        builder.setNavReturnImgHidden(!isMobileBind);

        // ********************主页面布局********************
        //设置Logo是否隐藏
        if (!isMobileBind) {
            // Login mode shows the logo at offset 0. The hint text below is anchored to the SDK's
            // logo view.
            builder.setLogoHidden(false);
            //设置LOGO图标
            builder.setLogoImgPath(resources.getDrawable(R.drawable.icon_cylebex_circle));
            //设置logo偏移量
            builder.setLogoOffsetY(0);
        } else {
            // Bind mode has no logo, so a 24sp title sits 20dp from the top in its place. It is
            // added with no click callback.
            builder.setLogoHidden(true);

//添加头部文字
            TextView nameTextView = new TextView(context);
            //添加标题，设置LayoutParams
            int textColor = Color.rgb(0x33, 0x33, 0x33);
            nameTextView.setTextColor(textColor);
            nameTextView.setTextSize(24);
            nameTextView.setText("绑定手机号");
//设置LayoutParams
            RelativeLayout.LayoutParams nameLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nameLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            nameLp.setMargins(0, ScreenUtils.dp2px(20), 0, 0);
            nameTextView.setLayoutParams(nameLp);
            builder.addCustomView(nameTextView, false, false, null);
        }

        // Hint line added near the end. In bind mode it sits 64dp from the top, below the 20dp
        // title. In login mode it sits 16dp below the SDK view with id shanyan_view_log_image.
        TextView mTextLog = new TextView(context);
        RelativeLayout.LayoutParams mTextLogParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置提示文字
        if (isMobileBind) {
            int textColor = Color.rgb(0x88, 0x88, 0x88);
            mTextLog.setText("为了您的账号安全，请绑定手机号");
            mTextLog.setTextSize(13);
            mTextLog.setTextColor(textColor);
            mTextLogParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mTextLogParams.setMargins(0, ScreenUtils.dp2px(64), 0, 0);
        } else {
            mTextLog.setText(resources.getString(R.string.login_phone_hint_phone));
            mTextLog.setTextSize(12);
            mTextLog.setTextColor(grayColor);
            // Relies on the SDK's page layout containing a view with this id. Bind mode hides the
            // logo, so it uses a top rule instead.
            mTextLogParams.addRule(RelativeLayout.BELOW, R.id.shanyan_view_log_image);
            mTextLogParams.setMargins(5, ScreenUtils.dp2px(16), 5, 0);
        }

        // Both modes centre the view horizontally. The gravity only aligns text inside the
        // WRAP_CONTENT width.
        mTextLog.setGravity(Gravity.LEFT);
        mTextLogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTextLog.setLayoutParams(mTextLogParams);

        //设置号码栏字体颜色
        builder.setNumberColor(resources.getColor(R.color.grey_3));
        //设置号码栏字体加粗
        builder.setNumberBold(true);
        //设置号码栏字体大小
        builder.setNumberSize(24);
        //设置号码栏相对于屏幕Y偏移
        builder.setNumFieldOffsetY(280);
        //字体颜色
        int textColor = Color.rgb(0xcc, 0xcc, 0xcc);
        // textColor is declared here and is also used for the WeChat label further down.
        builder.setSloganTextColor(textColor);
        builder.setSloganOffsetY(310);
        //设置登录按钮字体大小
        builder.setLogBtnTextSize(18);
        //设置登录按钮背景图片
        builder.setLogBtnImgPath(resources.getDrawable(R.drawable.bg_radius_28_ff8700));
        // Stacked top to bottom by the offsets: number field at 280, slogan at 310, then the 290 x
        // 42 button at 352.
        builder.setLogBtnHeight(42);
        builder.setLogBtnWidth(290);
        builder.setLogBtnOffsetY(352);

        //设置登录按钮文字
        if (isMobileBind) {
            builder.setLogBtnText("一键绑定本机号码");
        } else {
            builder.setLogBtnText("本机号码一键登录");
        }
        TextView customTextView = new TextView(context);
        //设置id
        customTextView.setId(R.id.otherLoginBtn);
        //设置文字内容
        if (isMobileBind) {
            customTextView.setText("绑定其他手机号");
        } else {
            customTextView.setText("使用其他号码登录");
        }
        //设置文字大小
        customTextView.setTextSize(14);
        customTextView.setGravity(Gravity.CENTER);
        customTextView.setTextColor(grayColor);
        RelativeLayout.LayoutParams customLp = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customLp.setMargins(0, ScreenUtils.dp2px(24), 0, 0);
        // Full-width link placed 24dp below the SDK's one-key login button, found by its id
        // shanyan_view_bt_one_key_login.
        customLp.addRule(RelativeLayout.BELOW, R.id.shanyan_view_bt_one_key_login);
        customTextView.setLayoutParams(customLp);
        // WeChat entry appears only in login mode when the feature check allows it. The icon is
        // placed above the label through the label's id wechatLoginTxt, so that id must be set
        // before the rules resolve.
        if (!isMobileBind && ExtensionsKt.isNeedShowWechatLogin()) {
            ImageView imageViewWx = new ImageView(context);

            imageViewWx.setId(R.id.wechatLoginImg);
            imageViewWx.setImageResource(R.drawable.icon_wechat);
            int imgSize = ScreenUtils.dp2px(51);
            RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(imgSize, imgSize);
            imgLp.addRule(RelativeLayout.ABOVE, R.id.wechatLoginTxt);
            imgLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgLp.setMargins(0, 0, 0, ScreenUtils.dp2px(8));
            imageViewWx.setLayoutParams(imgLp);

            //添加自定义控件
            //创建自定义控件按钮
            TextView textViewWx = new TextView(context);

            textViewWx.setId(R.id.wechatLoginTxt);
            //设置文字内容

            textViewWx.setText("微信登录");

            textViewWx.setTextColor(textColor);

            textViewWx.setTextSize(12);

            RelativeLayout.LayoutParams textWxLp = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textWxLp.addRule(RelativeLayout.ABOVE, R.id.shanyan_view_privacy_include);
            textWxLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The label sits 44dp above the SDK's privacy-bar view. The 51dp icon sits 8dp above
            // the label.
            textWxLp.setMargins(0, 0, 0, ScreenUtils.dp2px(44));
            textViewWx.setLayoutParams(textWxLp);
            // Both WeChat views share the click interface with the other-number link.
            builder.addCustomView(textViewWx, false, false, shanYanCustomInterface);
            builder.addCustomView(imageViewWx, false, false, shanYanCustomInterface);
        }

        //设置复选框是否隐藏
        builder.setCheckBoxHidden(false);
        //设置复选框选中图片资源
        builder.setCheckedImgPath(context.getResources().getDrawable(R.mipmap.cb_check));
        //设置复选框未选中图片资源
        builder.setUncheckedImgPath(context.getResources().getDrawable(R.mipmap.cb_uncheck_grey));
        // The 18 x 18 box starts unchecked because of setPrivacyState(false), and the custom toast
        // text is set alongside it.
        builder.setCheckBoxWH(18, 18);
        //设置复选框组件偏移量
        builder.setcheckBoxOffsetXY(5, 10);
        //设置复选框与隐私栏左边界的组件间距
        builder.setCheckBoxMargin(ScreenUtils.dp2px(0), ScreenUtils.dp2px(0), ScreenUtils.dp2px(5), ScreenUtils.dp2px(0));
        builder.setPrivacyState(false);
        builder.setPrivacyCustomToastText("请先同意隐私政策");
        // ********************隐私栏布局********************
        builder.setAppPrivacyColor(Color.rgb(0xdd, 0xdd, 0xdd), Color.parseColor("#ff8700"));
        //设置隐私栏下划线
        builder.setPrivacyNameUnderline(true);
        //设置隐私栏书名号是否隐藏
        builder.setPrivacySmhHidden(true);
        //设置书名号内字体颜色是否为调用者设置的协议文字颜色
        builder.setPrivacyLightColor(true);
        builder.setPrivacyTextSize(12);
        //设置相对屏幕左边的距离
        builder.setPrivacyOffsetX(ScreenUtils.dp2px(10));

        //设置自定义协议名称及链接
        builder.setAppPrivacyOne(privacyOne, privacyOneUrl);
        builder.setAppPrivacyTwo(privacyTwo, privacyTwoUrl);
        builder.setAppPrivacyThree(privacyThree, privacyThreeUrl);
        // The four tip pieces go around the three agreement names, and the final argument is
        // empty.
        builder.setPrivacyText(checkTipTextOne, checkTipTextTwo, checkTipTextThree, checkTipTextFour, "");

        //自定义loading view
        int padding = ScreenUtils.dp2px(10);
        int padding1 = ScreenUtils.dp2px(24);

        // Inflated with no parent, so only the LayoutParams set in code apply when the SDK adds
        // it.
        View loadingLayout = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
        loadingLayout.setPadding(padding, padding1, padding, padding1);
        loadingLayout.setBackgroundResource(R.drawable.bg_shanyan_loading);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the WRAP_CONTENT sizes given to the constructor with fixed pixel sizes.
        params.width = ScreenUtils.dp2px(125);
        params.height = ScreenUtils.dp2px(130);

        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.setLayoutParams(params);
        TextView tvTitle = loadingLayout.findViewById(R.id.tv_title);
        tvTitle.setText("一键登录中...");
        // The unit is given explicitly as SP, unlike the one-argument setTextSize calls above.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        builder.setLoadingView(loadingLayout);

        // The other-number link and the hint are added after any WeChat views.
        builder.addCustomView(customTextView, false, false, shanYanCustomInterface);
        builder.addCustomView(mTextLog, false, false, null);
        // The same built configuration is passed for both theme arguments of the SDK call.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(builder.build(), builder.build());
    }

    /**
     * When the feature check fails it returns without calling the SDK, so the listener never gets
     * a callback.
     */
    public void getPhoneInfo(GetPhoneInfoListener getPhoneInfoListener) {
        if (!ExtensionsKt.isNeedShowChuangLan()) {
            return;
        }
        OneKeyLoginManager.getInstance().getPhoneInfo(getPhoneInfoListener);
    }

    /**
     * Stores the context that configAuthTheme later depends on. It turns the SDK loading view on
     * and sets the pre-login timeout argument to 6.
     */
    public void init(Context context, InitListener initListener) {
        this.context = context;
        OneKeyLoginManager.getInstance().setDebug(false);
        OneKeyLoginManager.getInstance().init(this.context, "YOUR_APP_ID", initListener);
        OneKeyLoginManager.getInstance().setLoadingVisibility(true);
        OneKeyLoginManager.getInstance().setTimeOutForPreLogin(6);
        // Every SDK action is routed to trackActionClick.
        OneKeyLoginManager.getInstance().setActionListener((page, action, url) -> trackActionClick(page, action, url));
    }

    /**
     * Only page 1 is tracked. Actions 0, 1 and 2 map to ClickOperator, ClickPrivacy and
     * ClickService, and any other action is ignored. For example, page 1 with action 1 in bind
     * mode logs ClickPrivacy under "AddPhoneOneClick".
     */
    private void trackActionClick(int page, int action, String url) {
        if (page != 1) {
            return;
        }
        if (action == 0) {
            BuryDataManager.getInstance().eventUb(pageName, "ClickOperator");
        }
        if (action == 1) {
            BuryDataManager.getInstance().eventUb(pageName, "ClickPrivacy");
        }
        if (action == 2) {
            BuryDataManager.getInstance().eventUb(pageName, "ClickService");
        }
    }

    /**
     * pageName is set before the page opens so that clicks tracked from it carry the matching
     * mode's name.
     */
    public void openLoginAuth(ShanYanCustomInterface shanYanCustomInterface, OpenLoginAuthListener openLoginAuthListener, OneKeyLoginListener oneKeyLoginListener, boolean isMobileBind) {
        pageName = isMobileBind ? "AddPhoneOneClick" :"SignInOneButton";
        configAuthTheme(shanYanCustomInterface, isMobileBind);
        OneKeyLoginManager.getInstance().openLoginAuth(false, openLoginAuthListener, oneKeyLoginListener);
    }

    /**
     * Hides the loading view that init turned on.
     */
    public void dismissLoading() {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
    }

    public void finishAuthActivity() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * Uses the same SDK setter that init calls with the tracking lambda.
     */
    public void setActionListener(ActionListener actionListener) {
        OneKeyLoginManager.getInstance().setActionListener(actionListener);
    }
}
