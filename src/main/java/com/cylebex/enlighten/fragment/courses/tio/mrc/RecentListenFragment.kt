/*
 * Shows the books listened to recently as a vertical list with listening progress, and drives a
 * Loading overlay from the presenter's history callbacks. getContentView binds the views, then
 * injects and attaches the presenter; onViewCreated creates the empty view, the Loading control
 * and the adapter, so these exist only after the view is created. History is requested on resume
 * and on visibility changes while isVisibleToUser is true, and hasRequested records that a request
 * went out. isFirstEnter limits the loading and error overlays to the first request.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.Loading
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.mvp.contract.ListenRecentlyContract
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter
import com.cylebex.enlighten.util.play
import javax.inject.Inject
import kotlin.jvm.JvmField

class RecentListenFragment : BaseFragment(), ListenRecentlyContract.View, MrcLinearListAdapter.OnMrcListItemClickListener {
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.rl_container)
    lateinit var rlContainer: RelativeLayout
    @Inject
    @JvmField
    var presenter: ListenRecentlyPresenter? = null

    /**
     * Stays null until onViewCreated, so overlay calls made earlier are skipped through the safe
     * calls.
     */
    var loadingControl: Loading? = null
    /**
     * Assigned in onViewCreated; reading it any earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var emptyView: View
    var adapter: MrcLinearListAdapter? = null

    var datas: MutableList<MrcBookItem> = ArrayList()

    /**
     * Uses the same page name as BookShelfFragment, so events from both lists are logged under it.
     */
    override fun getPageName() = "NRBookShelf"
    var isVisibleToUser: Boolean = true
    var isFirstEnter: Boolean = true
    /**
     * Set only when a request was actually handed to a non-null presenter.
     */
    private var hasRequested: Boolean = false

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_list, container, false)
        ButterKnife.bind(this, view)
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
        return view
    }

    /**
     * A null or empty history shows emptyView with this tab's own hint; otherwise the list is
     * shown.
     */
    override fun getMrcLessonHistorySuccess(bookItems: List<MrcBookItem>?) {
        datas.clear()
        if (bookItems != null) {
            datas.addAll(bookItems)
        }
        adapter?.notifyDataSetChanged()
        if (isFirstEnter) {
            isFirstEnter = false
        }
        if (datas.isEmpty()) {
            loadingControl?.withView(recyclerView)?.isEmpty(emptyView)

        } else {
            loadingControl?.withView(recyclerView)?.setData()
        }
    }

    override fun hideLoading() {
        if (isFirstEnter) {
            isFirstEnter = false
            if (datas.isEmpty()) {
                loadingControl?.withView(recyclerView)?.isEmpty(emptyView)
            } else loadingControl?.withView(recyclerView)?.setData()
        }
    }

    override fun onResume() {
        super.onResume()
        loadHistory()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inflater = LayoutInflater.from(context)
        emptyView = inflater.inflate(R.layout.layout_shelf_none, null, false)
        // Replaces the default hint of the shared empty layout with this tab's message.
        emptyView.findViewById<TextView>(R.id.tv_hint).text = "暂无听书记录哦"
        loadingControl = Loading(view.context)
        // recent makes this adapter show listening progress.
        adapter = MrcLinearListAdapter(activity, datas, this, recent = true)
        // The 100dp bottom padding keeps the last rows clear of whatever sits at the bottom of the
        // container.
        rlContainer.setPadding(ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f), ScreenUtils.dp2px(100f))
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (this.isVisibleToUser != isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser
            // Avoids a duplicate first request. For example, onResume sends a request and sets
            // hasRequested, then the hint turns false and back to true before any reply:
            // isFirstEnter is still true, so it returns here.
            if (isFirstEnter && isVisibleToUser && hasRequested) return
            loadHistory()
        }
    }

    /**
     * Unlike the shelf, a click logs only ClickBook, with Type Recent.
     */
    override fun buryOnClickItem(mrcBookItem: MrcBookItem?) {
        val map2 = ArrayMap<String, Any>()
        map2["BookTitle"] = mrcBookItem?.name ?: ""
        map2["Type"] = "Recent"
        BuryDataManager.getInstance().eventUb(pageName, "ClickBook", map2)

    }

    override fun buryOnClickItemPlay(mrcBookItem: MrcBookItem?) {
        val map2 = ArrayMap<String, Any>()
        map2["BookTitle"] = mrcBookItem?.name ?: ""
        map2["Type"] = "Recent"
        BuryDataManager.getInstance().eventUb(pageName, "ClickPlay", map2)
    }

    override fun showError(msg: String?, code: Int) {
        if (isFirstEnter) {
            isFirstEnter = false
            loadingControl?.withView(recyclerView)?.isError(3)
        }
    }

    override fun showLoading() {
        if (isFirstEnter) {
            loadingControl?.withView(recyclerView)?.loading()
        }
    }

    /**
     * If presenter is null, nothing is sent and hasRequested stays false, so a later visibility
     * change can still trigger a load.
     */
    private fun loadHistory() {
        if (isVisibleToUser) {
            presenter?.let {
                hasRequested = true
                it.getMrcLessonHistory()
            }
        }
    }

    /**
     * Null taps are ignored; otherwise the whole history list is passed along with the tapped
     * item.
     */
    override fun onItemClickPlay(item: MrcBookItem?) {
        item?.let {
            it.play(activity, false, datas)
        }
    }
}
