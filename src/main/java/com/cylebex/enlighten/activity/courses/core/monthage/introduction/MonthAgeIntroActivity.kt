/*
 * Lists introduction videos for one age and module type, and opens a player page when an item's
 * video is clicked. onCreate injects the presenter and attaches this activity as its view.
 * initView reads age and type from the intent and gives the RecyclerView an empty list, then
 * initData asks the presenter for the videos. The result comes back through getIntroListSuccess,
 * which replaces the items. A click comes back through onIntroItemVideoClickListener, which passes
 * the item's position and the whole list to MonthAgeIntroVideoActivity and logs a ClickVideo
 * event.
 */
package com.cylebex.enlighten.activity.courses.core.monthage.introduction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo
import com.cylebex.enlighten.interfaces.OnIntroItemVideoClickListener
import com.cylebex.enlighten.itemview.monthage.IntroductionItemViewBinder
import com.cylebex.enlighten.mvp.contract.MonthAgeIntroContract
import com.cylebex.enlighten.mvp.presenter.MonthAgeIntroPresenter
import com.cylebex.enlighten.util.startActivitySafely
import javax.inject.Inject

class MonthAgeIntroActivity : BaseActivity(), MonthAgeIntroContract.View, OnIntroItemVideoClickListener {

    var age = 0
    var moduleType: String? = ""

    @Inject
    lateinit var presenter: MonthAgeIntroPresenter
    private lateinit var rvIntro: RecyclerView
    val adapter = MultiTypeAdapter()
    /**
     * One map is reused for every click, so the VideoName and Module values are overwritten each
     * time rather than added.
     */
    private val eventParams: ArrayMap<String, Any?> = ArrayMap()

    private fun initView() {
        moduleType = intent.getStringExtra("type")
        age = intent.getIntExtra("age", 0)
        rvIntro = findViewById(R.id.rv_intro)
        rvIntro.layoutManager = LinearLayoutManager(this)
        // The binder gets this activity as its listener, which sends item clicks to
        // onIntroItemVideoClickListener.
        adapter.register(MultiBitrateVideoInfo::class.java, IntroductionItemViewBinder(this))
        // Starts empty, so the list can render before the presenter answers.
        adapter.items = ArrayList<MultiBitrateVideoInfo>()
        rvIntro.adapter = adapter
    }

    override fun getIntroListSuccess(list: List<MultiBitrateVideoInfo>) {
        (rvIntro.adapter as? MultiTypeAdapter)?.let {
            it.items = list
            it.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_month_age_intrduction)
        // Injection must come before attachView because presenter is lateinit. initView must run
        // before initData so that age and moduleType are read from the intent before the request.
        MainApplication.getInstance().baseComponent.inject(this)
        presenter.attachView(this)
        initView()
        initData()
    }

    override fun getPageName(): String {
        return "PCModuleIntroList"
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bar styling is reapplied each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            SystemUtils.setStatusBarFullTransparentAndHideNavi(this)
            SystemUtils.StatusBarMode(this, true)
        }
    }

    override fun onIntroItemVideoClickListener(item: MultiBitrateVideoInfo) {
        // The position is found by equality in the current items; an item that is not found gives
        // -1.
        val pos = adapter.items.indexOf(item)
        val list = adapter.items as ArrayList<MultiBitrateVideoInfo>
        // The prev/next buttons are turned off (false) and this page's name is passed as the
        // source, with PCArtVideo as the video type and an empty SKU name.
        MonthAgeIntroVideoActivity.start(this, pos, item, list, false,
                pageName, "PCArtVideo", "")
        BuryDataManager.getInstance().eventUb(pageName, "ClickVideo", eventParams.apply {
            put("VideoName", item.name)
            put("Module", moduleType)
        })
    }

    private fun initData() {
        // A null module type is sent as an empty string.
        presenter.getIntroList(age, moduleType ?: "")
    }

    companion object {
        /**
         * 启动月龄介绍界面
         * @param context 上下文
         * @param age 月龄
         * @param type 模块类型
         */
        fun start(context: Context, age: Int, type: String) {
            val intent = Intent(context, MonthAgeIntroActivity::class.java).apply {
                putExtra("age", age)
                putExtra("type", type)
            }
            intent.startActivitySafely(context)
        }
    }
}
