/*
 * Shows a confirmation page, sliding in from the bottom, that says from which date the listening
 * tasks begin and lists the service introductions in a two-column grid. The static starter packs
 * the date and a mini-program path into intent extras, and afterViewBind reads them back. The path
 * is kept in a field so that the add button's click handler can open the mini program with it.
 * Both click handlers record an analytics event under the page name before they act.
 */
package com.cylebex.enlighten.activity.mrc

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cylebex.common.utils.IconFonts
import com.cylebex.common.view.IconFontTextView
import com.cylebex.common.view.ZhTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseKtActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CustomerServiceItem
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.util.launchMiniProgram
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.text.SimpleDateFormat

class ParticipateSuccessActivity : BaseKtActivity(), View.OnClickListener {
    companion object {

        @JvmStatic
        fun startActivity(context: Activity, date: Long, wxh: String, qrCode: String, path: String) {
            val intent = Intent(context, ParticipateSuccessActivity::class.java)
            intent.putExtra("extra_date", date)
            intent.putExtra("extra_wxh", wxh)
            intent.putExtra("extra_qrcode", qrCode)
            intent.putExtra("extra_mp_path", path)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.in_from_bottom_activity, 0)
        }
    }

    lateinit var path: String

    override fun getLayoutRes(): Int
        = R.layout.activity_participate_success

    override fun getPageName(): String
        = "EventSucceed"

    override fun afterViewBind() {
        SystemUtils.initSystemBar(findViewById<LinearLayout>(R.id.ll_root))
        SystemUtils.StatusBarLightMode(this)

        // This falls back to 0 when the extra is absent. Otherwise it is epoch milliseconds shown
        // as month and day, so a date on 5 March reads 03月05日.
        val date = intent.getLongExtra("extra_date", 0)
        path = intent.getStringExtra("extra_mp_path")

        val tvStartDate = findViewById<TextView>(R.id.tv_start_date)
        tvStartDate.text = SimpleDateFormat("MM月dd日").format(date) + "（明天）起，即可开始听书任务"

        findViewById<ZhTextView>(R.id.tvTitle).text = "百日听书计划"

        findViewById<IconFontTextView>(R.id.iv_back).text = IconFonts.ICON_CANCEL()
        val rvSection = findViewById<RecyclerView>(R.id.rv_section)
        rvSection.layoutManager =
                GridLayoutManager(this, 2)
        // Each introduction string of the "mrc" service item fills one cell, so with 2 columns, 5
        // strings give 3 rows with a single cell in the last.
        rvSection.adapter =
                object : CommonAdapter<String>(this, R.layout.item_service, CustomerServiceItem.getCustomerServiceItem("mrc").introductions) {
                    override fun convert(holder: ViewHolder, item: String?, position: Int) {
                        holder.setText(R.id.tv_service, item)
                    }
                }

        findViewById<TextView>(R.id.tv_add_cylebex).setOnClickListener(this)
        findViewById<IconFontTextView>(R.id.iv_back).setOnClickListener(this)

    }

    override fun finish() {
        // Setting the animation here lets every call to finish, including the close button, slide
        // the page down.
        super.finish()
        overridePendingTransition(0, R.anim.out_to_bottom_activity)
    }

    override fun onClick(v: View?) {
        v?.let {
            when {
                // Ids are matched by finding the views again on each click, and clicks from any
                // other view are ignored.
                it.id == findViewById<TextView>(R.id.tv_add_cylebex).id -> {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddCylebex")
                    launchMiniProgram(this, path, null)
                }
                it.id == findViewById<IconFontTextView>(R.id.iv_back).id -> {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose")
                    finish()
                }
            }
        }
    }

}
