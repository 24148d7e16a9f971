/*
 * Builds a centred, fixed-size dialog showing one course item's code, theme, time range, teacher,
 * description and age label. Everything is filled once in the constructor, and a close icon
 * dismisses it. The age label's look switches on whether the course suits the user's child.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.CourseInfo;
import com.cylebex.common.utils.ScreenUtils;

/**
 * @description: 简介
 */

public class CenterCourseDialog extends Dialog {

    /**
     * The item must be non-null, because its fields are read right away. Views are looked up on
     * rootView directly, so they can be filled before setContentView.
     */
    public CenterCourseDialog(@NonNull Context context, CourseInfo.Item item) {
        super(context, R.style.CustomDialogDim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_center_course, (ViewGroup) getWindow().getDecorView(), false);

        TextView tvCourseCode = rootView.findViewById(R.id.tv_course_code);
        TextView tvCourseTheme = rootView.findViewById(R.id.tv_course_theme);
        TextView tvSubtilteAge = rootView.findViewById(R.id.tv_subtilte_age);

        TextView tvTime = rootView.findViewById(R.id.tv_time);
        TextView tvDirector = rootView.findViewById(R.id.tv_director);
        TextView tvThemeContent = rootView.findViewById(R.id.tv_course_theme_content);

        tvCourseCode.setText(item.courseCode);
        tvCourseTheme.setText(item.themeTitle);
        // The time is shown as "start - end". The teacher line adds a fixed suffix after the name.
        tvTime.setText(item.startTime + " - " + item.endTime);
        tvDirector.setText(item.teacher + " 指导师");
        tvThemeContent.setText(item.themeContent);

        // Suitable courses get the primary background with white text and a "suits your baby"
        // label. Others get the plain background with orange text and the age range alone.
        if (item.isSuitableAge) {
            tvSubtilteAge.setBackgroundResource(R.drawable.bg_baby_age_primary);
            tvSubtilteAge.setTextColor(Color.parseColor("#FFFFFF"));
            tvSubtilteAge.setText("适合您的宝宝（" + item.subtilteOfAge + "）");
        } else {
            tvSubtilteAge.setBackgroundResource(R.drawable.bg_baby_age);
            tvSubtilteAge.setTextColor(Color.parseColor("#FB8E33"));
            tvSubtilteAge.setText("适合" +  item.subtilteOfAge + "的宝宝");
        }

        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        setContentView(rootView);

        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        // Width is the screen minus 30dp and height is fixed at 570dp. For example, at density 3
        // on a 1080 px screen the window is 990 x 1710 px.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        lp.height = ScreenUtils.dp2px(570);

        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);
    }

}
