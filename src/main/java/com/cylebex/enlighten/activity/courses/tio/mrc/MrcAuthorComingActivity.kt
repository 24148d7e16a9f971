/*
 * Lists authors in a recycler view on a list-detail screen and fills it from an injected
 * presenter. The presenter is injected and attached in the initializer, before any override here
 * runs. setAdapterToRecyclerView builds the adapter over the shared datas list and registers the
 * item binder with EventBus; onDestroy unregisters it and detaches the presenter. When the author
 * request succeeds, the header texts are set and the contents of datas are replaced.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Author
import com.cylebex.enlighten.itemview.AuthorComingItemViewBinder
import com.cylebex.enlighten.mvp.contract.MrcAuthorComingContract
import com.cylebex.enlighten.mvp.presenter.MrcAuthorListPresenter
import com.cylebex.enlighten.util.startActivitySafely
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

class MrcAuthorComingActivity : MrcBaseListDetailActivity(), MrcAuthorComingContract.View {

    lateinit var adapter: MultiTypeAdapter
    lateinit var authorComingItemViewBinder: AuthorComingItemViewBinder
    var datas: MutableList<Author> = mutableListOf()

    @Inject
    @JvmField
    var presenter: MrcAuthorListPresenter? = null

    init {
        // Injection runs during construction. Every presenter call in this class is null-safe, so
        // nothing happens if the field is still null.
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.run {
            attachView(this@MrcAuthorComingActivity)
        }
    }

    override fun initTopUIData() {
        setTopLayoutUI(R.drawable.bg_shape_orange, "作者光临","作者光临",R.mipmap.logo_list_author_coming)
    }

    override fun setAdapterToRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this@MrcAuthorComingActivity)
        adapter = MultiTypeAdapter()
        authorComingItemViewBinder = AuthorComingItemViewBinder(getPageName())
        // onDestroy unregisters this binder, and the binder is lateinit. This method must
        // therefore have run before the activity is destroyed.
        EventBus.getDefault().register(authorComingItemViewBinder)
        adapter.run {
            register(Author::class.java, authorComingItemViewBinder)
            // The adapter shares the datas reference, so the success callback updates the list in
            // place.
            items = datas
        }
        recyclerView.adapter = adapter
    }

    override fun loadData() {
        presenter?.run {
            getMrcAuthorComing()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun getMrcAuthorComingSuccess(authorBPs: MutableList<Author>?) {
        setTopLayoutUI(R.drawable.bg_shape_orange, "作者光临", "作者光临", R.mipmap.logo_list_author_coming)
        findViewById<TextView>(R.id.tv_header_subtitle).text = "作者亲自解读，原汁原味知识分享"
        // A null list shows a total of 0.
        findViewById<TextView>(R.id.tv_header_total).text = "共${authorBPs?.size ?: 0}本"
        datas.run {
            clear()
            // A null result is treated as an empty list, so the list is cleared.
            addAll(authorBPs ?: arrayListOf())
        }
        adapter.notifyDataSetChanged()
    }

    override fun getPageName(): String {
        return "NRAuthorList"
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun showError(msg: String?, errorCode: Int) {
        super.showError(msg, errorCode)
    }

    override fun getPageKeys(): MutableList<String> {
        return mutableListOf()
    }

    override fun getPageValues(): MutableList<String> {
        return mutableListOf()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(authorComingItemViewBinder)
        super.onDestroy()
        // The presenter is detached only after super.onDestroy has finished.
        presenter?.detachView()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MrcAuthorComingActivity::class.java)
            intent.startActivitySafely(context)
        }
    }
}
