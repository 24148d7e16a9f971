/*
 * Lists the user's recent listening history as a vertical list on top of
 * MrcBaseListDetailActivity. The injected ListenRecentlyPresenter is attached during construction,
 * and loadData requests the history. getMrcLessonHistorySuccess resets the header, refills the
 * datas list shared with MrcLinearListAdapter and refreshes the adapter. Selecting a row plays
 * that item together with the whole list.
 */
package com.cylebex.enlighten.activity.mrc

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBaseListDetailActivity
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.ListenRecentlyContract
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter
import com.cylebex.enlighten.util.play
import javax.inject.Inject
import kotlin.jvm.JvmField

class MrcListenRecentlyActivity : MrcBaseListDetailActivity(), MrcLinearListAdapter.OnMrcListItemClickListener, ListenRecentlyContract.View {

    @Inject
    @JvmField
    var presenter: ListenRecentlyPresenter? = null

    var datas: MutableList<MrcBookItem> = mutableListOf()
    var adapter: MrcLinearListAdapter? = null

    /**
     * Runs in the constructor, so injection and attachView happen before any lifecycle callback.
     */
    init {
        MainApplication.getInstance().getBaseComponent().inject(this)
        presenter?.attachView(this)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MrcListenRecentlyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getPageKeys(): MutableList<String> {
        return mutableListOf()
    }

    override fun getPageValues(): MutableList<String> {
        return mutableListOf()
    }

    override fun initTopUIData() {
        // Takes positional arguments in the same order as the named ones in the other list
        // screens: background, title, head title, header icon.
        setTopLayoutUI(R.drawable.bg_shape_orange, "最近听书", "最近听书", R.mipmap.logo_list_history)
    }

    override fun setAdapterToRecyclerView() {
        adapter = MrcLinearListAdapter(this, datas, this, recent = true)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager= LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun loadData() {
        presenter?.getMrcLessonHistory()
    }

    override fun getMrcLessonHistorySuccess(bookItems: MutableList<MrcBookItem>?) {
        setTopLayoutUI(R.drawable.bg_shape_orange, "最近听书", "最近听书", R.mipmap.logo_list_history)
        findViewById<TextView>(R.id.tv_header_subtitle).text = "最近 30 天收听记录"
        // INVISIBLE rather than GONE hides the total but keeps its space in the header layout.
        findViewById<TextView>(R.id.tv_header_total).visibility = View.INVISIBLE
        datas.clear()
        // A null history becomes an empty list, so the adapter is still refreshed and shows no
        // rows.
        datas.addAll(bookItems ?: mutableListOf())
        adapter?.notifyDataSetChanged()
    }

    override fun onItemClickPlay(item: MrcBookItem?) {
        // The safe call skips a null item; otherwise the whole datas list goes with the tapped
        // item.
        item?.play(this, false, datas)
    }

    override fun getPageName(): String {
        return "NRRecentList"
    }
}
