/*
 * Shows a centered dialog describing one reserved course. The constructor inflates the layout,
 * binds the view fields through ButterKnife and sizes the window once. Each call to show(info)
 * logs an analytics event, copies the course fields into the views and then displays the dialog,
 * so show(info) is the entry point rather than the plain show(). The close icon only dismisses.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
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
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.common.utils.ScreenUtils;

/**
 * 档期-预约课程 Dialog
 */

public class ReserveCourseDialog extends Dialog {

    @BindView(R.id.tv_course_code)
    TextView tvCourseCode;
    @BindView(R.id.tv_course_theme)
    TextView tvCourseTheme;
    @BindView(R.id.tv_subtilte_age)
    TextView tvSubTitleAge;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_director)
    TextView tvDirector;
    @BindView(R.id.tv_course_theme_content)
    TextView tvCourseThemeContent;

    /**
     * The decor view is passed as parent only so the root layout params resolve; attachToRoot is
     * false and setContentView attaches it afterwards. The width is the screen width minus 30dp,
     * e.g. 1080px at density 3 gives 1080 - 90 = 990px, and the height is fixed at 570dp.
     */
    public ReserveCourseDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogDim);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_center_course, (ViewGroup) getWindow().getDecorView(), false);
        ButterKnife.bind(this, contentView);

        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        layoutParams.height = ScreenUtils.dp2px(570);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismiss();
    }

    /**
     * Reads info's fields directly, so info must be non-null; the time line is built as "start -
     * end", e.g. "09:00 - 10:00".
     */
    public void show(ReserveCourseInfo info) {
        BuryDataManager.getInstance().eventUb("ReserveTimeTable",
                "click_reserve_item");

        tvCourseCode.setText(info.courseCode);
        tvCourseTheme.setText(info.themeTitle);
        tvTime.setText(info.startTime + " - " + info.endTime);
        tvDirector.setText(info.teacher + " 指导师");
        tvCourseThemeContent.setText(info.themeContent);
        // The age badge has two fixed styles: a suitable course gets the primary background with
        // white text and wording addressed to the user's own baby, otherwise the plain background
        // with a fixed text color and a general age range.
        if (info.isSuitableAge) {
            tvSubTitleAge.setBackgroundResource(R.drawable.bg_baby_age_primary);
            tvSubTitleAge.setTextColor(Color.parseColor("#FFFFFF"));
            tvSubTitleAge.setText("适合您的宝宝（" + info.subtilteOfAge + "）");
        } else {
            tvSubTitleAge.setBackgroundResource(R.drawable.bg_baby_age);
            tvSubTitleAge.setTextColor(Color.parseColor("#FB8E33"));
            tvSubTitleAge.setText("适合" + info.subtilteOfAge + "的宝宝");
        }
        // The base show() runs only after every view is filled, so the dialog never appears with
        // stale text.
        super.show();
    }

}
