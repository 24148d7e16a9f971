/*
 * Draws a row of square password cells and puts a dot in each filled cell as digits arrive from
 * PasswordKeyboardView through onKeyTouch. onKeyTouch adds or removes digits in passwordDigits and
 * sends the new string to the PasswordWatcher. onMeasure picks the cell size, onLayout centers the
 * bordered row with it, and onDraw paints the border, the separators and one dot per stored digit,
 * so measure must run before layout and draw. Typed digits survive view recreation through State,
 * which saves them as one string and restores them one character at a time.
 */
package com.cylebex.common.view.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.cylebex.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：密码输入框
 */
public class PasswordBoxView extends View implements PasswordKeyboardView.OnKeyTouchListener {

    /**
     * Side of each square cell in pixels; onMeasure sets it to the smaller of the height and the
     * width divided by passwordLength.
     */
    public int cellSize;

    public Rect borderRect;

    public Paint borderPaint;

    public int borderColor;

    public int borderWidth;

    /**
     * Number of cells and the cap on stored digits; read from XML with a default of 6.
     */
    public int passwordLength;

    /**
     * Entered digits in typing order, each 0 to 9; its size decides how many dots onDraw paints.
     */
    public List<Integer> passwordDigits;

    public PasswordWatcher watcher;

    /**
     * Vertical offset that centers the cell row in the view; set in onLayout.
     */
    public int topOffset;

    /**
     * Horizontal offset that centers the cell row; onDraw adds it to every separator and dot
     * position.
     */
    public int leftOffset;

    public Paint fillPaint;

    public int pointRadius;

    public PasswordBoxView(Context context) {
        this(context, null);
    }

    public PasswordBoxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // densityDpi / 160 is the density factor, so this is 7dp in pixels, truncated; at 480 dpi
        // it gives 21.
        int pr = (int) (7 * (context.getResources().getDisplayMetrics().densityDpi / 160D));
        // One dp in pixels, truncated toward zero; at 320 dpi it gives 2.
        int bw = (int) (context.getResources().getDisplayMetrics().densityDpi / 160D);
        final TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.PasswordBoxView);
        borderColor = ar.getColor(R.styleable.PasswordBoxView_pbv_border_color, 0xff999999);
        borderWidth = ar.getDimensionPixelSize(R.styleable.PasswordBoxView_border_width, bw);
        passwordLength = ar.getInt(R.styleable.PasswordBoxView_password_length, 6);
        pointRadius = ar.getDimensionPixelSize(R.styleable.PasswordBoxView_point_radius, pr);
        // Sized to passwordLength because onKeyTouch never stores more digits than that.
        passwordDigits = new ArrayList<>(passwordLength);
        ar.recycle();
        initPaints();
    }

    public final void initPaints() {
        borderRect = new Rect();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        setSaveEnabled(true);
    }

    public void clear() {
        clear(true);
    }

    /**
     * With watch false the digits are cleared without a watcher callback; the view is redrawn
     * either way.
     */
    public void clear(boolean watch) {
        passwordDigits.clear();
        if (watch) if (watcher != null) watcher.onPasswordChanged(getPasswordString());
        invalidate();
    }

    /**
     * Joins the digits with no separator, so [1, 0, 4] becomes "104" and an empty list gives "".
     */
    public String getPasswordString() {
        StringBuilder sb = new StringBuilder();
        for (Integer i : passwordDigits) {
            sb.append(i);
        }
        return sb.toString();
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onLayout insets borderRect by half the stroke width, so the stroke is drawn inside the
        // cells.
        canvas.drawRect(borderRect, borderPaint);
        // Separators go only between cells, so a 6-cell row gets 5 lines, at leftOffset + cellSize
        // * 1 through cellSize * 5.
        for (int i = 1; i < passwordLength; i++) {
            canvas.drawLine(leftOffset + cellSize * i, borderRect.top, leftOffset + cellSize * i, borderRect.bottom, borderPaint);
        }

        int y = (borderRect.top + borderRect.bottom) / 2;
        for (int i = 0; i < passwordDigits.size(); i++) {
            // Dot i is centered in cell i; with leftOffset 0 and cellSize 100 the third dot is at
            // x = 250.
            canvas.drawCircle(leftOffset + cellSize * i + cellSize / 2, y, pointRadius, fillPaint);
        }
    }

    @Override
    public void onKeyTouch(int key) {
        // PasswordKeyboardView sends KEYCODE_UNKNOWN for a click it cannot map, and it changes
        // nothing here.
        if (key == KeyEvent.KEYCODE_UNKNOWN) return;
        // Delete removes the last digit and notifies the watcher; on an empty list it does nothing
        // and sends no callback.
        if (key == KeyEvent.KEYCODE_DEL) {
            if (passwordDigits.size() > 0) {
                passwordDigits.remove(passwordDigits.size() - 1);
                if (watcher != null) watcher.onPasswordChanged(getPasswordString());
                invalidate();
            }
            return;
        }
        // Once every cell is filled, further digits are dropped without notifying.
        if (passwordDigits.size() == passwordLength) return;
        // The KeyEvent digit codes are consecutive, so subtracting KEYCODE_0 maps KEYCODE_0 to
        // KEYCODE_9 onto 0 to 9; KEYCODE_5 gives 5.
        passwordDigits.add(key - KeyEvent.KEYCODE_0);
        if (watcher != null) watcher.onPasswordChanged(getPasswordString());
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int vh = getMeasuredHeight();
        int vw = getMeasuredWidth();
        // Example: measured 600 x 120 with cellSize 100 and 6 cells gives topOffset 10 and
        // leftOffset 0; any leftover width is split between both sides.
        topOffset = (vh - cellSize) / 2;
        leftOffset = (vw - cellSize * passwordLength) / 2;
        // Half the stroke width, rounded, so borderWidth 3 gives 2. A stroke is centered on its
        // path, so insetting by this amount keeps it inside the cells.
        int borderOffset = Math.round(borderWidth / 2F);
        // The right edge mirrors the left, measured width minus leftOffset and the inset; the
        // bottom is the bottom of the cell row minus the inset.
        borderRect.set(borderOffset + leftOffset, borderOffset + topOffset, getMeasuredWidth() - borderOffset - leftOffset, cellSize + topOffset - borderOffset);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // Cells are square and must fit both ways: w 600, h 120 and 6 cells give min(120, 100) =
        // 100.
        cellSize = Math.min(h, w / passwordLength);
        // Under AT_MOST, such as wrap_content, the height shrinks to one cell; otherwise the given
        // height is kept and onLayout centers the row in it.
        setMeasuredDimension(w, hMode == MeasureSpec.AT_MOST ? cellSize : h);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // The cast expects the State produced by onSaveInstanceState below.
        State s = (State) state;
        String ps = s.password;
        int lastIdx = 0;
        // Each character is parsed as one digit, so "104" restores [1, 0, 4].
        for (int i = 0; i < ps.length(); i++) {
            int idx = i + 1;
            passwordDigits.add(Integer.parseInt(ps.substring(lastIdx, idx)));
            lastIdx = idx;
        }
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        State s = new State(parcelable);
        // Saves the digits as the joined string from getPasswordString.
        s.password = getPasswordString();
        return s;
    }

    public void setPasswordWatcher(PasswordWatcher watcher) {
        this.watcher = watcher;
    }

    public interface PasswordWatcher {
        void onPasswordChanged(String password);
    }

    /**
     * Saved-state holder that carries the password string along with the superclass state.
     * writeToParcel writes the string after the super data, and the Parcel constructor reads it
     * back in the same order.
     */
    public static class State extends BaseSavedState {

        /**
         * Used by the framework to rebuild State from a Parcel.
         */
        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override
            public State createFromParcel(Parcel source) {
                return new State(source);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        public String password;

        public State(Parcel source) {
            super(source);
            password = source.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(password);
        }

        public State(Parcelable superState) {
            super(superState);
        }
    }
}
