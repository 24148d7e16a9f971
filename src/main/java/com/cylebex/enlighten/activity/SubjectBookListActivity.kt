/*
 * Shows a subject's book list in a RecyclerView fed by an injected presenter. `onCreate` binds the
 * views, injects dependencies and attaches the presenter, builds the list, and then requests the
 * books. `getBookListSuccess` replaces the shared `books` list that the adapter renders.
 */
package com.cylebex.enlighten.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.ArrayMap
import butterknife.BindView
import butterknife.ButterKnife
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.Book
import com.cylebex.enlighten.itemview.ReadingBookListItemViewBinder
import com.cylebex.enlighten.mvp.contract.SubjectBookListContract
import com.cylebex.enlighten.mvp.presenter.SubjectBookListPresenter
import javax.inject.Inject
import me.drakeet.multitype.MultiTypeAdapter

class SubjectBookListActivity : BaseActivity(), SubjectBookListContract.View {
    override fun getPageName(): String = "NRBLList"

    @BindView(R.id.rv_book_list)
    lateinit var rvBookList: RecyclerView
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var mPresenter: SubjectBookListPresenter

    @BindView(R.id.itv_back)
    lateinit var itvBack: IconFontTextView

    private val books = ArrayList<Book>()

    /**
     * Read from the "source" extra and handed to each row binder under the key "Source".
     */
    lateinit var source: String

    companion object {

        @JvmStatic
        fun startActivity(context: Context, source: String) {
            val intent = Intent(context, SubjectBookListActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject_book_list)
        // Binding must come before `setupList` and `setupBackButton`, which touch the bound views.
        ButterKnife.bind(this)

        val baseComponent = MainApplication.getInstance().baseComponent
        // Injection fills `mPresenter`, so it must happen before `attachView`.
        baseComponent.inject(this)
        mPresenter.attachView(this)

        setupList()
        setupBackButton()
        // The request is sent last, so `adapter` is already initialized when the success callback
        // runs.
        addRequest(mPresenter.getBookList())
    }

    private fun setupList() {
        source = intent.getStringExtra("source")

        rvBookList.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter()
        // Each Book row is drawn by this binder, which receives the page name and a map holding
        // the source.
        adapter.register(Book::class.java, ReadingBookListItemViewBinder(pageName, ArrayMap<String, Any>().apply { put("Source", source) }))
        // The adapter holds this same `books` list, so in-place changes show up after a notify.
        adapter.setItems(books)
        rvBookList.adapter = adapter
    }

    private fun setupBackButton() {
        itvBack.setOnClickListener { this.finish() }
    }


    override fun getBookListSuccess(bookItems: MutableList<Book>?) {
        // A null or empty result leaves the current list untouched instead of clearing it.
        if (bookItems != null && bookItems.isNotEmpty()) {
            books.clear()
            books.addAll(bookItems)
            adapter.notifyDataSetChanged()
        }
    }
}
