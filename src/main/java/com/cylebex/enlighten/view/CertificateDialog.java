/*
 * Displays a class attendance certificate for one reserved course: a sign-in QR code (or a
 * placeholder), the baby's avatar and name, the time and date, theme, course code, centre name and
 * any material fee paid. The constructor only inflates, binds and sizes the window. show(item,
 * avatarUrl) fills every view and then opens the dialog, so it should be used instead of the plain
 * show(). The "yes" button just dismisses it.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.QrCodeUtils;
import com.cylebex.common.utils.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description: 凭证
 */

public class CertificateDialog extends Dialog {

    @BindView(R.id.sdv_baby_avatar) SimpleDraweeView sdvBabyAvatar;
    @BindView(R.id.tv_baby_name) TextView tvBabyName;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_course_theme) TextView tvCourseTheme;
    @BindView(R.id.tv_course_code) TextView tvCourseCode;
    @BindView(R.id.tv_center_name) TextView tvCenterName;
    @BindView(R.id.tv_certificate) TextView tvCertificate;
    @BindView(R.id.iv_qrcode) ImageView ivQrCode;
    @BindView(R.id.ll_need_fee_container) LinearLayout llNeedFeeContainer;
    @BindView(R.id.tv_need_fee) TextView tvNeedFee;

    public CertificateDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogDim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_certificate, (ViewGroup) getWindow().getDecorView(), false);
        // Binding runs before setContentView here. That works because the fields are found inside
        // rootView itself.
        ButterKnife.bind(this, rootView);

        setContentView(rootView);

        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        // The size is the same as the course dialog's: screen width minus 30dp, by a fixed 570dp.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        lp.height = ScreenUtils.dp2px(570);

        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);
    }

    @OnClick(R.id.tv_yes)
    public void onYes () {
        dismiss();
    }

    public void show (ReserveCourseInfo item, String babyAvatorUrl) {
        // A non-empty signId is encoded into a QR bitmap with the logo drawn in. Otherwise a no-QR
        // image and sign-in instructions are shown.
        if (!TextUtils.isEmpty(item.signId)) {
            Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(item.signId,
                            100,
                            BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_qrcode_logo),
                            0.3f);
            ivQrCode.setImageBitmap(bitmap);

            SpannableString spannableString = new SpannableString
                    ("这是您的上课凭证，请在课前出示给老师，\n您可以在预约课表里查看");
            // Indexes 24 to 28 cover the four characters 预约课表 after the newline. The offsets must
            // move if the text changes.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB8E33")), 24, 28,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCertificate.setText(spannableString);
        } else {
            ivQrCode.setImageResource(R.mipmap.ic_no_qrcode);

            SpannableString spannableString = new SpannableString
                    ("使用小橙子乐园App签到，可以生成二维码，\n您可以在预约课表里查看");
            // Here the same four-character phrase sits at indexes 26 to 30, because the first line
            // is two characters longer.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB8E33")), 26, 30,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCertificate.setText(spannableString);
        }

        FrescoUtils.setImageUrl(sdvBabyAvatar, babyAvatorUrl, false, ScreenUtils.dp2px(56), ScreenUtils.dp2px(56));
        // With a nickname the name reads "real/nick", otherwise just the real name.
        if (!TextUtils.isEmpty(item.babyNickName)) {
            tvBabyName.setText(item.babyRealName + "/" + item.babyNickName);
        } else {
            tvBabyName.setText(item.babyRealName);
        }
        tvTime.setText(item.startTime + "-" +item.endTime);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = null;
        try {
            // getMonth is zero-based, so a March date gives 2 + 1 = 3. If parsing fails, the raw
            // date string is shown instead.
            Date todayDate = simpleDateFormat.parse(item.date);
            date = (todayDate.getMonth() + 1) + "月" +todayDate.getDate() + "日";
        } catch (ParseException e) {
            e.printStackTrace();
            date = item.date;
        }
        // The date label is always prefixed with the "today" marker.
        tvDate.setText("今天·" + date);
        // An empty theme or course code hides its view rather than leaving a blank row.
        if (TextUtils.isEmpty(item.themeTitle)) {
            tvCourseTheme.setVisibility(View.GONE);
        } else {
            tvCourseTheme.setVisibility(View.VISIBLE);
            tvCourseTheme.setText(item.themeTitle);
        }

        if (TextUtils.isEmpty(item.courseCode)) {
            tvCourseCode.setVisibility(View.GONE);
        } else {
            tvCourseCode.setVisibility(View.VISIBLE);
            tvCourseCode.setText(item.courseCode);
        }

        tvCenterName.setText(item.centerName);

        // The fee row appears only when paid is non-empty and parses above zero. For example,
        // "12.5" shows "已支付 12.5 元材料费" using the original string, while "0" or "" hides the row.
        if (!TextUtils.isEmpty(item.paid) && (Float.valueOf(item.paid) > 0f)) {
            llNeedFeeContainer.setVisibility(View.VISIBLE);
            tvNeedFee.setText(String.format("已支付 %s 元材料费", item.paid));
        } else {
            llNeedFeeContainer.setVisibility(View.GONE);
        }

        // super.show() comes last, so the dialog opens with every view already filled.
        super.show();
    }

}
