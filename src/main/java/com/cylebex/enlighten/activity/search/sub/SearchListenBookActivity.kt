/*
 * Shows the listening books passed in by the caller, followed by one load-finished footer row.
 * start stores the list under "listen_list" and launches the screen. onCreate binds the views and
 * registers a binder for BookBean rows and one for the footer. loadListenBooks then reads the
 * extra back into the adapter and attaches it.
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
import com.cylebex.enlighten.bean.BookBean
import com.cylebex.enlighten.bean.SearchLoadFinishBean
import com.cylebex.enlighten.itemview.search.SearchLoadFinishItemBinder
import com.cylebex.enlighten.itemview.search.SearchResultListenItemBinder
import me.drakeet.multitype.MultiTypeAdapter
import java.util.ArrayList

/**
 * 查看听书列表
 */
class SearchListenBookActivity : BaseActivity() {

    @BindView(R.id.rv_listen_book)
    lateinit var rvListenBook: RecyclerView

    lateinit var unBinder: Unbinder

    private lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_listen_book)
        // Must run after setContentView so that rvListenBook exists before setupAdapter uses it;
        // onDestroy releases this binding.
        unBinder = ButterKnife.bind(this)
        setupAdapter()
        loadListenBooks()
    }

    private fun setupAdapter() {
        rvListenBook.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter()
        adapter.register(BookBean::class.java, SearchResultListenItemBinder(pageName, "ClickBook"))
        adapter.register(SearchLoadFinishBean::class.java, SearchLoadFinishItemBinder())
    }

    private fun loadListenBooks() {
        val list = intent.getParcelableArrayListExtra<BookBean>("listen_list")
        // A missing or empty extra leaves the RecyclerView without an adapter, so nothing is
        // shown, not even the footer.
        if (list == null || list.isEmpty())
            return

        val items = ArrayList<Any>()
        items.addAll(list)
        // For example, two books become three rows, with the footer last.
        items.add(SearchLoadFinishBean())
        adapter.items = items
        rvListenBook.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        unBinder.unbind()
    }

    override fun getPageName() = "NRSearchBook"

    companion object {

        fun start(context: Context, list: List<BookBean>) {
            val intent = Intent(context, SearchListenBookActivity::class.java)
            // The cast needs an ArrayList at runtime; any other List type throws
            // ClassCastException here.
            intent.putExtra("listen_list", list as ArrayList<BookBean>)
            context.startActivity(intent)
        }
    }

}
