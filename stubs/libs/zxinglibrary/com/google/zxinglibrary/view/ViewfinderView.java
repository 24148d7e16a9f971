// Stand-in for yzq zxinglibrary (not served by the registry): only the members this app calls.
package com.google.zxinglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxinglibrary.bean.ZxingConfig;

/** The scan window: dims what lies outside the frame, draws the frame, its corners and a moving scan line. */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 16L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskColor = 0x60000000;
    private int frameLineColor = Color.WHITE;
    private int reactColor = Color.GREEN;
    private int scanLineColor = Color.GREEN;
    private boolean fullScreen;
    private int scanLineTop;
    private final Rect frame = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZxingConfig(ZxingConfig config) {
        if (config == null) return;
        fullScreen = config.isFullScreenScan();
        if (config.getFrameLineColor() != 0) frameLineColor = ContextCompat.getColor(getContext(), config.getFrameLineColor());
        if (config.getReactColor() != 0) reactColor = ContextCompat.getColor(getContext(), config.getReactColor());
        if (config.getScanLineColor() != 0) scanLineColor = ContextCompat.getColor(getContext(), config.getScanLineColor());
        invalidate();
    }

    /** The frame in this view's coordinates. */
    public Rect getFramingRect() {
        int size = (int) (Math.min(getWidth(), getHeight()) * 0.65f);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFramingRect();
        if (f.width() <= 0) return;
        int width = getWidth();
        int height = getHeight();
        if (!fullScreen) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(maskColor);
            canvas.drawRect(0, 0, width, f.top, paint);
            canvas.drawRect(0, f.top, f.left, f.bottom, paint);
            canvas.drawRect(f.right, f.top, width, f.bottom, paint);
            canvas.drawRect(0, f.bottom, width, height, paint);
        }
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(frameLineColor);
        canvas.drawRect(f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(reactColor);
        int corner = (int) (20 * density);
        int thick = (int) (4 * density);
        canvas.drawRect(f.left, f.top, f.left + corner, f.top + thick, paint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + corner, paint);
        canvas.drawRect(f.right - corner, f.top, f.right, f.top + thick, paint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + corner, paint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + corner, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - corner, f.left + thick, f.bottom, paint);
        canvas.drawRect(f.right - corner, f.bottom - thick, f.right, f.bottom, paint);
        canvas.drawRect(f.right - thick, f.bottom - corner, f.right, f.bottom, paint);
        if (scanLineTop < f.top || scanLineTop > f.bottom - thick) scanLineTop = f.top;
        paint.setColor(scanLineColor);
        canvas.drawRect(f.left + thick, scanLineTop, f.right - thick, scanLineTop + density * 2, paint);
        scanLineTop += (int) (3 * density);
        postInvalidateDelayed(ANIMATION_DELAY, f.left, f.top, f.right, f.bottom);
    }
}
