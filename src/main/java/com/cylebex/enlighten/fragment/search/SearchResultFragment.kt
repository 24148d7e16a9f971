/*
 * Shows search results as one mixed list: refreshSearchData rebuilds the shared items list into a
 * books section and a book-list section, each headed by a title item and capped at five entries.
 * When both sections are empty, it shows an empty-state block followed by the given hot-search
 * recommendations instead. The MultiTypeAdapter set up in onViewCreated maps each item class to
 * its binder, so the order of items is the on-screen order. Each refresh also logs whether content
 * was shown, merging in parameters from the hosting SearchBookActivity.
 */
package com.cylebex.enlighten.fragment.search

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.search.SearchBookActivity
import com.cylebex.enlighten.activity.search.SearchBookContract
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.BookBean
import com.cylebex.enlighten.bean.BookListBean
import com.cylebex.enlighten.bean.DefaultTitleBean
import com.cylebex.enlighten.bean.HotSearchBean
import com.cylebex.enlighten.bean.ReadingDividerBean
import com.cylebex.enlighten.bean.SearchResultBean
import com.cylebex.enlighten.bean.SearchResultEmptyBean
import com.cylebex.enlighten.bean.SearchResultTitleBean
import com.cylebex.enlighten.fragment.BaseFragment
import com.cylebex.enlighten.itemview.DefaultTitleItemBinder
import com.cylebex.enlighten.itemview.ReadingDividerItemDelegate
import com.cylebex.enlighten.itemview.search.SearchResultBookListItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultEmptyItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultListenItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultRecommendItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultTitleItemBinder
import me.drakeet.multitype.MultiTypeAdapter
import java.util.ArrayList

class SearchResultFragment : BaseFragment(), SearchBookContract.View {
    @BindView(R.id.rv_search_result)
    lateinit var rvSearchResult: RecyclerView

    /**
     * The adapter holds this same list object, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private val items = ArrayList<Any>()
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var unBinder: Unbinder

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before setupRecyclerView, which reads rvSearchResult; the Unbinder
        // kept here is released in onDestroyView.
        unBinder = ButterKnife.bind(this, view)
        setupRecyclerView()

        initData()
    }

    private fun setupRecyclerView() {
        rvSearchResult.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter()
        // Items are dispatched by their class, so each bean type added to items needs a
        // registration here.
        adapter.register(SearchResultTitleBean::class.java, SearchResultTitleItemBinder(pageName))
        adapter.register(BookListBean::class.java, SearchResultBookListItemBinder(pageName, "ClickBookListAfter"))
        adapter.register(BookBean::class.java, SearchResultListenItemBinder(pageName, "ClickBookAfter"))
        adapter.register(ReadingDividerBean::class.java, ReadingDividerItemDelegate())
        adapter.register(SearchResultEmptyBean::class.java, SearchResultEmptyItemBinder())
        adapter.register(DefaultTitleBean::class.java, DefaultTitleItemBinder())
        adapter.register(HotSearchBean::class.java, SearchResultRecommendItemBinder())
        // Hands over the items list itself, which refreshSearchData later mutates in place.
        adapter.setItems(items)
        rvSearchResult.adapter = adapter
    }

    /**
     * Must be called only after onViewCreated, since it uses the adapter and RecyclerView.
     * Example: 8 books and no book lists give one title item holding all 8 books, followed by the
     * first 5 books.
     */
    fun refreshSearchData(searchWord: String, searchResultBean: SearchResultBean, hotList: ArrayList<HotSearchBean>) {
        items.clear()
        // Each section shows at most five entries
        if (searchResultBean.bookData != null && searchResultBean.bookData.isNotEmpty()) {
            items.add(SearchResultTitleBean("听书", 1, searchResultBean.bookData))
            if (searchResultBean.bookData.size > 5) {
                // subList is only a view of the first five elements; addAll copies those elements
                // into items.
                items.addAll(searchResultBean.bookData.subList(0, 5))
            } else {
                items.addAll(searchResultBean.bookData)
            }
        }
        if (searchResultBean.bookListData != null && searchResultBean.bookListData.isNotEmpty()) {
            items.add(ReadingDividerBean())
            items.add(SearchResultTitleBean("书单", 2, bookListData = searchResultBean.bookListData))
            if (searchResultBean.bookListData.size > 5) {
                items.addAll(searchResultBean.bookListData.subList(0, 5))
            } else {
                items.addAll(searchResultBean.bookListData)
            }
        }
        // Nothing found: show the empty state followed by recommendations
        if (items.isEmpty()) {
            items.add(SearchResultEmptyBean(searchWord))
            items.add(ReadingDividerBean())
            items.add(DefaultTitleBean("为您推荐"))
            items.addAll(hotList)

            BuryDataManager.getInstance().eventUb(pageName, "ClickSearchButton", ArrayMap<String, Any>().apply {
                put("AfterStatus", "NoContent")
                // Requires the host activity to be a SearchBookActivity, otherwise the cast
                // throws.
                putAll((activity as SearchBookActivity).eventParamsMap)
            })
        } else {
            BuryDataManager.getInstance().eventUb(pageName, "ClickSearchButton", ArrayMap<String, Any>().apply {
                put("AfterStatus", "ShowContent")
                putAll((activity as SearchBookActivity).eventParamsMap)
            })
        }
        adapter.notifyDataSetChanged()

        // Returns to the top so a new result list is not shown at the previous scroll offset.
        rvSearchResult.scrollToPosition(0)
    }

    /**
     * This name is passed to the title and result binders and used in the logged events.
     */
    override fun getPageName() = "NRSearch"

    override fun onDestroyView() {
        super.onDestroyView()
        // After unbinding, rvSearchResult must not be used until the view is created again.
        unBinder.unbind()
    }

    private fun initData() {
    }
}
