/*
 * Shows the current device's information as a two-column list. On start it shows the cached
 * entries from the account store for the current master, then asks the presenter for fresh data.
 * The reply keeps only five known keys, swaps each key for a localized label, and replaces the
 * displayed list. The adapter reads the infoItems field on every draw, so assigning a new list and
 * calling refreshList is enough to update the screen.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.InfoItem;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.setting.presenter.PuddingInfoActivityPresenter;
import com.minonix.rtoyapp.setting.presenter.PuddingInfoActivityPresenterImpl;
import com.minonix.rtoyapp.setting.ui.view.PuddingInfoActivityView;
import com.minonix.rtoyapp.utils.AccountUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PuddingInfoActivity extends PlusBaseActivity implements PuddingInfoActivityView {
    private static final String TAG = PuddingInfoActivity.class.getSimpleName();
    @BindView(R.id.lv_info)
    ListView mListView;

    private InfoAdapter adapter;
    private List<InfoItem> infoItems;
    /**
     * Maps raw info keys to display labels and also acts as the whitelist in
     * getPuddingInfoSuccess; it is filled in initData before the first request.
     */
    private Map<String, String> infoLabels = new HashMap<String, String>();
    private MasterDetail masterDetail;
    private PuddingInfoActivityPresenter presenter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PuddingInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData calls the presenter and reads masterDetail's id, so the presenter must already
        // be attached and a current master must exist.
        initData();
    }

    @Override
    protected void attachPresenter() {
        presenter = new PuddingInfoActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_info;
    }

    private void initData() {
        setActionBarTitle(R.string.master_info);
        infoLabels.put("model", getString(R.string.model));
        infoLabels.put("wifiName", getString(R.string.wifi_name));
        infoLabels.put("SN", getString(R.string.sn));
        infoLabels.put("IP", getString(R.string.ip));
        infoLabels.put("MAC", getString(R.string.mac));

        masterDetail = AccountUtil.getCurrentMaster();
        // The cached entries are shown first so the list has content while the request is running.
        loadMasterInfo();
        requestPuddingInfo();
    }

    private void loadMasterInfo() {
        infoItems = AccountUtil.getMasterInfo(masterDetail.getId());
        refreshList();
    }

    private void requestPuddingInfo() {
        presenter.getPuddingInfo(masterDetail.getId());
    }

    /**
     * The first call creates and installs the adapter; later calls only notify it, because it
     * reads infoItems directly.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new InfoAdapter();
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadError() {
        Toast.makeText(this, R.string.master_read_info_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getPuddingInfoSuccess(List<InfoItem> infoItems) {
        // Sized for the full reply, but it can end up smaller after filtering.
        List<InfoItem> list = new ArrayList<InfoItem>(infoItems.size());
        for (InfoItem infoItem : infoItems) {
            //filter some unneeded keys
            if (!infoLabels.containsKey(infoItem.getKey())) {
                continue;
            }
            // The incoming item is changed in place: its key now holds the display label instead
            // of the raw key.
            infoItem.setKey(infoLabels.get(infoItem.getKey()));
            list.add(infoItem);
        }
        this.infoItems = list;
        refreshList();
    }

    @Override
    public void getPuddingInfoError(int errorCode) {
        // -5001: network disconnected
        if (-5001 == errorCode) {
            Toaster.show(R.string.network_disable);
            return;
        }
        Log.d(TAG, "getMasterInfo resp fail");
        showLoadError();
    }

    /**
     * Caches a row's two text views in the row's tag so recycled rows skip the lookups.
     */
    static class ViewHolder {
        TextView title;
        TextView value;
    }

    class InfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows zero rows instead of failing.
            return infoItems != null ? infoItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // getView reads infoItems by position instead, so neither getItem nor getItemId is
            // relied on here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New rows are inflated and given a holder; recycled rows reuse the holder stored in
            // their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(PuddingInfoActivity.this).inflate(R.layout
                        .item_master_info, null);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(net.bitch.util.R.id.title);
                holder.value = (TextView) convertView.findViewById(R.id.value);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(infoItems.get(position).getKey());
            holder.value.setText(infoItems.get(position).getVal());
            return convertView;
        }
    }
}
