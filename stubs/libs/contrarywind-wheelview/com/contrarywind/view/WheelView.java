// Stand-in for contrarywind WheelView (not served by the registry): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items. Dragging or flinging scrolls it; when it comes to rest it snaps
 * to the nearest item and reports that index.
 */
public class WheelView extends View {
    private static final int COLOR_CENTER = 0xFF2A2A2A;
    private static final int COLOR_OUT = 0xFFA8A8A8;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    /** Rows on the wheel's drum (see shownRows); odd so that one row sits in the middle. */
    private int itemsVisible = 11;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scroll distance in pixels; item i is centred when it equals i * itemHeight. */
    private float totalScrollY;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private final int touchSlop;
    private boolean settling;
    private boolean dragging;
    private int lastReported;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        paintCenter.setColor(COLOR_CENTER);
        paintOuter.setColor(COLOR_OUT);
        paintDivider.setColor(COLOR_DIVIDER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // This stub reads the size as sp, so it follows the user's font scale, and it applies zero
        // or negative sizes too; the library multiplies the size by the display density, as dp,
        // and ignores sizes that are not above zero.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // This stub takes any positive multiplier as given; the library takes any non-zero one and
        // clamps it to the range 1.0 to 4.0.
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setItemsVisibleCount(int visibleCount) {
        // This stub keeps the rounded-up odd count, so 4 becomes 5; the library also adds 2 for
        // the hidden first and last rows, so 4 becomes 7.
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        lastReported = 0;
        scroller.forceFinished(true);
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // A host whose fonts have no metrics (Robolectric's legacy graphics) spaces rows by the text size.
        return (fm.descent > fm.ascent ? fm.descent - fm.ascent : paintCenter.getTextSize()) * lineSpacingMultiplier;
    }

    public final void setCurrentItem(int currentItem) {
        int n = count();
        if (n == 0) return;
        currentItem = Math.max(0, Math.min(currentItem, n - 1));
        scroller.forceFinished(true);
        totalScrollY = currentItem * itemHeight();
        lastReported = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        int n = count();
        if (n == 0) return 0;
        int index = Math.round(totalScrollY / itemHeight());
        if (isLoop) {
            return ((index % n) + n) % n;
        }
        return Math.max(0, Math.min(index, n - 1));
    }

    /** Rows fully shown: the library draws itemsVisible rows round a drum, about 2/pi of them face the viewer. */
    private int shownRows() {
        int rows = Math.max(3, Math.round((itemsVisible - 1) * 2 / (float) Math.PI));
        return rows % 2 == 0 ? rows + 1 : rows;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(itemHeight() * shownRows()) + getPaddingTop() + getPaddingBottom();
        int maxText = 0;
        for (int i = 0; i < count(); i++) {
            maxText = Math.max(maxText, (int) paintCenter.measureText(textAt(i)));
        }
        int wantedWidth = maxText + getPaddingLeft() + getPaddingRight() + (int) paintCenter.getTextSize();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintDivider);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintDivider);
        if (n == 0) return;
        int base = (int) Math.floor(totalScrollY / h);
        int half = shownRows() / 2 + 1;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int i = base - half; i <= base + half; i++) {
            int index = i;
            if (isLoop) {
                index = ((i % n) + n) % n;
            } else if (i < 0 || i >= n) {
                continue;
            }
            // This stub draws every row flat and at even spacing, only changing colour for the
            // middle row; the library draws the rows rotated round a drum, so they shrink and
            // close up toward the top and bottom edges.
            float y = centerY + i * h - totalScrollY;
            boolean inCenter = Math.abs(y - centerY) < h / 2;
            canvas.drawText(textAt(index), centerX, y + baselineShift, inCenter ? paintCenter : paintOuter);
        }
    }

    private float minScroll() {
        return isLoop ? -Float.MAX_VALUE / 4 : 0;
    }

    private float maxScroll() {
        return isLoop ? Float.MAX_VALUE / 4 : Math.max(0, (count() - 1) * itemHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                dragging = true;
                lastY = downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                totalScrollY = Math.max(minScroll(), Math.min(maxScroll(), totalScrollY + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap above or below the middle row scrolls that row into the middle.
                    float offset = event.getY() - getHeight() / 2f;
                    smoothScrollTo(Math.round((totalScrollY + offset) / itemHeight()) * itemHeight());
                    performClick();
                } else if (Math.abs(velocityY) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    settling = false;
                    scroller.fling(0, (int) totalScrollY, 0, (int) -velocityY, 0, 0,
                            isLoop ? Integer.MIN_VALUE / 2 : 0, isLoop ? Integer.MAX_VALUE / 2 : (int) maxScroll());
                    invalidate();
                } else {
                    snap();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void smoothScrollTo(float target) {
        target = Math.max(isLoop ? target : 0, Math.min(target, maxScroll()));
        settling = true;
        scroller.startScroll(0, (int) totalScrollY, 0, Math.round(target - totalScrollY), 250);
        invalidate();
    }

    private void snap() {
        smoothScrollTo(Math.round(totalScrollY / itemHeight()) * itemHeight());
    }

    @Override
    public void computeScroll() {
        if (dragging) return;
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            invalidate();
            if (!scroller.isFinished()) return;
        }
        if (scroller.isFinished()) {
            if (!settling) {
                float h = itemHeight();
                if (Math.abs(totalScrollY - Math.round(totalScrollY / h) * h) > 0.5f) {
                    snap();
                    return;
                }
            }
            settling = false;
            int current = getCurrentItem();
            if (current != lastReported && count() > 0) {
                lastReported = current;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(current);
                }
            }
        }
    }
}
