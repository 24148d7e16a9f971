/*
 * Shows one book list, chosen by the lesson_id extra, on the base mrc list screen. The presenter
 * loads it on each resume. A success fills the header, replaces the contents of datas (the list
 * the adapter was built with) and refreshes the adapter. A play click on an item plays it with the
 * whole list.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.bean.mrc.BookListDetailInfo
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.GetMrcBookListDetailInfoContract
import com.cylebex.enlighten.mvp.presenter.GetMrcBookListDetailInfoPresenter
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.util.startActivitySafely

import javax.inject.Inject

/**
 * mrc 首页列表页列表详情
 */
class MrcBookListDetailActivity : MrcBaseListDetailActivity(),
        GetMrcBookListDetailInfoContract.View, MrcLinearListAdapter.OnMrcListItemClickListener {
    override fun getPageName(): String = "NRBookList"
    var listTitle = ""

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, MrcBookListDetailActivity::class.java)
            // onCreate reads the id back under this same key.
            intent.putExtra("lesson_id", id)
            intent.startActivitySafely(context)
        }
    }

    var lessonId: String? = null
    var adapter: MrcLinearListAdapter? = null

    @Inject
    @JvmField
    var presenter: GetMrcBookListDetailInfoPresenter? = null

    /**
     * Injection and attach run at construction, before onCreate; if presenter stays null, loadData
     * and detach do nothing.
     */
    init {
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
    }

    var datas = mutableListOf<MrcBookItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so lessonId is set before the base setup and the loadData
        // that onResume calls.
        lessonId = intent.getStringExtra("lesson_id")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        adapter?.unRegisterEvent()
        super.onDestroy()
        presenter?.detachView()
    }

    override fun setAdapterToRecyclerView() {
        adapter = MrcLinearListAdapter(this, datas, this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }


    /**
     * New lists on each call, so the entries the base class appends never pile up; listTitle is
     * empty until the first success.
     */
    override fun getPageKeys(): MutableList<String> {
       return mutableListOf("ListTitle")
    }

    override fun getPageValues(): MutableList<String> {
        return mutableListOf(listTitle)
    }

    override fun loadData() {
        presenter?.getMrcBookListDetailInfo(lessonId)
    }

    override fun getBookListDetailInfoSuccess(info: BookListDetailInfo?) {
        // Cleared and refilled in place because the adapter holds this same list.
        datas.clear()
        // A null name or description shows as an empty text, as listTitle below does.
        setTopLayoutUI(R.drawable.bg_shape_orange,info?.name ?: "",info?.name ?: "",R.mipmap.logo_list_theme)
        listTitle = info?.name ?: ""
        findViewById<TextView>(R.id.tv_header_subtitle).text = info?.desc ?: ""
        // For example, 12 lessons give 共12本 and null lessons give 共0本.
        findViewById<TextView>(R.id.tv_header_total).text = "共${info?.lessons?.size ?: 0}本"
        datas.addAll(info?.lessons ?: arrayListOf())
        adapter?.notifyDataSetChanged()
    }

    override fun showError(msg: String?, code: Int) {
        super.showError(msg, code)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun initTopUIData() {
        // Placeholder header before data arrives; firstEnter is still true here, so this call also
        // sets the background, logo and scroll listener.
        setTopLayoutUI(R.drawable.bg_shape_orange,"","",R.mipmap.logo_list_theme)
    }

    override fun onItemClickPlay(item: MrcBookItem?) {
        // A null item is ignored.
        item?.let {
            it.play(this, false, datas)
        }
    }

}
