/*
 * A book cover view that keeps a fixed aspect ratio, with a highlight strip and an optional
 * "listened" percentage overlay. Its size comes either from width or height attributes, or, when
 * neither is given, from the measured width. calculateSize fills in the missing dimension and
 * updateLayout pushes the result into the child layout params. That happens in onFinishInflate
 * when an attribute is set, or otherwise on the first onMeasure with a positive width. setImageUrl
 * loads the cover through Glide at the computed size, so the size must be known before it is
 * called.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.RatioUtils;

public class MrcBookView extends RelativeLayout {

    public float aspectRatio;
    public float width;
    public float height;
    public ImageView coverView;
    public ImageView highlightView;
    public PieChatView pieChartView;
    public TextView percentText;
    public LinearLayout percentViewContainer;
    public RequestOptions requestOptions;
    public float scale = 1.0f;

    public MrcBookView(Context context) {
        this(context, null);
    }

    public MrcBookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MrcBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MrcBookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.layout_mrc_book_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MrcBookView);
        // The styleable is read by index. Index 2 is the ratio (default 3:4), 1 is the width and 0
        // is the height. A dimension of -1 means it was not given.
        aspectRatio = typedArray.getFloat(2, 3f / 4f);
        width = typedArray.getDimension(1, -1);
        height = typedArray.getDimension(0, -1);
        typedArray.recycle();
    }

    public final void calculateSize() {
        // With no attribute, the height comes from the measured width. For example, width 300 with
        // a ratio of 0.75 gives a height of 400. If both attributes are given, width wins and
        // height is recomputed.
        if (width == -1 && height == -1) {
            width = getMeasuredWidth();
            height = width / aspectRatio;
        } else if (width != -1) {
            height = width / aspectRatio;
        } else if (height != -1) {
            width = height * aspectRatio;
        }
    }

    public final void updateLayout() {
        RelativeLayout.LayoutParams coverLayoutParams = (LayoutParams) coverView.getLayoutParams();
        // The size is truncated to an int before scaling, so a fractional pixel is lost before the
        // scale is applied.
        coverLayoutParams.width = (int) ((int) width * scale);
        coverLayoutParams.height = (int) ((int) height * scale);
        RelativeLayout.LayoutParams highlightLayoutParams = (LayoutParams) highlightView.getLayoutParams();
        // The highlight is 20 dp wide at a 261 dp cover height and scales with height. With
        // density 1 and a height of 261, the width is 261 / 261.5 * 20 ≈ 19.96, which becomes 19,
        // since dp2pxToFloat adds 0.5.
        highlightLayoutParams.width = (int) (height * scale / dp2pxToFloat(261.0f) * dp2px(20));
        highlightLayoutParams.height = (int) ((int) height * scale);
        // The text is scaled relative to a 79 dp reference width.
        float percentScale = width / dp2pxToFloat(79.0f);
        RatioUtils.setRatio(percentScale, percentText);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        coverView = findViewById(R.id.iv_cover);
        highlightView = findViewById(R.id.iv_highlight);
        percentText = findViewById(R.id.tv_percent);
        pieChartView = findViewById(R.id.percent_view);
        percentViewContainer = findViewById(R.id.percent_view_container);
        percentViewContainer.setVisibility(GONE);
        // Without a size attribute the size comes from the measured width, so it waits for
        // onMeasure.
        if (width != -1 || height != -1) {
            calculateSize();
            updateLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only while the size is still unset, and only once, since calculateSize then makes
        // width non -1. The second super call measures the children again with the new params.
        if (width == -1 && height == -1 && getMeasuredWidth() > 0) {
            calculateSize();
            updateLayout();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setImageUrl(String imageUrl) {
        // The image is loaded 1 px smaller than the box in each dimension, then center-cropped and
        // rounded on all corners by 2 dp.
        requestOptions = new RequestOptions()
                .override((int) (width - dp2px(1f)), (int) (height - dp2px(1f)))
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(dp2px(2f), 0, RoundedCornersTransformation.CornerType.ALL)));

        Glide.with(getContext())
                .load(imageUrl)
                .apply(requestOptions)
                .into(coverView);
    }

    public void setImageUrl(float width, String imageUrl) {
        // An explicit width overrides any attribute, and the height follows the ratio.
        this.width = width;
        this.height = width / aspectRatio;
        updateLayout();
        setImageUrl(imageUrl);
    }

    public void setRatio(float ratio) {
    }

    public void setPercent(float percent) {
        String text;
        // Below 1% counts as not listened, and only exactly 1.0 counts as finished. Otherwise the
        // value is rounded to a whole percent, so 0.456 shows "已听46%".
        if (percent < 0.01f) {
            text = "未听";
        } else if (percent == 1.0) {
            text = "已听完";
        } else {
            text = "已听" + String.format("%.0f", percent * 100) + "%";
        }
        pieChartView.setPercent(percent);
        percentText.setText(text);
        percentViewContainer.setVisibility(VISIBLE);
    }

    public int dp2px(float dp) {
        final float scale = getContext().getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values.
        return (int) (dp * scale + 0.5f);
    }

    public float dp2pxToFloat(float dp) {
        final float scale = getContext().getApplicationContext().getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    public int px2dp(float pxValue) {
        final float scale = getContext().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public int sp2px(float spValue) {
        final float fontScale = getContext().getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
