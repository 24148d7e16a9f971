/*
 * Shows the search page's history words and hot-search grid, filled by the host activity through
 * the SearchBookContract.View callbacks. onViewCreated binds the views with ButterKnife and builds
 * the grid adapter, and only then can the history and hot-search callbacks fill them. Taps on a
 * history word, the clear button or the unfold arrow call back into the host, which is cast to
 * SearchBookActivity, and log an event with BuryDataManager under pageName. The history layout's
 * tag is the one piece of state kept between refreshes: it records whether the list has been
 * unfolded.
 */
package com.cylebex.enlighten.fragment.search

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.cylebex.common.view.FloatLayout
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.search.SearchBookActivity
import com.cylebex.enlighten.activity.search.SearchBookContract
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.fragment.BaseFragment
import com.cylebex.enlighten.itemview.search.SearchHotItemBinder
import com.cylebex.enlighten.view.CommonTipDialog

import me.drakeet.multitype.MultiTypeAdapter

class SearchHistoryFragment : BaseFragment(), SearchBookContract.View {
    /**
     * Set in initView, so getHotSearchSuccess must not run before onViewCreated or this lateinit
     * read throws.
     */
    lateinit var adapter:MultiTypeAdapter
    @BindView(R.id.cl_search_history)
    lateinit var clSearchHistory: ConstraintLayout

    @BindView(R.id.fl_search_history)
    lateinit var flSearchHistory: FloatLayout

    @BindView(R.id.cl_search_hot)
    lateinit var clSearchHot: ConstraintLayout

    @BindView(R.id.rv_search_hot)
    lateinit var rvSearchHot: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_history, container, false)
    }

    private lateinit var unBinder: Unbinder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView because it fills the lateinit view fields; the Unbinder is kept
        // so onDestroyView can release them.
        unBinder = ButterKnife.bind(this, view)
        initView()
        initData()
    }

    private fun initView() {
        // Hot-search entries are laid out two per row.
        rvSearchHot.layoutManager = GridLayoutManager(context, 2)
        adapter = MultiTypeAdapter()
        // Each HotSearchBean is drawn by SearchHotItemBinder, which is given this fragment's
        // pageName.
        adapter.register(HotSearchBean::class.java, SearchHotItemBinder(pageName))
        adapter.items = arrayListOf()
        rvSearchHot.adapter = adapter
    }

    private fun initData() {
    }

    @OnClick(R.id.tv_clear_history)
    fun onClearHistory() {
        val dialog = CommonTipDialog.makeCustomDialog("提示", "确定删除全部历史记录？")
        dialog.setRightListener(object : CommonTipDialog.RightClickListener {
            override fun onRightClick() {
                dialog.dismiss()
                (activity as SearchBookActivity).clearHistory()
                BuryDataManager.getInstance().eventUb(pageName, "ClickDeletePopOK",(activity as SearchBookActivity).getEventParamsMap())
            }
        })
        dialog.setLeftListener(object :CommonTipDialog.LeftClickListener{
            override fun onLeftClick() {
                BuryDataManager.getInstance().eventUb(pageName, "ClickDeletePopCancel",(activity as SearchBookActivity).getEventParamsMap())
            }
        })
        dialog.show(childFragmentManager, "CommonTipDialog")
        // This and the next event are logged on every tap of the clear button, before the user
        // answers the dialog.
        BuryDataManager.getInstance().eventUb(pageName, "ShowDeletePop",(activity as SearchBookActivity).getEventParamsMap())

        BuryDataManager.getInstance().eventUb(pageName, "ClickDeleteHistory",(activity as SearchBookActivity).getEventParamsMap())
    }

    override fun getHistorySearchSuccess(list: MutableList<String>) {
        clSearchHistory.visibility = View.VISIBLE
        // Dropping every child each time means repeated results replace the chips instead of
        // adding to them.
        flSearchHistory.removeAllViews()
        // The unfold arrow is shown until the history list has been expanded once
        if (flSearchHistory.tag!=true){
            val v = LayoutInflater.from(activity).inflate(R.layout.view_search_float_child_arrow,flSearchHistory,false) as IconFontTextView
            v.setOnClickListener(object:View.OnClickListener{
                override fun onClick(p0: View?) {
                    v.visibility=View.GONE
                    // The tag set to true keeps the arrow out on later refreshes, so once unfolded
                    // the list stays at four lines.
                    flSearchHistory.tag = true
                    flSearchHistory.maxLines = 4
                    BuryDataManager.getInstance().eventUb(pageName, "ClickHistoryUnfold",(activity as SearchBookActivity).getEventParamsMap())
                }

            })
            flSearchHistory.addView(v)
        }
        list.forEach { word ->
            val view = LayoutInflater.from(activity).inflate(R.layout.view_search_float_child,flSearchHistory,false) as TextView
            view.text = word
            view.setOnClickListener {
                (activity as SearchBookActivity).updateSearchWord(view.text.toString().trim())
                // BookName is put first and the activity's map is added after it, so a BookName
                // key in that map would win; for example, tapping "abc" logs BookName=abc plus the
                // shared params.
                BuryDataManager.getInstance().eventUb(pageName, "ClickHistoryBook",ArrayMap<String,Any>().apply {put("BookName",word)}.apply { putAll((activity as SearchBookActivity).getEventParamsMap()) })
            }
            flSearchHistory.addView(view)
        }
        // Logged on every successful history load, including reloads after a clear.
        BuryDataManager.getInstance().eventUb(pageName, "ShowHistorySearch",(activity as SearchBookActivity).getEventParamsMap())
    }

    override fun getHistorySearchFail() {
        // Only the block is hidden; the old chips stay in flSearchHistory until the next success
        // replaces them.
        clSearchHistory.visibility = View.GONE
    }

    override fun getHotSearchSuccess(list: MutableList<HotSearchBean>) {
        clSearchHot.visibility = View.VISIBLE
        // The whole list is swapped, so notifyDataSetChanged redraws every cell rather than
        // animating changes.
        adapter.items = list
        rvSearchHot.adapter?.notifyDataSetChanged()
    }

    override fun getHotSearchFail() {
        clSearchHot.visibility = View.GONE

    }

    override fun getPageName(): String {
        return "NRSearch"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bindings made in onViewCreated; the bound fields must not be used after
        // this.
        unBinder.unbind()
    }

}
