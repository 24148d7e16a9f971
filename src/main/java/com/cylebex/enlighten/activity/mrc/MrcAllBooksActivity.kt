/*
 * Shows a two-level book catalogue: a tab strip of top-level categories, a left list of their
 * second-level children, and a right list of the lessons in the selected child. Nothing is built
 * until the presenter delivers the categories to getBookCategoriesSuccess; only then are the
 * navigator, both adapters and the refresh listeners set up. The shared state is selectedTab plus
 * childPositions, which holds one child index per tab. Every tab click, child click and refresh
 * gesture rewrites that state, notifies the adapters and calls updateRefreshState. Pull-to-refresh
 * and load-more fetch nothing; they step backward and forward through the children of all tabs in
 * order.
 */
package com.cylebex.enlighten.activity.mrc

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.model.mrc.BookCategoryItem
import com.cylebex.enlighten.mvp.contract.BookCategoryContract
import com.cylebex.enlighten.mvp.presenter.BookCategoryPresenter
import com.cylebex.enlighten.util.ScreenUtils
import com.cylebex.enlighten.util.SystemUtils
import com.cylebex.enlighten.view.MrcBookView

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_mrc_all_books.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * All books in mrc.
 *
 * @property bookCategoryItems All category data.
 * @property selectedTab The currently selected first level tab index.
 * @property childPositions The selected second level tab index for each first level tab.
 * @property bookCategoryPresenter Binds the [MrcAllBooksActivity] to the corresponding [BookCategoryPresenter].
 */
class MrcAllBooksActivity : BaseActivity(), BookCategoryContract.View {
    companion object {
        /**
         * Start a [MrcAllBooksActivity] with specified category id.
         *
         * @param context Activity context.
         * @param tabId Start activity with this tab id.
         * @param contentId Start activity with the second tab, which its id was [contentId].
         */
        @JvmStatic
        fun start(context: Context, tabId: String, contentId: String, from: String) {
            // These extra keys must match the ones read in initView and restoreSelection.
            val starter = Intent(context, MrcAllBooksActivity::class.java)
                .putExtra("key_tab_id", tabId)
                .putExtra("key_content_id", contentId)
                .putExtra("key_from", from)
            context.startActivity(starter)
        }
    }

    /**
     * Assigned only in initNavigator, which initViews runs before the refresh listeners that reach
     * refreshPage can fire.
     */
    lateinit var commonNavigator: CommonNavigator

    private val bookCategoryPresenter = BookCategoryPresenter()
    /**
     * Starts empty so the navigator count and the adapters have a list to read before data
     * arrives.
     */
    private var bookCategoryItems: List<BookCategoryItem> = ArrayList()

    /**
     * Sent with the page-view event in pageViewDataBury.
     */
    private var source:String = ""

    private var selectedTab: Int = 0
    /**
     * A SparseIntArray returns 0 for a missing key, so a tab never visited shows its first child,
     * e.g. childPositions[3] is 0 until position 3 is put.
     */
    private val childPositions = SparseIntArray()

    /**
     * These three colours are read by ContentAdapter to tell the selected child row from the
     * others.
     */
    var txtNColor: Int = 0
    var txtSColor: Int = 0
    var bgColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mrc_all_books)

        initView()
    }

    private fun initView() {
        source = intent.getStringExtra("key_from")

        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        // The status bar is made transparent, so the title bar grows by its height to keep its
        // content below it; this runs in onCreate, before the first layout pass, so the changed
        // params apply without requesting a new layout.
        titleLl.layoutParams.height = titleLl.layoutParams.height + ScreenUtils.getStatusBarHeight()

        txtNColor = resources.getColor(R.color.grey_6)
        txtSColor = resources.getColor(R.color.base_orange)
        bgColor = Color.parseColor("#f3f3f3")

        bookCategoryPresenter.attachView(this)
        // The categories come back through getBookCategoriesSuccess.
        addRequest(bookCategoryPresenter.getBookCategories())
    }

    override fun pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(pageName, "Source", source)
    }

    private fun initRecyclerViews() {
        leftList.adapter = ContentAdapter()
        leftList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        rightList.adapter = BookAdapter()
        rightList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * An empty list is stored but builds no views, so the adapters, the listeners and
     * commonNavigator stay unset.
     */
    override fun getBookCategoriesSuccess(data: List<BookCategoryItem>) {
        bookCategoryItems = data
        if (data.isEmpty()) return
        initViews()
    }

    private fun initViews() {
        // Restoring first matters: the navigator's initial selection and the adapters' first bind
        // both read selectedTab and childPositions.
        restoreSelection()
        initNavigator()
        initRecyclerViews()
        setRefreshListeners()

        refreshLayout.setEnableAutoLoadMore(false)

        updateRefreshState()
    }

    private fun setRefreshListeners() {
        // Refresh moves one child back, or to the previous tab when at child 0. From tab 1, child
        // 0 it goes to tab 0, child 0, not to that tab's last child. At tab 0, child 0 neither
        // branch matches and the page stays put.
        refreshLayout.setOnRefreshListener {
            when {
                childPositions[selectedTab] - 1 >= 0 -> {
                    childPositions.put(selectedTab, childPositions[selectedTab] - 1)
                }
                selectedTab > 0 -> {
                    selectedTab -= 1
                    childPositions.put(selectedTab, 0)
                }
            }

            refreshPage(childPositions[selectedTab])
        }

        refreshLayout.setOnLoadMoreListener {
            when {
                // Load-more moves one child forward, or to the next tab's first child. With 3
                // children in tab 0, child 2 moves to tab 1, child 0. This branch reads children
                // without a null check.
                childPositions[selectedTab] + 1 <= bookCategoryItems[selectedTab].children.size - 1 -> {
                    childPositions.put(selectedTab, childPositions[selectedTab] + 1)
                }
                selectedTab + 1 <= bookCategoryItems.size - 1 -> {
                    selectedTab += 1
                    childPositions.put(selectedTab, 0)
                }
            }
            refreshPage(childPositions[selectedTab])
        }
    }

    private fun refreshPage(position: Int) {
        // Both gestures end here, so both indicators are stopped whichever one fired.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        updateRefreshState()

        commonNavigator.onPageSelected(selectedTab)
        // A zero offset on the new index settles the title strip on the selected tab.
        commonNavigator.onPageScrolled(selectedTab, 0.0F, 0)

        leftList.adapter?.notifyDataSetChanged()
        // Keeps the newly selected child row visible in the left list.
        leftList.scrollToPosition(position)

        rightList.adapter?.notifyDataSetChanged()
        // The jump to the top of the lessons runs 350 ms later. stopScroll first cancels any fling
        // still running at that point.
        rightList.postDelayed({
            rightList.stopScroll()
            rightList.scrollToPosition(0)
        }, 350)
    }

    private fun restoreSelection() {
        // Select the tab and the second level tab passed in the intent.
        val parentId = intent.getStringExtra("key_content_id")
        val selectedId = intent.getStringExtra("key_tab_id")

        // Both ids must be non-empty, or the default of tab 0, child 0 is kept.
        if (parentId?.isNotEmpty() == true && selectedId?.isNotEmpty() == true) {
            val parentSize = bookCategoryItems.size

            for (i in 0 until parentSize) {
                if (selectedId == bookCategoryItems[i]._id) {
                    // selectedTab is set before the child is searched. If no child matches, the
                    // loop goes on, so the last matching tab wins with its child left at 0.
                    selectedTab = i

                    val childSize = bookCategoryItems[i].children?.size ?: 0
                    for (j in 0 until childSize) {
                        if (parentId == bookCategoryItems[i].children!![j]._id) {
                            childPositions.put(selectedTab, j)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Refresh is disabled only at tab 0, child 0, and load-more only at the last child of the last
     * tab. With 2 tabs where tab 1 has 4 children, at tab 1, child 3 both 3 < 3 and 1 < 1 fail, so
     * load-more turns off.
     */
    private fun updateRefreshState() {
        val selectedChildTab = childPositions[selectedTab]

        when {
            selectedChildTab != 0 || selectedTab != 0 -> {
                refreshLayout.setEnableRefresh(true)
            }
            else -> {
                // First page.
                refreshLayout.setEnableRefresh(false)
            }
        }

        when {
            // getOrNull and the null fallback give a size of 0, making the child test 0 < -1,
            // false, when the tab or its children are missing.
            selectedChildTab < (bookCategoryItems.getOrNull(selectedTab)?.children?.size ?: 0) - 1 || selectedTab < bookCategoryItems.size - 1 -> {
                refreshLayout.setEnableLoadMore(true)
            }
            else -> {
                // Last page.
                refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    private fun initNavigator() {
        commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)

                commonPagerTitleView.setContentView(R.layout.item_all_book_navigator)

                val tvTitle = commonPagerTitleView.findViewById<TextView>(R.id.textView)
                val clNavigator = commonPagerTitleView.findViewById<ConstraintLayout>(R.id.cl_navigator)

                tvTitle.text = bookCategoryItems[index].name

                // Selection swaps the title between white on solid orange and translucent white on
                // half-opacity orange.
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        tvTitle.setTextColor(ContextCompat.getColor(this@MrcAllBooksActivity, R.color.cylebex_white))
                        clNavigator.setBackgroundResource(R.drawable.bg_orange_radius_22)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTitle.setTextColor(ContextCompat.getColor(this@MrcAllBooksActivity, R.color.white_70p))
                        clNavigator.setBackgroundResource(R.drawable.bg_orange_opacity_50_radius_22)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                }

                commonPagerTitleView.setOnClickListener {
                    // Tapping the current tab does nothing. Any other tab resets that tab's child
                    // to 0, discarding the child stored for it.
                    if (selectedTab == index) return@setOnClickListener

                    // Only the indicator is told here; the refresh handlers' path through
                    // refreshPage also scrolls the strip with onPageScrolled.
                    commonNavigator.onPageSelected(index)

                    selectedTab = index
                    childPositions.put(selectedTab, 0)

                    leftList.adapter?.notifyDataSetChanged()

                    rightList.adapter?.notifyDataSetChanged()
                    rightList.stopScroll()
                    rightList.layoutManager?.scrollToPosition(0)

                    updateRefreshState()

                    BuryDataManager.getInstance().eventUb(pageName, "ClickFirstTab", "TabName",
                        bookCategoryItems[index].name)
                }

                return commonPagerTitleView
            }

            // Read from the live list, so it reflects whatever the presenter delivered before
            // initNavigator ran.
            override fun getCount(): Int = bookCategoryItems.size

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }

        magicIndicator.navigator = commonNavigator

        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no colour set is transparent, so this divider only puts a 10 dp gap
        // between the titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return ScreenUtils.dp2px(10.0F)
            }
        }

        commonNavigator.onPageSelected(selectedTab)
        commonNavigator.onPageScrolled(selectedTab, 0.0F, 0)
    }

    override fun getPageName(): String = "NRAllList"

    /**
     * Lists the children of the selected tab. Because it reads selectedTab on every call,
     * notifyDataSetChanged after a tab change swaps in the new tab's children.
     */
    inner class ContentAdapter : RecyclerView.Adapter<ContentVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentVH {
            val view = LayoutInflater.from(this@MrcAllBooksActivity)
                .inflate(R.layout.item_content_mrc_all_books, parent, false)

            return ContentVH(view)
        }

        override fun getItemCount(): Int {
            val children = bookCategoryItems[selectedTab].children
            return children?.size ?: 0
        }

        override fun onBindViewHolder(holder: ContentVH, position: Int) {
            val content = bookCategoryItems[selectedTab].children[position]

            holder.tvTitle.text = content.name

            // The selected row gets the orange text, a white background and the visible line; the
            // others get grey text on the light grey background.
            if (position == childPositions[selectedTab]) {
                // Selected item.
                holder.tvTitle.setTextColor(txtSColor)
                holder.root.setBackgroundColor(Color.WHITE)

                holder.viewLine.visibility = View.VISIBLE
            } else {
                holder.tvTitle.setTextColor(txtNColor)
                holder.root.setBackgroundColor(bgColor)

                holder.viewLine.visibility = View.GONE
            }

            holder.root.setOnClickListener {
                // The rebinds requested below run on the next layout pass, after this handler has
                // stored the new position. So the old row, notified while it is still current, is
                // redrawn unselected, and the right list shows the new child's lessons.
                if (childPositions[selectedTab] == position) return@setOnClickListener

                rightList.adapter?.notifyDataSetChanged()
                rightList.stopScroll()
                rightList.layoutManager?.scrollToPosition(0)

                leftList.adapter?.notifyItemChanged(childPositions[selectedTab])
                leftList.adapter?.notifyItemChanged(position)

                childPositions.put(selectedTab, position)
                updateRefreshState()

                BuryDataManager.getInstance().eventUb(pageName, "ClickSecondTab", "TabName", content.name)
            }
        }
    }

    /**
     * The views are looked up once per holder and reused on every bind.
     */
    class ContentVH(val root: View) : RecyclerView.ViewHolder(root) {
        var tvTitle = root.findViewById<TextView>(R.id.textView)
        var viewLine = root.findViewById<View>(R.id.view_line)
    }

    inner class BookAdapter : RecyclerView.Adapter<BookVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookVH {
            val view = LayoutInflater.from(this@MrcAllBooksActivity)
                    .inflate(R.layout.item_book_mrc_all_books, parent, false)

            return BookVH(view)
        }

        /**
         * Returns 0 when the tab has no children, so the right list is empty instead of indexing a
         * missing child.
         */
        override fun getItemCount(): Int {
            return when {
                bookCategoryItems[selectedTab].children.isNullOrEmpty() -> 0
                else -> bookCategoryItems[selectedTab].children?.get(childPositions[selectedTab])?.lessons?.size ?: 0
            }
        }

        override fun onBindViewHolder(holder: BookVH, position: Int) {
            // Indexes children and lessons without null checks; getItemCount guards the empty case
            // before this is reached.
            val book = bookCategoryItems[selectedTab].children[childPositions[selectedTab]].lessons[position]
            holder.bookCoverImg.setImageUrl(book.cover)
            holder.bookTitleTxt.text = book.name
            holder.bookDescTxt.text = book.desc

            holder.itemView.setOnClickListener {
                BuryDataManager.getInstance().eventUb(pageName, "ClickBook", "BookTitle", book.name)
                // Opens the book detail screen with the lesson's id and the source tag "NRead".
                MrcBookDetailActivity.start(it.context, book._id, "NRead", null)
            }
        }
    }

    /**
     * Holds the cover, title and description views for each lesson row.
     */
    class BookVH(val root: View) : RecyclerView.ViewHolder(root) {
        var bookCoverImg = root.findViewById<MrcBookView>(R.id.bookCoverImg)
        var bookTitleTxt = root.findViewById<TextView>(R.id.bookTitleTxt)
        var bookDescTxt = root.findViewById<TextView>(R.id.bookDescTxt)
    }
}
