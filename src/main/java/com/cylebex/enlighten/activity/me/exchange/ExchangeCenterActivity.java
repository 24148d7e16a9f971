/*
 * Runs a redemption screen where the user types or scans a code, asks the injected presenter to
 * look it up, and opens the confirm screen when the lookup succeeds. onCreate binds the views,
 * injects and attaches the presenter, reads the entry flags from the launching intent, and then
 * installs the input watcher. The presenter reports back through onQueryExchangeSuccess or
 * onQueryExchangeFailed. The mScan view also acts as a clear button: the watcher swaps its glyph,
 * and the click handler picks its action by comparing the glyph it shows. The exchangeCode field
 * is set by the click and scan paths and read later by the success callback.
 */
package com.cylebex.enlighten.activity.me.exchange;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ExchangeGoodsInfo;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.dynpermission.PermissionInterceptor;
import com.cylebex.enlighten.mvp.contract.ExchangeContract;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.ScanUtil;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CommonInfoPopUp;
import com.cylebex.enlighten.view.ShadowRelativeLayout;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import javax.inject.Inject;

/**
 * 兑换中心
 */

public class ExchangeCenterActivity extends BaseActivity implements ExchangeContract.View {
    /**
     * Bundle key for the code that onQueryExchangeSuccess forwards to the confirm screen.
     */
    public static final String EXCHANGE_CODE = "code";
    /**
     * Bundle key for the lookup result that is forwarded to the confirm screen.
     */
    public static final String EXCHANGE_DATA = "exchange_data";
    /**
     * Source tag passed to SchemeJumpUtil when scanned text is a plain URL rather than a code.
     */
    public static final String SOURCE_SCAN = "scan";

    @BindView(R.id.btn_exchange)
    TextView mExchange;
    @BindView(R.id.et_input)
    EditText mInput;
    @BindView(R.id.rl_exchange)
    ShadowRelativeLayout mRlExchange;

    /**
     * The two glyphs that mScan can show; scanIconEventHappen compares mScan's text against them
     * to decide what a tap does.
     */
    public final String deleteIcon = IconFonts.ICON_DELETE_CROSS();
    public final String scanIcon = IconFonts.ICON_SCAN();
    /**
     * Last code sent for lookup. It is written before each queryExchangeCode call and read when
     * the success callback builds the confirm bundle.
     */
    public String exchangeCode = "";
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    @BindView(R.id.iv_scan)
    IconFontTextView mScan;
    @Inject
    public ExchangePresenter presenter;

    /**
     * The entry flags from initData are not acted on here; onQueryExchangeSuccess only passes them
     * through unchanged to the confirm screen.
     */
    public boolean fromThemeList; // 是否从主题列表页进入的
    public String stickoSetId;
    public boolean toStickoDetail;
    public boolean fromStickoListPage; // 是否是从 贴画集合列表 过来的

    /**
     * @param context 上下文
     */
    public static void openExchangeCenterActivity(Context context, Bundle bundle) {
        // A null context does nothing, and the launch goes through startActivitySafely.
        if (context != null) {
            Intent intent = new Intent(context, ExchangeCenterActivity.class);
            intent.putExtras(bundle);
            IntentExtensionKt.startActivitySafely(intent, context);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exchange_center);
        // Views must be bound before initView and setupInputWatcher touch mScan, mExchange and
        // mInput.
        this.unbinder = ButterKnife.bind(this);
        // Injection has to come before attachView, because presenter is null until then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        this.presenter.attachView(this);

        initData();
        initView();
        // The watcher is added after initView, so the disabled redeem button stays disabled until
        // the first edit.
        setupInputWatcher();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unbinder stays null if bind was never reached, so the null check prevents a crash on
        // unbind.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }
/**
 * 初始化 Bundle 中的额外数据（如 fromThemeList, toStickoDetail 等）
 */
    public final void initData() {
        Intent intent = getIntent();
        // If the intent or its extras are missing, every flag stays false and stickoSetId stays
        // null. Absent keys also read as false or null.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                this.fromThemeList = bundle.getBoolean("from_theme_list");
                this.toStickoDetail = bundle.getBoolean("to_sticko_detail");
                this.stickoSetId = bundle.getString("sticko_set_id");
                this.fromStickoListPage = bundle.getBoolean("from_sticko_list_page");
            }
        }
    }

    public final void initView() {
        this.mScan.setText(this.scanIcon); // 统一加载 scan 图标，区分不同状态，再改显示图标
        this.mExchange.setEnabled(false); // 进入页面时，确认按钮为不可点击状态
    }

    public final void handleScanResult(String scanContent) { // 处理扫描结果
        if (ScanUtil.isValidExchangeCode(scanContent)) { // 合法兑换码, 尝试进行兑换
            // formatCode also stores the formatted code in exchangeCode, so the next line shows
            // exactly the text that was sent.
            this.presenter.queryExchangeCode(formatCode(scanContent)); // 校验兑换码
            // Filling in non-empty text fires the watcher, which enables the redeem button and
            // switches mScan to the delete glyph.
            mInput.setText(exchangeCode);
            // Puts the caret after the filled-in code.
            mInput.setSelection(mInput.getText().length());
        }else if (ScanUtil.isNormalUrl(scanContent)){
            SchemeJumpUtil.dealSchemeJump(this, scanContent, SOURCE_SCAN);
        } else { // 不合法兑换码，吐丝提示
            ToastUtils.showNormalShortMessage("兑换码不存在~");
        }
    }

    public final String formatCode(String code) { // 格式化兑换码
        // Null or empty input returns null and leaves exchangeCode unchanged. Otherwise
        // exchangeCode is overwritten with the formatted result.
        if(!TextUtils.isEmpty(code)) {
            exchangeCode = ScanUtil.formatExchangeCode(code);
            return exchangeCode;
        }
        return null;
    }


    public final void showExchangeFailedPopup(String tip) {
        // A null or empty tip shows no dialog.
        if(!TextUtils.isEmpty(tip)) {
            CommonInfoPopUp dialog = CommonInfoPopUp.makeCommonInfoPopup("兑换失败", tip, false);
            dialog.show(getSupportFragmentManager(), "CommonInfoPopUp");
        }
    }

    @OnClick({R.id.btn_exchange, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickRedeem");
                // Typed text is sent as it is, while scanned codes pass through formatCode first.
                exchangeCode = mInput.getText().toString();
                this.presenter.queryExchangeCode(exchangeCode);
                break;
            case R.id.iv_scan:
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickScan");
                // The same view scans or clears depending on which glyph it shows.
                scanIconEventHappen();

                break;
            default:
                break;
        }
    }

/**
 * 处理扫描按钮点击事件：扫描图标时申请相机权限，删除图标时清空输入
 * */
    private void scanIconEventHappen(){
        // The displayed glyph string is the only record of mScan's mode, so any text set on mScan
        // must be one of the two glyph fields.
        if(this.scanIcon.equalsIgnoreCase(this.mScan.getText().toString())){

            // Android 13 以下延迟 500 毫秒再申请权限
            long delay = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ? 500 : 0;
            // postDelayed runs requestCameraPermission on the main thread after the computed
            // delay.
            this.mScan.postDelayed(()->this.requestCameraPermission(),delay);

        }else {
            if(this.deleteIcon.equalsIgnoreCase(this.mScan.getText().toString())){
                // Clearing the field fires the watcher, which disables the redeem button and
                // restores the scan glyph's color and size.
                mInput.setText("");
                mScan.setText(this.scanIcon);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so cancelled scans and other results are
        // ignored without feedback.
        if (requestCode == 1 && resultCode == RESULT_OK) { // 扫描成功
            if(data != null) {
                // A missing codedContent extra yields null, which is passed on to handleScanResult
                // as is.
                String scanContent = data.getStringExtra("codedContent");
                handleScanResult(scanContent);
            } else {
                ToastUtils.showNormalShortMessage("二维码解析失败~");
            }
        }
    }

    @Override
    public String getPageName() {
        return "Redeem";
    }

    @Override
    public void onQueryExchangeFailed(ApiException e) {
        if(e != null) {
            int errorCode;
            // Maps the API code to the analytics issue value: CODE_ERROR gives 1, CODE_HAS_USED
            // gives 2, CODE_HAS_BOUGHT gives 3, and any other code falls back to 1.
            switch (e.code){
                case GlobalConstants.CODE_ERROR:
                    errorCode = 1;
                    break;
                case GlobalConstants.CODE_HAS_USED:
                    errorCode = 2;
                    break;
                case GlobalConstants.CODE_HAS_BOUGHT:
                    errorCode = 3;
                    break;
                default:
                    errorCode = 1;
                    break;

            }

            // For example, e.code equal to CODE_HAS_USED sends the issue value "2".
            BuryDataManager.getInstance().eventUb(getPageName(), "RedeemFailed", "Issue", errorCode + "");

            // The three known codes show a dialog with the server message. Any other code shows a
            // toast that uses e.msg when present and the fixed text otherwise.
            if(e.code == GlobalConstants.CODE_ERROR || e.code == GlobalConstants.CODE_HAS_USED || e.code == GlobalConstants.CODE_HAS_BOUGHT) {
                showExchangeFailedPopup(e.msg);
            } else {
              String message = "兑换异常~";
                if(!TextUtils.isEmpty(e.msg)) {
                    message = e.msg;
                }
                ToastUtils.showErrorShortMessage(message);
            }
        } else {
            // A null exception still gives the user the generic toast.
            ToastUtils.showErrorShortMessage("兑换异常~");
        }
    }

    @Override
    public void onQueryExchangeSuccess(BaseResponse<ExchangeGoodsInfo> response) {
        // A null response or a non-zero code returns with no UI at all.
        if(response != null && response.code == 0) {
            // 错误类型为 4912 时不跳转确认页
            if ( 4912 == response.data.getErrorType()) {
                return;
            }

            // The confirm screen receives the lookup data, the current exchangeCode and the entry
            // flags read in initData.
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXCHANGE_DATA, response.data);
            bundle.putString(EXCHANGE_CODE, exchangeCode);
            bundle.putBoolean("from_theme_list", this.fromThemeList);
            bundle.putString("sticko_set_id", this.stickoSetId);
            bundle.putBoolean("to_sticko_detail", this.toStickoDetail);
            bundle.putBoolean("from_sticko_list_page", this.fromStickoListPage);
            ExchangeConfirmActiivty.openExchangeConfirmActivity(this, bundle);

        }
    }

    /**
     * The screen only performs lookups, so both exchange result callbacks are left empty.
     */
    @Override
    public void onExchangeSuccess(BaseResponse<ExchangeResultInfo> response) {}

    @Override
    public void onExchangeFailed(ApiException e) {}

    public final void setupInputWatcher(){
        mInput.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) { }

            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {
                // Any non-empty text shows the delete glyph, and empty or null text shows the scan
                // glyph.
                if(string != null){
                    int length = string.toString().length();
                    if(length > 0){
                        updateScanButton(false);
                    }else {
                        updateScanButton(true);
                    }
                }else {
                    updateScanButton(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Button state follows emptiness: non-empty text enables redeem with one shadow
                // color, and empty text disables it with the other.
                if(!TextUtils.isEmpty(s.toString())){
                    mExchange.setEnabled(true);
                    mRlExchange.setShadowColor(Color.parseColor("#66ef7421"));
                    // invalidate redraws the layout so the new shadow color becomes visible.
                    mRlExchange.invalidate();
                }else {
                    mExchange.setEnabled(false);
                    mRlExchange.setShadowColor(Color.parseColor("#ffffff"));
                    mRlExchange.invalidate();
                }
            }
        });
    }

    /**
     * true shows the scan icon in cylebex_orange at 12; false shows the delete icon in cylebex_c2 at
     * 8.
     */
    public final void updateScanButton(boolean isScan){
        if(isScan){
            this.mScan.setText(this.scanIcon);
            this.mScan.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
            this.mScan.setTextSize(ScreenUtils.sp2px(12.0F));
        }else{
            this.mScan.setText(this.deleteIcon);
            this.mScan.setTextColor(Util.parseResourceColor(R.color.cylebex_c2));
            this.mScan.setTextSize(ScreenUtils.sp2px(8.0F));
        }
    }

    /**
 * 相机权限申请结果回调，授权后打开扫码页面
 * */
    private void startScan(List configList, boolean isAutoStart) {
        // The scan screen opens only when the callback's boolean is true, and configList is never
        // read.
        if(isAutoStart) {
            ScanUtil.gotoScanActivity(this, ScanUtil.getDefaultConfig());
        }
    }

    private void requestCameraPermission() {
        // Requests CAMERA with the interceptor built for the camera permission type, and startScan
        // receives the granted result.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request(this::startScan);

    }
}
