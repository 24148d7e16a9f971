/*
 * Shows one course level, passed in as a Parcelable argument, as a two-column RecyclerView list.
 * onCreate reads the arguments and wires a GridLayoutManager and a MultiTypeAdapter to one shared
 * item list. It then fills that list with a description, a header, the contents and a footer, and
 * refreshes the adapter. The adapter is built lazily, so the arguments must be read before its
 * first use. Between onCreate and onDestroy the fragment listens on the default EventBus and
 * rebinds the rows when certain event types arrive.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.earlycore.AlbumFooter
import com.cylebex.enlighten.bean.earlycore.AlbumHeader
import com.cylebex.enlighten.bean.earlycore.Content
import com.cylebex.enlighten.bean.earlycore.MiniLevelResp
import com.cylebex.enlighten.bean.earlycore.MonthDescription
import com.cylebex.enlighten.databinding.FragmentPreparationCourseBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.monthage.mini.AlbumHeaderViewBinder
import com.cylebex.enlighten.itemview.monthage.mini.AlbumItemViewBinder
import com.cylebex.enlighten.itemview.monthage.mini.FooterViewBinder
import com.cylebex.enlighten.itemview.monthage.mini.MonthDescViewBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One level of the 0-5 preparation course: the level's description picture, then a card with the
 * level's header, its contents in two columns and a rounded footer.
 */
class PreparationCourseFragment : BaseFragment() {
    /**
     * Null when the arguments carry no level; the item list then stays empty.
     */
    private var miniLevel: MiniLevelResp? = null
    /**
     * Read only once, into the content binder, when the adapter is first built; later changes do
     * not reach that binder.
     */
    private var isExperienceEnd = false

    private val binding: FragmentPreparationCourseBinding by lazy {
        FragmentPreparationCourseBinding.inflate(layoutInflater)
    }

    /**
     * The span lookup indexes this same list that the adapter displays, so a position means the
     * same item to both. Change it only together with an adapter notification.
     */
    private val items = arrayListOf<Any>()

    /**
     * Built on first use in onCreate, after miniLevel and isExperienceEnd are read.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(MonthDescription::class.java, MonthDescViewBinder())
            register(AlbumHeader::class.java, AlbumHeaderViewBinder())
            // If the adapter were touched before the arguments are read, an empty name and false
            // would stay fixed in this binder for the fragment's whole life.
            register(Content::class.java, AlbumItemViewBinder(pageName, miniLevel?.name ?: "", isExperienceEnd))
            // The dp values are converted to pixels for the current screen before the binder gets
            // them.
            register(AlbumFooter::class.java, FooterViewBinder(Color.WHITE, ScreenUtils.dp2pxToFloat(12f),
                    ScreenUtils.dp2px(16f), ScreenUtils.dp2px(12f)))
            items = this@PreparationCourseFragment.items
        }
    }

    /**
     * onCreate has already inflated the lazy binding, so this returns that same root view.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so no events are delivered after the fragment
        // is destroyed.
        EventBus.getDefault().register(this)
        miniLevel = arguments?.getParcelable(KEY_DATA)
        // Missing arguments and a missing key both give false.
        isExperienceEnd = arguments?.getBoolean(KEY_EXPERIENCE_END, false) ?: false

        binding.courseList.let {
            // Two spans per row: a span size of 1 puts two contents side by side, and a span size
            // of 2 fills a whole row.
            val gridLayoutManager = GridLayoutManager(it.context, 2, RecyclerView.VERTICAL, false)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Only the contents share a row; description, header and footer fill it.
                override fun getSpanSize(position: Int): Int = if (items[position] is Content) 1 else 2
            }
            it.layoutManager = gridLayoutManager
            it.adapter = adapter
        }

        // Example: a level with 3 contents gives 6 items, with span sizes 2, 2, 1, 1, 1, 2. The
        // grid shows the description row, the header row, two contents side by side, the third
        // content alone, and the footer row.
        miniLevel?.let {
            items.clear()
            // Null pictures and names become empty strings, so the binders never receive null.
            items.add(MonthDescription(it.explainPicture ?: "", 0))
            items.add(AlbumHeader(it.name ?: "", it.bkPicture ?: "", it.icon ?: ""))
            // When contents is null, the header is followed directly by the footer.
            it.contents?.let { list -> items.addAll(list) }
            items.add(AlbumFooter())
        }
        // This runs even when no level was given, leaving the list empty.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Play-state events rebind every row, so the play buttons of the contents follow the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Any other event type is ignored.
        if (event.type == 16 || event.type == 13 || event.type == 22 || event.type == 23) {
            // Rebinds each position without changing the item count, so no rows are inserted or
            // removed.
            adapter.notifyItemRangeChanged(0, items.size)
        }
    }

    /**
     * This name is also handed to the content binder when the adapter is built.
     */
    override fun getPageName(): String = "PC0-5"

    companion object {
        /**
         * newInstance and onCreate use the same keys; renaming one without the other makes
         * onCreate read null and false.
         */
        private const val KEY_DATA = "data"
        private const val KEY_EXPERIENCE_END = "is_all_experience_end"

        @JvmStatic
        fun newInstance(data: MiniLevelResp, isExperienceEnd: Boolean) =
                PreparationCourseFragment().apply {
                    // Passing the values through arguments lets Android restore them when it
                    // recreates the fragment.
                    arguments = Bundle().apply {
                        putParcelable(KEY_DATA, data)
                        putBoolean(KEY_EXPERIENCE_END, isExperienceEnd)
                    }
                }
    }
}
