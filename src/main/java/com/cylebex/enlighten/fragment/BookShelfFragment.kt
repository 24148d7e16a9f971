/*
 * Shows the user's book shelf as a three-column grid, fetching it through an injected presenter
 * and using a Loading helper to show loading, empty, error or data states. getContentView injects
 * dependencies, attaches this fragment as the presenter's view and builds the adapter over the
 * datas list. onViewCreated sets up the grid and binds that adapter. Each onResume and each real
 * change of the visibility hint asks for the list, but only while the fragment counts as visible.
 * The presenter callbacks refill datas in place, and isFirstEnter limits the loading and error
 * overlays to the first request.
 */
package com.cylebex.enlighten.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.Loading
import com.cylebex.enlighten.adapter.MrcGridListAdapter
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.GetMrcBookShelfListContract
import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter
import com.cylebex.enlighten.util.ScreenUtils
import com.cylebex.enlighten.util.play
import kotlinx.android.synthetic.main.layout_list.*
import javax.inject.Inject
import kotlin.jvm.JvmField

class BookShelfFragment : BaseFragment(), MrcLinearListAdapter.OnMrcListItemClickListener, GetMrcBookShelfListContract.View {

    @Inject
    @JvmField
    var presenter: GetMrcBookShelfListPresenter? = null

    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    var datas: MutableList<MrcBookItem> = mutableListOf()
    /**
     * Starts true, so onResume can load before any visibility hint arrives.
     */
    var isVisibleToUser = true
    /**
     * Stays true until the first response is handled; while it is true, showLoading and showError
     * draw overlays, so later refreshes update without them.
     */
    var isFirstEnter = true
    private lateinit var emptyView: View

    var loadingControl: Loading? = null

    var adapter: MrcGridListAdapter? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_list, container, false)
        // Injection has to come before attachView, or presenter is still null and the safe call
        // skips attaching.
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
        // The adapter only needs datas, so it can be built before the view exists; onViewCreated
        // binds it.
        adapter = MrcGridListAdapter(activity, datas, this)
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_shelf_none, null, false)
        loadingControl = Loading(view.context)
        recycler_view.setPadding(ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), ScreenUtils.dp2px(15f), ScreenUtils.dp2px(20f))
        rl_container.setPadding(ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f), ScreenUtils.dp2px(85f))
        recycler_view.layoutManager = GridLayoutManager(activity, 3)
        // Both the layout manager and the decoration are given 3, so they agree on the column
        // count.
        recycler_view.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(20f), ScreenUtils.dp2px(7f), false))

        recycler_view.adapter = adapter
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A repeated hint is ignored. For example, true then true does nothing, while true then
        // false stores false, and loadBookShelf then sends no request.
        if (this.isVisibleToUser != isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser

            loadBookShelf()
        }
    }

    override fun onResume() {
        super.onResume()
        loadBookShelf()

    }

    override fun getMrcBookShelfListSuccess(bookItems: List<MrcBookItem>?) {
        datas.clear()
        // A null result counts as empty, so the empty view is shown.
        datas.addAll(bookItems ?: ArrayList())

        adapter?.notifyDataSetChanged()

        if (isFirstEnter) {
            isFirstEnter = false
        }

        // An empty result shows the inflated shelf-none layout in place of the grid; otherwise the
        // list itself is shown.
        if (datas.isEmpty()) {
            loadingControl?.withView(recycler_view)?.isEmpty(emptyView)
        } else {
            loadingControl?.withView(recycler_view)?.setData()
        }
    }


    override fun showLoading() {
        if (isFirstEnter)
            loadingControl?.withView(recycler_view)?.loading()
    }

    /**
     * Only a failure on the first request shows the error state; later failures leave the current
     * list on screen.
     */
    override fun showError(msg: String?, code: Int) {
        if (isFirstEnter) {
            isFirstEnter = false
            loadingControl?.withView(recycler_view)?.isError(3)
        }
    }

    override fun hideLoading() {
        // If this runs while still on the first request, it decides between the empty view and the
        // data from whatever datas holds now.
        if (isFirstEnter) {
            isFirstEnter = false
            if (datas.isEmpty()) {
                loadingControl?.withView(recycler_view)?.isEmpty(emptyView)
            } else {
                loadingControl?.withView(recycler_view)?.setData()
            }
        }
    }

    private fun loadBookShelf() {
        if (isVisibleToUser) {
            presenter?.getMrcBookShelfList()
        }
    }

    override fun getPageName(): String = "NRBookShelf"

    override fun onItemClickPlay(item: MrcBookItem?) {
        // A null item is ignored; the whole list is passed along with the chosen book.
        item?.let {  play(it, activity, false, datas)}
    }

    override fun buryOnClickItem(mrcBookItem: MrcBookItem?) {
        val map = ArrayMap<String, Any>()
        // A missing item or name is sent as an empty title, so the event is still recorded.
        map.put("BookTitle", mrcBookItem?.name ?: "")
        map.put("Type", "Favourite")
        BuryDataManager.getInstance().eventUb(pageName, "ClickBook", map)
    }

    override fun buryOnClickItemPlay(mrcBookItem: MrcBookItem?) {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
