/*
 * Shows search suggestions as one grouped list. On a successful result, the book group and the
 * book-list group are flattened into one list: each non-empty group gets a title row, and each
 * entry is tagged with a searchType. The list goes to a MultiTypeAdapter, which picks a row binder
 * by each item's class. onViewCreated binds views before initRecyclerView, because the callbacks
 * use the adapter and binder created there. An empty result or a failure hides the list.
 */
package com.cylebex.enlighten.fragment.search

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.search.SearchBookContract
import com.cylebex.enlighten.bean.SearchBookBean
import com.cylebex.enlighten.bean.SearchResultTitleBean
import com.cylebex.enlighten.bean.SearchSuggestBean
import com.cylebex.enlighten.fragment.BaseFragment
import com.cylebex.enlighten.itemview.search.SearchResultTitleItemBinder
import com.cylebex.enlighten.itemview.search.SearchSuggestItemBinder

import me.drakeet.multitype.MultiTypeAdapter

/**
 * 搜索--书籍、书单
 */
class SearchSuggestFragment : BaseFragment(), SearchBookContract.View {

    /**
     * Assigned by ButterKnife in onViewCreated; using it earlier throws, since it is lateinit.
     */
    @BindView(R.id.rv_search_suggest) lateinit var rvSearchSuggest: RecyclerView

    private lateinit var unBinder: Unbinder

    /**
     * Kept as a field so each new result can pass its search word to the rows.
     */
    private lateinit var searchSuggestItemBinder: SearchSuggestItemBinder

    lateinit var adapter: MultiTypeAdapter

    override fun getPageName(): String = "NRSearch"

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_suggest, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Unbinder is kept so onDestroyView can release these bindings.
        unBinder = ButterKnife.bind(this, view)
        initRecyclerView()
        initData()
    }

    private fun initRecyclerView() {
        rvSearchSuggest.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter()
        searchSuggestItemBinder = SearchSuggestItemBinder(pageName)
        // Rows are matched to binders by item class, so each class placed in items needs a
        // registration here.
        adapter.register(SearchBookBean::class.java, searchSuggestItemBinder)
        adapter.register(SearchResultTitleBean::class.java, SearchResultTitleItemBinder(pageName))
        // Starts empty so the list can be attached before any result arrives.
        adapter.items = ArrayList()
        rvSearchSuggest.setAdapter(adapter)
    }

    override fun getSuggestSearchSuccess(searchWord: String, suggestBean: SearchSuggestBean) {
        val items = ArrayList<Any>()
        // Example: two books and no book lists give [title "听书", book, book]. When book lists
        // exist, a "书单" title and its entries follow the books.
        if (!suggestBean.bookData.isNullOrEmpty()) {
            val titleBean = SearchResultTitleBean("听书")
            items.add(titleBean)
            for (bookBean in suggestBean.bookData) {
                bookBean.searchType = 1
                items.add(bookBean)
            }
        }
        if (!suggestBean.bookListData.isNullOrEmpty()) {
            val titleBean = SearchResultTitleBean("书单")
            items.add(titleBean)
            for (bookListBean in suggestBean.bookListData) {
                bookListBean.searchType = 2
                items.add(bookListBean)
            }
        }

        // When both groups are null or empty, the list is hidden instead of keeping old rows on
        // screen.
        if (items.isEmpty()) {
            rvSearchSuggest.visibility = View.GONE
        } else {
            rvSearchSuggest.visibility = View.VISIBLE
            // Set before the refresh so that rebound rows use the new word.
            searchSuggestItemBinder.searchWord = searchWord
            adapter.items = items
            rvSearchSuggest.adapter?.notifyDataSetChanged()
        }
    }

    override fun getSuggestSearchFail() {
        // The adapter keeps its previous items; only visibility changes.
        rvSearchSuggest.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unBinder.unbind()
    }

    private fun initData() {

    }
}
