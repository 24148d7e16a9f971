/*
 * Shows a list of book lists passed in by the caller, ending with a load-finished footer row.
 * start packs the list into the intent under the key "book_list". onCreate binds the views,
 * registers one item binder per row type, then reads that extra back and hands the rows to the
 * adapter. The adapter is attached to the RecyclerView only once there are rows to show.
 */
package com.cylebex.enlighten.activity.search.sub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.BookListBean
import com.cylebex.enlighten.bean.SearchLoadFinishBean
import com.cylebex.enlighten.itemview.search.SearchLoadFinishItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultBookListItemBinder
import me.drakeet.multitype.MultiTypeAdapter
import java.util.ArrayList

/**
 * 查看书单
 */
class SearchBookListActivity : BaseActivity() {

    @BindView(R.id.rv_book_list)
    lateinit var rvBookList: RecyclerView

    lateinit var unBinder: Unbinder

    private lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_book_list)
        // Binding must follow setContentView and come before setupAdapter, which touches the
        // lateinit rvBookList.
        unBinder = ButterKnife.bind(this)
        setupAdapter()
        loadBookList()
    }

    private fun setupAdapter() {
        rvBookList.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter()
        adapter.register(BookListBean::class.java, SearchResultBookListItemBinder(pageName, "ClickBookList"))
        adapter.register(SearchLoadFinishBean::class.java, SearchLoadFinishItemBinder())
    }

    private fun loadBookList() {
        val bookList = intent.getParcelableArrayListExtra<BookListBean>("book_list")
        // With no extra or an empty list the adapter is never attached, so the screen stays blank
        // with no footer.
        if (bookList == null || bookList.isEmpty())
            return

        val items = ArrayList<Any>()
        items.addAll(bookList)
        // Three books give four rows, and the last one is the footer.
        items.add(SearchLoadFinishBean())
        adapter.items = items
        rvBookList.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        unBinder.unbind()
    }

    override fun getPageName() = "NRReadSearchBL"

    companion object {

        fun start(context: Context, list: List<BookListBean>) {
            val intent = Intent(context, SearchBookListActivity::class.java)
            // The list must be an ArrayList at runtime, or this cast throws ClassCastException.
            intent.putExtra("book_list", list as ArrayList<BookListBean>)
            context.startActivity(intent)
        }
    }

}
