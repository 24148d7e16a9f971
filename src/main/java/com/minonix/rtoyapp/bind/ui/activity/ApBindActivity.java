/*
 * Walks the user through binding a device over the device's own hotspot, using a ViewFlipper with
 * an intro page and lazily inflated pages for scanning, entering credentials and sending. Three
 * presenters split the work: one scans Wi-Fi and calls back showWifiList, one joins the chosen
 * hotspot and reports through connectAp, and one tracks the configuration result through
 * onSendWifiSuccessful or onSendWifiFailure. showWifiList acts on whichever page is showing, so
 * the displayed child index decides how scan results are used. Leaving the last page with back, or
 * destroying the activity, cancels the pending result poll and stops configuration.
 */
package com.minonix.rtoyapp.bind.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import com.google.android.material.snackbar.Snackbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.bluetooth.adapter.ApAdapter;
import com.minonix.rtoyapp.bind.bluetooth.presenter.ApConnectPresenterImpl;
import com.minonix.rtoyapp.bind.bluetooth.presenter.SendWifiInfoActivityPresenterImpl;
import com.minonix.rtoyapp.bind.bluetooth.presenter.SetWifiInfoActivityPresenterImpl;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.ApConnectView;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.SendWifiInfoActivityView;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.SetWifiInfoActivityView;
import com.minonix.rtoyapp.bind.ui.LocationHelper;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.helper.HelperActivity;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.GoBackListener;
import com.minonix.rtoyapp.utils.NetworkUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * =========热点配网-通过连接热点实现配网=============
 */

public class ApBindActivity extends PlusBaseActivity implements View.OnClickListener,
        ApAdapter.OnApSelectedListener, ApConnectView, SendWifiInfoActivityView,
        SetWifiInfoActivityView, LocationHelper.OnCheckLocationStateListener {

    /**
     * Intent extra keys written by launch and read in onCreate.
     */
    private static final String EXTRA_CHANGE_NETWORK = "EXTRA_CHANGE_NETWORK";
    private static final String EXTRA_NET_CONFIG_MODE2 = "EXTRA_NET_CONFIG_MODE2";
    /**
     * Milliseconds to wait after sending credentials before polling starts; the same value is also
     * passed to getWifiBindResult.
     */
    private static final int SEND_ANIM_INTERVAL = 5000;
    ViewFlipper viewFlipper;

    private boolean changeNetwork; //切换网络标志位
    private String netConfigMode;

    /**
     * This is not simply whether the password is masked. initPage2 toggles once: the flag starts
     * true, the input gets masked and the flag becomes false. So it holds whether the next toggle
     * will mask the text.
     */
    private boolean passwordHidden = true;
    /**
     * Set once the clear icon and its click handler are installed, so repeated keystrokes do not
     * rebind them; reset when the field becomes empty.
     */
    private boolean ssidClearShown;
    private boolean passwordClearShown;

    /**
     * Shows the SSID clear icon while the field has text and hides it once the field is empty, for
     * example after the clear icon sets the text to an empty string.
     */
    private TextWatcher ssidWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                showSsidClearIcon();
            } else {
                hideSsidClearIcon();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                showPasswordClearIcon();
            } else {
                hidePasswordClearIcon();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextView searchStateText;
    TextView actionButton;
    TextView helperSearchText;
    RecyclerView apList;

    ImageView searchImage, stateImage;
    private AnimationDrawable searchAnimation;
    private AnimationDrawable sendAnimation;
    /**
     * Last network picked in the SSID chooser dialog. It is read only while the typed SSID still
     * equals its SSID, to block 5 GHz networks.
     */
    private ScanResult selectedResult = null;
    private ProgressDialog searchDialog;
    private View scanRetryButton;  // 重新搜索按钮

    /**
     * Makes each initPageN inflate its ViewStub only once; after the first inflate the stub is no
     * longer in the layout, so a second lookup would find nothing.
     */
    private boolean page1Inflated = false;
    private boolean page2Inflated = false;
    private boolean page3Inflated = false;

    CustomEditText ssidInput, passwordInput;

    TextView sendStateText;
    Button sendMsgButton;
    Button sendMsgSuccessButton;
    /**
     * Delayed task that sendWifiInfo posts on sendMsgButton, kept so cancelWifiConfig can remove
     * it from the same view's queue.
     */
    private Runnable pollBindResult;
    private SetWifiInfoActivityPresenterImpl setWifiPresenter; // 用于搜索wifi
    private ApConnectPresenterImpl apConnectPresenter; // 用于连接Ap
    private SendWifiInfoActivityPresenterImpl sendWifiPresenter; // 用于发送wifi信息到设备端
    /**
     * SSID the phone was on when the activity opened, used to prefill the credentials page.
     */
    private String connectedSsid;
    private String ssid;
    private String password;

    /**
     * Both extras are read back in onCreate; a null or empty configMode2 hides the other-mode
     * entry.
     */
    public static void launch(Activity activity, boolean changeNetwork, String configMode2) {
        Intent intent = new Intent(activity, ApBindActivity.class);
        intent.putExtra(EXTRA_CHANGE_NETWORK, changeNetwork);
        intent.putExtra(EXTRA_NET_CONFIG_MODE2, configMode2);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_ap_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

        findViewById(R.id.tv_helper_pre).setVisibility(View.INVISIBLE);

        findViewById(R.id.bt_next).setOnClickListener(this);
        setGoBackListener(new GoBackListener() {
            @Override
            public void goBack() {
                onBackPressed();
            }
        });


        changeNetwork = getIntent().getBooleanExtra(EXTRA_CHANGE_NETWORK, false);
        setActionBarTitle(changeNetwork ? R.string.change_network : R.string.add_device, R.color.rtoy_wifi_title_bar_text_color);
        // Captured at creation, before any device hotspot is joined, so the credentials page is
        // prefilled with the network in use at that time.
        connectedSsid = NetworkUtil.getConnectWifiSsid(this);

        netConfigMode = getIntent().getStringExtra(EXTRA_NET_CONFIG_MODE2);
        // With no alternative mode, the other-mode entry is removed from the layout instead of
        // being wired to onClick.
        if (TextUtils.isEmpty(netConfigMode)) {
            findViewById(R.id.other_mode).setVisibility(View.GONE);
        } else {
            findViewById(R.id.other_mode).setOnClickListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps the flipper one page at a time and leaves the activity only from the first
        // page. Leaving the last (sending) page also cancels the pending poll and the
        // configuration in progress.
        if (viewFlipper.getDisplayedChild() != 0) {
            if (viewFlipper.getChildCount() - 1 == viewFlipper.getDisplayedChild()) {
                cancelWifiConfig();
            }
            viewFlipper.showPrevious();
        } else {
            super.onBackPressed();
        }
    }

    private void setupInputHandles() {

        // The trailing icon of the password field toggles masking. On the SSID field it opens a
        // scan whose results reach showWifiList, which shows a chooser because page 2 is then
        // displayed.
        passwordInput.setInputHandleIconVisibility(View.VISIBLE);
        passwordInput.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility();
            }
        });
        passwordInput.addInputTextChangedListener(passwordWatcher);

        ssidInput.setInputHandleIconVisibility(View.VISIBLE);
        ssidInput.setInputHandleIconSrc(R.drawable.icon_down);
        ssidInput.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchingDialog();
                setWifiPresenter.startScanWifi(); // scan wifi for choose
            }
        });
        ssidInput.addInputTextChangedListener(ssidWatcher);

    }

    /**
     * Not cancelable, so it stays until showWifiList or showOpenWifiDialog dismisses it.
     */
    private void showSearchingDialog() {
        searchDialog = new ProgressDialog(this);
        searchDialog.setCancelable(false);
        searchDialog.setMessage(getString(R.string.is_searching_wifi));
        searchDialog.show();
    }

    private void showSsidClearIcon() {
        // The early return keeps the click listener from being replaced on every keystroke;
        // hideSsidClearIcon clears the flag.
        if (ssidClearShown) {
            return;
        }
        ssidInput.setFirstHandleIconVisibility(View.VISIBLE);
        ssidInput.setFirstHandleIconIconSrc(R.drawable.icon_clear);
        ssidInput.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ssidInput.setText("");
            }
        });
        ssidClearShown = true;
    }

    private void hideSsidClearIcon() {
        ssidInput.setFirstHandleIconVisibility(View.GONE);
        ssidClearShown = false;
    }

    /**
     * Same once-only pattern as showSsidClearIcon, applied to the password field.
     */
    private void showPasswordClearIcon() {
        if (passwordClearShown) {
            return;
        }
        passwordInput.setFirstHandleIconVisibility(View.VISIBLE);
        passwordInput.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordInput.setText("");
            }
        });
        passwordClearShown = true;
    }

    private void hidePasswordClearIcon() {
        passwordInput.setFirstHandleIconVisibility(View.GONE);
        passwordClearShown = false;
    }

    /**
     * Trace: the first call from initPage2, with the flag true, applies
     * PasswordTransformationMethod (masked, eye-on icon) and flips the flag to false; the next tap
     * shows plain text with the eye-off icon. The cursor is then put back at the end of the text.
     */
    private void togglePasswordVisibility() {
        if (!passwordHidden) {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordInput.setInputHandleIconSrc(R.drawable.icon_eye_off);
        } else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordInput.setInputHandleIconSrc(R.drawable.icon_eye_on);
        }
        passwordHidden = !passwordHidden;
        passwordInput.setSelectionToEnd();
    }

    @Override
    protected void attachPresenter() {
        // attachView(this) wires each presenter's callbacks to the view interfaces this activity
        // implements.
        setWifiPresenter = new SetWifiInfoActivityPresenterImpl(getApplicationContext());
        setWifiPresenter.attachView(this);

        sendWifiPresenter = new SendWifiInfoActivityPresenterImpl(this);
        sendWifiPresenter.attachView(this);

        apConnectPresenter = new ApConnectPresenterImpl(this);
        apConnectPresenter.attachView(this);

    }

    @Override
    protected void detachPresenter() {
        // release is called only on the AP presenter. The fields are nulled afterwards, and
        // cancelWifiConfig checks for that.
        setWifiPresenter.detachView();
        sendWifiPresenter.detachView();
        apConnectPresenter.detachView();
        apConnectPresenter.release();
        setWifiPresenter = null;
        sendWifiPresenter = null;
        apConnectPresenter = null;
    }

    /**
     * Disables the continue button until connectAp reports success, hides the list and the retry
     * button, and runs the search animation.
     */
    private void startSearching() {
        stateImage.setImageResource(R.drawable.icon_search_wait);
        searchStateText.setText(R.string.hint_searching_device);
        searchStateText.setTextAppearance(getApplicationContext(), R.style.text_search_device_style);
        actionButton.setEnabled(false);
        helperSearchText.setVisibility(View.GONE);
        apList.setVisibility(View.GONE);

        searchImage.setVisibility(View.VISIBLE);
        searchAnimation.start();


        actionButton.setVisibility(View.VISIBLE);

        scanRetryButton.setVisibility(View.GONE);
    }

    /**
     * With a count of 0 the continue button becomes INVISIBLE, keeping its space, and the retry
     * button appears; with any match it is the other way round.
     */
    private void showSearchResult(int count) {
        stateImage.setImageResource(count > 0 ? R.drawable.icon_detected : R.drawable.icon_not_detected);
        searchStateText.setText(count > 0 ? R.string.hint_find_the_device : R.string.hint_no_device);
        searchStateText.setTextAppearance(getApplicationContext(), R.style.text_found_device_style);
        helperSearchText.setVisibility(View.VISIBLE);

        apList.setVisibility(View.VISIBLE);

        searchImage.setVisibility(View.GONE);
        searchAnimation.stop();

        if (count > 0) {
            actionButton.setVisibility(View.VISIBLE);
            scanRetryButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.INVISIBLE);
            scanRetryButton.setVisibility(View.VISIBLE);
        }
    }

    private void initPage1() {
        if (page1Inflated) return;
        page1Inflated = true;

        ((ViewStub) findViewById(R.id.page1)).inflate();

        // Views are looked up only after inflating, since they live inside the stub's layout.
        stateImage = (ImageView) findViewById(R.id.iv_state);
        searchImage = (ImageView) findViewById(R.id.iv_search);

        searchStateText = (TextView) findViewById(R.id.tv_state_search);
        helperSearchText = (TextView) findViewById(R.id.tv_helper_search);
        actionButton = (TextView) findViewById(R.id.bt_action);
        apList = (RecyclerView) findViewById(R.id.rv_ap);


        helperSearchText.setText(R.string.question_can_not_find_device);
        helperSearchText.setOnClickListener(this);

        actionButton.setOnClickListener(this);

        // -1 is MATCH_PARENT, which stretches the list to the parent's width.
        apList.getLayoutParams().width = -1;

        apList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        apList.addItemDecoration(new ApAdapter.ApDecoration(this));

        // Requires the iv_search background in the layout to be an AnimationDrawable; otherwise
        // this cast throws.
        searchAnimation = (AnimationDrawable) searchImage.getBackground();

        actionButton.setText(R.string.continue_text);

        scanRetryButton = findViewById(R.id.bt_scan_ap_retry);
        scanRetryButton.setOnClickListener(this);
    }

    private void initPage2() {
        if (page2Inflated) return;
        page2Inflated = true;

        ((ViewStub) findViewById(R.id.page2)).inflate();

        ssidInput = (CustomEditText) findViewById(R.id.et_ssid);
        passwordInput = (CustomEditText) findViewById(R.id.et_pwd);

        findViewById(R.id.tv_helper).setOnClickListener(this);
        findViewById(R.id.bt_connect).setOnClickListener(this);

        // Handles are set up before toggling and prefilling, so the SSID watcher sees the
        // prefilled text and shows the clear icon.
        setupInputHandles();

        togglePasswordVisibility();

        // Removes every double quote, so a name wrapped in quote marks, such as "HomeNet", becomes
        // HomeNet; a null value gives an empty field.
        ssidInput.setText(connectedSsid == null ? "" : connectedSsid.replace("\"", ""));
    }

    private void initPage3() {
        if (page3Inflated) return;
        page3Inflated = true;
        ((ViewStub) findViewById(R.id.page3)).inflate();
        sendStateText = (TextView) findViewById(R.id.tv_state);
        sendMsgButton = (Button) findViewById(R.id.btn_send_msg);
        sendMsgSuccessButton = (Button) findViewById(R.id.btn_send_msg_success);

        sendMsgButton.setOnClickListener(this);
        sendMsgSuccessButton.setOnClickListener(this);

        ImageView sendIcon = (ImageView) findViewById(R.id.iv_icon);
        // The drawable is assigned in code and its animation started at once; onPause and onResume
        // stop and restart it.
        sendIcon.setBackgroundResource(R.drawable.anim_send_wifi);
        sendAnimation = (AnimationDrawable) sendIcon.getBackground();
        sendAnimation.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The check result goes to onLocationPermissionAndProviderEnabled; the flow moves on
            // to page 1 and starts a scan in either case.
            case R.id.bt_next:
                // 检查定位权限与定位服务状态
                LocationHelper.getInstance().checkLocationCondition(this, this);

                initPage1();
                viewFlipper.showNext();
                startSearching();
                setWifiPresenter.startScanWifi(true);
                break;
            // Retry repeats the same scan as bt_next without inflating anything or changing pages.
            case R.id.bt_scan_ap_retry:
                startSearching();
                setWifiPresenter.startScanWifi(true);
                break;
            case R.id.tv_helper_search:
                HelperActivity.launch(this, helperSearchText.getText().toString(), getString(R.string.answer_can_not_find_device_ap));
                break;

            // Enabled only after connectAp succeeds; moves on to the credentials page.
            case R.id.bt_action:
                initPage2();
                viewFlipper.showNext();

                break;
            case R.id.tv_helper:
                HelperActivity.launch(this, getString(R.string.question_can_not_connect_network),
                        getString(R.string.answer_can_not_connect_network));
                break;
            // Checks run in order: empty SSID, then a 5 GHz network picked in the chooser whose
            // SSID still matches, then an empty password, which needs confirmation before sending.
            // For example, picking a 5 GHz network and then editing the SSID text skips the 5 GHz
            // block, since the names no longer match.
            case R.id.bt_connect:
                ssid = ssidInput.getText();
                password = passwordInput.getText();
                if (TextUtils.isEmpty(ssid)) {
                    showError(getString(R.string.please_select_wifi));
                    ssidInput.requestFocus();
                } else if (selectedResult != null && (TextUtils.equals(selectedResult.SSID, ssid)
                        && Util.is5GHz(selectedResult.frequency))) {
                    Toaster.show(getString(R.string.wifi_5g_tips));
                } else if (password == null || password.length() == 0) {
                    CustomDialog dialog = new CustomDialog(this);
                    dialog.setMessage(R.string.password_empty);
                    dialog.setCancel(R.string.butn_cancel, null);
                    dialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            connectWithPassword();
                        }
                    });
                    dialog.show();

                } else {
                    connectWithPassword();
                }
                break;
            // Jumps straight back to the intro page to restart the flow.
            case R.id.btn_send_msg:
                viewFlipper.setDisplayedChild(0);
                break;
            // Runs the same steps as the delayed task in sendWifiInfo, but at the moment of the
            // tap.
            case R.id.btn_send_msg_success:
                sendStateText.setText(R.string.prompt_send_msg_receive_suc);
                sendMsgButton.setVisibility(View.GONE);
                sendMsgSuccessButton.setVisibility(View.GONE);
                sendWifiPresenter.getWifiBindResult(SEND_ANIM_INTERVAL);
                break;
            default:
                break;
        }
    }

    /**
     * Page 3 is inflated before sending, because sendWifiInfo writes to its views and posts on
     * sendMsgButton.
     */
    private void connectWithPassword() {
        initPage3();
        viewFlipper.showNext();
        sendWifiInfo();
    }

    /**
     * Both null checks allow a call before page 3 exists, or after detachPresenter has cleared the
     * presenter.
     */
    private void cancelWifiConfig() {
        if (sendMsgButton != null) {
            sendMsgButton.removeCallbacks(pollBindResult);
        }
        if (sendWifiPresenter != null) {
            sendWifiPresenter.stopConfigure();
        }
    }

    /**
     * 发送wifi信息到设备
     */
    private void sendWifiInfo() {
        // Sends the user id and the credentials through the AP presenter, then schedules the
        // status update and polling after SEND_ANIM_INTERVAL (5000 ms).
        apConnectPresenter.sendBroadcast(AccountUtil.getUserId(), ssid, password);
        sendStateText.setText(R.string.prompt_after_send_msg);
        sendMsgButton.setVisibility(View.GONE);
        sendMsgSuccessButton.setVisibility(View.GONE);
        // Assigning inside the call keeps the exact Runnable reference, so removeCallbacks can
        // match it.
        sendMsgButton.postDelayed(pollBindResult = new Runnable() {
            @Override
            public void run() {
                sendStateText.setText(R.string.prompt_send_msg_receive_suc);
                sendWifiPresenter.getWifiBindResult(SEND_ANIM_INTERVAL);
            }
        }, SEND_ANIM_INTERVAL);
    }

    /**
     * Keeps only hotspots whose SSID starts with one of the two fixed prefixes; a null SSID is
     * rejected.
     */
    private boolean isSupportedSsid(String ssid) {
        if (ssid == null) {
            return false;
        }

        return ssid.startsWith("minonix-") || ssid.startsWith("robot-");

    }

    @Override
    public void showWifiList(final List<ScanResult> scanResults) {
        if (searchDialog != null) {
            searchDialog.dismiss();
        }

        int size = scanResults.size();
        //If no results, maybe the user has not turned on the location service
        if (size == 0) {
            // Posted to the view, so the Snackbar is shown after the current callback returns.
            viewFlipper.post(new Runnable() {
                @Override
                public void run() {
                    Snackbar.make(viewFlipper, R.string.wifi_not_found_and_need_location_permission_and_service, Snackbar.LENGTH_LONG).show();
                }
            });
        }

        if (1 == viewFlipper.getDisplayedChild()) {
            // Built even when size is 0, so the adapter is replaced with an empty one and
            // showSearchResult(0) shows the retry button.
            List<ScanResult> list = new ArrayList<>(size);
            if (size > 0) {
                for (ScanResult result : scanResults) {
                    if (isSupportedSsid(result.SSID)) {
                        list.add(result);
                    }
                }
            }

            ApAdapter adapter = new ApAdapter(this, list);
            adapter.setOnApSelectedListener(this);
            apList.setAdapter(adapter);
            showSearchResult(list.size());
        } else if (2 == viewFlipper.getDisplayedChild()) {
            if (size == 0) {
                return;
            }
            // Preselects the entry equal to the typed SSID. If several match, the loop keeps the
            // last one, and -1 means nothing is checked. For example, typed Home with results [A,
            // Home, B] gives index 1.
            int index = -1;
            String ssid = ssidInput.getText().toString();
            final String[] strings = new String[size];
            for (int i = 0; i < size; i++) {
                ScanResult result = scanResults.get(i);
                strings[i] = result.SSID;
                if (ssid.equals(result.SSID)) {
                    index = i;
                }
            }

            new AlertDialog.Builder(this)
                    .setSingleChoiceItems(strings, index, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int i) {
                                    // Stores the full result so bt_connect can check its
                                    // frequency.
                                    selectedResult = scanResults.get(i);
                                    ssidInput.setText(strings[i]);
                                    di.dismiss();
                                }
                            }
                    ).show();
        }

    }

    @Override
    public void onApSelected(ScanResult result) {
        // Ignores null. Otherwise it shows a connecting message and asks the AP presenter to join
        // the hotspot with a fixed password; the outcome arrives in connectAp.
        if (result == null) {
            return;
        }
        searchStateText.setText(getString(R.string.state_connecting_xx_ap, result.SSID));
        apConnectPresenter.connectWifi(result, "12345678"); // for connect Ap
    }

    @Override
    public void showOpenWifiDialog() {
        // The searching dialog is dismissed first, since it is not cancelable and would otherwise
        // stay over this dialog.
        if (searchDialog != null) {
            searchDialog.dismiss();
        }
        CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage(getString(R.string.open_wifi));
        dialog.setCancel(R.string.butn_cancel, null);
        dialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiSettingsIntent);
            }
        });
        dialog.show();
    }

    @Override
    public void onSendWifiSuccessful() {
        sendStateText.setText(R.string.prompt_connect_net_suc);

        Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
        // NEW_TASK with CLEAR_TASK removes this activity and everything under it, leaving the home
        // page as the only screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSendWifiFailure(String errorMessage) {
        android.util.Log.d("ApBindActivity", errorMessage);
        // Shows the error plus a generic failure line and reveals the resend button, which goes
        // back to the intro page.
        sendStateText.setText(errorMessage + "\n" + getString(R.string.prompt_send_connect_net_fail));
        sendMsgButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Stops polling and configuration before calling the base class.
        cancelWifiConfig();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (sendAnimation != null) {
            sendAnimation.start();
        }
    }

    @Override
    protected void onPause() {
        // Both animations stop on pause. Only the send animation restarts in onResume;
        // startSearching restarts the search animation.
        if (searchAnimation != null) {
            searchAnimation.stop();
        }

        if (sendAnimation != null) {
            sendAnimation.stop();
        }
        super.onPause();
    }

    @Override
    public void showCurrentWifi(String ssid) {

    }

    @Override
    public void connectAp(String ssid, boolean success) {
        // The ssid fills the placeholder of the chosen success or failure string.
        String msg = getString(success ? R.string.connect_xx_ap_success : R.string.connect_xx_ap_fail, ssid);
        Log.d("ApBindActivity", msg);
        searchStateText.setText(msg);
        // Success enables the continue button that startSearching disabled; failure clears the
        // list's selection.
        if (success) {
            actionButton.setEnabled(true);
        }
        if (!success && apList.getAdapter() != null) {
            ((ApAdapter) apList.getAdapter()).resetToNoSelectStatus();
        }

    }

    @Override
    public void onLocationPermissionAndProviderEnabled(boolean hasPermission, boolean providerIsOpen) {

    }
}
