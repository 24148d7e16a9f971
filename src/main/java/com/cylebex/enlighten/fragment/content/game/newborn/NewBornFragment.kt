/*
 * Shows one MiniLevelResp, passed in through the arguments bundle, as a two-column grid. A
 * full-width MonthDescription header comes first, followed by its Content items in pairs. onCreate
 * reads the argument, sets up the grid, span lookup, decoration and adapter, then fills the shared
 * items list and refreshes. The adapter, the span lookup and the decoration all index that same
 * list, so it is changed only alongside an adapter notification. EventBus registration in onCreate
 * is paired with unregistering in onDestroy, and matching events rebind every row.
 */
package com.cylebex.enlighten.fragment.content.game.newborn

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.earlycore.Content
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import com.cylebex.enlighten.bean.earlycore.MonthDescription
import com.cylebex.enlighten.databinding.FragmentPreparationCourseBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.NewBornItemViewBinder
import com.cylebex.enlighten.itemview.monthage.mini.MonthDescViewBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewBornFragment : BaseFragment() {
    /**
     * Set in onCreate before the adapter is first touched. If it stays null, the grid stays empty.
     */
    private var miniLevel: MiniLevelResp? = null

    private val binding: FragmentPreparationCourseBinding by lazy {
        FragmentPreparationCourseBinding.inflate(layoutInflater)
    }

    private val items = arrayListOf<Any>()

    private val adapter: MultiTypeAdapter by lazy {
        val result = MultiTypeAdapter()

        result.register(MonthDescription::class.java, MonthDescViewBinder())
        // Built lazily, so miniLevel?.name is read at first use in onCreate, after the argument is
        // read. An empty name is passed if miniLevel is null then.
        result.register(Content::class.java, NewBornItemViewBinder(pageName, miniLevel?.name ?: ""))

        result.items = items
        result
    }

    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        private val spacing: Int = ScreenUtils.dp2px(8f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            // Only Content cells get offsets. Span 0 gets 8dp on its left and span 1 gets 8dp on
            // its right, so each pair is inset from both edges with no gap added between them. The
            // full-width header gets none.
            if (adapter.items[position] is Content) {
                val params = view.layoutParams as GridLayoutManager.LayoutParams
                val spanIndex = params.spanIndex

                val left = if (spanIndex == 0) spacing else 0
                val right = if (spanIndex == 1) spacing else 0

                outRect.set(left, 0, right, 0)
            }
        }
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        miniLevel = arguments?.getParcelable("data")

        binding.courseList.let {
            val gridLayoutManager = GridLayoutManager(it.context, 2, RecyclerView.VERTICAL, false)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (items[position]) {
                        is MonthDescription -> 2

                        else -> 1
                    }
                }
            }

            it.layoutManager = gridLayoutManager
            it.adapter = adapter
            // Removing first keeps the same decoration from being added twice, which would stack
            // its offsets.
            it.removeItemDecoration(itemDecoration)
            it.addItemDecoration(itemDecoration)
        }

        miniLevel?.let {
            items.clear()
            // The header always goes first, so position 0 spans both columns. For example, three
            // contents give four items laid out in three rows: the header row, one pair, then a
            // single cell.
            items.add(MonthDescription(it.explainPicture ?: "", 0))
            it.contents?.let { list ->
                if (list.isNotEmpty()) {
                    items.addAll(list)
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only these four event types trigger a rebind of every row; the list contents stay the
        // same.
        if (event.type == 16 || event.type == 13 || event.type == 22 || event.type == 23) {
            adapter.notifyItemRangeChanged(0, items.size)
        }
    }

    override fun getPageName(): String = ""

    companion object {
        /**
         * Stores data under the "data" key that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(data: MiniLevelResp) =
                NewBornFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("data", data)
                    }
                }
    }
}
