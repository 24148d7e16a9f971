/*
 * Draws a square vinyl-disc bitmap with an album cover on top of it, and spins both together while
 * playing. The constructor decodes the default bitmaps. layoutBitmaps scales them and works out
 * their positions and shared centre whenever the layout changes. onDraw then paints a border, the
 * rotated disc and the rotated cover from that state. start and pause switch playing and add or
 * remove a main-thread Runnable that advances rotationAngle and redraws; the angle survives
 * pauses, so the disc resumes where it stopped.
 */
package com.cylebex.enlighten.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.CoverLoader;
import com.cylebex.enlighten.util.ImageUtils;

public class AlbumCoverViewHor extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Drawn behind the disc, with its bounds grown by borderPadding on every side of the disc
     * bitmap.
     */
    public Drawable borderDrawable;
    //border与黑胶的距离
    public int borderPadding;
    //背景黑胶图片Bitmap
    public Bitmap discBitmap;
    //封面图片
    public Bitmap coverBitmap;
    /**
     * Bound to the main looper, so the rotation Runnable and its invalidate calls run on the UI
     * thread whichever thread calls start.
     */
    public Handler animHandler = new Handler(Looper.getMainLooper());
    //黑胶Matrix设置旋转中心
    public Matrix discMatrix = new Matrix();
    //封面Matrix设置旋转中心
    public Matrix coverMatrix = new Matrix();
    //旋转角度
    public float rotationAngle = 0;
    //一个圆旋转360度
    private static final float CIRCLE = 360;
    //播放Runnable
    public Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            // The Runnable reposts itself every 10 ms even when not playing; only pause or
            // detaching removes it. At 0.2 degrees per tick the disc turns about 20 degrees per
            // second, so one full turn takes roughly 18 seconds.
            if (playing) {
                //设置旋转的度数
                rotationAngle = rotationAngle + 0.2f;
                //如果大于等于360度
                if (rotationAngle >= CIRCLE) {
                    // Wrapping back to 0 keeps the angle in the range 0 to under 360, so it never
                    // grows without bound.
                    rotationAngle = 0;
                }
                //更新View
                invalidate();
            }
            //10毫秒更新一次view
            animHandler.postDelayed(this, 10);
        }
    };
    //是否播放
    public boolean playing = false;
    /**
     * Top-left corner of the scaled bitmap in view coordinates, set by layoutBitmaps.
     */
    public Point discPosition = new Point();
    public Point coverPosition = new Point();

    /**
     * Rotation pivot; the cover centre is copied from the disc centre so both spin as one.
     */
    public Point discCenter = new Point();
    public Point coverCenter = new Point();
    public OnAlbumCoverLayoutListener layoutListener;

    public AlbumCoverViewHor(Context context) {
        this(context, null);
    }

    public AlbumCoverViewHor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumCoverViewHor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }

    /**
     * Both disc and cover start as the default disc image; layoutBitmaps later replaces them with
     * the result of ImageUtils.resizeImage.
     */
    public final void initBitmaps() {
        borderDrawable = getResources().getDrawable(R.drawable.play_page_cover_border_shape);
        discBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.play_page_disc);
        coverBitmap = BitmapFactory
                .decodeResource(getResources(), R.mipmap.play_page_disc);
        //1dp
        borderPadding = ScreenUtils.dp2px(1);
    }

    /**
     * Sizes everything from the shorter side. For a 400x320 view the diameter is 320 and
     * needleWidth 40, so the cover is 288 px and the disc 304 px, topMargin is (320-304)/2 = 8,
     * the disc sits at (48, 0), the cover at (56, 8) and the centre at (200, 152). Each call
     * rescales the bitmaps currently held, not the originally decoded ones.
     */
    public final void layoutBitmaps() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int discDiameter = Math.min(getWidth(), getHeight());
        final int needleWidth = discDiameter / 8;
        // Writes the square size into the view's existing LayoutParams object, so the view must
        // already have params when this runs.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = discDiameter;
        layoutParams.height = discDiameter;
        //计算封面图应该显示的尺寸
        int coverImageWidth = (int) (needleWidth * 7.2);
        CoverLoader.get().setRoundLength(coverImageWidth);
        discBitmap = ImageUtils.resizeImage(discBitmap, (int) (needleWidth * 7.6),
                (int) (needleWidth * 7.6));
        coverBitmap = ImageUtils.resizeImage(coverBitmap, coverImageWidth, coverImageWidth);

        if (layoutListener != null) {
            int topMargin = (discDiameter - discBitmap.getHeight()) / 2;
            layoutListener.onAlbumCoverLayout(discDiameter, topMargin);
        }

        //黑胶位置
        discPosition.x = (getWidth() - discBitmap.getWidth()) / 2;
        discPosition.y = 0;

        //封面位置
        coverPosition.x = (getWidth() - coverBitmap.getWidth()) / 2;
        coverPosition.y = (discBitmap.getHeight() - coverBitmap.getHeight()) / 2 + discPosition.y;

        //黑胶中心点
        discCenter.x = getWidth() / 2;
        discCenter.y = discPosition.y + discBitmap.getHeight() / 2;

        //封面中心点
        coverCenter.x = discCenter.x;
        coverCenter.y = discCenter.y;
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes every pending callback, including the self-reposting rotation Runnable, and
        // clears playing so a later start posts it again.
        animHandler.removeCallbacksAndMessages(null);
        playing = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a cover exists; discBitmap and borderDrawable are set in the
        // constructor together with it.
        if (coverBitmap == null) {
            return;
        }
        // draw border
        borderDrawable.setBounds(discPosition.x - borderPadding, discPosition.y - borderPadding,
                (discPosition.x + discBitmap.getWidth()) + borderPadding,
                (discPosition.y + discBitmap.getHeight()) + borderPadding);
        borderDrawable.draw(canvas);

        //draw disc
        discMatrix.setRotate(rotationAngle, discCenter.x, discCenter.y);
        discMatrix.preTranslate(discPosition.x, discPosition.y);
        canvas.drawBitmap(discBitmap, discMatrix, null);

        //draw album cover
        coverMatrix.setRotate(rotationAngle, coverCenter.x, coverCenter.y);
        coverMatrix.preTranslate(coverPosition.x, coverPosition.y);
        canvas.drawBitmap(coverBitmap, coverMatrix, null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed frame triggers rescaling, so ordinary redraws reuse the sizes and
        // positions already computed.
        if (changed) {
            layoutBitmaps();
        }
    }

    /**
     * 播放, 动画开始
     */
    public void start() {
        // This guard stops the Runnable from being posted twice, which would double the rotation
        // speed.
        if (playing) {
            return;
        }
        playing = true;
        //开启或继续旋转
        animHandler.post(rotateRunnable);
    }

    /**
     * 暂停, 动画暂停
     */
    public void pause() {
        // Removing the callback ends the repost chain; rotationAngle is left as it is, so start
        // resumes from the same angle.
        if (!playing) {
            return;
        }
        playing = false;
        //暂停旋转
        animHandler.removeCallbacks(rotateRunnable);
    }

    /**
     * 初始化Needle
     */
    public void initNeedle(boolean showAnim) {
        invalidate();
    }

    /**
     * A null bitmap falls back to the default disc image passed through CoverLoader with the ROUND
     * type. Either way the bitmap is used as given and is not resized to the layout here.
     */
    public void setCoverBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            coverBitmap = bitmap;
        } else {
            coverBitmap = CoverLoader.get()
                    .loadCoverByType(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.play_page_disc),
                            CoverLoader.Type.ROUND);
        }
        invalidate();
    }

    /**
     * Redraws on each frame of any ValueAnimator this view is registered with as a listener.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    public void setOnAlbumCoverLayoutListener(OnAlbumCoverLayoutListener listener) {
        layoutListener = listener;
    }

    /**
     * Receives the square disc diameter and the gap between the view top and the scaled disc, both
     * in pixels, each time layoutBitmaps runs with a listener set.
     */
    public interface OnAlbumCoverLayoutListener {

        void onAlbumCoverLayout(int discDiameter, int marginTop);
    }
}
