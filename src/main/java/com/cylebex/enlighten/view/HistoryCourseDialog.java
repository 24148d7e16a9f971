/*
 * Shows a centered, dimmed card with the details of one past course from a HistoryCourseInfo.Item.
 * The constructor does all the work: it inflates the layout, fills the text fields, picks an age
 * badge style, wires the close icon and sizes the window, so the dialog is ready to show once it
 * is built.
 */
package com.cylebex.enlighten.view;

import android.annotation.SuppressLint;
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
import com.cylebex.enlighten.bean.HistoryCourseInfo;
import com.cylebex.common.utils.ScreenUtils;

public class HistoryCourseDialog extends Dialog {

    public HistoryCourseDialog(@NonNull Context context, HistoryCourseInfo.Item item) {
        super(context, R.style.CustomDialogDim);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_center_course, (ViewGroup) getWindow().getDecorView(), false);

        TextView tvCourseCode = view.findViewById(R.id.tv_course_code);
        TextView tvCourseTheme = view.findViewById(R.id.tv_course_theme);
        TextView tvSuitableAge = view.findViewById(R.id.tv_subtilte_age);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvDirector = view.findViewById(R.id.tv_director);
        TextView tvThemeContent = view.findViewById(R.id.tv_course_theme_content);

        tvCourseCode.setText(item.courseCode);
        tvCourseTheme.setText(item.themeTitle);
        // Start and end times are joined with a dash exactly as given, with no formatting.
        tvTime.setText(item.startTime + " - " + item.endTime);
        tvDirector.setText(item.teacher + " 指导师");
        tvThemeContent.setText(item.themeContent);
        // A matching age gets a filled badge with white text; any other age gets the outlined
        // badge, orange text and wording built from subtilteOfAge.
        if(item.isSuitableAge) {
            tvSuitableAge.setBackgroundResource(R.drawable.bg_baby_age_primary);
            tvSuitableAge.setTextColor(Color.parseColor("#FFFFFF"));
            tvSuitableAge.setText("适合您的宝宝（" + item.subtilteOfAge + "）");
        } else {
            tvSuitableAge.setBackgroundResource(R.drawable.bg_baby_age);
            tvSuitableAge.setTextColor(Color.parseColor("#FB8E33"));
            tvSuitableAge.setText("适合" + item.subtilteOfAge + "的宝宝");
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width leaves 15 dp on each side of the screen, and the height is fixed at 570 dp
        // whatever the content length.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30f);
        lp.height = ScreenUtils.dp2px(570);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
