/*
 * Shows a list of Author items in the shared list-detail screen. The base class calls
 * setAdapterToRecyclerView once after the views are bound, and calls loadData on every resume.
 * loadData asks the injected presenter for authors, and the presenter answers through
 * getMrcAuthorComingSuccess. That callback refreshes the header texts and replaces the contents of
 * datas, the same list the adapter displays.
 */
package com.cylebex.enlighten.activity.mrc

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager

import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Author
import com.cylebex.enlighten.itemview.AuthorComingItemViewBinder
import com.cylebex.enlighten.mvp.contract.MrcAuthorComingContract
import com.cylebex.enlighten.mvp.presenter.MrcAuthorListPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_mrc_list_detail.*
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 作者光临 列表
 */

class MrcAuthorComingActivity : MrcBaseListDetailActivity(), MrcAuthorComingContract.View {
  @Inject
  @JvmField
  var presenter: MrcAuthorListPresenter? = null
  lateinit var adapter: MultiTypeAdapter
  var datas = mutableListOf<Author>()

  override val pageName: String
    get() = "NRAuthorList"

  override fun initTopUIData() {

    setTopLayoutUI(
      backResId = R.drawable.bg_shape_orange,
      title = "作者光临",
      subtitle = "作者光临",
      logoResId = R.mipmap.logo_list_author_coming
    )
  }

  override fun setAdapterToRecyclerView() {
    recycler_view.layoutManager = LinearLayoutManager(this)
    adapter = MultiTypeAdapter()
    adapter.register(Author::class.java, AuthorComingItemViewBinder(pageName))
    // The adapter holds this same list object, so the later clear and addAll change what it shows
    // without assigning items again.
    adapter.items = datas
    recycler_view.adapter = adapter
  }

  override fun loadData() {
    presenter?.getMrcAuthorComing()
  }

  override fun getMrcAuthorComingSuccess(bookItems: List<Author>?) {

    setTopLayoutUI(
      backResId = R.drawable.bg_shape_orange,
      title = "作者光临",
      subtitle = "作者光临",
      logoResId = R.mipmap.logo_list_author_coming
    )
    tv_header_subtitle.text = "作者亲自解读，原汁原味知识分享"
    // A null list shows a count of 0; a list of 12 authors shows 共12本.
    tv_header_total.text = "共${bookItems?.size ?: 0}本"

    // Clearing first keeps the reload that runs on each resume from appending duplicates.
    datas.clear()
    bookItems?.let { datas.addAll(it) }
    adapter.notifyDataSetChanged()
  }

  override fun getPageKeys(): MutableList<String> {
    return mutableListOf()
  }

  override fun getPageValues(): MutableList<String> {
    return mutableListOf()
  }

  init {
    // Injection and attaching run in the initializer, before onCreate; while presenter stays null,
    // loadData does nothing.
    MainApplication.getInstance().baseComponent.inject(this)
    presenter?.attachView(this)
  }

  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, MrcAuthorComingActivity::class.java))
    }
  }
}
