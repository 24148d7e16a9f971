/*
 * Shows a vertical list of book lists passed in through the launching Intent, with a load-finished
 * footer row at the end. The companion start method puts the list under the "book_list" extra.
 * onCreate binds views, then initView sets up the adapter and its item binders, then initData
 * reads the extra back and fills the list. initData relies on the adapter that initView creates,
 * so that order must stay.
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
import com.cylebex.enlighten.bean.BookListBean
import com.cylebex.enlighten.bean.SearchLoadFinishBean
import com.cylebex.enlighten.itemview.search.SearchLoadFinishItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultBookListItemBinder
import com.cylebex.enlighten.util.startActivitySafely

/**
 * 全部书单
 */
class SearchBookListActivity : BaseActivity() {

    @BindView(R.id.rv_book_list)
    lateinit var rvBookList: RecyclerView

    lateinit var unBinder: Unbinder

    lateinit var bookListAdapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_book_list)
        // Binding must happen before initView, because rvBookList is only assigned by ButterKnife.
        unBinder = ButterKnife.bind(this)
        initView()
        initData()
    }

    fun initData() {
        val bookList = intent.getParcelableArrayListExtra<BookListBean>("book_list")
        // If the extra is missing or empty, no adapter is attached and the screen stays blank,
        // with no footer either.
        if (bookList.isNullOrEmpty()) return
        val items = mutableListOf<Any>()
        items.addAll(bookList)
        // The footer is always the last row, so 3 book lists give 4 rows.
        items.add(SearchLoadFinishBean())
        bookListAdapter.items = items
        rvBookList.adapter = bookListAdapter
    }

    fun initView() {
        rvBookList.layoutManager = LinearLayoutManager(this)
        bookListAdapter = MultiTypeAdapter()
        // Each item class placed in the list must be registered here, or the adapter cannot bind
        // it.
        bookListAdapter.register(BookListBean::class.java, SearchResultBookListItemBinder(pageName, "ClickBookList"))
        bookListAdapter.register(SearchLoadFinishBean::class.java, SearchLoadFinishItemBinder())
    }

    override fun onDestroy() {
        super.onDestroy()
        unBinder.unbind()
    }

    override fun getPageName() = "NRReadSearchBL"

    companion object {

        fun start(context: Context, list: List<BookListBean>) {
            val intent = Intent(context, SearchBookListActivity::class.java)
            // The cast requires the caller's list to be an ArrayList at runtime; any other List
            // type throws ClassCastException.
            intent.putExtra("book_list", list as ArrayList<BookListBean>)
            intent.startActivitySafely(context)
        }
    }
}
