/*
 * Static helpers with no shared state: bitmap encoding and thumbnail decoding, color parsing and
 * alpha blending, clipboard copy with feedback, query-string lookup, byte reading from an HTTP
 * URL, a stream or a file slice, and view position, margin and alpha helpers. Color parsing falls
 * back to a resource color read through the MainApplication instance. clipToBoard reports through
 * ToastUtils and vibrates through TipHelper. The stream, URL, file and thumbnail readers report
 * the failures they catch by returning null or an empty array instead of throwing.
 */
package com.cylebex.enlighten.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Util {


    public static byte[] bitmap2Bytes(Bitmap image, int targetSize) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Lossless PNG is tried first and returned as is when it already fits targetSize; JPEG is
        // used only to shrink further.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);

        // JPEG quality steps 100, 90, ... 20. The loop stops once options reaches 10 without
        // compressing at 10, so the result can still exceed targetSize.
        int options = 100;
        while (baos.toByteArray().length > targetSize && options != 10) {  //循环判断如果压缩后图片是否大于targetSize,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10

        }
        // The source bitmap is recycled on every path, so callers must not draw it afterwards.
        image.recycle();
        return baos.toByteArray();//返回压缩后图片的字节数据

    }

    /**
     * PNG is lossless, so the quality of 100 has no effect. Recycling comes after compress, so the
     * pixels are still valid while encoding.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void changeBackDrawableColor(View view, String color) {
        // Throws ClassCastException unless the background is a GradientDrawable. mutate gives this
        // view its own drawable state, so other views sharing the same background resource keep
        // their color.
        GradientDrawable myGrad = (GradientDrawable) view.getBackground();
        myGrad.mutate();
        myGrad.setColor(parseColor(color));
        view.setBackground(myGrad);
    }

    public static void clipToBoard(Activity activity, String content){
        clipToBoard(activity,content,true);
    }

    public static void clipToBoard(Activity activity, String content, boolean isToast) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);// 获取剪贴板管理器
        if (null != cmb) {
            cmb.setPrimaryClip(ClipData.newPlainText("", content));
            if (cmb.hasPrimaryClip()) {
                // Reads the clip back only for the debug log.
                Log.d("SDK_Sample.Util","=clipData is =>" + cmb.getPrimaryClip().getItemAt(0).getText().toString());
            }
        } else {
            // Without a clipboard service only an error toast appears, and the method returns
            // before any success toast or vibration.
            ToastUtils.showErrorShortMessage("\u7cfb\u7edf\u670d\u52a1\u51fa\u9519\uff0c\u65e0\u6cd5\u590d\u5236");
            return;
        }

        if (isToast) {
            ToastUtils.showShortMessage("\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
        }
        // The 50 ms vibration fires on every successful copy, even when isToast is false.
        TipHelper.vibrate(activity, 50);
    }

    public static Bitmap extractThumbNail(final String path, final int height, final int width, final boolean crop) {
        // Limit for outHeight * outWidth / inSampleSize in the loop below.
        final int maxSize = 2764800;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // First pass reads only outWidth and outHeight. With inJustDecodeBounds the decoder
            // returns no pixels, so the recycle below is only a guard.
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(path, options);
            if (null != bitmap) {
                bitmap.recycle();
                bitmap = null;
            }
            double actualHeight = options.outHeight;
            double actualWidth = options.outWidth;
            double heightRatio = actualHeight / (double) height;
            double widthRatio = actualWidth / (double) width;
            double scaleRatio;
            // Crop takes the smaller ratio so the scaled image covers the whole target box;
            // otherwise the larger ratio makes it fit inside. A 4000x3000 file with a 200x200
            // target gives heightRatio 15 and widthRatio 20, so crop uses 15 and fit uses 20.
            if (crop) {
                scaleRatio = heightRatio > widthRatio ? widthRatio : heightRatio;
            } else {
                scaleRatio = heightRatio < widthRatio ? widthRatio : heightRatio;
            }
            options.inSampleSize = (int) scaleRatio;
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }
            // Raises the sample size until the source area divided by it is within maxSize. For
            // 4000x3000 at 15 that is 800000, so the loop does not run.
            while ((options.outHeight * options.outWidth / options.inSampleSize) > maxSize) {
                options.inSampleSize++;
            }
            int newHeight;
            int newWidth;
            // Keeps the source aspect ratio with one side equal to the target. In the crop example
            // 15 > 20 is false, so newHeight is 200 and newWidth is 200 * 4000 / 3000 = 266.
            if (crop) {
                if (heightRatio > widthRatio) {
                    newHeight = (int) (width * 1.0 * options.outHeight / options.outWidth);
                    newWidth = width;
                } else {
                    newHeight = height;
                    newWidth = (int) (height * 1.0 * options.outWidth / options.outHeight);
                }
            } else {
                if (heightRatio < widthRatio) {
                    newHeight = (int) (width * 1.0 * options.outHeight / options.outWidth);
                    newWidth = width;
                } else {
                    newHeight = height;
                    newWidth = (int) (height * 1.0 * options.outWidth / options.outHeight);
                }
            }
            options.inJustDecodeBounds = false;
            Log.i("SDK_Sample.Util", "bitmap required size=" + newWidth + "x" + newHeight +
                    ", orig=" + options.outWidth + "x" + options.outHeight + ", sample=" + options.inSampleSize);
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                Log.e("SDK_Sample.Util", "bitmap decode failed");
                return null;
            }
            Log.i("SDK_Sample.Util", "bitmap decoded size=" + bitmap.getWidth() + "x" + bitmap.getHeight());
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            // createScaledBitmap can return the same instance when no scaling is needed, and
            // recycling it then would destroy the result.
            if (scaledBitmap != null && scaledBitmap != bitmap) {
                bitmap.recycle();
                bitmap = scaledBitmap;
            }
            if (crop) {
                // Center crop: >>1 halves the excess on each axis, so 266x200 is cut at x 33, y 0
                // down to 200x200. Crop sizing keeps both scaled sides at least as large as the
                // target.
                final Bitmap cropedBitmap = Bitmap.createBitmap(bitmap,
                        (bitmap.getWidth() - width) >> 1, (bitmap.getHeight() - height) >> 1, width, height);
                if (cropedBitmap == null) {
                    return bitmap;
                }
                bitmap.recycle();
                bitmap = cropedBitmap;
                Log.i("SDK_Sample.Util", "bitmap croped size=" + bitmap.getWidth() + "x" + bitmap.getHeight());
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            Log.e("SDK_Sample.Util", "decode bitmap failed: " + e.getMessage());
            return null;
        }
    }

    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Alpha 0..1 maps to 0..255 with clamping and replaces the top byte. The sum equals a
        // bitwise OR because the two parts share no bits; 0.5 on 0xFFFF8800 gives 127 and
        // 0x7FFF8800.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    public static int getColorWithAlpha(float alpha, String color) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        // Same as above after parsing color with the base_orange fallback.
        int rgb = 0x00ffffff & parseColor(color);
        return a + rgb;
    }

    public static byte[] getHtmlByteArray(final String url) {
        URL htmlUrl;
        InputStream inStream = null;
        try {
            htmlUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) htmlUrl.openConnection();
            // Only status 200 is read. Any other status, a bad URL or an I/O error yields an empty
            // array, while a read failure inside inputStreamToByte yields its null.
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
                return inputStreamToByte(inStream);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return new byte[0];
    }

    public static String getValueByName(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Without '?', indexOf gives -1 and the whole string is treated as the query.
        String theRequest = url.substring(url.indexOf("?") + 1);
        String params[] = theRequest.split("&");
        String result = "";
        for (String param : params) {
            // Takes the first parameter containing name anywhere and strips name= from it; for
            // "a.html?x=1&id=7" and "id" the result is "7". No match leaves the empty string.
            if (param.contains(name)) {
                result = param.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * 获取 view距离屏幕左边的距离
     */
    public static int getX(View view) {
        Rect rect = new Rect();

        // Left edge of the visible part of the view as reported by getGlobalVisibleRect, which
        // differs from the view's own left when it is partly clipped.
        view.getGlobalVisibleRect(rect);
        return rect.left;
    }

    public static int[] getXY(View view) {
        int[] location = new int[2];
        // Fills [x, y] with the view's top-left corner in screen coordinates.
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * 获取 view距离父布局顶部的距离
     */
    public static int getY(View view) {
        Rect rect = new Rect();

        view.getGlobalVisibleRect(rect);
        // Returns getTop, the offset from the parent's top edge.
        return view.getTop();
    }

    public static byte[] inputStreamToByte(InputStream is) {
        try {
            ByteArrayOutputStream bytestreams = new ByteArrayOutputStream();
            // A null stream gives an empty array, but a read error gives null. The stream is read
            // byte by byte and left open for the caller.
            if (is == null)
                return new byte[0];
            int ch;
            while ((ch = is.read()) != -1) {
                bytestreams.write(ch);
            }
            byte bytes[] = bytestreams.toByteArray();
            bytestreams.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int parseColor(final String colorStr) {
        // Falls back to the base_orange color resource when the string is empty or not a valid
        // color.
        return parseColor(colorStr, R.color.base_orange);
    }

    public static int parseColor(final String colorStr, final String defaultColor) {
        int color;
        if (!TextUtils.isEmpty(colorStr)) {
            String tailor = colorStr;
            try {
                // A bare hex value gets a leading '#', so "FF8800" parses as "#FF8800". If
                // defaultColor itself is invalid, Color.parseColor throws from the fallback.
                if (!colorStr.contains("#")) {
                    tailor = "#" + colorStr;
                }
                color = Color.parseColor(tailor);
            } catch (IllegalArgumentException e) {
                color = Color.parseColor(defaultColor);
            }
        } else {
            color = Color.parseColor(defaultColor);
        }
        return color;
    }

    public static int parseColor(final String colorStr, int defaultRes) {
        // The resource default is resolved first and kept whenever colorStr is empty or fails to
        // parse.
        int color = parseResourceColor(defaultRes);

        if (!TextUtils.isEmpty(colorStr)) {
            String tailor = colorStr;

            try {
                if (!colorStr.contains("#")) {
                    tailor = "#" + colorStr;
                }
                color = Color.parseColor(tailor);
            } catch (IllegalArgumentException e) {
            }
        }

        return color;

    }

    public static int parseResourceColor(int resourceId) {
        // Resolved through the MainApplication instance, so it needs no Activity.
        return ContextCompat.getColor(MainApplication.getInstance(), resourceId);
    }

    /**
     * 读取文件
     *
     * @param filePath 读取文件的路径
     * @param offset   读取位置
     * @param len      读取长度
     */
    public static byte[] readFromFile(String filePath, int offset, int len) {
        RandomAccessFile rf = null;
        byte[] outData = null;
        if (filePath == null) {
            return null;
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                Log.i("SDK_Sample.Util", "readFromFile: file not found");
                return null;
            }
            // len -1 means the whole file length, which passes the bounds check only with offset
            // 0. A 100-byte file with offset 10 and len -1 needs 110 bytes and returns null.
            if (len == -1) {
                len = (int) file.length();
            }

            if (offset < 0) {
                Log.e("SDK_Sample.Util", "readFromFile invalid offset:" + offset);
                return null;
            }

            if (len <= 0) {
                Log.e("SDK_Sample.Util", "readFromFile invalid len:" + len);
                return null;
            }

            if (offset + len > (int) file.length()) {
                Log.e("SDK_Sample.Util", "readFromFile invalid file len:" + file.length());
                return null;
            }

            try {
                rf = new RandomAccessFile(filePath, "r");
                outData = new byte[len];
                rf.seek(offset);
                rf.readFully(outData);
                rf.close();
            } catch (Exception e) {
                Log.e("SDK_Sample.Util", "readFromFile : errMsg = " + e.getMessage());
                e.printStackTrace();
                // Any read error, including reaching the end of the file early, becomes a null
                // result.
                outData = null;
            } finally {
                if (rf != null) {
                    try {
                        rf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return outData;
    }

    public static void setX(View view, int marginLeft) {
        // Throws ClassCastException unless the view's layout params are
        // RelativeLayout.LayoutParams. Only the left margin changes, and setLayoutParams requests
        // a new layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        layoutParams.setMargins(marginLeft, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public static void setY(View view, int topMargin) {
        // Same as setX but for the top margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public static void setAlpha(final View view, final float alpha) {
        view.setAlpha(alpha);
    }

    public static Animation alphaAnim(int duration, float fromAlpha, float toAlpha) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        // fillAfter keeps the view at toAlpha after the animation ends instead of snapping back.
        animation.setFillAfter(true);
        return animation;
    }
}
