/*
 * Builds one scrolling list of search results from a SearchResultBean. It shows a titled section
 * of up to five books, then a divider and a titled section of up to five book lists; when both are
 * empty, it shows an empty-state row, a divider, a title and the hot-search items passed in.
 * initView registers one binder per bean class on a MultiTypeAdapter backed by displayItems, so
 * refreshSearchData only rewrites that list in place and notifies the adapter. Each refresh also
 * sends a "ClickSearchButton" event tagged ShowContent or NoContent. onViewCreated must run before
 * refreshSearchData, because adapter and rvSearchResult are lateinit.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc.search

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.BookBean
import com.cylebex.enlighten.bean.BookListBean
import com.cylebex.enlighten.bean.DefaultTitleBean
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.bean.ReadingDividerBean
import com.cylebex.enlighten.bean.SearchResultBean
import com.cylebex.enlighten.bean.SearchResultEmptyBean
import com.cylebex.enlighten.bean.SearchResultTitleBean
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.DefaultTitleItemBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingDividerItemDelegate
import com.cylebex.enlighten.itemview.search.SearchResultBookListItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultEmptyItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultListenItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultRecommendItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultTitleItemBinder
import com.cylebex.enlighten.mvp.contract.SearchBookContract

/**
 *  搜索结果页
 *
 */
class SearchResultFragment: BaseFragment(), SearchBookContract.View {

    /**
     * Filled by ButterKnife.bind in onViewCreated and released by unbinder in onDestroyView.
     */
    @BindView(R.id.rv_search_result)
    lateinit var rvSearchResult: RecyclerView
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var unbinder: Unbinder
    /**
     * The adapter is given this same list instance in initView, and refreshSearchData clears and
     * refills it rather than replacing it, so the adapter only sees changes through
     * notifyDataSetChanged.
     */
    val displayItems = arrayListOf<Any>()

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_result, container, false)
    }

    override fun getPageName(): String = "NRSearch"

    /**
     * Each item's class selects its row binder, so an item whose class is not registered here
     * cannot be shown; the book and book-list binders get different event names for their clicks.
     */
    fun initView() {
        rvSearchResult.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter()
        adapter.register(SearchResultTitleBean::class.java, SearchResultTitleItemBinder(pageName))
        adapter.register(BookListBean::class.java, SearchResultBookListItemBinder(pageName, "ClickBookListAfter"))
        adapter.register(BookBean::class.java, SearchResultListenItemBinder(pageName, "ClickBookAfter"))
        adapter.register(ReadingDividerBean::class.java, ReadingDividerItemDelegate())
        adapter.register(SearchResultEmptyBean::class.java, SearchResultEmptyItemBinder())
        adapter.register(DefaultTitleBean::class.java, DefaultTitleItemBinder())
        adapter.register(HotSearchBean::class.java, SearchResultRecommendItemBinder())
        adapter.items = displayItems
        rvSearchResult.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unbinder is only assigned in onViewCreated, so this relies on that having run for the
        // same view.
        unbinder.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding has to come before initView, because it is what assigns rvSearchResult.
        unbinder = ButterKnife.bind(this, view)
        initView()
        initData()
    }

    fun initData() {

    }

    fun refreshSearchData(searchWord: String, searchResultBean: SearchResultBean, hotList: java.util.ArrayList<HotSearchBean>) {
        displayItems.clear()
        // The header gets type 1 and the full bookData even though at most five rows follow; for
        // example, eight books give one title plus the first five BookBean rows.
        if (searchResultBean.bookData != null && searchResultBean.bookData.isNotEmpty()) {
            displayItems.add(SearchResultTitleBean("听书", 1, searchResultBean.bookData))
            if (searchResultBean.bookData.size > 5) {
                displayItems.addAll(searchResultBean.bookData.subList(0, 5))
            } else {
                displayItems.addAll(searchResultBean.bookData)
            }
        }
        if (searchResultBean.bookListData != null && searchResultBean.bookListData.isNotEmpty()) {
            // The divider is added even when there is no book section, so a result with only book
            // lists starts with a divider.
            displayItems.add(ReadingDividerBean())
            displayItems.add(SearchResultTitleBean("书单", 2, bookListData = searchResultBean.bookListData))
            if (searchResultBean.bookListData.size > 5) {
                displayItems.addAll(searchResultBean.bookListData.subList(0, 5))
            } else {
                displayItems.addAll(searchResultBean.bookListData)
            }
        }
        // This is true only when both bookData and bookListData were null or empty, since each
        // section adds at least a title.
        if (displayItems.isEmpty()) {
            displayItems.add(SearchResultEmptyBean(searchWord))
            // 分割线
            displayItems.add(ReadingDividerBean())
            // 为您推荐
            displayItems.add(DefaultTitleBean("为您推荐"))
            // Unlike the two result sections, the hot list is added whole, with no five-item cap.
            displayItems.addAll(hotList)
            BuryDataManager.getInstance().eventUb(pageName, "ClickSearchButton", ArrayMap<String, Any>().apply {
                put("AfterStatus", "NoContent")
                // The cast requires the host activity to be a SearchBookActivity, or it throws
                // ClassCastException; its parameters are merged in after AfterStatus and could
                // overwrite that key.
                putAll((activity as SearchBookActivity).eventParamsMap)
            })
        } else {
            BuryDataManager.getInstance().eventUb(pageName, "ClickSearchButton", ArrayMap<String, Any>().apply {
                put("AfterStatus", "ShowContent")
                putAll((activity as SearchBookActivity).eventParamsMap)
            })
        }
        // A full rebind is used because the whole list was rebuilt, and the scroll resets so a new
        // search is shown from the top.
        adapter.notifyDataSetChanged()
        rvSearchResult.scrollToPosition(0)
    }

}
