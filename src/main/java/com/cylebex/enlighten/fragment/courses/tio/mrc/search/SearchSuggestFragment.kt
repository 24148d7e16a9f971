/*
 * Shows search suggestions for the typed word as book rows and book-list rows, each group under
 * its own title, and hides the list when nothing matches or the request fails. initView creates
 * the adapter and keeps the SearchSuggestItemBinder in a field, so getSuggestSearchSuccess can
 * give it the current word before the rows rebind. Each success builds a fresh item list and
 * stamps every entry's searchType, 1 for books and 2 for book lists. The callbacks use lateinit
 * fields set in onViewCreated and initView, so they must arrive after the view exists.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc.search

import android.os.Bundle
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
import com.cylebex.enlighten.bean.SearchBookBean
import com.cylebex.enlighten.bean.SearchResultTitleBean
import com.cylebex.enlighten.bean.SearchSuggestBean
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.search.SearchResultTitleItemBinder
import com.cylebex.enlighten.itemview.search.SearchSuggestItemBinder
import com.cylebex.enlighten.mvp.contract.SearchBookContract

/**
 *  搜索联想词
 *
 */
class SearchSuggestFragment: BaseFragment(), SearchBookContract.View {

    @BindView(R.id.rv_search_suggest)
    lateinit var rvSearchSuggest: RecyclerView
    lateinit var adapter: MultiTypeAdapter
    private lateinit var unbinder: Unbinder
    /**
     * Only SearchBookBean and SearchResultTitleBean are registered, so entries from both groups go
     * through this one binder, with the searchType set below separating them.
     */
    private lateinit var searchSuggestItemBinder: SearchSuggestItemBinder

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_suggest, container, false)
    }

    override fun getPageName(): String = "NRSearch"

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        initView()
        initData()
    }

    fun initData() {

    }

    override fun getSuggestSearchSuccess(searchWord: String, suggestBean: SearchSuggestBean) {
        // A new list is built on each call and swapped into adapter.items, unlike the result page,
        // which mutates a shared list.
        val displayItems = arrayListOf<Any>()
        if (suggestBean.bookData != null && suggestBean.bookData.isNotEmpty()) {
            displayItems.add(SearchResultTitleBean("听书"))
            suggestBean.bookData.forEach {
                // This writes searchType onto the beans passed in, so the caller's objects are
                // changed too.
                it.searchType = 1
                displayItems.add(it)
            }
        }

        if (suggestBean.bookListData != null && suggestBean.bookListData.isNotEmpty()) {
            displayItems.add(SearchResultTitleBean("书单"))
            suggestBean.bookListData.forEach {
                it.searchType = 2
                displayItems.add(it)
            }
        }
        // When there is nothing to show, the adapter keeps its previous items and only the
        // visibility changes.
        if (displayItems.isEmpty()) {
            rvSearchSuggest.visibility = View.GONE
        } else {
            rvSearchSuggest.visibility = View.VISIBLE
            // The word is set before the notify, so the rebound rows read the new word and not the
            // previous one.
            searchSuggestItemBinder.searchWord = searchWord
            adapter.items = displayItems
            rvSearchSuggest.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * On failure the list is hidden but its old items stay in the adapter.
     */
    override fun getSuggestSearchFail() {
        rvSearchSuggest.visibility = View.GONE
    }

    fun initView() {
        rvSearchSuggest.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter()
        searchSuggestItemBinder = SearchSuggestItemBinder(pageName)
        adapter.register(SearchBookBean::class.java, searchSuggestItemBinder)
        adapter.register(SearchResultTitleBean::class.java, SearchResultTitleItemBinder(pageName))
        // The list starts empty until the first successful suggestion call fills it.
        adapter.items = arrayListOf<Any>()
        rvSearchSuggest.adapter = adapter
    }

}
