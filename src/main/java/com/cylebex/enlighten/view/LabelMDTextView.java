/*
 * TextView in an icon typeface that paints a filled label shape behind its text. onMeasure
 * rebuilds the shape's path for the measured size, and onDraw fills it with fillColor before the
 * text is drawn on top.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LabelMDTextView extends AppCompatTextView {

  public Paint labelPaint;
  public int fillColor;
  public Path labelPath;

  public LabelMDTextView(Context context) {
    this(context, null);
  }

  public LabelMDTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LabelMDTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public final void init(Context context) {
    setTypeface(MDTextView.IconFontTypeFace.getTypeface(context));
    // Font padding is dropped so the text box fits the glyphs tightly inside the label.
    setIncludeFontPadding(false);
    fillColor = Color.WHITE;
    labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    labelPaint.setStyle(Paint.Style.FILL);
    labelPaint.setDither(true);
    labelPaint.setStrokeJoin(Paint.Join.ROUND);
    labelPath = new Path();
    labelPath.setFillType(Path.FillType.WINDING);
  }

  @Override
  public void setBackgroundColor(int color) {
    // Only the label's fill color changes; the view's real background is untouched, and the new
    // color shows on the next draw.
    fillColor = color;
  }

  @Override
  public void onDraw(Canvas canvas) {
    labelPaint.setColor(fillColor);
    canvas.drawPath(labelPath, labelPaint);
    super.onDraw(canvas);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = getMeasuredWidth();
    int height = getMeasuredHeight();

    int centerHeight = width / 2;
    // The shape is a rectangle whose lower edge comes to a point: the sides end at three quarters
    // of the height and meet at the bottom at x centerHeight. For example, a 40 by 60 view gives
    // sides ending at y 45 and the tip at (20, 60).
    int sideHeight = 3 * height / 4;

    // Rebuild the label shape for the current size
    labelPath.reset();
    labelPath.moveTo(0, 0);
    labelPath.lineTo(0, sideHeight);
    labelPath.lineTo(centerHeight, height);
    labelPath.lineTo(width, sideHeight);
    labelPath.lineTo(width, 0);
    labelPath.lineTo(0, 0);
  }
}
