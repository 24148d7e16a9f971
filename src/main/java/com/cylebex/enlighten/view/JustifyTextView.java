/*
 * TextView that draws its own text line by line so that wrapped lines fill the full view width.
 * onDraw walks the lines of the TextView's layout. Each line that is not the last and does not end
 * in a newline goes to drawJustifiedLine, which spreads the leftover width evenly between
 * characters. Every other line is drawn left-aligned at x 0.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {
  public int lineY;
  public int viewWidth;
  public static final String TWO_CHINESE_BLANK = "  ";

  public JustifyTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void onDraw(Canvas canvas) {

    // super.onDraw is never called, so only the text drawn in this method appears.
    TextPaint paint = getPaint();
    paint.setColor(getCurrentTextColor());
    paint.drawableState = getDrawableState();
    viewWidth = getMeasuredWidth();
    String text = getText().toString();
    lineY = 0;
    // The first baseline sits one text size below the top, and each later line moves it down by
    // textHeight.
    lineY += getTextSize();

    Layout layout = getLayout();
    if (layout == null) {
      return;
    }

    Paint.FontMetrics fm = paint.getFontMetrics();
    int textHeight = (int) (Math.ceil(fm.descent - fm.ascent));
    // The line step follows the layout's spacing, e.g. an ascent-to-descent of 40.2 rounds up to
    // 41, and with a multiplier of 1.2 and an add of 0 it gives 49.
    textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

    for (int i = 0; i < layout.getLineCount(); i++) {
      int lineStart = layout.getLineStart(i);
      int lineEnd = layout.getLineEnd(i);
      // width is the natural width of the whole line, leading spaces included, and
      // drawJustifiedLine computes its gap from it.
      float width = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
      String line = text.substring(lineStart, lineEnd);
      if (i < layout.getLineCount() - 1) {
        if (isJustifiable(line)) {
          drawJustifiedLine(canvas, lineStart, line, width);
        } else {
          canvas.drawText(line, 0, lineY, paint);
        }
      } else {
        canvas.drawText(line, 0, lineY, paint);
      }
      lineY += textHeight;
    }
  }

  public final boolean isJustifiable(String line) {
    // Empty lines and lines ending in a newline, which are paragraph ends, are drawn without
    // stretching.
    if (line == null || line.length() == 0 || line.charAt(line.length() - 1) == '\n') {
      return false;
    } else {
      return true;
    }
  }

  public final boolean startsWithTwoSpaces(int lineStart, String line) {
    if (line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ') {
      return true;
    }
    return false;
  }

  public final void drawJustifiedLine(Canvas canvas, int lineStart, String line, float width) {
    float x = 0;

    // A line starting with two spaces gets the constant's width drawn first, and the first two
    // characters are dropped.
    if (startsWithTwoSpaces(lineStart, line)) {
      canvas.drawText(TWO_CHINESE_BLANK, 0, lineY, getPaint());
      x += Layout.getDesiredWidth(TWO_CHINESE_BLANK, getPaint());
      line = line.substring(2);
    }
    int lineLength = line.length();
    int start = 0;
    if (line.length() > 2 && line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') {
      start += 2;
      String substring = line.substring(0, 2);
      float w = Layout.getDesiredWidth(substring, getPaint());
      canvas.drawText(substring, x, lineY, getPaint());
      x += w;
    }
    // The leftover width is split into lineLength-1 gaps, e.g. a 300px view with a 270px line of
    // 11 characters gives a 3px gap after each character.
    float d = (viewWidth - width) / (lineLength - 1);
    for (int i = start; i < line.length(); i++) {
      String substring = String.valueOf(line.charAt(i));
      float w = Layout.getDesiredWidth(substring, getPaint());
      canvas.drawText(substring, x, lineY, getPaint());
      x += w + d;
    }
  }
}
