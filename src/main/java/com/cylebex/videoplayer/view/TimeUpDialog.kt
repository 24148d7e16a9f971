/*
 * Shows a dialog that neither the Back key nor an outside tap can dismiss. Its back button
 * finishes the hosting Activity, and againView exposes a text view so callers can attach their own
 * action.
 */
package com.cylebex.videoplayer.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.util.getScreenHeight
import com.cylebex.videoplayer.util.getScreenWidth

class TimeUpDialog(context: Context): Dialog(context, R.style.ActionSheetDialogStyle){

    private val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_time_up, null)
    private val againText = contentView.findViewById<TextView>(R.id.setAgainTxt)

    init {
        setContentView(contentView)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<IconFontTextView>(R.id.videoBackBtn).setOnClickListener {
            if (context is Activity) { context.finish() }
        }
    }

    val againView : View get() = againText

    fun show(playMode: Int) {
        val dWidth = getScreenWidth()
        val dHeight = getScreenHeight()
        // Mode 2 makes the dialog landscape, with the longer screen side as its width, and other
        // modes swap the sides; a 1080x1920 screen gives 1920 wide by 1080 high in mode 2.
        window?.attributes?.height = if (playMode == 2) Math.min(dWidth, dHeight) else Math.max(dWidth, dHeight)
        window?.attributes?.width = if (playMode == 2) Math.max(dWidth, dHeight) else Math.min(dWidth, dHeight)
        super.show()
    }
}
