/*
 * Shows the search page's history words and hot-search grid, filled through
 * SearchBookContract.View callbacks that show a section with data or hide it on failure.
 * ButterKnife binds the views in onViewCreated, then initView sets up the grid adapter, and
 * onDestroyView releases the binding. History words become tappable views that send the word to
 * the host activity. The clear button asks for confirmation before asking the activity to clear
 * history. Each display and tap logs an event built from the host's eventParamsMap, so the host
 * must be SearchBookActivity.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc.search

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.view.FloatLayout
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.search.SearchHotItemBinder
import com.cylebex.enlighten.mvp.contract.SearchBookContract
import com.cylebex.enlighten.view.CommonTipDialog

/**
 * Contract callbacks touch lateinit views and the adapter, so they must arrive only after
 * onViewCreated has run.
 */
class SearchHistoryFragment : BaseFragment(), SearchBookContract.View {
    @BindView(R.id.cl_search_history)
    lateinit var clSearchHistory: ConstraintLayout
    @BindView(R.id.fl_search_history)
    lateinit var flSearchHistory: FloatLayout
    @BindView(R.id.cl_search_hot)
    lateinit var clSearchHot: ConstraintLayout
    @BindView(R.id.rv_search_hot)
    lateinit var rvSearchHot: RecyclerView
    lateinit var adapter: MultiTypeAdapter
    private lateinit var unBinder: Unbinder

    /**
     * Used as the event page for every logged event and handed to the hot-item binder.
     */
    override fun getPageName(): String {
        return "NRSearch"
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unBinder = ButterKnife.bind(this, view)
        initView()
        initData()
    }

    fun initView() {
        // Two columns, so five hot items fill three rows, with one item in the last row.
        rvSearchHot.layoutManager = GridLayoutManager(context, 2)
        adapter = MultiTypeAdapter()
        // Only HotSearchBean is registered, so any list given to this adapter must hold just that
        // type.
        adapter.register(HotSearchBean::class.java, SearchHotItemBinder(pageName))
        // Starts empty so the grid can be drawn before the first hot-search result arrives.
        adapter.items = arrayListOf<Any>()
        rvSearchHot.adapter = adapter
    }

    fun initData() {

    }

    override fun getHotSearchSuccess(list: List<HotSearchBean>) {
        clSearchHot.visibility = View.VISIBLE
        // Replaces the whole list rather than merging, then redraws every row.
        adapter.items = list
        rvSearchHot.adapter?.notifyDataSetChanged()
    }

    override fun getHotSearchFail() {
        clSearchHot.visibility = View.GONE
    }

    override fun getHistorySearchSuccess(list: List<String>) {
        clSearchHistory.visibility = View.VISIBLE

        // Clears the earlier chips so a repeated callback does not duplicate words. An empty list
        // leaves the section visible but with no chips.
        flSearchHistory.removeAllViews()

        for (s in list) {
            // Inflated against the FloatLayout without attaching, so its layout params fit that
            // parent. It is added at the end of each pass.
            val historyView = LayoutInflater.from(activity).inflate(R.layout.view_search_float_child, flSearchHistory, false) as TextView
            historyView.text = s
            historyView.setOnClickListener {
                // 更新搜索框搜索词
                (activity as SearchBookActivity).updateSearchWord(historyView.text.toString().trim())

                // 埋点 - 点击历史词
                BuryDataManager.getInstance().eventUb(
                        pageName, "ClickHistoryBook",
                        ArrayMap<String, Any>().apply {
                            // Logs the untrimmed word, while the search box gets the trimmed text.
                            // A BookName key in eventParamsMap would overwrite this value.
                            put("BookName", s)
                            putAll((activity as SearchBookActivity).eventParamsMap)
                        })
            }
            flSearchHistory.addView(historyView)
        }

        // 埋点 - 展示历史搜索
        BuryDataManager.getInstance().eventUb(pageName, "ShowHistorySearch", (activity as SearchBookActivity).eventParamsMap)
    }

    override fun getHistorySearchFail() {
        clSearchHistory.visibility = View.GONE
    }

    @OnClick(R.id.iv_clear_history)
    fun onClearHistory() {
        val dialog = CommonTipDialog.makeCustomDialog("提示", "确定删除全部历史记录？")

        // Confirming dismisses the dialog first, then clears history and logs the event.
        dialog.setRightListener {
            // 关闭dialog
            dialog.dismiss()

            // 清空历史搜索
            (activity as SearchBookActivity).clearHistory()

            // 埋点 - 点击删除弹框确认
            BuryDataManager.getInstance().eventUb(pageName, "ClickDeletePopOK", (activity as SearchBookActivity).eventParamsMap)
        }

        // Cancelling only logs the event here.
        dialog.setLeftListener {
            // 埋点 - 点击删除弹框取消
            BuryDataManager.getInstance().eventUb(pageName, "ClickDeletePopCancel", (activity as SearchBookActivity).eventParamsMap)
        }

        // Both events below are logged as soon as the dialog opens, whatever the user picks later.
        dialog.show(childFragmentManager, "CommonTipDialog")

        // 埋点 - 展示删除弹框
        BuryDataManager.getInstance().eventUb(pageName, "ShowDeletePop", (activity as SearchBookActivity).eventParamsMap)
        // 埋点 - 点击删除历史
        BuryDataManager.getInstance().eventUb(pageName, "ClickDeleteHistory", (activity as SearchBookActivity).eventParamsMap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unBinder.unbind()
    }
}
