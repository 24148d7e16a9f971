/*
 * Glide transformation that center-crops an image, shrinks it to a fifth of the target size and
 * blurs it at the largest radius with RenderScript. The returned bitmap keeps that reduced size.
 * Its output depends on no field, so all instances compare equal and share one disk cache key.
 */
package com.cylebex.enlighten.util

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

class BlurTransformation(private val context: Context, ) : CenterCrop() {
    // 模糊
    private fun blurBitmap(bitmap: Bitmap, blurRadius: Float, width: Int, height: Int): Bitmap {
        // 将缩小后的图片做为预渲染的图片
        var inBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
        // 创建一张渲染后的输出图片
        val outBitmap = Bitmap.createBitmap(inBitmap)
        // 创建RenderScript内核对象
        val rs = RenderScript.create(context)
        // 创建一个模糊效果的RenderScript的工具对象
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间
        val tmpIn = Allocation.createFromBitmap(rs, inBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outBitmap)
        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(blurRadius)
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn)
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut)
        // 将输出内存中的数据拷贝到输出图片
        tmpOut.copyTo(outBitmap)
        // Every RenderScript object, including the context created for this image, is destroyed
        // once the pixels are copied out, so nothing native outlives the call.
        tmpIn.destroy()
        tmpOut.destroy()
        blurScript.destroy()
        rs.destroy()
        return outBitmap
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        // For example, a 500x300 target is cropped, then blurred at 100x60.
        return blurBitmap(bitmap, 25F, (outWidth * 0.2).toInt(), (outHeight * 0.2).toInt())
    }

    /**
     * Together with hashCode, this makes Glide treat any two instances as the same transformation.
     */
    override fun equals(other: Any?): Boolean = other is BlurTransformation

    override fun hashCode(): Int = BlurTransformation::class.java.name.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Only the class name goes into the cache key, which matches equals.
        messageDigest.update(BlurTransformation::class.java.name.toByteArray(Key.CHARSET))
    }
}
