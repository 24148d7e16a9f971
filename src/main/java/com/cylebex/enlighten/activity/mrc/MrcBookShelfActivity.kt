/*
 * Shows the user's bookshelf as a three-column grid of MrcBookItem entries, built on the
 * overridable hooks of MrcBaseListDetailActivity. The presenter is injected and attached while the
 * activity is constructed. loadData asks the presenter for the shelf, and
 * getMrcBookShelfListSuccess receives the result. That callback refills the datas list given to
 * MrcGridListAdapter, updates the header texts and switches loadingControl between the grid and an
 * inflated empty-shelf view.
 */
package com.cylebex.enlighten.activity.mrc

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.MrcGridListAdapter
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.GetMrcBookShelfListContract
import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter
import com.cylebex.enlighten.util.ScreenUtils
import javax.inject.Inject
import kotlin.jvm.JvmField

class MrcBookShelfActivity : MrcBaseListDetailActivity(), MrcLinearListAdapter.OnMrcListItemClickListener, GetMrcBookShelfListContract.View {
    /**
     * Set by the inject call in init; the safe calls below do nothing if injection leaves it null.
     */
    @Inject
    @JvmField
    var presenter: GetMrcBookShelfListPresenter? = null

    /**
     * Passed to the adapter in setAdapterToRecyclerView and then refilled with clear and addAll
     * rather than reassigned.
     */
    var datas: MutableList<MrcBookItem> = mutableListOf()
    var adapter: MrcGridListAdapter? = null
    /**
     * Inflated in initTopUIData; reading it before that hook has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emptyView: View

    /**
     * Runs inside the constructor, before any lifecycle callback, so the presenter is already
     * attached when loadData is called on the instance.
     */
    init {
        MainApplication.getInstance().getBaseComponent().inject(this)
        presenter?.attachView(this)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MrcBookShelfActivity::class.java)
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
        setTopLayoutUI(backgroundRes= R.drawable.bg_shape_orange,title= "我的书架",headTitle= "我的书架", headResId = R.mipmap.logo_list_shelf)
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_shelf_none, null, false)
    }

    override fun setAdapterToRecyclerView() {
        adapter = MrcGridListAdapter(this, datas, this)
        // Padding is 15dp on the left, top and right, but 0 at the bottom.
        findViewById<RecyclerView>(R.id.recycler_view).setPadding( ScreenUtils.dp2px(15F), ScreenUtils.dp2px(15F), ScreenUtils.dp2px(15F), 0)
        // Three columns, matching the span count of 3 given to the item decoration below.
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager= GridLayoutManager(this,3)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(20F), ScreenUtils.dp2px(7F), false))
        findViewById<RecyclerView>(R.id.recycler_view).adapter= adapter
    }

    override fun loadData() {
        presenter?.getMrcBookShelfList()
    }

    override fun onItemClickPlay(item: MrcBookItem?) {
    }

    override fun getMrcBookShelfListSuccess(data: MutableList<MrcBookItem>?) {
        setTopLayoutUI(backgroundRes= R.drawable.bg_shape_orange,title= "我的书架",headTitle= "我的书架", headResId = R.mipmap.logo_list_shelf)
        datas.clear()
        findViewById<TextView>(R.id.tv_header_subtitle).text = "您喜欢的书都在这里"
        // A null result and an empty result both give "共 0 本"; five books give "共 5 本".
        findViewById<TextView>(R.id.tv_header_total).text = "共 ${data?.size ?: 0} 本"
        datas.addAll(data ?: mutableListOf())
        adapter?.notifyDataSetChanged()
        if (isFirstEnter) {
            isFirstEnter = false
        }
        // Show the empty shelf view when there are no books
        if ((data?.size ?: 0) == 0) {
            loadingControl?.withView(findViewById<RecyclerView>(R.id.recycler_view))?.isEmpty(emptyView)
        } else {
            loadingControl?.withView(findViewById<RecyclerView>(R.id.recycler_view))?.setData()
        }
    }

    override fun getPageName(): String {
        return "NRBookShelf"
    }

}
