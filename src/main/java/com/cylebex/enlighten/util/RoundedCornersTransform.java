/*
 * A Glide bitmap transformation that crops the source to the target's aspect ratio around its
 * centre, at the source's own resolution. It then draws the crop with rounded corners into a
 * bitmap taken from Glide's pool. Corners whose flag is false are painted square again. The flags
 * are false by default, so until setNeedCorner is called all four corners come out square. The
 * disk cache key includes the radius and all four flags.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {
    public float radius;

    public BitmapPool bitmapPool;


    public boolean needTopLeftCorner;
    public boolean needTopRightCorner;
    public boolean needBottomLeftCorner;
    public boolean needBottomRightCorner;


    public RoundedCornersTransform(Context context, float radius) {
        // Glide's shared bitmap pool supplies the output bitmap, and it also receives that bitmap
        // back when the returned resource is released.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }



    /**
     * 设置哪个圆角
     */
    public void setNeedCorner(boolean topLeft,boolean topRight,boolean bottomLeft,boolean bottomRight){
        this.needTopLeftCorner = topLeft;
        this.needTopRightCorner = topRight;
        this.needBottomLeftCorner = bottomLeft;
        this.needBottomRightCorner = bottomRight;
    }


    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {


        Bitmap source = resource.get();

        int finalWidth, finalHeight;
        // A wide target keeps the source width and derives the height from the target ratio. For a
        // 400×200 target and a 1000×800 source that gives 1000×500. If the height would exceed the
        // source height, the height is fixed instead: a 1000×300 source gives 600×300.
        if (outWidth > outHeight) {
            float percentage = (float) outHeight / (float) outWidth;
            finalWidth = source.getWidth();
            finalHeight = (int) ((float) source.getWidth() * percentage);
            if (finalHeight > source.getHeight()) {
                finalHeight = source.getHeight();
                finalWidth = (int) ((float) source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float percentage = (float) outWidth / (float) outHeight;
            finalHeight = source.getHeight();
            finalWidth = (int) ((float) source.getHeight() * percentage);
            if (finalWidth > source.getWidth()) {
                finalWidth = source.getWidth();
                finalHeight = (int) ((float) source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // A square target uses the shorter source side for both sides.
            finalWidth = finalHeight = Math.min(source.getWidth(), source.getHeight());
        }


        // The radius is given in target pixels and is converted to crop pixels. A radius of 20
        // with a crop height of 500 and a target height of 200 gives 50.
        float radius = this.radius * ((float) finalHeight / (float) outHeight);


        Bitmap result = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        // If the pool returns no bitmap, a new one is allocated at the same size.
        if (result == null) {
            result = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // These offsets centre the crop. For a 1000×300 source cropped to 600×300, dx is 200, so
        // the shader moves left by 200 and the middle 600 columns are drawn.
        int dx = (source.getWidth() - finalWidth) / 2;
        int dy = (source.getHeight() - finalHeight) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each unwanted corner is covered by a square of side radius, drawn with the same shader,
        // so it shows image pixels with a square edge.
        if(!needTopLeftCorner){
            canvas.drawRect(0,0,radius,radius,paint);
        }
        if(!needTopRightCorner){
            canvas.drawRect(canvas.getWidth() - radius,0,canvas.getWidth(),radius,paint);
        }
        if(!needBottomLeftCorner){
            canvas.drawRect(0,canvas.getHeight() - radius,radius,canvas.getHeight(),paint);
        }
        if(!needBottomRightCorner){
            canvas.drawRect(canvas.getWidth() - radius,canvas.getHeight() - radius,canvas.getWidth(),canvas.getHeight(),paint);
        }
        return BitmapResource.obtain(result, bitmapPool);
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Transforms with different radii or corner flags get different cache keys, so their
        // cached results are never mixed. CHARSET comes from Glide's Key interface.
        messageDigest.update((getClass().getName() + radius + needTopLeftCorner + needTopRightCorner
                + needBottomLeftCorner + needBottomRightCorner).getBytes(CHARSET));
    }
}
