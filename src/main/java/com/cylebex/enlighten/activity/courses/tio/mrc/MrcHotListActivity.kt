/*
 * Shows a ranked hot list of books in a vertical list fetched by an injected HotListPresenter. The
 * launching screen passes a source tag, which initTopUIData reads and getPageValues reports under
 * the key "Source". getHotListSuccess fills the header texts from the response and replaces datas,
 * which the adapter shares. Tapping an item plays it with the whole list as its queue.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.bean.mrc.HotListInfo
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.HotListContract
import com.cylebex.enlighten.mvp.presenter.HotListPresenter
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.util.startActivitySafely
import javax.inject.Inject

/**
 * 书籍热门排行榜
 */
class MrcHotListActivity : MrcBaseListDetailActivity(), HotListContract.View,
    MrcLinearListAdapter.OnMrcListItemClickListener {
    @BindView(R.id.tv_header_subtitle)
    lateinit var tvHeaderSubtitle: TextView
    @BindView(R.id.tv_header_total)
    lateinit var tvHeaderTotal: TextView

    var adapter: MrcLinearListAdapter? = null
    /**
     * Holds "" until initTopUIData reads the extra, and null if the intent carries no "source"
     * extra; getPageValues maps null back to "".
     */
    var source: String? = ""
    var datas: MutableList<MrcBookItem> = ArrayList()

    @JvmField
    @Inject
    var presenter: HotListPresenter? = null

    /**
     * Runs in the constructor, so the presenter is attached before any lifecycle callback;
     * onDestroy detaches it.
     */
    init {
        MainApplication.getInstance().getBaseComponent().inject(this)
        presenter?.attachView(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getHotListSuccess(hotListInfo: HotListInfo?) {
        // A null response or null lessons leaves the list empty, and null descriptions blank the
        // header texts.
        datas.clear()
        tvHeaderSubtitle.setText(hotListInfo?.headDesc)
        tvHeaderTotal.setText(hotListInfo?.updateDesc)
        datas.addAll(hotListInfo?.lessons ?: emptyList())
        adapter?.notifyDataSetChanged()
    }

    override fun getPageKeys(): MutableList<String> = mutableListOf(KEY)
    override fun getPageValues(): MutableList<String> = mutableListOf(source ?: "")

    override fun initTopUIData() {
        source = intent.getStringExtra("source")
        setTopLayoutUI(
            R.drawable.bg_rank_shape,
            "热门榜单",
            "热门榜单·TOP 20",
            R.mipmap.logo_list_hot
        )
        headLayout.setBackgroundResource(R.drawable.bg_rank_shape)
    }

    override fun loadData() {
        presenter?.getHotList()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    override fun getPageName(): String = PAGE_NAME

    override fun setAdapterToRecyclerView() {
        // Gets the same datas object that getHotListSuccess refills, so notifyDataSetChanged
        // refreshes it.
        adapter = MrcLinearListAdapter(this, datas, this, true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun onItemClickPlay(item: MrcBookItem?) {
        // Plays the tapped item with false, passing the whole datas list as the queue.
        item?.play(this, false, datas)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun showError(msg: String?, code: Int) {
        super.showError(msg, code)
    }

    companion object {
        private const val KEY = "Source"
        private const val PAGE_NAME = "NRHotList"

        /**
         * Values callers pass to start as source; they come back as the page value.
         */
        const val SOURCE_TOP = "Top"
        const val SOURCE_MIDDLE = "Middle"

        @JvmStatic
        fun start(context: Context, source: String) {
            val intent = Intent(context, MrcHotListActivity::class.java)
            intent.putExtra("source", source)
            intent.startActivitySafely(context)
        }
    }
}
