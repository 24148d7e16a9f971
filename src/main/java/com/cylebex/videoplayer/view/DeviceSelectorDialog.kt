/*
 * A full-width dialog anchored to the bottom of the screen that lists screencast devices by name.
 * The whole view is built once in init, which also makes the help title open
 * ScreenCastHelpActivity. updateDeviceList always stores the list, but it only switches between
 * the list and the no-device tip, and refreshes the rows, while the dialog is showing. Tapping a
 * row passes its ScreenCastDeviceInfo to the OnDeviceSelected listener; the dialog does not
 * dismiss itself.
 */
package com.cylebex.videoplayer.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.ScreenCastDeviceInfo
import com.cylebex.videoplayer.ScreenCastHelpActivity
import com.cylebex.videoplayer.controller.OnDeviceSelected

class DeviceSelectorDialog(context: Context) : Dialog(context, R.style.ActionSheetDialogStyle) {
    private val mAdapter = Adapter()
    /**
     * Applied to each row's name and icon once, when its ViewHolder is created.
     */
    val color = Color.parseColor("#333333")
    private var mDeviceList: List<ScreenCastDeviceInfo>? = null

    lateinit var titleHelp: TextView
    lateinit var titleDeviceList: TextView
    lateinit var deviceList: RecyclerView
    lateinit var bgTitle: View
    lateinit var line: View
    lateinit var tipNoDeviceTxt: TextView

    private var mOnDeviceSelected: OnDeviceSelected? = null

    init {
        // This must run before anything touches the lateinit view fields, because it is where they
        // are assigned.
        initView()
        setCanceledOnTouchOutside(true)
    }

    private fun initView() {
        // The view is inflated with no parent, so layout attributes on the root of the XML are not
        // applied; the window width set below controls the size instead.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_device_selector, null)

        bgTitle = view.findViewById(R.id.bgTitle)
        line = view.findViewById(R.id.line)
        titleHelp = view.findViewById(R.id.titleHelp)
        titleDeviceList = view.findViewById(R.id.titleDeviceList)
        deviceList = view.findViewById(R.id.deviceList)
        tipNoDeviceTxt = view.findViewById(R.id.tipNoDeviceTxt)

        view.setBackgroundColor(Color.WHITE)

        setContentView(view)
        bgTitle.visibility = View.VISIBLE
        line.visibility = View.INVISIBLE
        titleHelp.setOnClickListener {
            ScreenCastHelpActivity.open(context)
        }
        titleDeviceList.setTextColor(Color.parseColor("#333333"))

        deviceList.setBackgroundColor(Color.WHITE)
        deviceList.adapter = mAdapter
        deviceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Together with bottom gravity, a MATCH_PARENT width makes the dialog span the screen
        // width and sit at the bottom edge.
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setGravity(
            Gravity.BOTTOM
        )
    }

    internal inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mDeviceList?.get(position)
            holder.nameTxt.text = item?.name
            // The tag holds the current device, so the listener set once in ViewHolder.init acts
            // on whatever the recycled row shows.
            holder.root.tag = item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_device_info, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return mDeviceList?.size ?: 0
        }
    }

    internal inner class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val nameTxt: TextView = root.findViewById(R.id.nameTxt)

        init {
            nameTxt.setTextColor(color)
            root.findViewById<IconFontTextView>(R.id.icon).setTextColor(color)
            root.setOnClickListener {
                if (it.tag is ScreenCastDeviceInfo) {
                    // Taps are ignored if no listener has been set yet.
                    mOnDeviceSelected?.onDeviceSelected(it.tag as ScreenCastDeviceInfo)
                }
            }
        }
    }

    fun setOnDeviceSelectListener(onDeviceSelected: OnDeviceSelected) {
        mOnDeviceSelected = onDeviceSelected
    }

    fun updateDeviceList(devices: List<ScreenCastDeviceInfo>?) {

        mDeviceList = devices

        // While the dialog is hidden, only the list is stored; the visibility of the list and the
        // tip changes only when this is called while showing.
        if (!isShowing) {
            return
        }

        // For example, a null list or a list of 0 devices shows the tip, while a list of 2 devices
        // shows the list and rebinds both rows.
        if (mDeviceList.isNullOrEmpty()) {
            toggleView(deviceList, false)
            toggleView(tipNoDeviceTxt, true)
        } else {
            toggleView(deviceList, true)
            toggleView(tipNoDeviceTxt, false)

            mAdapter.notifyDataSetChanged()
        }
    }

    private fun toggleView(view: View, show: Boolean) {
        // INVISIBLE rather than GONE keeps the hidden view's space, so switching between the list
        // and the tip does not change the layout size.
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
