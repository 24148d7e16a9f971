/*
 * Shows a centered dialog with a title and a scrollable body, logging analytics events when it is
 * shown and when it is closed. The constructor inflates the layout, binds tvContent and tvTitle
 * through ButterKnife, and then sizes the window. show(String, String) fills both texts before
 * showing. The tv_i_know click goes to close, which logs, notifies the optional Listener and then
 * dismisses.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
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
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.common.utils.ScreenUtils;

public class OfflineAdmissionInformationDialog extends Dialog{
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Listener listener;

    public OfflineAdmissionInformationDialog(@NonNull Context context, Listener listener) {
        super(context, R.style.CustomDialogDim);

        this.listener = listener;

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating against the decor view with attachToRoot false resolves the root's layout
        // params without attaching it; setContentView attaches it further down.
        View viewRoot = layoutInflater.inflate(R.layout.dialog_offline_admission_information, (ViewGroup) getWindow().getDecorView(), false);

        // Binding must come before the setMovementMethod call, because tvContent stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, viewRoot);

        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        setContentView(viewRoot);

        Window window = getWindow();

        final WindowManager.LayoutParams lp = window.getAttributes();
        // The window is the screen width less 22dp and the whole screen height less 180dp,
        // centered; these sizes are set after setContentView.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(22);
        lp.height = ScreenUtils.getwholeScreentHeight() - ScreenUtils.dp2px(180);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // 不允许点击外部取消弹窗
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }

    public void show(String title, String content) {
        tvContent.setText(content);
        tvTitle.setText(title);
        // Both events are logged on every call, before the dialog is actually shown.
        BuryDataManager.getInstance().eventUb("Schedule", "DisplayRulesPopup");
        BuryDataManager.getInstance().eventUb("Schedule", "DisplayRulesPopupNew");
        show();
    }

    @OnClick(R.id.tv_i_know)
    public void close() {

        BuryDataManager.getInstance().eventUb("Schedule", "ClickPopupButton");
        BuryDataManager.getInstance().eventUb("Schedule", "CloseRulesPopupNew");
        // The listener may be null, in which case onClose is skipped; otherwise it runs before
        // dismiss, while the dialog is still showing.
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface Listener {
        void onClose();
    }
}
