/*
 * Shows the user's saved book shelf as a three-column grid and drives a Loading overlay from the
 * presenter's callbacks. getContentView injects the presenter, binds the views, attaches this
 * fragment as the presenter's view and builds the adapter over the shared datas list;
 * onViewCreated then lays out the grid and hands that adapter to it. Each resume or visibility
 * change asks the presenter for the list, but only while isVisibleToUser is true. The success
 * callback refills datas in place. isFirstEnter limits the loading and error overlays to the first
 * request.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.Loading
import com.cylebex.enlighten.adapter.MrcGridListAdapter
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.mvp.contract.GetMrcBookShelfListContract
import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter
import com.cylebex.enlighten.util.play
import javax.inject.Inject
import kotlin.jvm.JvmField

class BookShelfFragment : BaseFragment(), GetMrcBookShelfListContract.View, MrcLinearListAdapter.OnMrcListItemClickListener {
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.rl_container)
    lateinit var rlContainer: RelativeLayout
    @Inject
    @JvmField
    var presenter: GetMrcBookShelfListPresenter? = null

    var adapter: MrcGridListAdapter? = null

    @Suppress("unused")
    companion object

    /**
     * Inflated once, on first use, and reused for every empty result; it needs the fragment's
     * context, so it must not be touched before attachment.
     */
    private val emptyView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_shelf_none, null, false) }
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned; a new list would not reach the adapter.
     */
    var datas: MutableList<MrcBookItem> = ArrayList()
    override fun getPageName() = "NRBookShelf"
    /**
     * Starts true so that onResume loads the shelf even if setUserVisibleHint is never called.
     */
    var isVisibleToUser: Boolean = true
    /**
     * Stays true until the first success, hideLoading or error, whichever comes first.
     */
    var isFirstEnter: Boolean = true
    val loadingControl by lazy { Loading(requireContext()) }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_list, container, false)
        val appComponent = MainApplication.getInstance().baseComponent
        appComponent.inject(this)
        ButterKnife.bind(this, view)
        presenter?.attachView(this)
        adapter = MrcGridListAdapter(activity, datas, this)
        return view
    }

    /**
     * A null result is treated like an empty one: datas ends up empty and the overlay shows
     * emptyView instead of the grid.
     */
    override fun getMrcBookShelfListSuccess(bookItems: List<MrcBookItem>?) {
        datas.clear()
        if (bookItems != null) {
            datas.addAll(bookItems)
        }
        adapter?.notifyDataSetChanged()
        if (isFirstEnter) {
            isFirstEnter = false
        }
        if (datas.isEmpty()) {
            loadingControl.withView(recyclerView)?.isEmpty(emptyView)
        } else {
            loadingControl.withView(recyclerView)?.setData()
        }
    }

    /**
     * Only acts while the first request is unsettled; if the success callback already cleared
     * isFirstEnter, this does nothing.
     */
    override fun hideLoading() {
        if (isFirstEnter) {
            isFirstEnter = false
            if (datas.isEmpty()) {
                loadingControl.withView(recyclerView)?.isEmpty(emptyView)
            } else {
                loadingControl.withView(recyclerView)?.setData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadBookShelf()
    }

    override fun shouldBury(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val padding = ScreenUtils.dp2px(15f)
        rlContainer.setPadding(ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f), ScreenUtils.dp2px(90f))
        recyclerView.setPadding(padding, padding, padding, ScreenUtils.dp2px(30f))
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        // The first argument matches the span count of 3 given to the GridLayoutManager above.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(20f), ScreenUtils.dp2px(7f), false))
        recyclerView.adapter = adapter
    }

    /**
     * A change in either direction calls loadBookShelf, but a request only goes out when the new
     * value is true; repeating the current value does nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (this.isVisibleToUser != isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser

            loadBookShelf()
        }
    }

    /**
     * One click sends two events, ClickContent through bury and ClickBook with Type Favourite; a
     * null item logs empty names.
     */
    override fun buryOnClickItem(mrcBookItem: MrcBookItem?) {
        val map = ArrayMap<String, Any>()
        map["Tab"] = "Book"
        map["ContentName"] = mrcBookItem?.name ?: ""
        bury("ClickContent", map)

        val map2 = android.util.ArrayMap<String, Any>()
        map2["BookTitle"] = mrcBookItem?.name ?: ""
        map2["Type"] = "Favourite"
        BuryDataManager.getInstance().eventUb(pageName, "ClickBook", map2)
    }

    /**
     * Play clicks on this shelf record no event.
     */
    override fun buryOnClickItemPlay(mrcBookItem: MrcBookItem?) {

    }

    override fun showError(msg: String?, code: Int) {
        if (isFirstEnter) {
            isFirstEnter = false
            loadingControl.withView(recyclerView)?.isError(3)
        }
    }

    override fun showLoading() {
        if (isFirstEnter) {
            loadingControl.withView(recyclerView)?.loading()
        }
    }

    /**
     * If injection left presenter null, no request is made and the overlay keeps its current
     * state.
     */
    private fun loadBookShelf() {
        if (isVisibleToUser) {
            presenter?.getMrcBookShelfList()
        }
    }

    /**
     * Null taps are ignored; otherwise the whole shown list is passed along with the tapped item.
     */
    override fun onItemClickPlay(item: MrcBookItem?) {
        item?.let {
            item.play(activity, false, datas)
        }
    }
}
