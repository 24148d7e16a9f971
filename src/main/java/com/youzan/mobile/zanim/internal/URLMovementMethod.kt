/*
 * Makes a tap on a URLSpan inside a TextView open its link through an ACTION_VIEW intent, using
 * one shared instance. Other touches and other clickable spans fall through to LinkMovementMethod.
 */
package com.youzan.mobile.zanim.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.youzan.mobile.zanim.util.checkActivityAvailable

/**
 * Description: 处理点击链接跳转的问题, 其中包括 `http` `https` `tel`.
 */
internal class URLMovementMethod private constructor() : LinkMovementMethod() {

    /**
     * Because the constructor is private, every TextView shares this single object, and the class
     * holds no per-view fields.
     */
    companion object {
        @JvmStatic
        val instance: URLMovementMethod = URLMovementMethod()
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action: Int = event.action

        if (action == MotionEvent.ACTION_UP) {
            // Converts view coordinates into layout coordinates by removing padding and adding
            // scroll. For example, a tap at x=120 with 16 px left padding and scrollX 0 gives
            // x=104 for the offset lookup.
            var x: Int = event.x.toInt()
            var y: Int = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line: Int = layout.getLineForVertical(y)
            val offset: Int = layout.getOffsetForHorizontal(line, x.toFloat())
            val link: Array<ClickableSpan> = buffer.getSpans(offset, offset, ClickableSpan::class.java)

            // Only the first span at the offset is checked. Once it is a URLSpan, true is returned
            // even if no app can handle the intent, so LinkMovementMethod never handles that tap.
            if (link.isNotEmpty() && link[0] is URLSpan) {
                val span: URLSpan = link[0] as URLSpan

                val uri: String = span.url
                val context: Context = widget.context

                val i: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                val available: Intent? = i.checkActivityAvailable(context)

                if (available != null) {
                    context.startActivity(available)
                }
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

}
