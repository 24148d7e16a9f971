/*
 * One-button information popup showing a title and a message. makeCommonInfoPopup stores the texts
 * and makes the popup non-cancelable. When the base class calls initView, updateViews copies the
 * texts into the bound views and wires the confirm button to dismiss and then notify the optional
 * listener. onResume sizes the window to a 3:4 portrait box inset from the screen sides.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

/**
 * @description show common info popup
 */
public class CommonInfoPopUp extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_sure)
    TextView mSure;
    @BindView(R.id.ll_popup_layout)
    LinearLayout mPopupLayout;

    public SureClickListener sureClickListener;
    public String title, content;

    /**
     * Returns a configured instance without displaying it; only the confirm button can close it.
     */
    public static CommonInfoPopUp makeCommonInfoPopup(String title, String content, boolean isSloppyGuessVisible) {
        CommonInfoPopUp commonInfoPopUp = new CommonInfoPopUp();
        commonInfoPopUp.setTitle(title);
        commonInfoPopUp.setContent(content);
        commonInfoPopUp.setCancelable(false);
        return commonInfoPopUp;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters only store values; once the views are bound, call updateViews to show a change.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SureClickListener getSureClickListener() {
        return sureClickListener;
    }

    public void setSureClickListener(SureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_info_popup_layout;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public void initView() {
        updateViews();
    }

    /**
     * Empty strings leave the layout's own text, and each call replaces the confirm button's click
     * listener.
     */
    public final void updateViews() {
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
        }
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so onSureClick runs with the popup already closing.
                dismiss();
                if (sureClickListener != null) {
                    sureClickListener.onSureClick();
                }
            }
        });
    }

    public interface SureClickListener {
        void onSureClick();
    }


    @Override
    public void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            // Width is the screen width minus 40 dp on each side, and height is 4/3 of that. If
            // dp2px(40) returns 120 on a 1080-wide screen, width is 840 and height 1120; on a
            // screen only 1000 high, the height drops to 1000 minus dp2px(60).
            int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40) * 2;
            int height = (int) (width * 4f / 3f);
            if (height > ScreenUtils.getScreenHeight()) {
                height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(60);
            }
            dialog.getWindow().setLayout(width, height);
        }
    }
}
