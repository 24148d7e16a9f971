/*
 * Shows a centred, dimmed animation hint dialog and records analytics events when it opens and
 * closes. The constructor sizes the window from the screen width and gives the inner animation
 * area a 300:400 shape. show(pageName, albumName) stores the two names before showing, and close()
 * reuses them in its own event. If only the plain show() is called, those fields keep their
 * earlier or null values.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.common.utils.ScreenUtils;

/**
 * Description:动画提示
 */

public class AnimHintDialog extends Dialog {

    @BindView(R.id.rl_anim_hint) RelativeLayout rlAnimHint;

    private String pageName;
    private String albumName;

    public AnimHintDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogDim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.layout_anim_hint, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(rootView);
        // Binding must come after setContentView and before rlAnimHint's layout params are read
        // below.
        ButterKnife.bind(this, rootView);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // One width, the screen width minus 76dp, is shared by the window and the animation area.
        int rlWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(76);
        lp.width = rlWidth;
        // keep a 300:400 aspect ratio for the animation area
        int rlHeight = (int)(((float)lp.width / 300) * 400);
        // The window also gets 70dp of extra height on top of the animation area. For example, at
        // density 3 on a 1080 px screen: width 1080 - 228 = 852, area height 852 / 300 * 400 =
        // 1136, and window height 1136 + 210 = 1346.
        lp.height = rlHeight + ScreenUtils.dp2px(70);
        lp.gravity = Gravity.CENTER;

        ViewGroup.LayoutParams rlLayoutParams = rlAnimHint.getLayoutParams();
        rlLayoutParams.width = rlWidth;
        rlLayoutParams.height = rlHeight;
        rlAnimHint.setLayoutParams(rlLayoutParams);

        // The window attributes are applied last, after every size is computed.
        window.setAttributes(lp);
    }

    @Override
    public void show () {
        super.show();
    }

    /**
     * The names are saved first because close() logs with the same values.
     */
    public void show(String pageName, String albumName) {
        this.pageName = pageName;
        this.albumName = albumName;

        BuryDataManager.getInstance().eventUb(pageName,
                "ShowCollectionPop",
                "AlbumName",
                albumName);

        show();
    }

    @OnClick({R.id.tv_i_know, R.id.ift_close})
    public void close () {
        BuryDataManager.getInstance().eventUb(pageName,
                "ClickCloseCollectionPop",
                "AlbumName",
                albumName);

        dismiss();
    }

}
