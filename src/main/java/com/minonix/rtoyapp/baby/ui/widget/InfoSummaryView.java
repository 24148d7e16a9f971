/*
 * Shows a row with a left icon and text and a right icon and text. The content comes from the
 * InfoSummaryView styled attributes at construction and can be changed later through setters or
 * the exposed child views.
 */
package com.minonix.rtoyapp.baby.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylebex.enlighten.R;

public class InfoSummaryView extends RelativeLayout {
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView leftText;
    private TextView rightText;

    public InfoSummaryView(Context context) {
        this(context, null);
    }

    public InfoSummaryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoSummaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_info_summary, this, true);
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        rightIcon = (ImageView) findViewById(R.id.iv_right);
        leftText = (TextView) findViewById(R.id.tv_left);
        rightText = (TextView) findViewById(R.id.tv_right);

        // Attributes are read by index into the styleable array: 0 drawable, 1 icon width, 2 left
        // text, 3 right text, 4 show-right flag. The declaration order must stay the same.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoSummaryView);
        Drawable imageSrc = typedArray.getDrawable(0);
        String text1 = typedArray.getString(2);
        String text2 = typedArray.getString(3);
        float iconWidth = typedArray.getDimension(1, 0);
        boolean showRight = typedArray.getBoolean(4, true);
        // A width of 0 or less, the default when the attribute is absent, keeps the layout's size.
        // A positive width sets both sides, so the icon is square.
        if (iconWidth > 0) {
            ViewGroup.LayoutParams layoutParams = leftIcon.getLayoutParams();
            layoutParams.height = layoutParams.width = (int) iconWidth;
            leftIcon.setLayoutParams(layoutParams);
        }
        leftIcon.setImageDrawable(imageSrc);
        leftText.setText(text1);
        // INVISIBLE keeps the icon's space in the layout. The right text is set either way.
        rightIcon.setVisibility(showRight ? VISIBLE : INVISIBLE);
        rightText.setText(text2);
        // The TypedArray is recycled only after every value has been read from it.
        typedArray.recycle();
    }

    public void setLeftText(String leftText) {
        this.leftText.setText(leftText);
    }

    public void setRightText(String rightText) {
        this.rightText.setText(rightText);
    }

    /**
     * Sets a square size in pixels, replacing any size from the icon width attribute.
     */
    public void setIconSize(int size) {
        ViewGroup.LayoutParams layoutParams = leftIcon.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        leftIcon.setLayoutParams(layoutParams);
    }

    public ImageView getIconImageView() {
        return leftIcon;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public TextView getRightTextView() {
        return rightText;
    }
}
