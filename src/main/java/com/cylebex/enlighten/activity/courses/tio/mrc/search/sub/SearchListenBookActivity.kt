/*
 * Lists listen-book results handed over in the "listen_list" Intent extra and adds a load-finished
 * footer row after them. It follows the same lifecycle as the book-list screen: start packs the
 * list, onCreate binds views, and initView registers the binders before initData builds the rows.
 * Item clicks are reported with the "NRSearchBook" page name and the "ClickBook" label.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc.search.sub

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.BookBean
import com.cylebex.enlighten.bean.SearchLoadFinishBean
import com.cylebex.enlighten.itemview.search.SearchLoadFinishItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultListenItemBinder
import com.cylebex.enlighten.util.startActivitySafely

/**
 *  全部听书
 */
class SearchListenBookActivity : BaseActivity() {

    @BindView(R.id.rv_listen_book)
    lateinit var rvListenBook: RecyclerView

    lateinit var unBinder: Unbinder
    lateinit var listenBookAdapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_listen_book)
        // The unbinder kept here is released in onDestroy, and it must exist before rvListenBook
        // is used.
        unBinder = ButterKnife.bind(this)
        initView()
        initData()
    }

    fun initData() {
        val list = intent.getParcelableArrayListExtra<BookBean>("listen_list")
        // A null or empty list returns early, so no adapter is set and the footer is not shown.
        if (list.isNullOrEmpty()) return
        val items = mutableListOf<Any>()
        items.addAll(list)
        // SearchLoadFinishBean is appended after the books, so 5 books make 6 rows.
        items.add(SearchLoadFinishBean())
        listenBookAdapter.items = items
        rvListenBook.adapter = listenBookAdapter
    }

    fun initView() {
        rvListenBook.layoutManager = LinearLayoutManager(this)
        listenBookAdapter = MultiTypeAdapter()
        // pageName comes from getPageName below, so renaming the page changes what item clicks
        // report.
        listenBookAdapter.register(BookBean::class.java, SearchResultListenItemBinder(pageName, "ClickBook"))
        listenBookAdapter.register(SearchLoadFinishBean::class.java, SearchLoadFinishItemBinder())
    }

    override fun onDestroy() {
        super.onDestroy()
        unBinder.unbind()
    }

    override fun getPageName(): String = "NRSearchBook"

    companion object {

        fun start(context: Context, list: List<BookBean>) {
            val intent = Intent(context, SearchListenBookActivity::class.java)
            // This only works when the list is really an ArrayList, because the cast fails for
            // other List implementations.
            intent.putExtra("listen_list", list as ArrayList<BookBean>)
            intent.startActivitySafely(context)
        }
    }
}
