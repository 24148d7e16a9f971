/*
 * Lists recently listened books in a vertical list, loaded through an injected
 * ListenRecentlyPresenter and shown through a Loading helper. getContentView injects dependencies
 * and attaches this fragment as the presenter's view. onViewCreated builds the adapter over the
 * datas list and binds it. History loads on onResume and on real changes of the visibility hint,
 * but only while the fragment counts as visible. Loading and error overlays appear only for the
 * first request, tracked by isFirstEnter.
 */
package com.cylebex.enlighten.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.Loading
import com.cylebex.enlighten.adapter.MrcLinearListAdapter
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.ListenRecentlyContract
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter
import com.cylebex.enlighten.util.ScreenUtils
import com.cylebex.enlighten.util.play
import kotlinx.android.synthetic.main.layout_list.*
import javax.inject.Inject
import kotlin.jvm.JvmField

class RecentListenFragment : BaseFragment(), MrcLinearListAdapter.OnMrcListItemClickListener, ListenRecentlyContract.View {

    @Inject
    @JvmField
    var presenter: ListenRecentlyPresenter? = null


    /**
     * The adapter holds this same list instance, so results are copied into it in place.
     */
    var datas: MutableList<MrcBookItem> = mutableListOf()


    var isVisibleToUser = true
    var isFirstEnter = true


    var loadingControl: Loading? = null

    var adapter: MrcLinearListAdapter? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_list, container, false)
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingControl = Loading(view.context)

        // The adapter is created only here, so a callback that arrives before the view exists
        // finds it null and skips the refresh.
        adapter = MrcLinearListAdapter(activity, datas, this, isGrid = true)
        rl_container.setPadding(ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f), ScreenUtils.dp2px(0f), ScreenUtils.dp2px(100f))

        recycler_view.layoutManager = LinearLayoutManager(activity)

        recycler_view.adapter = adapter
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (this.isVisibleToUser != isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser
            // Before the first response, becoming visible only records the flag and sends no
            // request; onResume loads whenever the flag is true.
            if (isFirstEnter && isVisibleToUser) {
                return
            }
            loadHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        loadHistory()

    }

    override fun getMrcLessonHistorySuccess(bookItems: List<MrcBookItem>?) {
        datas.clear()
        datas.addAll(bookItems ?: ArrayList())

        adapter?.notifyDataSetChanged()

        // There is no empty view here: setData runs even when the result is empty.
        loadingControl?.withView(recycler_view)?.setData()

    }

    override fun onItemClickPlay(item: MrcBookItem?) {
        item?.let {  play(it, activity, false, datas)}

    }


    override fun showLoading() {
        if (isFirstEnter)
            loadingControl?.withView(recycler_view)?.loading()
    }

    /**
     * Only a failure on the first request shows the error state.
     */
    override fun showError(msg: String?, code: Int) {
        if (isFirstEnter) {
            isFirstEnter = false
            loadingControl?.withView(recycler_view)?.isError(3)
        }
    }

    override fun hideLoading() {
        if (isFirstEnter) {
            // Clearing the flag here stops later showLoading calls from drawing the loading
            // overlay.
            isFirstEnter = false
            loadingControl?.withView(recycler_view)?.setData()
        }
    }

    private fun loadHistory  () {
        if (isVisibleToUser) {
            // Requests are sent only while the fragment is marked visible.
            presenter?.getMrcLessonHistory()
        }
    }

    override fun getPageName(): String = "NRBookShelf"

    override fun buryOnClickItemPlay(mrcBookItem: MrcBookItem?) {
        val map = ArrayMap<String, Any>()
        // A missing item or name is sent as an empty title.
        map.put("BookTitle", mrcBookItem?.name ?: "")
        map.put("Type", "Recent")
        // Shares the "Recent" type with buryOnClickItem and differs only in the "ClickPlay" event
        // name.
        BuryDataManager.getInstance().eventUb(pageName, "ClickPlay", map)
    }

    override fun buryOnClickItem(mrcBookItem: MrcBookItem?) {
        val map = ArrayMap<String, Any>()
        map.put("BookTitle", mrcBookItem?.name ?: "")
        map.put("Type", "Recent")
        BuryDataManager.getInstance().eventUb(pageName, "ClickBook", map)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
