/*
 * Displays the hot ranking list as a vertical list, built on the hooks of
 * MrcBaseListDetailActivity. start stores the caller's source string in the "source" extra.
 * initTopUIData copies it into source, and getPageValues reports it under the "Source" key.
 * loadData asks the injected HotListPresenter for data, and getHotListSuccess fills the datas
 * list, sets the header texts and refreshes MrcLinearListAdapter. Tapping a row plays that item
 * with the whole list.
 */
package com.cylebex.enlighten.activity.mrc

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.model.mrc.HotListInfo
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.HotListContract
import com.cylebex.enlighten.mvp.presenter.HotListPresenter
import com.cylebex.enlighten.util.play
import javax.inject.Inject
import kotlin.collections.mutableListOf
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 热门榜单
 */
class MrcHotListActivity : MrcBaseListDetailActivity(), MrcLinearListAdapter.OnMrcListItemClickListener, HotListContract.View {

    @Inject
    @JvmField
    var presenter: HotListPresenter? = null

    var datas: MutableList<MrcBookItem> = mutableListOf()
    var adapter: MrcLinearListAdapter? = null
    var source: String = ""

    init {
        MainApplication.getInstance().getBaseComponent().inject(this)
        presenter?.attachView(this)
    }

    companion object {
        /**
         * Constants that callers can pass as the source argument of start; the value is stored
         * unchanged and reported through getPageValues.
         */
        const val SOURCE_MIDDLE = "Middle"
        const val SOURCE_TOP = "Top"

        @JvmStatic
        fun start(context: Context, source: String) {
            val intent = Intent(context, MrcHotListActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    /**
     * Keys and values pair up by index, so "Source" goes with the current source, which stays ""
     * until initTopUIData has read the extra.
     */
    override fun getPageKeys(): MutableList<String> {
        return mutableListOf("Source")
    }

    override fun getPageValues(): MutableList<String> {
        return mutableListOf(source)
    }

    override fun initTopUIData() {
        source = intent.getStringExtra("source")
        setTopLayoutUI(backgroundRes= R.drawable.bg_rank_shape,title= "热门榜单",headTitle= "热门榜单·TOP 20", headResId = R.mipmap.logo_list_hot)
        // Sets the rank background on head_layout directly, using the same drawable passed as
        // backgroundRes just above.
        findViewById<LinearLayout>(R.id.head_layout).setBackgroundResource(R.drawable.bg_rank_shape)
    }

    override fun setAdapterToRecyclerView() {
        adapter = MrcLinearListAdapter(this, datas, this, rank = true)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager= LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun loadData() {
        presenter?.getHotList()
    }

    override fun getHotListSuccess(hotListInfo: HotListInfo?) {
        datas.clear()
        // With a null hotListInfo, both header texts are set to null, which a TextView shows as
        // empty.
        findViewById<TextView>(R.id.tv_header_subtitle).text = hotListInfo?.headDesc
        findViewById<TextView>(R.id.tv_header_total).text = hotListInfo?.updateDesc
        // A missing lessons list leaves datas empty instead of failing, and the adapter is still
        // refreshed.
        val lessons = hotListInfo?.lessons ?: mutableListOf()
        datas.addAll(lessons)
        adapter?.notifyDataSetChanged()
    }

    override fun onItemClickPlay(item: MrcBookItem?) {
        // Does nothing for a null item; otherwise the full datas list is passed along with the
        // tapped item.
        item?.play(this, false, datas)
    }

    override fun getPageName(): String {
        return "NRHotList"
    }
}
