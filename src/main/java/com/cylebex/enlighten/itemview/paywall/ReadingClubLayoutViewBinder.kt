/*
 * Binds the reading-club card, whose nested list mixes header rows, books and lessons.
 * onCreateViewHolder registers the row binders and the view-all click once per holder.
 * onBindViewHolder flattens up to three groups into one list: recommend, bookList and at most
 * three hotList entries, each preceded by a ReadingTitleBean header. Along the way it sets flags,
 * isLast and playList directly on the bean's own objects. Finally, a bottom spacer is toggled from
 * the subscription state and the A/B group.
 */
package com.cylebex.enlighten.itemview.paywall

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Book
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.bean.ReadingClubHomeBean
import com.cylebex.enlighten.bean.ReadingTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingBookListItemViewBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingLessonItemViewBinder
import com.cylebex.enlighten.view.ShadowConstraintLayout

/**
 * Describe 阅读俱乐部
 */
class ReadingClubLayoutViewBinder(val onPaywallLayoutItemClickListener: OnPaywallLayoutItemClickListener,
                              val readingItemViewBinder: ReadingLessonItemViewBinder,
                              val pageName:String = "",
                              val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<ReadingClubHomeBean>() {

    /**
     * Header rows use ReadingClubTitleItemViewBinder with the same listener. Books get the page
     * name and params, and lessons use the binder supplied by the caller.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseItemViewBinder.BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_reading_club)
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(ReadingTitleBean::class.java, ReadingClubTitleItemViewBinder(onPaywallLayoutItemClickListener))
        multiTypeAdapter.register(Book::class.java,ReadingBookListItemViewBinder(pageName, pageParamsMap))
        multiTypeAdapter.register(Lesson::class.java, readingItemViewBinder)
        recyclerView.adapter = multiTypeAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        val clViewAll = holder.getView<ShadowConstraintLayout>(R.id.cl_view_all)
        clViewAll.setOnClickListener { onViewAllClick(it) }

        return holder
    }

    override fun onBindViewHolder(holder: BaseItemViewBinder.BaseViewHolder, item: ReadingClubHomeBean) {
        super.onBindViewHolder(holder, item)

        val items = ArrayList<Any>()

        // A null or empty recommend adds nothing, not even its header. mapIndexed changes each
        // element in place. For 4 entries, index 3 gets isLast and all four get flag 1. These
        // flags are only ever set, never cleared, so they stay on the objects across later binds.
        item.recommend?.takeIf { it.isNotEmpty() }?.apply {
            items.add(ReadingTitleBean("主编推荐", flag = 1))
            size.let {
                val lastIndex = it - 1
                mapIndexed { index, lesson ->
                    if (index == lastIndex) {
                        lesson.apply {
                            isLast = true
                        }
                    }
                    // 1 是推荐阅读
                    lesson.flag = 1
                    lesson
                }
            }.let {
                items.addAll(it)
            }
        }

        item.bookList?.takeIf { it.isNotEmpty() }?.apply {
            items.add(ReadingTitleBean("主题书单", needArrow = true, flag = 4))
            // Marks the edge books for their row binder. With a single book, isFirst and isLast
            // land on the same object.
            last().apply {
                isLast = true
            }
            first().apply {
                isFirst = true
            }

            // Each book's lessons get the JSON of that book's whole lesson list as playList. The
            // list returned by map is not used. items receives this, the original bookList, which
            // holds the same mutated books.
            map {
                val playList = Gson().toJson(it.lessons)
                it.lessons.map { lesson ->
                    lesson.playList = playList
                    lesson
                }
                it
            }.let {
                items.addAll(this)
            }
        }

        item.hotList?.takeIf { it.isNotEmpty() }?.apply {
            items.add(ReadingTitleBean("热门榜单", needArrow = true, flag = 5))
            // Caps the hot rows at three. With 5 hot lessons, indexes 0 to 2 are shown as Top 1 to
            // Top 3, and index 2 gets isLast.
            var topSize = size
            if (topSize > 3) {
                topSize = 3
            }
            // The JSON is built from the whole hotList before the cap, so each shown row's
            // playList holds all hot lessons, for example all 5.
            val playList = Gson().toJson(this)
            subList(0, topSize).mapIndexed { index, hotLesson ->
                if (index == topSize - 1) {
                    hotLesson.isLast = true
                }
                hotLesson.topTagText = "Top ${index + 1}"
                hotLesson.flag = 5
                hotLesson.playList = playList
                hotLesson
            }.let {
                items.addAll(it)
            }
        }

        val rvReadingClub = holder.getView<RecyclerView>(R.id.rv_reading_club)
        val multiTypeAdapter = rvReadingClub.adapter as MultiTypeAdapter
        // The cast relies on the adapter from onCreateViewHolder. A fresh list is built on every
        // bind and then fully redrawn.
        multiTypeAdapter.items = items
        rvReadingClub.adapter?.notifyDataSetChanged()

        val blankView = holder.getView<View>(R.id.v_blank_bottom)
        val state = item.tioInfo?.state
        // A null tioInfo gives a null state, and a null personInfo fails the "B" check. Either way
        // the spacer stays GONE.
        if (state == "unpaid" || state == "dated" || state == "willDated") {
            // TIO B组 要添加一个空白View
            blankView.visibility = if (MainApplication.personInfo?.abTest == "B") View.VISIBLE else View.GONE
        } else {
            blankView.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_reading_club

    private fun onViewAllClick(view: View) {
        onPaywallLayoutItemClickListener.onViewAllRcBooks()
    }

}
