/*
 * Shows a bottom sheet that lists LelinkServiceInfo devices and passes the one the user taps to a
 * TVDeviceInterface callback. The constructor inflates the layout, binds views, sets up a
 * RecyclerView adapter over the private devices list, and sizes the window to the full screen
 * width. Callers then use show(List). It copies the services into that shared list and refreshes
 * the adapter, or switches to the empty-state text. It then shows the dialog unless the activity
 * is finishing.
 */
package com.cylebex.enlighten.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.interfaces.TVDeviceInterface;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TVDeviceDialog extends Dialog {

    /**
     * TVDeviceDialog_ViewBinding assigns this field while ButterKnife.bind runs, so it must not be
     * private. It stays null until binding is done.
     */
    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;
    @BindView(R.id.tv_no_device)
    public TextView tvNoDevice;
    /**
     * Kept for the help link and for the isFinishing check in show.
     */
    private Activity activity;
    private CommonAdapter<LelinkServiceInfo> adapter;
    /**
     * The adapter reads this same list instance, so show changes its contents in place instead of
     * replacing the reference.
     */
    private List<LelinkServiceInfo> devices = new ArrayList<>();

    public TVDeviceDialog(@NonNull Activity context, TVDeviceInterface listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The decor view is passed as parent only so the root's layout attributes are resolved.
        // Because attachToRoot is false, the view is attached later by setContentView.
        View contentView = inflater.inflate(R.layout.dialog_tv_device, (ViewGroup) getWindow().getDecorView(), false);
        // This must come before any use of rvDevice or tvNoDevice, because the views are null
        // until binding assigns them.
        ButterKnife.bind(this, contentView);

        rvDevice.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<LelinkServiceInfo>(context, R.layout.listitem_device, devices) {

            @Override
            protected void convert(ViewHolder holder, LelinkServiceInfo s, int position) {
                bindDevice(holder, s, position);
            }

            protected void bindDevice(ViewHolder holder, LelinkServiceInfo item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                // Rows are recycled, so the listener is set again on every bind to capture the
                // row's current item.
                holder.getView(R.id.ll_device).setOnClickListener(v -> {
                    if (listener != null) {
                        // The sheet closes before the callback runs. With a null listener, a tap
                        // does nothing and the sheet stays open.
                        dismiss();
                        listener.onDeviceClick(item);
                    }
                });
            }
        };
        rvDevice.setAdapter(adapter);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        // Bottom-left gravity with x and y at 0, plus a width equal to the screen width, pins the
        // sheet across the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕的高宽
        lp.width = ScreenUtils.getScreenWidth();
        lp.x = 0;//新位置X坐标
        lp.y = 0;//新位置Y坐标
        dialogWindow.setAttributes(lp);

        // The back key and taps outside the sheet both dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tv_question})
    public void onTvQuestionClick() {
        SchemeJumpUtil.goScreencast(activity);
    }

    /**
     * A null or empty list shows the empty-state text and hides the list. Otherwise, for example
     * with 3 services, devices holds those 3 and the list is visible.
     */
    public void show(List<LelinkServiceInfo> services) {
        if (services == null || services.size() <= 0) {
            tvNoDevice.setVisibility(View.VISIBLE);
            rvDevice.setVisibility(View.GONE);
        } else {
            devices.clear();
            devices.addAll(services);
            tvNoDevice.setVisibility(View.GONE);
            rvDevice.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        // The views are updated before this check, so they reflect the latest list even when the
        // dialog is not shown.
        if (activity.isFinishing()) {
            Log.d("TVLandscapeDeviceDialog", "11=return show because activity is Finishing=>");
            return;
        }
        show();
    }
}
