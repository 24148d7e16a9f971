/*
 * Shows the detail of one book list. The list id arrives as the "lesson_id" extra, the injected
 * presenter fetches the detail, and the success callback fills the header views and the item list
 * behind a linear RecyclerView. The same mutable list is given to the adapter and, on item click,
 * to playback as the queue. For that reason it is cleared and refilled in place rather than
 * replaced.
 */
package com.cylebex.enlighten.activity.mrc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.model.mrc.BookListDetailInfo
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.GetMrcBookListDetailInfoContract
import com.cylebex.enlighten.mvp.presenter.GetMrcBookListDetailInfoPresenter
import com.cylebex.enlighten.util.play
import javax.inject.Inject

/**
 * 书单详情
 */
class MrcBookListDetailActivity : MrcBaseListDetailActivity(),
        MrcLinearListAdapter.OnMrcListItemClickListener, GetMrcBookListDetailInfoContract.View {

    private var lessonId: String? = null

    var adapter: MrcLinearListAdapter? = null
    var datas: MutableList<MrcBookItem> = mutableListOf()
    var listTitle: String = ""

    @Inject
    @JvmField
    var presenter: GetMrcBookListDetailInfoPresenter? = null

    /**
     * Injection and view attachment run at construction, before onCreate, so the presenter is
     * ready before any lifecycle callback asks for data. If injection leaves it null, every
     * presenter call is skipped.
     */
    init {
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the id is already set for anything the base class triggers
        // during its own onCreate.
        lessonId = intent.getStringExtra("lesson_id")
        super.onCreate(savedInstanceState)
    }

    override fun getPageKeys(): MutableList<String> {
        return mutableListOf("ListTitle")
    }

    /**
     * Values pair with getPageKeys by position. listTitle stays empty until the detail loads.
     */
    override fun getPageValues(): MutableList<String> {
        return mutableListOf(listTitle)
    }

    override fun initTopUIData() {
        setTopLayoutUI(R.drawable.bg_shape_orange, "", "", R.mipmap.logo_list_theme)
    }

    override fun setAdapterToRecyclerView() {
        adapter = MrcLinearListAdapter(this, datas, this)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun loadData() {
        presenter?.getMrcBookListDetailInfo(lessonId)
    }

    override fun getPageName(): String {
        return "NRBookList"
    }

    companion object {

        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, MrcBookListDetailActivity::class.java).apply {
                putExtra("lesson_id", id)
            })
        }

    }

    override fun getBookListDetailInfoSuccess(info: BookListDetailInfo?) {
        datas.clear()
        setTopLayoutUI(R.drawable.bg_shape_orange, info?.name ?: "",
                info?.name ?: "", R.mipmap.logo_list_theme)
        listTitle = info?.name ?: ""
        findViewById<TextView>(R.id.tv_header_subtitle).text = info?.desc ?: ""
        // The count comes from the lessons list, with 0 when info or lessons is null; three
        // lessons show 共3本.
        findViewById<TextView>(R.id.tv_header_total).text = "共${info?.lessons?.size ?: 0}本"
        datas.addAll(info?.lessons ?: mutableListOf())
        adapter?.notifyDataSetChanged()
    }

    override fun onItemClickPlay(item: MrcBookItem?) {
        item?.play(this, false, datas)
    }
}
