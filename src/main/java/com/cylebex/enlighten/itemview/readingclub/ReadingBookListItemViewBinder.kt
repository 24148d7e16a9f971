/*
 * Binds a Book, a reading list, into a card showing its name, description, total lesson count and
 * a two-column grid of some of its lessons. onCreateViewHolder builds the nested grid and its
 * adapter once per holder, with ReadingBookItemViewBinder reporting "ClickListBook".
 * onBindViewHolder then only swaps that adapter's items. Taps on the name, description or count
 * all go to reportEnterList, which reads the Book from the tag set in onBindViewHolder. The Book's
 * isFirst and isLast flags change the card's top padding and show or hide a bottom spacer.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookListDetailActivity
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Book
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.ShadowConstraintLayout

class ReadingBookListItemViewBinder(
        private val pageName: String = "",
        private val pageParamsMap: ArrayMap<String, Any>)
    : BaseItemViewBinder<Book>() {

    private val eventParams: ArrayMap<String, Any> = ArrayMap()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)

        //一个书单由标题，描述，还有最多四本书组成
        val rvBookList: RecyclerView = holder.getView(R.id.rv_book_list)
        rvBookList.layoutManager = GridLayoutManager(holder.itemView.context, 2)
        // Added once per holder here, since RecyclerView keeps every added decoration and adding
        // it on each bind would stack spacing.
        rvBookList.addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils.dp2px(10f), ScreenUtils.dp2px(15f), false))
        val bookAdapter = MultiTypeAdapter()
        bookAdapter.register(Lesson::class.java, ReadingBookItemViewBinder(pageName, "ClickListBook", pageParamsMap))
        rvBookList.adapter = bookAdapter
        // Turned off so the inner grid does not take part in nested scrolling with the list that
        // contains it.
        rvBookList.isNestedScrollingEnabled = false
        holder.getView<LinearLayout>(R.id.ll_book_count).setOnClickListener {
            reportEnterList(holder)
        }
        holder.getView<TextView>(R.id.tv_book_list_desc).setOnClickListener {
            reportEnterList(holder)
        }
        holder.getView<TextView>(R.id.tv_book_list_name).setOnClickListener {
            reportEnterList(holder)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Book) {
        holder.itemView.tag = item
        val tvBookListName = holder.getView<TextView>(R.id.tv_book_list_name)
        val tvBookListDesc = holder.getView<TextView>(R.id.tv_book_list_desc)
        val tvBookCount = holder.getView<TextView>(R.id.tv_book_count)
        val space = holder.getView<Space>(R.id.space_bottom)
        val scl = holder.getView<ShadowConstraintLayout>(R.id.scl_root)

        tvBookListName.text = item.name
        tvBookListDesc.text = item.desc
        // Only the last card shows the bottom spacer. It is hidden again otherwise, because a
        // recycled holder may have shown it before.
        if (item.isLast) {
            space.visibility = View.VISIBLE
        } else {
            space.visibility = View.GONE
        }
        // The first card gets the dp15 top padding and every other card gets dp8. Left, right and
        // bottom padding are the same in both branches.
        if (item.isFirst) {
            scl.setPadding(holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15),
                    holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15),
                    holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15),
                    holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp8))
        } else {
            scl.setPadding(holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15),
                    holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp8),
                    holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15),
                    holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp8))
        }
        val lessons = item.lessons
        // Null or empty lessons show a zero count and an empty grid.
        if (lessons != null && lessons.isNotEmpty()) {
            val lessonSize = lessons.size
            // The count uses the full list size, not the number shown. For example, 7 lessons show
            // a count of 7 while the grid shows 4.
            tvBookCount.text = String.format(holder.itemView.resources.getString(R.string.book_all_count), lessonSize)
            val rvBookList = holder.getView<RecyclerView>(R.id.rv_book_list)
            val bookAdapter = rvBookList.adapter as MultiTypeAdapter
            // With 5 or more lessons the first 4 are shown, with 3 or 4 lessons the first 2, and
            // with 1 or 2 lessons all of them. So 4 lessons show 2 cells in one row.
            if (lessonSize > 4) {
                bookAdapter.items = lessons.subList(0, 4)
            } else if (lessonSize > 2) {
                bookAdapter.items = lessons.subList(0, 2)
            } else {
                bookAdapter.items = lessons
            }
            // Run only for its side effect of writing the list name into each shown Lesson's
            // listTitle. subList is a view, so these are the same Lesson objects held in
            // item.lessons. ReadingBookItemViewBinder sends this value as ListTitle on click.
            bookAdapter.items.map { it as? Lesson }
                    .map {
                        it?.listTitle = item.name
                    }
            // Needed because the items list is replaced outright, and the adapter is not told
            // about the change any other way.
            bookAdapter.notifyDataSetChanged()
        } else {
            tvBookCount.text = String.format(holder.itemView.resources.getString(R.string.book_all_count), 0)
            val bookAdapter = holder.getView<RecyclerView>(R.id.rv_book_list).adapter as MultiTypeAdapter
            // Replacing the items with an empty list clears lessons left over from the Book a
            // recycled holder showed before.
            bookAdapter.items = emptyList<Any>()
            bookAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the list detail screen for the Book in the tag and reports "ClickEnterList". The
     * shared eventParams is cleared first, and page parameters override ListTitle if the keys
     * clash.
     */
    private fun reportEnterList(holder: BaseViewHolder) {
        val book = holder.itemView.tag as Book
        MrcBookListDetailActivity.start(holder.itemView.context, book._id)
        eventParams.clear()
        eventParams["ListTitle"] = book.name
        eventParams.putAll(pageParamsMap)
        BuryDataManager.getInstance().eventUb(pageName, "ClickEnterList", eventParams)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_reading_book_list
    }
}
