/*
 * Lays out one age stage card and a connecting curve from an AgeDetailed5. The constructor
 * inflates the layout, onFinishInflate looks up the children and wires their clicks, and
 * setAgeDetail then scales the given points by the ratio of screen width to 375dp in pixels. From
 * those points it positions the card and sizes the curve, while the status code chooses the card
 * image, text color, icons and status label. Clicks on the detail icon or the card container are
 * forwarded to the listener set through setOnCoreAgeViewClickListener. getLeftMarginAge and
 * getIvAgeDetail report results of the most recent setAgeDetail call.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.earlycore.AgeDetailed5;
import com.cylebex.enlighten.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 年龄段卡片
 */
public class EarlyCoreAge5View extends ConstraintLayout implements View.OnClickListener {

    /**
     * Status codes are compared against AgeDetailed5.getStatus(); any value not matched in
     * setAgeDetail, including STATUS_DEFAULT, takes the grey normal-image branch.
     */
    public static final int STATUS_DEFAULT = 35;
    public static final int STATUS_SELECT = 36;
    public static final int STATUS_ACTIVE = 37;
    public static final int STATUS_ACTIVE_NEXT = 38;
    public static final int STATUS_PENDING_UNLOCK = 39;

    /**
     * 当前点
     */
    public Point currentPoint;
    /**
     * 前一个点
     */
    public Point previousPoint;
    /**
     * 下一个点
     */
    public Point nextPoint;
    /**
     * The drawable chosen by status in setAgeDetail and shown in ageBackIcon.
     */
    public int imageRes;
    public int status;

    public String textColorHex;
    public int age;
    public ConstraintLayout ageLayout;
    public TextView ageText;
    public String statusText = "";
    public TextView ageStatusText;
    public ImageView ageBackIcon;
    public ImageView backIcon;
    public ImageView ageDetailIcon;
    public ImageView babyShowIcon;
    public BezierView bezierView;
    public View blankView;
    public ImageView arrowIcon;
    /**
     * The card's left margin as last computed in setAgeDetail; it can be negative when the card
     * centre lies closer to the left edge than half the card width.
     */
    public int ageLeftMargin;
    public int detailImageRes;
    public int babyShowImageRes;
    public int arrowImageRes;
    public OnCoreAgeViewClickListener clickListener;

    /**
     * Card size in dp, converted with dp2px; half of each value is used to centre the card on the
     * current point.
     */
    public float cardWidth = 211;
    public float cardHeight = 100;

    public EarlyCoreAge5View(Context context) {
        this(context, null);
    }

    public EarlyCoreAge5View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EarlyCoreAge5View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Because attachToRoot is true, the inflated children are added directly to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_early_core_age_5, this, true);
    }

    public int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        return windowManager.getDefaultDisplay().getWidth();
    }


    /**
     * Rounds to the nearest pixel for positive input: 30dp at density 2.75 gives 82.5 + 0.5,
     * truncated to 83.
     */
    public int dp2px(float dp) {
        return (int) (dp * getContext().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Only the detail icon and card container ids notify the listener; the other views wired
        // in onFinishInflate reach this method but match neither id.
        int i = v.getId();
        if (i == R.id.iv_age_detail) {
            if (clickListener != null) {
                clickListener.onAgeDetailClick();
            }
        } else if (i == R.id.cl_age) {
            if (clickListener != null) {
                clickListener.onAgeClick();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        // The fields used by setAgeDetail stay null until this runs, so setAgeDetail must be
        // called after inflation has finished.
        super.onFinishInflate();
        ageText = findViewById(R.id.tv_age);
        ageBackIcon = findViewById(R.id.age_back);
        backIcon = findViewById(R.id.iv_back);
        ageDetailIcon = findViewById(R.id.iv_age_detail);
        bezierView = findViewById(R.id.bezierView);
        ageStatusText = findViewById(R.id.tv_age_status);
        ageLayout = findViewById(R.id.cl_age);
        babyShowIcon = findViewById(R.id.iv_baby_show_detail);
        blankView = findViewById(R.id.blank_view);
        arrowIcon = findViewById(R.id.iv_arrow);

        ageDetailIcon.setOnClickListener(this::onClick);
        babyShowIcon.setOnClickListener(this::onClick);
        ageLayout.setOnClickListener(this::onClick);
        bezierView.setOnClickListener(this::onClick);
        blankView.setOnClickListener(this::onClick);
    }


    /**
     * 设置年龄阶段
     *
     * @param ageDetailed
     */
    public void setAgeDetail(AgeDetailed5 ageDetailed) {
        // Scale factor example: a 1080px screen at density 3 gives 1080 / 1125 = 0.96, so a point
        // (200, 300) becomes (192, 288).
        float scalle = getScreenWidth() / (dp2px(375) * 1.0f);
        previousPoint = ageDetailed.getPreviousPoint();
        currentPoint = ageDetailed.getCurrentPoint();
        nextPoint = ageDetailed.getNextPoint();
        int currentX = (int) (currentPoint.x * scalle);
        int currentY = (int) (currentPoint.y * scalle);
        int previousY = (int) (previousPoint.y * scalle);
        int nextX = (int) (nextPoint.x * scalle);
        int nextY = (int) (nextPoint.y * scalle);
        age = ageDetailed.getAge();
        status = ageDetailed.getStatus();

        ConstraintLayout.LayoutParams ageImageLayoutParams = (LayoutParams) backIcon.getLayoutParams();

        // The background image height follows the next point's scaled y, so it extends down to
        // where the curve ends.
        int back = (int) (nextPoint.y * scalle);
        ageImageLayoutParams.height = back;
        ageImageLayoutParams.width = ScreenUtils.getScreenWidth();
        backIcon.setLayoutParams(ageImageLayoutParams);


        int width = getScreenWidth();
        setBackgroundResource(ageDetailed.getBackgroundImage());
        // A zero scaled coordinate hides the card, age text, detail icon and show icon; the curve
        // below is still laid out.
        if (currentX == 0 || currentY == 0) {
            ageBackIcon.setVisibility(GONE);
            ageText.setVisibility(GONE);
            ageDetailIcon.setVisibility(GONE);
            babyShowIcon.setVisibility(GONE);
        } else {
            ageBackIcon.setVisibility(VISIBLE);
            ageText.setVisibility(VISIBLE);
            ageStatusText.setVisibility(GONE);
            babyShowIcon.setVisibility(View.INVISIBLE);
            // This is the default for every shown status; only STATUS_SELECT can switch it to the
            // selected image.
            babyShowImageRes = R.mipmap.level_baby_show_0_5_unlock;

            ageDetailIcon.setVisibility(GONE);
            // The detail icon appears only in the active and selected states, and only when the
            // detailed list string is non-empty.
            if (status == STATUS_ACTIVE) {
                if (TextUtils.isEmpty(ageDetailed.getDetailedList())) {
                    ageDetailIcon.setVisibility(GONE);
                } else {
                    ageDetailIcon.setVisibility(VISIBLE);
                }
                imageRes = ageDetailed.getActiveImage();
                detailImageRes = R.mipmap.level_detail_0_5_normal;
                arrowImageRes = R.mipmap.level_arrow_0_5_normal;
                textColorHex = "#ff8700";
            } else if (status == STATUS_SELECT) {
                if (TextUtils.isEmpty(ageDetailed.getDetailedList())) {
                    ageDetailIcon.setVisibility(GONE);
                } else {
                    ageDetailIcon.setVisibility(VISIBLE);
                }
                // The show icon becomes visible only for paid courses; otherwise it stays
                // INVISIBLE and still takes up its space.
                if (TextUtils.equals(ageDetailed.getCourseType(), "paid")) {
                    babyShowIcon.setVisibility(View.VISIBLE);
                }
                if (ageDetailed.getHaveShow()) {
                    babyShowImageRes = R.mipmap.level_baby_show_0_5_selected;
                } else {
                    babyShowImageRes = R.mipmap.level_baby_show_0_5_unlock;
                }

                imageRes = ageDetailed.getSelectedImage();
                detailImageRes = R.mipmap.level_detail_0_5_selected;
                arrowImageRes = R.mipmap.level_arrow_0_5_selected;
                textColorHex = "#ffffff";

                if (TextUtils.equals(ageDetailed.getCourseType(), "notActive")) {
                    statusText = "领取体验卡";
                    ageStatusText.setVisibility(VISIBLE);
                }
            } else if (status == STATUS_PENDING_UNLOCK) {
                if (TextUtils.equals(ageDetailed.getCourseType(), "notActive")) {
                    statusText = "领取体验卡";
                    ageStatusText.setVisibility(VISIBLE);
                }
                imageRes = ageDetailed.getSelectedImage();
                detailImageRes = R.mipmap.level_detail_0_5_selected;
                arrowImageRes = R.mipmap.level_arrow_0_5_selected;
                textColorHex = "#ffffff";
            } else if (status == STATUS_ACTIVE_NEXT) {
                ageDetailIcon.setVisibility(GONE);
                imageRes = ageDetailed.getNormalImage();
                arrowImageRes = R.mipmap.level_arrow_0_5_unlock;
                textColorHex = "#999999";
            } else {
                ageDetailIcon.setVisibility(GONE);
                imageRes = ageDetailed.getNormalImage();
                arrowImageRes = R.mipmap.level_arrow_0_5_unlock;
                textColorHex = "#999999";
            }


            ConstraintLayout.LayoutParams ageLayoutParams = (LayoutParams) ageBackIcon.getLayoutParams();
            ageLayoutParams.width = dp2px(cardWidth);
            ageLayoutParams.height = dp2px(cardHeight);

            // Centres the card horizontally on the point: with x 192 at density 3 this gives 192 -
            // 317 = -125. The top is measured from the previous point, for example (288 - 96) -
            // 150 = 42.
            ageLayoutParams.leftMargin = currentX - dp2px(cardWidth / 2f);
            ageLayoutParams.topMargin = ((currentY - previousY) - dp2px(cardHeight / 2f));
            ageLeftMargin = ageLayoutParams.leftMargin;
            ageBackIcon.setLayoutParams(ageLayoutParams);

            ageBackIcon.setImageResource(imageRes);
            ageText.setTextColor(Util.parseColor(textColorHex));
            ageDetailIcon.setImageResource(detailImageRes);
            babyShowIcon.setImageResource(babyShowImageRes);
            arrowIcon.setImageResource(arrowImageRes);
        }


        // This check runs after the status branches and even when the card is hidden, so an ended
        // experience card replaces any label set earlier.
        if (ageDetailed.isEnd() && ageDetailed.getCourseType().equals("experienceCard")) {
            statusText = "体验课已到期";
            ageStatusText.setVisibility(VISIBLE);
        }
        ageStatusText.setText(statusText);

        //BezierView的View的布局参数
        LayoutParams bezierLayoutParams = (LayoutParams) bezierView.getLayoutParams();
        bezierLayoutParams.width = width;
        // The curve height is the vertical distance to the next point. Points are relative to the
        // curve view's top, so the first sits at y 0 and the second at the signed difference.
        int y = nextY - currentY;
        bezierLayoutParams.height = Math.abs(y);
        bezierView.setLayoutParams(bezierLayoutParams);
        pointList = new ArrayList<>();
        pointList.add(new Point(currentX, 0));
        pointList.add(new Point(nextX, y));
        bezierView.setPointList(pointList);
    }


    public ImageView getAgeBack() {
        return ageBackIcon;
    }

    public ImageView getIvAgeDetail() {
        // Returns null while the icon is hidden, so callers must check the result before using it.
        return ageDetailIcon.getVisibility() == VISIBLE ? ageDetailIcon : null;
    }

    /**
     * Holds two points, current then next, and is rebuilt on each setAgeDetail call.
     */
    public List<Point> pointList;

    public int getLeftMarginAge() {
        return ageLeftMargin;
    }

    public void setOnCoreAgeViewClickListener(OnCoreAgeViewClickListener listener) {
        clickListener = listener;
    }

    /**
     * onAgeDetailClick fires for the detail icon and onAgeClick for the card container.
     */
    public interface OnCoreAgeViewClickListener {
        void onAgeDetailClick();

        void onAgeClick();
    }
}
