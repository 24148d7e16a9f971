/*
 * Builds an ExpandableListView in code with the account's masters as groups, and keeps only the
 * current master's group expanded. A child click opens chat for a message row or the settings
 * screen for a setting row. Volume changes reported by the adapter go through DeviceManager, and a
 * success is broadcast only within this app's package. refresh() rebuilds the list from
 * AccountUtil and does nothing until onCreateView has created the adapter.
 */
package com.minonix.rtoyapp.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.chat.ui.activity.ChatActivity;
import com.minonix.rtoyapp.home.adapter.HomePageLeftExpandableListAdapter;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.setting.ui.activity.SettingNomalActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.device.DeviceManager;

/**
 * The home page's side menu: the user's toys, each opening to its battery, volume, messages (the
 * toy's chat) and settings; the current toy is opened.
 */
public class HomePageLeftFragment extends Fragment implements HomePageLeftExpandableListAdapter.DeviceControlListener {
    /**
     * Both fields stay null until onCreateView runs, which is why refresh() checks the adapter
     * first.
     */
    private ExpandableListView listView;
    private HomePageLeftExpandableListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ExpandableListView(inflater.getContext());
        adapter = new HomePageLeftExpandableListAdapter();
        adapter.setDeviceControlListener(this);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
                // Any row type other than message or setting launches nothing.
                HomePageLeftExpandableListAdapter.MasterInfoItem item = adapter.getChild(group, child);
                if (item.getType() == HomePageLeftExpandableListAdapter.TYPE_MASTER_INFO_MESSAGE) {
                    ChatActivity.launch(getActivity(), item.getMaster().getId());
                } else if (item.getType() == HomePageLeftExpandableListAdapter.TYPE_MASTER_INFO_PUDDING_SETTING) {
                    SettingNomalActivity.launch(getActivity());
                }
                // Returning true marks every child click as handled, including rows that open
                // nothing.
                return true;
            }
        });
        // Fills the list right away; refresh() calls made before this point returned early without
        // loading anything.
        refresh();
        return listView;
    }

    public void refresh() {
        // If this is called before onCreateView, nothing happens; the refresh at the end of
        // onCreateView loads the data later.
        if (adapter == null) {
            return;
        }
        adapter.setData(AccountUtil.getMasters());
        // Notifies before the loop so that getGroupCount and getGroup already reflect the new
        // master list.
        adapter.notifyDataSetChanged();
        String current = AccountUtil.getCurrentMasterId();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // TextUtils.equals treats two nulls as equal, so when there is no current id, any
            // group whose id is null is expanded.
            if (TextUtils.equals(adapter.getGroup(i).getId(), current)) {
                listView.expandGroup(i);
            } else {
                listView.collapseGroup(i);
            }
        }
    }

    /**
     * Another toy was chosen elsewhere: shows it as the current one.
     */
    public void refreshHomeReceiver(String masterId) {
        if (adapter != null) {
            // Skipped before the view exists; refresh() then also returns early.
            adapter.setCurrentMasterId(masterId);
        }
        refresh();
    }

    @Override
    public void onChangeVolume(int volume) {
        // Once the fragment is detached there is no context, and the request is skipped.
        if (getContext() == null) {
            return;
        }
        new DeviceManager(getContext()).changeVolume(volume, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object o) {
                // The answer arrives asynchronously, so the activity may already be gone.
                if (getActivity() != null) {
                    // setPackage limits delivery to receivers in this app.
                    getActivity().sendBroadcast(new Intent("com.minonix.rtoy.action.receiver.volumeChanged")
                            .setPackage(getActivity().getPackageName()));
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                // Failures show the text from ErrorCodeData, for example the network message for
                // code 500.
                Toaster.show(ErrorCodeData.getErrorMsg(errorCode));
            }
        });
    }
}
