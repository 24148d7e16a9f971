/*
 * Shows a two-level book catalog: a horizontal strip of top categories, a left list of the
 * selected category's sub-categories, and a right list of the selected sub-category's lessons. The
 * presenter's category request is answered through getBookCategoriesSuccess, which builds every
 * view once. Two pieces of state drive the whole screen: selectedTabIndex and childSelections,
 * which holds one sub-category index per tab. Both adapters read that state on each bind. After a
 * selection changes, the lists are notified and updateRefreshState runs. Pull-down and load-more
 * gestures step backward and forward through sub-categories and then tabs.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.mrc.BookCategoryItem
import com.cylebex.enlighten.mvp.contract.BookCategoryContract
import com.cylebex.enlighten.mvp.presenter.BookCategoryPresenter
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.MrcBookView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 全部书籍列表
 */
class MrcAllBooksActivity : BaseActivity(), BookCategoryContract.View {

    @BindView(R.id.rightList)
    lateinit var rightList: RecyclerView

    @BindView(R.id.leftList)
    lateinit var leftList: RecyclerView

    @BindView(R.id.magicIndicator)
    lateinit var magicIndicator: MagicIndicator

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Text colors for the left rows: txtNColor for unselected rows, txtSColor for the selected
     * row.
     */
    var txtNColor: Int = 0
    var txtSColor: Int = 0
    lateinit var commonNavigator: CommonNavigator

    /**
     * Background of unselected left rows; the selected row is painted white instead.
     */
    var bgColor: Int = 0
    private val presenter = BookCategoryPresenter()

    /**
     * Empty until the presenter answers; the navigator and both adapters index into this list, so
     * views are only built once it has data.
     */
    private var categories: List<BookCategoryItem> = mutableListOf()
    /** 顶部 tab 的当前选中索引 */
    private var selectedTabIndex: Int = 0
    /** 每个 tab 内子分类的当前选中索引 */
    private val childSelections: SparseIntArray = SparseIntArray()

    @BindView(R.id.titleLl)
    lateinit var titleLl: ConstraintLayout

    private lateinit var unbinder: Unbinder
    /**
     * Read in init from the "key_from" extra and sent with the page-view event in
     * pageViewDataBury.
     */
    private var fromSource: String? = ""

    override fun getPageName(): String = "NRAllList"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mrc_all_books)
        // Binding must come before init, because init reads titleLl at once.
        unbinder = ButterKnife.bind(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ButterKnife view bindings made in onCreate.
        unbinder.unbind()
    }

    private fun init() {
        fromSource = intent.getStringExtra("key_from")

        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)

        // The status bar is made transparent just above, so content draws under it; the title bar
        // grows by the status-bar height to keep its contents clear.
        titleLl.layoutParams.height = titleLl.layoutParams.height + ScreenUtils.getStatusBarHeight()

        txtNColor = resources.getColor(R.color.grey_6)
        txtSColor = resources.getColor(R.color.base_orange)
        bgColor = Color.parseColor("#f3f3f3")

        presenter.attachView(this)

        // The result comes back through getBookCategoriesSuccess.
        addRequest(presenter.getBookCategories())
    }

    override fun getBookCategoriesSuccess(data: List<BookCategoryItem>) {
        this.categories = data
        // An empty result builds no views, so nothing ever indexes into an empty category list;
        // the screen then stays blank.
        if (data.isEmpty()) return
        setupViews()
    }

    private fun setupViews() {
        // Must run before the navigator and adapters are created, since their first binds read
        // selectedTabIndex and childSelections.
        restoreSelectionFromIntent()

        setupTabNavigator()
        setupRecyclerViews()
        bindRefreshListeners()

        refreshLayout.setEnableAutoLoadMore(false)

        // Sets the gestures for the starting selection, e.g. tab 0 with child 0 disables pull-down
        // refresh.
        updateRefreshState()
    }

    private fun setupTabNavigator() {
        commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = categories.size
            // No indicator is drawn; the selected tab shows itself by the background and text
            // color set in onSelected.
            override fun getIndicator(context: Context?): IPagerIndicator? = null
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.item_all_book_navigator)
                val titleTxt = commonPagerTitleView.findViewById<TextView>(R.id.tv_title)
                val titleCl = commonPagerTitleView.findViewById<ConstraintLayout>(R.id.cl_navigator)
                titleTxt.text = categories[index].name
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleTxt.setTextColor(ContextCompat.getColor(this@MrcAllBooksActivity, R.color.cylebex_white))
                        titleCl.setBackgroundResource(R.drawable.bg_orange_radius_22)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleTxt.setTextColor(ContextCompat.getColor(this@MrcAllBooksActivity, R.color.white_70p))
                        titleCl.setBackgroundResource(R.drawable.bg_orange_opacity_50_radius_22)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }
                // Tapping the current tab does nothing. Any other tab becomes selected with its
                // sub-category reset to 0, so returning to a tab starts at its first child. Both
                // lists are then redrawn, and the lesson list jumps to the top.
                commonPagerTitleView.setOnClickListener { v ->
                    if (selectedTabIndex == index) return@setOnClickListener
                    commonNavigator.onPageSelected(index)
                    selectedTabIndex = index
                    childSelections.put(selectedTabIndex, 0)
                    leftList.adapter?.notifyDataSetChanged()
                    rightList.adapter?.notifyDataSetChanged()
                    rightList.stopScroll()
                    rightList.layoutManager?.scrollToPosition(0)
                    updateRefreshState()
                    BuryDataManager.getInstance().eventUb(pageName, "ClickFirstTab", "TabName", categories[index].name)
                }
                return commonPagerTitleView
            }
        }
        magicIndicator.navigator = commonNavigator
        // The dividers only add a 10 dp gap between tab titles, taken from the drawable's
        // overridden intrinsic width.
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        commonNavigator.titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return ScreenUtils.dp2px(10f)
            }
        }
        // Marks the restored tab as selected and moves the strip to it with zero scroll offset.
        commonNavigator.onPageSelected(selectedTabIndex)
        commonNavigator.onPageScrolled(selectedTabIndex, 0f, 0)
    }

    private fun setupRecyclerViews() {
        leftList.adapter = ContentAdapter()
        leftList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        rightList.adapter = BookAdapter()
        rightList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    private fun bindRefreshListeners() {
        // Pull-down steps back one sub-category. At the first one, it moves to the previous tab's
        // first child rather than its last, e.g. tab 2 child 0 becomes tab 1 child 0. At tab 0
        // child 0 nothing changes, but updateRefreshState disables refresh there anyway.
        refreshLayout.setOnRefreshListener {
            if (childSelections.get(selectedTabIndex) - 1 >= 0) {
                childSelections.put(selectedTabIndex, childSelections.get(selectedTabIndex) - 1)
            } else if (selectedTabIndex > 0) {
                childSelections.put(--selectedTabIndex, 0)
            }
            refreshLists(childSelections.get(selectedTabIndex))
        }
        // Load-more steps forward one sub-category. Past the last one, it moves to the next tab's
        // child 0, e.g. a tab with 3 children at child 2 goes to the next tab's child 0. A tab
        // with null children counts as size 0, so it always goes straight on to the next tab.
        refreshLayout.setOnLoadMoreListener {
            //条件:当前左侧的index没达到最底端/tab没有达到最后一个
            if (childSelections.get(selectedTabIndex) + 1 <= (categories[selectedTabIndex].children?.size ?: 0) - 1) {
                childSelections.put(selectedTabIndex, childSelections.get(selectedTabIndex) + 1)
            } else if (selectedTabIndex + 1 <= categories.size - 1) {
                childSelections.put(++selectedTabIndex, 0)
            }
            refreshLists(childSelections.get(selectedTabIndex))
        }
    }

    /**
     * Pull-down is disabled only at the very first position, tab 0 child 0. Load-more is disabled
     * only at or past the last child of the last tab; for 3 tabs whose last has 4 children, that
     * is tab 2 child 3. A last tab with no children gives 0 >= -1, which also disables load-more.
     */
    private fun updateRefreshState() {
        val leftPosition = childSelections.get(selectedTabIndex)
        if (leftPosition == 0 && selectedTabIndex == 0) {
            refreshLayout.setEnableRefresh(false)
        } else {
            refreshLayout.setEnableRefresh(true)
        }

        if (leftPosition >= (categories[selectedTabIndex].children?.size ?: 0) - 1 && selectedTabIndex >= categories.size - 1) {
            refreshLayout.setEnableLoadMore(false)
        } else {
            refreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Shared by both gestures once childSelections and selectedTabIndex are already updated. It
     * stops both refresh animations, recomputes the gesture state, and re-highlights the tab
     * strip. It then redraws both lists and scrolls the left list to the new sub-category. The
     * lesson list is reset to its top after a 350 ms delay.
     */
    private fun refreshLists(position: Int) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        updateRefreshState()
        commonNavigator.onPageSelected(selectedTabIndex)
        commonNavigator.onPageScrolled(selectedTabIndex, 0f, 0)
        leftList.adapter?.notifyDataSetChanged()
        leftList.scrollToPosition(position)
        rightList.adapter?.notifyDataSetChanged()
        rightList.postDelayed({
            rightList.stopScroll()
            rightList.scrollToPosition(0)
        }, 350)
    }

    /**
     * Only acts when both the tab id and the content id extras are non-empty. If a tab's _id
     * matches, that tab becomes selected even if none of its children match; the search then goes
     * on through later tabs. It stops at the first child whose _id matches the content id.
     */
    private fun restoreSelectionFromIntent() {
        val contentId = intent.getStringExtra("key_content_id")
        val tabId = intent.getStringExtra("key_tab_id")
        if (contentId != null && contentId.isNotEmpty() && tabId != null && tabId.isNotEmpty()) {
            for (tabIndex in categories.indices) {
                if (tabId == categories[tabIndex]._id) {
                    selectedTabIndex = tabIndex
                    val childCount: Int = categories[tabIndex].children?.size ?: 0
                    for (leftIndex in 0 until childCount) {
                        if (contentId == categories[tabIndex].children[leftIndex]._id) {
                            childSelections.put(selectedTabIndex, leftIndex)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the page view together with the source read from the "key_from" extra.
     */
    override fun pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(pageName, "Source", fromSource)
    }

    /**
     * Lists the sub-categories of the current tab. The row at that tab's childSelections index is
     * drawn white, with the selected text color and a visible marker line.
     */
    private inner class ContentAdapter : RecyclerView.Adapter<ContentVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentVH {
            return ContentVH(LayoutInflater.from(this@MrcAllBooksActivity).inflate(R.layout.item_content_mrc_all_books, parent, false))
        }

        override fun onBindViewHolder(holder: ContentVH, position: Int) {
            val children = categories[selectedTabIndex].children[position]
            holder.tvTitle.text = children.name
            //check selection
            if (position == childSelections.get(selectedTabIndex)) {
                holder.tvTitle.setTextColor(txtSColor)
                holder.root.setBackgroundColor(Color.WHITE)
                holder.viewLine.visibility = View.VISIBLE
            } else {
                holder.tvTitle.setTextColor(txtNColor)
                holder.root.setBackgroundColor(bgColor)
                holder.viewLine.visibility = View.GONE
            }
            // Tapping the selected row does nothing. For any other row, the notify calls only
            // schedule rebinds, which run after this handler returns. That is after
            // childSelections is updated, so the old row binds as unselected and the new one as
            // selected.
            holder.root.setOnClickListener { v ->
                if (childSelections.get(selectedTabIndex) == position) return@setOnClickListener
                rightList.adapter?.notifyDataSetChanged()
                rightList.stopScroll()
                rightList.layoutManager?.scrollToPosition(0)
                leftList.adapter?.notifyItemChanged(childSelections.get(selectedTabIndex))
                leftList.adapter?.notifyItemChanged(position)
                childSelections.put(selectedTabIndex, position)
                updateRefreshState()

                BuryDataManager.getInstance().eventUb(
                    pageName,
                    "ClickSecondTab",
                    "TabName",
                    children.name
                )
            }
        }

        /**
         * Null children give an empty list rather than a crash.
         */
        override fun getItemCount(): Int {
            return categories[selectedTabIndex].children?.size ?: 0
        }

    }

    /**
     * Holds the title and marker line looked up once per inflated row.
     */
    private class ContentVH(val root: View) : RecyclerView.ViewHolder(root) {

        var tvTitle: TextView

        var viewLine: View

        init {
            tvTitle = root.findViewById(R.id.tv_title)
            viewLine = root.findViewById(R.id.view_line)
        }
    }

    /**
     * Lists the lessons of the sub-category currently chosen in the left list for the current tab.
     */
    private inner class BookAdapter : RecyclerView.Adapter<BookVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookVH {
            return BookVH(LayoutInflater.from(this@MrcAllBooksActivity).inflate(R.layout.item_book_mrc_all_books, parent, false))
        }

        override fun onBindViewHolder(holder: BookVH, position: Int) {
            val item = categories[selectedTabIndex].children[childSelections.get(selectedTabIndex)].lessons[position]
            holder.bookCoverImg.setImageUrl(item.cover)
            holder.bookTitleTxt.text = item.name
            holder.bookDescTxt.text = item.desc
            holder.itemView.setOnClickListener { v ->
                BuryDataManager.getInstance().eventUb(pageName, "ClickBook", "BookTitle", item.name)
                // Opens the tapped book's detail screen by its _id with the source "NRead".
                MrcBookDetailActivity.start(v.context, item._id, "NRead",null)
            }
        }

        override fun getItemCount(): Int {
            // Checking for null or empty children first keeps the lookup by childSelections index
            // from running on an empty list.
            return if (categories[selectedTabIndex].children == null || categories[selectedTabIndex].children.isEmpty()) {
                0
            } else {
                categories[selectedTabIndex].children?.get(childSelections.get(selectedTabIndex))?.lessons?.size ?: 0
            }
        }
    }

    /**
     * Looks up the cover, title and description views once per inflated row.
     */
    private class BookVH(val root: View) : RecyclerView.ViewHolder(root) {

        var bookCoverImg: MrcBookView = root.findViewById(R.id.bookCoverImg)
        var bookTitleTxt: TextView = root.findViewById(R.id.bookTitleTxt)
        var bookDescTxt: TextView = root.findViewById(R.id.bookDescTxt)

    }

    companion object {

        @JvmStatic
        fun start(context: Context, tabId: String,contentId: String,from:String) {
            val intent = Intent(context, MrcAllBooksActivity::class.java)
            intent.putExtra("key_tab_id", tabId)
            intent.putExtra("key_content_id", contentId)
            intent.putExtra("key_from",from)
            intent.startActivitySafely(context)
        }
    }
}
