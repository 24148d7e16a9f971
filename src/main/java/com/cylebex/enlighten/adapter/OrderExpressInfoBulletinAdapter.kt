/*
 * Feeds delivered-order logistics entries into a flipping BulletinView. The constructor attaches
 * the adapter to the view and hides the view when the list is null or empty. It flips only when
 * there are at least two entries. Tapping an entry records a tracking event and opens that entry's
 * express info URL with from=me appended. getView inflates a fresh row for each position and fills
 * it from the entry's latest logistics record.
 */
package com.cylebex.enlighten.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ec.DeliveredOrderExpressInfo
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.appendQueryStr
import com.cylebex.enlighten.util.load
import com.cylebex.enlighten.util.toSimpleDate4
import com.cylebex.enlighten.view.bulletinview.adapter.BulletinAdapter
import com.cylebex.enlighten.view.bulletinview.view.BulletinView

class OrderExpressInfoBulletinAdapter(context: Context, bulletinView: BulletinView, private val expressInfos: MutableList<DeliveredOrderExpressInfo>?): BulletinAdapter<DeliveredOrderExpressInfo>(context, expressInfos) {

    private var coverView: ImageView? = null
    private var statusView: TextView? = null
    private var expressDetailView: TextView? = null
    private var dateView: TextView? = null

    /**
     * Kept for the scheme jump in the click listener and for loading cover images in getView.
     */
    private val context: Context

    init {
        this.context = context
        bulletinView.setAdapter(this)
        if (expressInfos == null || expressInfos.isEmpty()) {
            bulletinView.stopFlipping()
            bulletinView.setVisibility(View.GONE)
        } else {
            bulletinView.setVisibility(View.VISIBLE)
            // A single entry is shown statically, because flipping is stopped.
            if (expressInfos.size > 1) {
                bulletinView.startFlipping()
            } else {
                bulletinView.stopFlipping()
            }

            bulletinView.setOnBulletinItemClickListener { position ->
                BuryDataManager.getInstance().eventUb("Me", "ClickMallOrder", "Position", "Logistics")
                // The clicked position indexes expressInfos directly, so it must match the order
                // of the list handed to the adapter.
                SchemeJumpUtil.dealSchemeJump(this@OrderExpressInfoBulletinAdapter.context,
                        expressInfos[position].expressInfoUrl.appendQueryStr("from=me"))
            }
        }
    }

    override fun getView(position: Int): View {
        // A new layout is inflated on every call, so the four view fields only ever point at the
        // most recently built row.
        val rootView = getRootView(R.layout.item_experss_info)
        coverView = rootView.findViewById(R.id.iv_cover)
        statusView = rootView.findViewById(R.id.tv_status)
        expressDetailView = rootView.findViewById(R.id.tv_express_detail)
        dateView = rootView.findViewById(R.id.tv_date)
        val info = expressInfos!![position]
        coverView!!.load(info.productPic, context, 4.0f)
        // The status, detail text and date all come from expressInfo.lastInfo, so only the latest
        // logistics step is shown.
        statusView!!.text = info.expressInfo.lastInfo.status
        expressDetailView!!.text = info.expressInfo.lastInfo.context
        dateView!!.text = info.expressInfo.lastInfo.ftime.toSimpleDate4()
        return rootView
    }
}
