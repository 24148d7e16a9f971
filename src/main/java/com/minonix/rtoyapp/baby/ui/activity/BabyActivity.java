/*
 * Shows the baby tab: a baby summary row, favourites and play-history rows, a list of device
 * albums and a device control panel, all fed by BabyActivityPresenterImpl through the
 * BabyActivityView callbacks. The presenter is created in attachPresenter and cleared in
 * detachPresenter. onCreate needs it to be set by the time super.onCreate returns, because it then
 * loads data and wires the control panel to it. loadAllData starts four separate loads, both on
 * creation and on every pull-to-refresh, and each result arrives in its own callback that updates
 * a widget or shows a message. The current baby record is kept in AccountUtil and read back when
 * the info row opens the edit screen.
 */
package com.minonix.rtoyapp.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.baby.adapter.DeviceAlbumAdapter;
import com.minonix.rtoyapp.baby.adapter.DividerItemDecoration;
import com.minonix.rtoyapp.baby.presenter.BabyActivityPresenterImpl;
import com.minonix.rtoyapp.baby.ui.view.BabyActivityView;
import com.minonix.rtoyapp.baby.ui.widget.DeviceControlView;
import com.minonix.rtoyapp.baby.ui.widget.InfoSummaryView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.AlarmEntity;
import com.minonix.rtoyapp.bean.AlarmListData;
import com.minonix.rtoyapp.bean.GetCustomAlbumRspData;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.collection.ui.activity.CollectionPlayMusicActivity;
import com.minonix.rtoyapp.collection.ui.activity.PuddingHistoryActivity;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.playlist.ui.activity.PlayListActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.ImageLoadUtil;

import java.util.List;

public class BabyActivity extends PlusBaseActivity implements DeviceAlbumAdapter.ItemClickListener, BabyActivityView {

    @BindView(R.id.baby_info_view)
    InfoSummaryView mBabyInfoView;

    @BindView(R.id.baby_love_view)
    InfoSummaryView mBabyLoveView;

    @BindView(R.id.baby_play_history_view)
    InfoSummaryView mPlayHistoryView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipRefreshLayout;

    @BindView(R.id.device_control_view)
    DeviceControlView mDeviceControlView;

    /**
     * Created in initRecyclerView and refilled each time album data arrives.
     */
    private DeviceAlbumAdapter albumAdapter;
    /**
     * Set by attachPresenter and set to null by detachPresenter. It also serves as the device
     * control view's listener.
     */
    private BabyActivityPresenterImpl presenter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BabyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        // The adapter is built before loadAllData runs, so an album result always has an adapter
        // to fill.
        initRecyclerView();
        loadAllData();
        mDeviceControlView.setDeviceControlListener(presenter);
    }

    private void loadAllData() {
        // The four requests are issued with no ordering between them, and each result is handled
        // by its own callback.
        presenter.loadBabyInfo();
        presenter.loadDeviceDetail();
        presenter.loadDeviceAlbum();
        presenter.loadAlarmList();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        albumAdapter = new DeviceAlbumAdapter(getApplicationContext());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(),
                manager.getOrientation(), getResources().getDrawable(R.drawable.bg_device_album_diver));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(albumAdapter);
        albumAdapter.setItemClickListener(this);

        mSwipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAllData();
                // The spinner is stopped after a fixed 2000 ms instead of when the loads finish.
                // It is stopped only while the activity is not finishing.
                mSwipRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwipRefreshLayout != null) {
                            if (!isFinishing()) {
                                mSwipRefreshLayout.setRefreshing(false);
                            }
                        }
                    }
                }, 2000);
            }
        });
    }

    private void initTitle() {
        setActionBarTitle(R.string.tab_baby);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_baby;
    }

    @Override
    protected void attachPresenter() {
        // The presenter gets the application context, so it does not hold the activity through
        // that reference.
        presenter = new BabyActivityPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onLoadDeviceAlbumSuccessFul(List<GetCustomAlbumRspData.CustomAlbum> list) {
        // The whole list is replaced and fully redrawn. There is no item-level diff.
        albumAdapter.setData(list);
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadDeviceInfoSuccessFul(MasterDetail body) {
        // The summary text is the nickname, then "/" and the age, with empty parts skipped. For
        // example, name "Lily" and age "2" give "Lily/2", age alone gives "/2", and both empty
        // fall back to the add-baby tip.
        BabyInfoData babyInfoData = body.getBabyinfo();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(babyInfoData.getNickname())) {
            builder.append(babyInfoData.getNickname());
        }
        if (!TextUtils.isEmpty(babyInfoData.getAge())) {
            builder.append("/").append(babyInfoData.getAge());
        }
        String displayInfo = builder.toString();
        mBabyInfoView.setLeftText(TextUtils.isEmpty(displayInfo) ? getString(R.string.tips_add_baby) : displayInfo);
        ImageLoadUtil.setImageBitmapForUrl(babyInfoData.getImg(), mBabyInfoView.getIconImageView(),
                R.drawable.icon_baby_head);
        // The light and child-lock switches are synced from the same device detail as the summary
        // row.
        mDeviceControlView.setIsOpenOfLight(body.isEarLightOn());
        mDeviceControlView.setChildLock(body.isChildLockOn());
    }

    @Override
    public void onChangeVolumeFailure(int errCode) {
        showErrorMessage(errCode, getString(R.string.change_device_volume_failure));
    }

    private void showErrorMessage(int errCode, String fallbackMsg) {
        // The message mapped from the error code is used when there is one. The fallback text is
        // shown only when that mapping is empty.
        String errMsg = ErrorCodeData.getErrorMsg(errCode);
        showError(TextUtils.isEmpty(errMsg) ? fallbackMsg : errMsg);
    }

    @Override
    public void onLoadAlarmListFail(int code) {

    }

    @Override
    public void onShutdownFailure(int code) {
        showErrorMessage(code, getString(R.string.shutdown_device_failure));
    }

    @Override
    public void onTurnOffLightFailure(int errCode) {
        showErrorMessage(errCode, getString(R.string.turn_off_light_failure));
    }

    @Override
    public void onTurnOnLightFailure(int errCode) {
        showErrorMessage(errCode, getString(R.string.turn_on_light_failure));
    }

    @Override
    public void onShutdownSuccessFul() {
        showError(getString(R.string.shutdown_device_successful));
    }

    @Override
    public void onDelayShutDownSuccess(AlarmEntity alarmEntity) {
        // Shows the timer value of the alarm the presenter reports. Cancelling resets the display
        // to 0.
        mDeviceControlView.setTimeAlarm(alarmEntity.getTimer());
    }

    @Override
    public void onCancelShutDownSuccess(AlarmEntity alarmEntity) {
        mDeviceControlView.setTimeAlarm(0);
    }

    @Override
    public void onCancelShutDownFailed(int errorCode) {
        showErrorMessage(errorCode, getString(R.string.cancel_delay_alarm_failed));
    }

    @Override
    public void onChangeVolumeSuccessFul() {
        showError(getString(R.string.change_device_volume_successful));
    }

    @Override
    public void onTurnOffLightSuccessFul() {
        // Each switch state is changed only after the device reports success. A failure leaves the
        // switch as it was.
        mDeviceControlView.setIsOpenOfLight(false);
        showError(getString(R.string.turn_off_light_successful));
    }

    @Override
    public void onTurnOnLightSuccessFul() {
        mDeviceControlView.setIsOpenOfLight(true);
        showError(getString(R.string.turn_on_light_successful));
    }

    @Override
    public void onTurnOffLockSuccess() {
        showError(getString(R.string.close_child_lock_success));
        mDeviceControlView.setChildLock(false);
    }

    @Override
    public void onTurnOffLockFail(int errorCode) {
        showErrorMessage(errorCode, getString(R.string.close_child_lock_failed));
    }

    @Override
    public void onTurnOnLockSuccess() {
        showError(getString(R.string.open_child_lock_success));
        mDeviceControlView.setChildLock(true);
    }

    @Override
    public void onTurnOnLockFail(int errorCode) {
        showErrorMessage(errorCode, getString(R.string.open_child_lock_failed));
    }

    @Override
    public void onLoadBabyInfoSuccessFul(List<BabyInfoData> babyInfoDataList) {
        if (babyInfoDataList == null || babyInfoDataList.isEmpty()) {
            AccountUtil.setCurrentBabyInfoData(null);
        } else {
            AccountUtil.setCurrentBabyInfoData(babyInfoDataList.get(0));
        }
    }

    @Override
    public void onRestartSuccessful() {
        showError(getString(R.string.restart_device_successful));
    }

    @Override
    public void onRestartFailure(int code) {
        showErrorMessage(code, getString(R.string.restart_device_failure));
    }

    @Override
    public void onLoadAlarmListSuccess(AlarmListData alarmListData) {
        // The loop makes one pass. A shutdown-type alarm is kept only when its status is 1, and
        // the last such alarm wins. Every other alarm that is on adds one to the count. For
        // example, an active shutdown alarm plus two enabled regular alarms and one disabled one
        // shows that alarm's timer and selects the timer icon.
        AlarmEntity shutDownAlarm = null;
        int alarmCount = 0;
        if (alarmListData != null && alarmListData.getAlarms() != null && alarmListData.getAlarms().size() > 0) {
            for (AlarmEntity alarm : alarmListData.getAlarms()) {
                // Type -128 is the shutdown timer; the others are counted when switched on
                if (alarm.getType() == -128) {
                    if (alarm.getStatus() == 1) {
                        shutDownAlarm = alarm;
                    }
                } else if (alarm.isOn()) {
                    alarmCount ++;
                }
            }
        }
        if (shutDownAlarm != null) {
            mDeviceControlView.setTimeAlarm(shutDownAlarm.getTimer());
        } else {
            mDeviceControlView.setTimeAlarm(0);
        }
        mDeviceControlView.setTimerSelected(alarmCount > 0);
    }

    @OnClick({R.id.baby_info_view, R.id.baby_love_view, R.id.baby_play_history_view})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.baby_info_view:
                BabyInfoData currentBabyInfoData = AccountUtil.getCurrentBabyInfoData();
                // Mode is 1 when no current baby is stored and 2 otherwise. The record, which may
                // be null, is passed to the edit screen.
                int mode = currentBabyInfoData == null ? 1 : 2;
                EditBabyInfoActivity.startAddBabyInfoActivity(BabyActivity.this, mode, currentBabyInfoData);
                break;
            case R.id.baby_love_view:
                openCollectionMusic();
                break;
            case R.id.baby_play_history_view:
                openPuddingHistory();
                break;
            default:
                break;
        }
    }

    private void openPuddingHistory() {
        PuddingHistoryActivity.launch(this);
    }

    private void openCollectionMusic() {
        CollectionPlayMusicActivity.launch(this, "isFromHomeRight");
    }

    private void openAlbumPlaylist(GetCustomAlbumRspData.CustomAlbum album) {
        // An album is opened as a "tag" entry keyed by its ID and title, and the true flag is
        // passed through to PlayListActivity.
        HomePageCenterData data = new HomePageCenterData();
        data.setAct("tag");
        data.setId(album.getId());
        data.setTitle(album.getTitle());
        PlayListActivity.launch(this, data, true);
    }

    @Override
    public void onItemClicked(GetCustomAlbumRspData.CustomAlbum album) {
        openAlbumPlaylist(album);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The timer highlight is updated only for an OK result on the alarm request code that
        // carries data. A missing count extra defaults to 0, which clears the highlight.
        if (resultCode == RESULT_OK && requestCode == DeviceControlView.REQUEST_CODE_ALARM && mDeviceControlView != null
                && data != null) {
            int count = data.getIntExtra("EXTRA_ALARM_COUNT", 0);
            mDeviceControlView.setTimerSelected(count > 0);
        }
    }
}
