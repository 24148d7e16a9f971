/*
 * Renders one age node of a vertical timeline. setAgeDetail takes an AgeDetailed, scales its
 * design-space points to the screen and picks size, images, text and colors from its status. It
 * then places the age badge and the optional detail icon with margins, and hands a point list to
 * the BezierView that draws the connecting curve. Child views are looked up in onFinishInflate and
 * must exist before setAgeDetail runs. Taps on the age label and the detail icon go to the
 * registered OnCoreAgeViewClickListener.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.earlycore.AgeDetailed;
import com.cylebex.enlighten.util.Util;

import java.util.ArrayList;
import java.util.List;

public class EarlyCoreAgeView extends ConstraintLayout  implements View.OnClickListener{
    /**
     * These codes are compared with AgeDetailed.getStatus() in setAgeDetail. A status that matches
     * none of ACTIVE, SELECT, PENDING_UNLOCK or ACTIVE_NEXT, including STATUS_DEFAULT, takes the
     * final else branch and gets the small grey node.
     */
    public static final int STATUS_DEFAULT = 35;
    public static final int STATUS_SELECT = 36;
    public static final int STATUS_ACTIVE = 37;
    public static final int STATUS_ACTIVE_NEXT = 38;
    public static final int STATUS_PENDING_UNLOCK = 39; // 待解锁

    public int age;
    public BezierView bezierView;
    public ImageView ageBack;
    public TextView tvAge;
    public TextView tvAgeUnlockDate;
    public TextView tvAgeStatus;
    public IconFontTextView ifAgeDetail;

    public int textSize;
    /**
     * Badge edge length in dp: 130 for active, selected and pending-unlock nodes, and 110 for the
     * rest. It is converted with dp2px when the badge is sized.
     */
    public float viewSize;
    public String textColor;
    public String hintText;
    public int iconImage;
    public int detailIconImage;
    /**
     * These points hold the raw design coordinates from AgeDetailed; the scaled copies used for
     * layout are kept only in locals inside setAgeDetail.
     */
    public Point previousPoint;
    public Point currentPoint;
    public Point nextPoint;
    public Point detailMarginPoint;
    public List<Point> pointList;
    /**
     * Both margins are written only when setAgeDetail shows the node, so they stay 0 until then or
     * keep their last value after a hidden node.
     */
    public int leftMarginAge;
    public int leftMarginAgeDetail;

    /**
     * Returns the pixel width of the default display. setAgeDetail uses it both for the scale
     * ratio and as the BezierView width.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager)getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
    public int status;

    public EarlyCoreAgeView(Context context) {
        this(context, null);
    }

    public EarlyCoreAgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EarlyCoreAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation attaches the layout's children directly to this view. The lookups happen in
        // onFinishInflate, which the framework calls only when this view itself comes from XML;
        // built with new, the child fields stay null.
        LayoutInflater.from(context).inflate(R.layout.layout_early_core_age, this, true);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 22dp at density
     * 2.75 gives 60.5 + 0.5 = 61.
     */
    public int dp2px(float dip) {
        final float scale = getContext().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

   public ImageView getAgeBack(){
        return ageBack;
   }

    /**
     * Returns null while the detail icon is hidden, so callers must check the result before using
     * it.
     */
    public IconFontTextView getIftAgeDetail() {
        if (ifAgeDetail.getVisibility() == VISIBLE) {
            return ifAgeDetail;
        }
        return null;
    }

    public int getLeftMarginAge(){
        return leftMarginAge;
    }

    public int getLeftMarginAgeDetail(){
        return leftMarginAgeDetail;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tvAge = (TextView) findViewById(R.id.tv_age);
        ageBack = (ImageView) findViewById(R.id.age_back);
        ifAgeDetail = (IconFontTextView) findViewById(R.id.ift_age_detail);
        bezierView = (BezierView) findViewById(R.id.bezierView);
        tvAgeUnlockDate = (TextView) findViewById(R.id.tv_age_unlock_date);
        tvAgeStatus = (TextView) findViewById(R.id.tv_age_status);
        tvAge.setOnClickListener(this::onClick);
        ifAgeDetail.setOnClickListener(this::onClick);
    }
    /**
     * A single listener receives both tap kinds. Setting a new one replaces the old, and passing
     * null turns the callbacks off.
     */
    public interface OnCoreAgeViewClickListener {
        void onAgeClick();

        void onAgeDetailClick();
    }

    public OnCoreAgeViewClickListener clickListener;

    public void setOnCoreAgeViewClickListener(OnCoreAgeViewClickListener listener){
        clickListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ift_age_detail) {
            if (clickListener  != null){
                clickListener.onAgeDetailClick();
            }
        } else if (id == R.id.tv_age) {
            if (clickListener  != null){
                clickListener.onAgeClick();
            }
        }
    }
    public void setAgeDetail(AgeDetailed ageDetailed) {
        // Scales 375dp design coordinates to this screen. Example: a 1080px-wide screen at density
        // 3 gives 1080 / 1125 = 0.96, so a current point of (200, 300) becomes cx = 192, cy = 288.
        float ratio = getScreenWidth() / (dp2px(375f) * 1.0f);
        previousPoint = ageDetailed.getPreviousPoint();
        currentPoint = ageDetailed.getCurrentPoint();
        nextPoint = ageDetailed.getNextPoint();
        detailMarginPoint = ageDetailed.getDetailMarginPoint();
        int cx = (int) (currentPoint.x * ratio);
        int cy = (int) (currentPoint.y * ratio);
        int px = (int) (previousPoint.x * ratio);
        int py = (int) (previousPoint.y * ratio);
        int nx = (int) (nextPoint.x * ratio);
        int ny = (int) (nextPoint.y * ratio);

        age = ageDetailed.getAge();
        status = ageDetailed.getStatus();
        int screenWidth = getScreenWidth();

        // The background is applied whether or not the node itself is shown.
        setBackgroundResource(ageDetailed.getBackgroundImage());

        // A scaled current point with either coordinate at 0 means no badge; only the curve and
        // the status hint are laid out then.
        if (cx != 0 && cy != 0) {
            ageBack.setVisibility(VISIBLE);
            tvAge.setVisibility(VISIBLE);
            tvAge.setText(age + "M");
            tvAge.setPadding(0,0,0,0);
            tvAgeStatus.setVisibility(GONE);
            tvAgeUnlockDate.setVisibility(GONE);
            // The cast requires the age label to sit inside a RelativeLayout in the inflated
            // layout. Resetting topMargin undoes the -6dp lift an earlier ACTIVE_NEXT call may
            // have left.
            RelativeLayout.LayoutParams ageLp = (RelativeLayout.LayoutParams) tvAge.getLayoutParams();
            ageLp.topMargin = 0;
            // In the active state, the detail icon appears only when getDetailedList() is
            // non-empty.
            if (status == STATUS_ACTIVE) {
                if (TextUtils.isEmpty(ageDetailed.getDetailedList())) {
                    ifAgeDetail.setVisibility(GONE);
                } else {
                    ifAgeDetail.setVisibility(VISIBLE);
                    ifAgeDetail.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));

                }
                viewSize = 130;
                iconImage = ageDetailed.getActiveImage();
                detailIconImage = ageDetailed.getDetailedNormalImage();
                textSize = 40;
                tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textColor = "#ff8700";
            } else if (status == STATUS_SELECT) {
                if (TextUtils.isEmpty(ageDetailed.getDetailedList())) {
                    ifAgeDetail.setVisibility(GONE);
                } else {
                    ifAgeDetail.setVisibility(VISIBLE);
                    ifAgeDetail.setTextColor(Util.parseResourceColor(R.color.white));
                }
                // hintText is assigned only here, in the pending-unlock branch and when isEnd() is
                // true. Otherwise it keeps its value from an earlier call, or null.
                if (TextUtils.equals(ageDetailed.getCourseType(), "notActive")) {
                    hintText = "领取体验卡";
                    tvAgeStatus.setVisibility(VISIBLE);
                }
                viewSize = 130;
                iconImage = ageDetailed.getSelectedImage();
                detailIconImage = ageDetailed.getSelectedImage();
                textSize = 40;
                tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textColor = "#ffffff";
            } else if (status == STATUS_PENDING_UNLOCK) {
                ifAgeDetail.setVisibility(GONE);
                if (TextUtils.equals(ageDetailed.getCourseType(), "notActive")) {
                    hintText = "领取体验卡";
                    tvAgeStatus.setVisibility(VISIBLE);
                }
                viewSize = 130;
                iconImage = ageDetailed.getSelectedImage();
                detailIconImage = ageDetailed.getSelectedImage();
                textSize = 40;
                tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textColor = "#ffffff";
            } else if (status == STATUS_ACTIVE_NEXT) {
                ifAgeDetail.setVisibility(GONE);
                viewSize = 110;
                iconImage = ageDetailed.getNormalImage();
                detailIconImage = ageDetailed.getDetailedNormalImage();
                tvAgeUnlockDate.setVisibility(VISIBLE);
                tvAgeUnlockDate.setText(ageDetailed.getUnlockDate() + "解锁");
                textSize = 32;
                tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textColor = "#999999";
                ageLp.topMargin = ScreenUtils.dp2px(-6);

            } else {
                ifAgeDetail.setVisibility(GONE);
                textSize = 32;
                tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                viewSize = 110;
                iconImage = ageDetailed.getNormalImage();
                detailIconImage = ageDetailed.getDetailedNormalImage();
                textColor = "#999999";
            }
            tvAge.setLayoutParams(ageLp);
            // The badge is centred on the scaled point. Example: viewSize 130 at density 3 gives a
            // 390px square, so cx = 192 yields leftMargin 192 - 195 = -3.
            ConstraintLayout.MarginLayoutParams ageCurrentLP = (ConstraintLayout.LayoutParams) ageBack.getLayoutParams();
            ageCurrentLP.width = dp2px(viewSize);
            ageCurrentLP.height = dp2px(viewSize);
            ageCurrentLP.leftMargin = leftMarginAge = cx - dp2px(viewSize / 2);
            // Top is measured from the previous point, because the curve's origin is shifted so
            // that py maps to 0.
            ageCurrentLP.topMargin = cy - py - dp2px(viewSize / 2);

            ageBack.setLayoutParams(ageCurrentLP);
            ageBack.setImageResource(iconImage);
            tvAge.setTextColor(Util.parseColor(textColor));

            ConstraintLayout.MarginLayoutParams ifAgeDetailLP = (ConstraintLayout.LayoutParams) ifAgeDetail.getLayoutParams();
            // The detail icon's 22dp offset is subtracted on both axes from a spot just right of
            // the badge. detailMarginPoint is added without the screen ratio.
            ifAgeDetailLP.topMargin = ageCurrentLP.topMargin + detailMarginPoint.y - dp2px(22);
            ifAgeDetailLP.leftMargin = leftMarginAgeDetail = ageCurrentLP.leftMargin + dp2px(viewSize) + detailMarginPoint.x - dp2px(22);
            ifAgeDetail.setLayoutParams(ifAgeDetailLP);
            ifAgeDetail.setBackgroundResource(detailIconImage);
        } else {
            ageBack.setVisibility(GONE);
            tvAge.setVisibility(GONE);
            ifAgeDetail.setVisibility(GONE);
        }
        // An ended entry always shows the status hint, even when the node is hidden, and overrides
        // any earlier hint text.
        if (ageDetailed.isEnd())  {
            hintText = "体验课已到期";
            tvAgeStatus.setVisibility(VISIBLE);

        }
        tvAgeStatus.setText(hintText);
        MarginLayoutParams bezierViewLp = (LayoutParams) bezierView.getLayoutParams();
        bezierViewLp.width = screenWidth;
        // The curve spans the vertical distance from the previous point to the next point.
        // Example: py 100 and ny 500 give a height of 400px.
        bezierViewLp.height = Math.abs(ny - py);
        bezierView.setLayoutParams(bezierViewLp);

        // All y values are shifted by -py to match the curve's origin. The first and the last
        // point are each added twice.
        pointList = new ArrayList<>();
        pointList.add(new Point(px, 0));
        pointList.add(new Point(px, 0));

        // The middle point is added only for a visible node, so a hidden node leaves four points,
        // otherwise five.
        if (cx != 0 && cy != 0) {
            pointList.add(new Point(cx, cy - py));
        }
        pointList.add(new Point(nx, ny - py));
        pointList.add(new Point(nx, ny - py));
        bezierView.setPointList(pointList);
    }

}
