/*
 * Shows the store's teaching plans as a scrolling list and opens a plan's link when a row is
 * tapped. onCreate builds the screen and wires a MultiTypeAdapter to the shared items list. Only
 * then does it ask the lazily created presenter for data, so the adapter exists before the success
 * callback refills that list. Tapped course rows come back through onItemClick, which records a
 * tracking event and hands the plan URL to SchemeJumpUtil.
 */
package com.cylebex.enlighten.activity.schedule.crm.store.preparation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.store.CourseInfo
import com.cylebex.enlighten.bean.store.HolderItemBean
import com.cylebex.enlighten.bean.store.TeachingPlan
import com.cylebex.enlighten.databinding.ActivityStoreClassPreparationBinding
import com.cylebex.enlighten.itemview.ClassItemViewBinder
import com.cylebex.enlighten.itemview.HolderItemViewBinder
import com.cylebex.enlighten.itemview.OnPreparationItemClickListener
import com.cylebex.enlighten.mvp.contract.PreparationContract
import com.cylebex.enlighten.mvp.contract.PreparationPresenter
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.SchemeJumpUtil

class PreparationActivity : BaseActivity(), PreparationContract.View, OnPreparationItemClickListener {
    /**
     * Created on first access, which happens in onCreate; attaching the view here lets the
     * presenter call back into this activity.
     */
    private val presenter by lazy { PreparationPresenter().apply { attachView(this@PreparationActivity) } }
    lateinit var binding: ActivityStoreClassPreparationBinding
    /**
     * Handed to the adapter in onCreate and then refilled in place, so it holds TeachingPlan rows
     * followed by one HolderItemBean.
     */
    val items = arrayListOf<Any>()
    lateinit var classAdapter: MultiTypeAdapter

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    override fun getTeachingPlanListSuccess(list: List<TeachingPlan>?) {
        items.clear()
        list?.apply {
            items.addAll(this)
            // Appends one HolderItemBean sized 80 dp after the plans, so a result of three plans
            // yields four rows.
            items.add(HolderItemBean(ScreenUtils.dp2px(80f)))
            classAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreClassPreparationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemUtils.initSystemBar(binding.layoutTitle.root)
        SystemUtils.setStatusBarFullTransparent(this, true)
        SystemUtils.StatusBarLightMode(this)
        binding.layoutTitle.tvTitle.text = "备课教案"
        binding.layoutTitle.ivBack.setOnClickListener { onBackClicked(it) }
        classAdapter = MultiTypeAdapter().apply {
            // This activity is passed in as the binder's click listener, which is how row taps
            // reach onItemClick.
            register(ClassItemViewBinder(this@PreparationActivity))
            register(HolderItemViewBinder())
        }
        binding.rvClass.layoutManager = LinearLayoutManager(this)
        binding.rvClass.adapter = classAdapter
        classAdapter.items = items
        // Requested last, after the adapter and its list are in place, because the success
        // callback calls classAdapter.notifyDataSetChanged.
        presenter.getTeachingPlanList()
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent: Intent = Intent(context, PreparationActivity::class.java)
            intent.startActivitySafely(context)
        }
    }

    override fun getPageName() = "CenterSourcePreparation"

    override fun onItemClick(item: CourseInfo) {
        // A course without a plan URL is ignored entirely, with no tracking event recorded.
        val url = item.teachingPlanUrl ?: return
        bury("ClickContent", "ContentName", item.courseName)
        SchemeJumpUtil.dealSchemeJump(this, url)
    }

}
