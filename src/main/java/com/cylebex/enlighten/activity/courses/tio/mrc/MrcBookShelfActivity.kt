/*
 * Shows shelf books as MrcBookItem entries in a three-column grid. initTopUIData sets the header
 * and inflates the empty view, setAdapterToRecyclerView builds the grid, and loadData asks the
 * injected presenter for the list. The presenter answers through getMrcBookShelfListSuccess, which
 * refills the datas list shared with the adapter and switches loadingControl between the list and
 * the empty view. The presenter is attached at construction and detached in onDestroy.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.MrcGridListAdapter
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.GetMrcBookShelfListContract
import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter
import com.cylebex.enlighten.util.startActivitySafely
import javax.inject.Inject

class MrcBookShelfActivity : MrcBaseListDetailActivity(), GetMrcBookShelfListContract.View,
    MrcLinearListAdapter.OnMrcListItemClickListener {


    @JvmField
    @Inject
    var presenter: GetMrcBookShelfListPresenter? = null
    var datas: MutableList<MrcBookItem> = ArrayList()
    private var isFirstEnter = true
    var adapter: MrcGridListAdapter? = null
    private lateinit var emptyView: View

    /**
     * Runs in the constructor, before onCreate, so the presenter is injected and attached to this
     * view before any lifecycle callback can call loadData.
     */
    init {
        MainApplication.getInstance().getBaseComponent().inject(this)
        presenter?.attachView(this)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun getMrcBookShelfListSuccess(data: List<MrcBookItem>?) {
        // Re-applies the header on each result, then replaces datas in place; the adapter holds
        // this same list object, so notifyDataSetChanged is enough to show the new contents.
        setTopLayoutUI(
            R.drawable.bg_shape_orange,
            TITLE,
            TITLE,
            R.mipmap.logo_list_shelf
        )
        datas.clear()
        val tvHeaderSubtitle = this@MrcBookShelfActivity.findViewById<TextView>(R.id.tv_header_subtitle)
        tvHeaderSubtitle.text = "您喜欢的书都在这里"
        val tvHeaderTotal = this@MrcBookShelfActivity.findViewById<TextView>(R.id.tv_header_total)
        // N is the result size, or 0 for a null list; for example, 4 books give "共 4 本".
        tvHeaderTotal.text = "共 " + (data?.size ?: 0) + " 本"
        datas.addAll(data ?: emptyList<MrcBookItem>())
        adapter?.notifyDataSetChanged()
        if (isFirstEnter) {
            isFirstEnter = false
        }
        // A null or empty result shows emptyView; initTopUIData must have inflated it first,
        // because reading the lateinit field before then throws.
        if ((data?.size ?: 0) == 0) {
            loadingControl?.withView(recyclerView)?.isEmpty(emptyView)
        } else {
            loadingControl?.withView(recyclerView)?.setData()
        }
    }

    override fun initTopUIData() {
        setTopLayoutUI(
            R.drawable.bg_shape_orange,
            TITLE,
            TITLE,
            R.mipmap.logo_list_shelf
        )
        // Inflated without a parent and kept until an empty result hands it to loadingControl.
        emptyView =
            LayoutInflater.from(this).inflate(R.layout.layout_shelf_none, null, false)
    }

    override fun loadData() {
        presenter?.getMrcBookShelfList()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    /**
     * Empty key and value lists go out with the page name.
     */
    override fun getPageKeys(): MutableList<String> = ArrayList()
    override fun getPageName(): String = PAGE_NAME
    override fun getPageValues(): MutableList<String> = ArrayList()

    override fun setAdapterToRecyclerView() {
        adapter = MrcGridListAdapter(this, datas, this)
        // Padding is 15 dp on the left, top and right, and 0 at the bottom.
        recyclerView.setPadding(
            ScreenUtils.dp2px(15f),
            ScreenUtils.dp2px(15f),
            ScreenUtils.dp2px(15f),
            0
        )
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        // Takes the same column count of 3 as the layout manager, spacings of 20 dp and 7 dp, and
        // false.
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ScreenUtils.dp2px(20f),
                ScreenUtils.dp2px(7f),
                false
            )
        )
        recyclerView.adapter = adapter
    }

    override fun onItemClickPlay(item: MrcBookItem?) {}
    override fun showLoading() {
        super.showLoading()
    }

    override fun showError(msg: String?, code: Int) {
        super.showError(msg, code)
    }

    companion object {
        private const val PAGE_NAME = "NRBookShelf"
        private const val TITLE = "我的书架"
        fun start(context: Context) {
            val intent = Intent(context, MrcBookShelfActivity::class.java)
            intent.startActivitySafely(context)
        }
    }
}
