/*
 * Shows a panel listing screen-cast devices in a vertical RecyclerView, or a no-device tip when
 * the list is null or empty. A tapped row reports its device to the registered OnDeviceSelected.
 * The adapter reads mDeviceList directly, so updateDeviceList sets the data and show/hide toggle
 * the whole panel. The panel itself takes background clicks, and the help title opens
 * ScreenCastHelpActivity.
 */
package com.cylebex.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylebex.videoplayer.R
import com.cylebex.videoplayer.ScreenCastDeviceInfo
import com.cylebex.videoplayer.ScreenCastHelpActivity
import com.cylebex.videoplayer.controller.OnDeviceSelected

class DeviceSelectorLayout: RelativeLayout {
    /**
     * These lateinit views are bound in the constructor from the inflated layout, so reading them
     * before that throws.
     */
    lateinit var deviceList: RecyclerView
    lateinit var titleHelp: TextView
    lateinit var tipNoDeviceTxt: TextView
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_device_selector, this, true)
        deviceList = findViewById(R.id.deviceList)
        titleHelp = findViewById(R.id.titleHelp)
        tipNoDeviceTxt = findViewById(R.id.tipNoDeviceTxt)
        // mAdapter is already non-null here, because property initializers, though written below,
        // run before a secondary constructor's body.
        deviceList.adapter = mAdapter
        deviceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Swallows clicks on the layout background
        setOnClickListener {
        }

        titleHelp.setOnClickListener {
            ScreenCastHelpActivity.open(context)
        }

    }

    /**
     * Stays null until a listener is set, and row taps are ignored until then.
     */
    private var mOnDeviceSelected: OnDeviceSelected? = null
    fun setOnDeviceSelectListener(onDeviceSelected: OnDeviceSelected) {
        mOnDeviceSelected = onDeviceSelected
    }

    /**
     * Shared with Adapter, which reads it on every count and bind. Null and empty both mean no
     * devices.
     */
    private var mDeviceList: List<ScreenCastDeviceInfo>? = null
    private val mAdapter = Adapter()


    /**
     * Picks list or tip from the current data. For example, a null or size-0 list shows the tip,
     * while a 3-entry list shows the list and rebinds 3 rows.
     */
    fun show() {
        visibility = View.VISIBLE
        if (mDeviceList == null || (mDeviceList?.isEmpty() == true)) {
            deviceList.visibility = View.GONE
            tipNoDeviceTxt.visibility = View.VISIBLE
        } else {
            deviceList.visibility = View.VISIBLE
            tipNoDeviceTxt.visibility = View.GONE
            mAdapter.notifyDataSetChanged()
        }
    }

    fun updateDeviceList(list: List<ScreenCastDeviceInfo>?) {
        mDeviceList = list
        // Only a non-empty list switches from tip to list. A later null or empty list leaves the
        // visibility as it is until the next show().
        if (list != null && list.isNotEmpty()) {
            if (deviceList.visibility != View.VISIBLE) {
                deviceList.visibility = View.VISIBLE
                tipNoDeviceTxt.visibility = View.GONE
            }
        }
        // Refreshed for every list, so rows of devices no longer present go away.
        mAdapter.notifyDataSetChanged()
    }

    fun hide() {
        visibility = View.GONE
    }


    inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_device_info, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val deviceInfo = mDeviceList?.get(position)
            holder.nameTxt.text = deviceInfo?.name
            // The device is stored on the row's tag so the holder's click listener can read
            // whichever device the row is currently bound to.
            holder.root.tag = deviceInfo
        }

        override fun getItemCount(): Int {
            return mDeviceList?.size ?: 0
        }

    }

    inner class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val nameTxt: TextView = root.findViewById(R.id.nameTxt)

        init {
            root.setOnClickListener {
                // The type check skips rows whose tag is null, which happens when the row was
                // bound while mDeviceList was null.
                if (it.tag is ScreenCastDeviceInfo) {
                    mOnDeviceSelected?.onDeviceSelected(it.tag as ScreenCastDeviceInfo)
                }
            }
        }
    }

}
