/*
 * Shows the Bluetooth devices found by the presenter's scan and lets the user continue with one.
 * onCreate reads the change-network flag, wires a list adapter over the presenter's device list,
 * shows the searching animation and starts the scan; detachPresenter stops it. The presenter
 * callbacks showNoDevice and onFindDevice post their view changes through a Handler made in
 * onCreate, switching between the searching, empty and found layouts. The action button and a list
 * selection both call presenter.doNextStep, and gotoSetWifiInfoActivity moves on with a chosen
 * device. A receiver closes the screen when binding succeeds.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.bluetooth.adapter.BTAdapter;
import com.minonix.rtoyapp.bind.bluetooth.adapter.EspBleDevice;
import com.minonix.rtoyapp.bind.bluetooth.presenter.SearchDeviceActivityPresenterImpl;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.SearchDeviceActivityView;
import com.minonix.rtoyapp.helper.HelperActivity;

public class SearchDeviceActivity extends PlusBaseActivity implements BTAdapter.OnDeviceSelectedListener, SearchDeviceActivityView {
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.iv_search)
    ImageView ivSearching;
    @BindView(R.id.tv_state_search)
    TextView tvStateSearch;
    @BindView(R.id.tv_helper_search)
    TextView tvHelperSearch;
    @BindView(R.id.bt_action)
    TextView btAction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BindSuccessBroadcastReceiver bindSuccessReceiver ;
    private SearchDeviceActivityPresenterImpl presenter;
    private BTAdapter deviceAdapter;

    /**
     * Read from the launch intent; it chooses the titles and is forwarded to SetWifiInfoActivity.
     */
    private boolean changeNetwork;
    private AnimationDrawable searchAnimation;

    /**
     * Created on the UI thread in onCreate, so runnables posted from presenter callbacks run on
     * the UI thread.
     */
    private Handler handler;

    public static void launch(Context context, boolean changeNetwork) {
        Intent intent = new Intent(context, SearchDeviceActivity.class);
        intent.putExtra("EXTRA_CHANGE_NETWORK", changeNetwork);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeNetwork = getIntent().getBooleanExtra("EXTRA_CHANGE_NETWORK", false);

        initTitle();

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));

        // The adapter wraps the list the presenter returns; onFindDevice redraws it with
        // notifyDataSetChanged instead of passing the new device.
        deviceAdapter = new BTAdapter(presenter.getEspBleDevices(), getApplicationContext());
        deviceAdapter.setOnDeviceSelectedListener(this);
        recyclerView.setAdapter(deviceAdapter);

        // The cast requires the searching image's background to be an AnimationDrawable, otherwise
        // a ClassCastException is thrown. It must be fetched before showSearching, which calls
        // start() on it.
        searchAnimation = (AnimationDrawable) ivSearching.getBackground();
        handler = new Handler();
        showSearching();
        presenter.startScan();


        bindSuccessReceiver = new BindSuccessBroadcastReceiver(this) ;
        bindSuccessReceiver.registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bindSuccessReceiver!=null){
            bindSuccessReceiver.unregisterReceiver() ;
        }
    }

    private void initTitle() {
        setActionBarTitle(changeNetwork ? R.string.change_network : R.string.find_device, R.color.white);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_device;
    }

    @Override
    protected void attachPresenter() {
        presenter = new SearchDeviceActivityPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        // The scan is stopped together with detaching, before the presenter reference is dropped.
        presenter.stopScan();
        presenter = null;
    }

    @Override
    public void showSearching() {
        applyActionBarStyle(true);

        imgBackground.setVisibility(View.VISIBLE);

        tvStateSearch.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        btAction.setVisibility(View.INVISIBLE);
        tvHelperSearch.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ivSearching.setVisibility(View.VISIBLE);

        searchAnimation.start();
    }

    /**
     * true sets the search-style back icon and a white title; false switches both to the Wi-Fi
     * style used for the no-device layout.
     */
    private void applyActionBarStyle(boolean isSearching) {
        if (isSearching) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.rtoy_title_bar_back_btn);
            setActionBarTitle( changeNetwork ? R.string.change_network : R.string.find_device, R.color.white);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.rtoy_wifi_title_bar_back_btn);
            setActionBarTitle( changeNetwork ? R.string.change_network : R.string.find_device, R.color.rtoy_wifi_title_bar_text_color);
        }
    }

    @Override
    public void showNoDevice() {
        // Posting runs these view changes on the UI thread, whichever thread calls this method.
        handler.post(new Runnable() {
            @Override
            public void run() {
                //show no device
                applyActionBarStyle(false);

                tvStateSearch.setVisibility(View.VISIBLE);
                btAction.setVisibility(View.VISIBLE);
                tvHelperSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivSearching.setVisibility(View.GONE);

                // The action button becomes a retry and is handled by presenter.doNextStep like
                // the list selection.
                btAction.setText(R.string.research);
                tvHelperSearch.setText(R.string.question_can_not_find_device);

                searchAnimation.stop();
                imgBackground.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onFindDevice(final EspBleDevice espBleDevice) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                //show device
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.drawable.icon_search_000);
                tvHelperSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                ivSearching.setVisibility(View.GONE);

                // Once devices are listed, the helper link shows the cannot-connect question,
                // which onViewClick maps to the Wi-Fi answer.
                tvHelperSearch.setText(R.string.question_can_not_connect_device);

                deviceAdapter.notifyDataSetChanged();
                searchAnimation.stop();
            }
        });
    }

    @Override
    public void gotoSetWifiInfoActivity(BluetoothDevice bluetoothDevice) {
        SetWifiInfoActivity.launch(this, bluetoothDevice, changeNetwork);
    }

    @OnClick({R.id.bt_action, R.id.tv_helper_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_action:
                presenter.doNextStep();
                break;
            case R.id.tv_helper_search:
                // The answer is chosen from the helper text currently shown: the cannot-find
                // question gives the cannot-find answer, and any other text gives the Wi-Fi
                // answer.
                String title = tvHelperSearch.getText().toString();
                String content = TextUtils.equals(title, getString(R.string.question_can_not_find_device))
                        ? getString(R.string.answer_can_not_find_device)
                        : getString(R.string.answer_can_not_connect_wifi);
                HelperActivity.launch(this, title, content);
                break;
        }
    }

    @Override
    public void onDeviceSelected(EspBleDevice espBleDevice) {
        presenter.doNextStep();
    }
}
