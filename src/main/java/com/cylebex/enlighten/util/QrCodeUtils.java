/*
 * Renders a string as a square QR bitmap with ZXing. Dark modules take a foreground color or the
 * matching pixel of a scaled background image, and light modules take a background color. A logo
 * can then be drawn, scaled, in the center. The shorter createQRCodeBitmap overloads fill in black
 * on white and null images and delegate to the full version, which calls overlayLogo last.
 */
package com.cylebex.enlighten.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {

    @Nullable
    public static Bitmap overlayLogo(@Nullable Bitmap qrCode, @Nullable Bitmap logo, float logoScale) {
        if (qrCode == null) {
            return null;
        }
        // A null logo returns the same qrCode object. A logoScale outside 0 to 1 falls back to
        // 0.2, while exactly 0 is kept and draws the logo at zero size.
        if (logo == null) {
            return qrCode;
        }
        if (logoScale < 0 || logoScale > 1) {
            logoScale = 0.2f;
        }

        int qrcodeWidth = qrCode.getWidth();
        int qrcodeHeight = qrCode.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        Bitmap result = Bitmap.createBitmap(qrcodeWidth, qrcodeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qrCode, 0, 0, null);
        int centerWidth = qrcodeWidth / 2;
        int centerHeight = qrcodeHeight / 2;
        float logoWidthScale = qrcodeWidth * logoScale / logoWidth;
        float logoHeightScale = qrcodeHeight * logoScale / logoHeight;

        // The canvas is scaled about the center, so the logo, drawn centered at its own size, ends
        // up at logoScale of the QR's width and height. Example: with a 400x400 QR, a 100x50 logo
        // and scale 0.2, the factors are 0.8 and 1.6. The logo drawn at (150,175) lands on
        // 160..240 in both directions, an 80x80 square, so its aspect ratio is not kept.
        canvas.scale(logoWidthScale, logoHeightScale, centerWidth, centerHeight);
        canvas.drawBitmap(logo, centerWidth - logoWidth / 2, centerHeight - logoHeight / 2, null);

        return result;
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String data, int size) {
        return createQRCodeBitmap(data, size, Color.BLACK, Color.WHITE, null, null, 0f);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String data, int size, @ColorInt int fgColor, @ColorInt int bgColor) {
        return createQRCodeBitmap(data, size, fgColor, bgColor, null, null, 0f);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(String data, int size, @Nullable Bitmap logo, float logoScale) {
        return createQRCodeBitmap(data, size, Color.BLACK, Color.WHITE, null, logo, logoScale);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(String data, int size, Bitmap background) {
        return createQRCodeBitmap(data, size, Color.BLACK, Color.WHITE, background, null, 0f);
    }

    /**
     * 若未设置任何参数，默认生成黑色前景、白色背景
     **/
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String data, int size,
                                            @ColorInt int fgColor, @ColorInt int bgColor,
                                            @Nullable Bitmap background,
                                            @Nullable Bitmap logo, float logoScale) {
        // Empty or null data and a non-positive size both return null before any encoding.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        if (size <= 0) {
            return null;
        }

        try {
            // 配置参数
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // Level H is the highest of ZXing's four error correction levels and gives the most
            // room for a logo covering modules. Margin 0 leaves no quiet zone around the code.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 0);

            // 生成QR
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size, hints);
            // 缩放背景图
            if (background != null) {
                // Scaled to size x size without filtering, so getPixel below can read every module
                // coordinate.
                background = Bitmap.createScaledBitmap(background, size, size, false);
            }

            // 逐像素点阵转换
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; ++y) {
                for (int x = 0; x < size; ++x) {
                    // 将指定位置的点阵映射为不同颜色的像素点
                    if (matrix.get(x, y)) {
                        if (background != null) {
                            pixels[y * size + x] = background.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = fgColor;
                        }
                    } else {
                        pixels[y * size + x] = bgColor;
                    }
                }
            }

            // 生成图片
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

            // 叠加logo
            if (logo != null) {
                bitmap = overlayLogo(bitmap, logo, logoScale);
            }

            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is printed and returns null, the same result as invalid input.
            e.printStackTrace();
            return null;
        }
    }

}
