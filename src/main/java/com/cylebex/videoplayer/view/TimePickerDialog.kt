/*
 * Shows a dialog anchored to the bottom of the screen with two non-cyclic wheels, one for hours 0
 * to 23 and one for minutes 0 to 59, and reports the picked time as a total number of minutes. The
 * init block inflates the layout, wires the wheels through initView, and then sizes the window to
 * full width and half the value of getScreenHeight(). Wheel selection callbacks store the picked
 * indices in selectHour and selectMinute. The submit button combines them and passes the result to
 * the listener set by setOnSelectListener, then dismisses; cancel only dismisses.
 */
package com.cylebex.videoplayer.view

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.util.getScreenHeight
import java.lang.reflect.Field

class TimePickerDialog(context: Context) : Dialog(context, R.style.ActionSheetDialogStyle) {

    private val root: View = LayoutInflater.from(context).inflate(R.layout.dialog_child_manager_time_picker, null)
    private val hourWheelView: WheelView = root.findViewById(R.id.hourWheelView)
    private val minuteWheelView: WheelView = root.findViewById(R.id.minuteWheelView)
    private val cancelTxt: TextView = root.findViewById(R.id.cancelTxt)
    private val submitTxt: TextView = root.findViewById(R.id.submitTxt)

    /**
     * These hold wheel indices, which equal the hour and minute values because each list starts at
     * 0 and steps by 1. They stay 0 until a wheel reports a selection.
     */
    private var selectHour = 0
    private var selectMinute = 0

    /**
     * Optional; while it is unset, submit only dismisses the dialog.
     */
    private var mListener: OnSelectListener? = null

    /**
     * Cached handle to the wheel's private field, reused for the second wheel after the first
     * successful lookup.
     */
    private var itemsVisible: Field? = null

    // WheelView has no setter for the visible item count, so the private field is set via reflection
    private fun changeVisibleItems(wheelView: WheelView) {
        // A failed lookup leaves the field null, so the wheel keeps its own visible count and the
        // lookup is tried again on the next call.
        if (itemsVisible == null) {
            try {
                itemsVisible = wheelView.javaClass.getDeclaredField("itemsVisible")
            } catch (e: Exception) {
                Log.e("wt", "changeVisibleItems: 获取属性itemsVisible失败: ${e.message}")
            }
        }
        itemsVisible?.let {
            it.isAccessible = true
            it.set(wheelView, 7)
        }
    }

    private fun initView() {
        val hourList = ArrayList<Int>(24)
        for (i in 0 until 24) hourList.add(i)

        val minuteList = ArrayList<Int>(60)
        for (i in 0 until 60) minuteList.add(i)

        hourWheelView.setCyclic(false)
        minuteWheelView.setCyclic(false)

        changeVisibleItems(hourWheelView)
        changeVisibleItems(minuteWheelView)

        hourWheelView.adapter = object : ArrayWheelAdapter<Int>(hourList) {

        }

        minuteWheelView.adapter = object : ArrayWheelAdapter<Int>(minuteList) {

        }

        hourWheelView.setOnItemSelectedListener {
            selectHour = it
            Log.e("wt", "hourWheelView: it = $it")
        }
        minuteWheelView.setOnItemSelectedListener {
            Log.e("wt", "minuteWheelView: it = $it")
            selectMinute = it
        }

        cancelTxt.setOnClickListener {
            dismiss()
        }

        submitTxt.setOnClickListener {
           // Converts to minutes since midnight; for example, hour 2 and minute 30 give 2 * 60 +
           // 30 = 150.
           mListener?.onSelect(selectHour * 60 + selectMinute)
            dismiss()
        }
    }

    init {
        setContentView(root)
        initView()
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes?.height = getScreenHeight() / 2
        window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Replaces any earlier listener; only the latest one receives onSelect.
     */
    fun setOnSelectListener(l: OnSelectListener) {
        this.mListener = l
    }
}
