/*
 * Lists books in a single-column RecyclerView. startActivity passes a source string, which ends up
 * in the tracking map given to the row binder. onCreate binds views with ButterKnife, then injects
 * and attaches the presenter and builds the adapter. Only then does it start the book-list
 * request, whose result arrives in getBookListSuccess.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.Book
import com.cylebex.enlighten.itemview.readingclub.ReadingBookListItemViewBinder
import com.cylebex.enlighten.mvp.contract.SubjectBookListContract
import com.cylebex.enlighten.mvp.presenter.SubjectBookListPresenter
import com.cylebex.enlighten.util.startActivitySafely

import javax.inject.Inject

class SubjectBookListActivity : BaseActivity(), SubjectBookListContract.View {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, source: String) {
            val intent = Intent(context, SubjectBookListActivity::class.java)
            intent.putExtra("source", source)
            intent.startActivitySafely(context)
        }
    }

    override fun getPageName(): String = "NRBLList"

    var source: String? = null

    @BindView(R.id.itv_back)
    lateinit var itvBack: IconFontTextView

    @BindView(R.id.rv_book_list)
    lateinit var rvBookList: RecyclerView

    @Inject
    lateinit var mPresenter: SubjectBookListPresenter
    private val books = ArrayList<Book>()
    lateinit var adapter: MultiTypeAdapter

    /**
     * A null or empty result leaves the current rows untouched. Otherwise books is refilled in
     * place, and because it is the list handed to the adapter in initView, notifyDataSetChanged
     * redraws the new rows.
     */
    override fun getBookListSuccess(bookItems: MutableList<Book>?) {
        if (bookItems.isNullOrEmpty())
            return
        books.clear()
        books.addAll(bookItems)
        adapter.notifyDataSetChanged()
    }

    fun initView() {
        source = intent.getStringExtra("source")
        rvBookList.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter()
        val zvMap = ArrayMap<String, Any>()
        zvMap.put("Source", source ?: "")
        // Each Book row gets this page name and a map whose Source entry is the launch source, or
        // an empty string when the extra was absent.
        adapter.register(Book::class.java, ReadingBookListItemViewBinder(pageName, zvMap))
        adapter.items = books
        rvBookList.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject_book_list)
        // Must come before initView, which reads the @BindView fields.
        ButterKnife.bind(this)
        MainApplication.getInstance().baseComponent.inject(this)
        mPresenter.attachView(this)
        initView()
        bindListeners()
        // Runs after initView, so the adapter already exists whenever getBookListSuccess fills it.
        // addRequest receives whatever the presenter call returns.
        addRequest(mPresenter.getBookList())
    }

    private fun bindListeners() {
        itvBack.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
