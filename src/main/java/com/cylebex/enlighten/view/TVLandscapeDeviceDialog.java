/*
 * Shows the same device picker as TVDeviceDialog, but as a panel on the right half of the screen
 * at full height, for landscape use. The constructor inflates, binds, wires an adapter over the
 * shared devices list, and pads the title below the status bar. It then anchors the window
 * top-right with the TYPE_APPLICATION_PANEL type. show(List) refreshes the list or shows the
 * empty-state text, then shows the dialog unless the activity is finishing. Tapping a device
 * dismisses the panel and calls the TVDeviceInterface listener.
 */
package com.cylebex.enlighten.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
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
import android.widget.LinearLayout;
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

public class TVLandscapeDeviceDialog extends Dialog {

    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;
    @BindView(R.id.tv_no_device)
    public TextView tvNoDevice;
    /**
     * Only its padding is changed, once, in the constructor.
     */
    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    private Activity activity;
    private CommonAdapter<LelinkServiceInfo> adapter;
    private List<LelinkServiceInfo> devices = new ArrayList<>();

    public TVLandscapeDeviceDialog(@NonNull Activity context, TVDeviceInterface listener) {
        super(context, R.style.ActionSheetRightDialogStyle_no);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_tv_device_landscope, (ViewGroup) getWindow().getDecorView(), false);
        // The binding must run before rvDevice or llTitle is used below.
        ButterKnife.bind(this, contentView);

        rvDevice.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<LelinkServiceInfo>(context, R.layout.listitem_device_landscape, devices) {

            @Override
            protected void convert(ViewHolder holder, LelinkServiceInfo s, int position) {
                bindDevice(holder, s, position);
            }

            protected void bindDevice(ViewHolder holder, LelinkServiceInfo item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                // This is set again on every bind because rows are recycled. The panel is
                // dismissed before onDeviceClick, and a null listener leaves taps without effect.
                holder.getView(R.id.ll_device).setOnClickListener(v -> {
                    if (listener != null) {
                        dismiss();
                        listener.onDeviceClick(item);
                    }
                });
            }
        };
        rvDevice.setAdapter(adapter);
        setContentView(contentView);

        // From API 19 the top padding is the status bar height plus 12dp. For example, a 72px bar
        // with 12dp as 36px gives 108px. Below API 19 the layout's own padding is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            llTitle.setPadding(ScreenUtils.dp2px(12), statusBarHeight + ScreenUtils.dp2px(12),
                    ScreenUtils.dp2px(12), ScreenUtils.dp2px(12));
        }

        Window dialogWindow = getWindow();
        // Top-right gravity with x and y at 0 pins the panel's top-right corner to the screen's.
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Half the reported screen width by the full height. For example, a width of 2000px gives
        // a panel 1000px wide.
        lp.width = ScreenUtils.getScreenWidth() / 2;
        lp.height = ScreenUtils.getScreenHeight();
        lp.x = 0;//新位置X坐标
        lp.y = 0;//新位置Y坐标
        // The panel type is set before show() adds the window.
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        dialogWindow.setAttributes(lp);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tv_question})
    public void onTvQuestionClick() {
        SchemeJumpUtil.goScreencast(activity);
    }

    public void show(List<LelinkServiceInfo> services) {
        // With a null or empty list, only the visibility of the views changes, and devices and the
        // adapter are left untouched.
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

        // The views are already updated at this point. Only the show() call is skipped for a
        // finishing activity.
        if (activity.isFinishing()) {
            Log.d("TVLandscapeDeviceDialog", "=return show because activity is Finishing=>");
            return;
        }
        show();
    }
}
