/*
 * Asks the user to turn on location services, reusing a generic two-button tip layout whose texts
 * are filled in here. Cancel only dismisses. OK dismisses, asks AppUtils to open location settings
 * using the application context, and then notifies the optional ToSetting callback.
 */
package com.cylebex.enlighten.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.common.utils.ScreenUtils;

public class LocationDialog extends Dialog {
    public LocationDialog(@NonNull Context context, ToSetting callback) {
        super(context, R.style.CustomDialogDim);

        settingCallback = callback;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.common_tip_dialog_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);

        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title),
                content = (TextView) view.findViewById(R.id.tv_dialog_content),
                cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel),
                ok = (TextView) view.findViewById(R.id.tv_dialog_sure);

        title.setText("定位服务未开启");
        content.setText("请进入系统设置中打开定位开关，并允许「星光乐园」使用定位服务，为您展示已开放线上服务的门店活动信息。");
        cancel.setText("不允许");
        ok.setText("好");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This runs after dismiss. The callback comes last and is skipped when it is null.
                AppUtils.getInstance().openGPS(context.getApplicationContext());
                if(callback != null)callback.toSetting();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The window spans the full screen width and is centered.
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
    }

    private ToSetting settingCallback;
    /**
     * Implemented by callers that want to act after the user agrees to open location settings.
     */
    public interface ToSetting {
        public void toSetting();
    }
}
