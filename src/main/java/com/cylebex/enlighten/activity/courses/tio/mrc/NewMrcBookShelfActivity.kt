/*
 * Hosts a two-tab screen with recent listening on page 0 and the bookshelf on page 1. Its views
 * are bound by annotation, and afterViewBind wires the adapter, the page listener and the clicks
 * once they exist. Tapping a tab label logs a click event and then moves the pager without
 * animation. The page-change listener restyles both labels and indicators and logs a show event
 * for the page now selected.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseKtActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.fragment.courses.tio.mrc.BookShelfFragment
import com.cylebex.enlighten.fragment.courses.tio.mrc.RecentListenFragment
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.NoScrollViewPager

class NewMrcBookShelfActivity : BaseKtActivity() {

    override fun getLayoutRes(): Int = R.layout.activity_new_mrc_book_shelf

    override fun getPageName(): String = "NRBookShelf"

    /**
     * These annotation-bound fields are filled in before afterViewBind runs and must not be read
     * before that.
     */
    @BindView(R.id.tv_recent_listen_indicator)
    lateinit var tv_recent_listen_indicator: View

    @BindView(R.id.tv_book_shelf_indicator)
    lateinit var tv_book_shelf_indicator: View

    @BindView(R.id.tv_recent_listen)
    lateinit var tv_recent_listen: TextView

    @BindView(R.id.tv_book_shelf)
    lateinit var tv_book_shelf: TextView

    @BindView(R.id.iv_back)
    lateinit var iv_back: View

    @BindView(R.id.view_pager)
    lateinit var view_pager: NoScrollViewPager

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRecentTabClick(view: View) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickRecentTab");
        // The click event is logged even when the tab is already active; the early return only
        // skips a page change that would do nothing.
        if (view_pager.currentItem == 0) {
            return
        }

        view_pager.setCurrentItem(0, false)
    }

    private fun onFavouriteTabClick(view: View) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickFavouriteTab");
        if (view_pager.currentItem == 1) {

            return
        }

        view_pager.setCurrentItem(1, false)
    }

    override fun afterViewBind() {
        iv_back.setOnClickListener { onBackClick(it) }

        // The listener is added after the adapter is set, so it gets no call for the starting page
        // 0, and the first look of the tabs comes from the layout.
        view_pager.adapter = ViewPagerAdapter(supportFragmentManager)
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The two branches mirror each other. The selected label turns orange at 16sp and
                // the other turns grey at 14sp. Only the selected indicator is visible, and the
                // other is INVISIBLE, so it keeps its space in the layout.
                when (position) {
                    0 -> {
                        tv_recent_listen.setTextColor(Util.parseResourceColor(R.color.cylebex_orange))

                        tv_recent_listen_indicator.visibility = View.VISIBLE
                        tv_book_shelf_indicator.visibility = View.INVISIBLE

                        tv_recent_listen.textSize = 16f
                        tv_book_shelf.textSize = 14f
                        tv_book_shelf.setTextColor(Util.parseResourceColor(R.color.grey_6))
                        BuryDataManager.getInstance().eventUb(getPageName(), "ShowRecent")
                    }
                    1 -> {
                        tv_book_shelf.setTextColor(Util.parseResourceColor(R.color.cylebex_orange))

                        tv_recent_listen_indicator.visibility = View.INVISIBLE
                        tv_book_shelf_indicator.visibility = View.VISIBLE

                        tv_book_shelf.textSize = 16f
                        tv_recent_listen.textSize = 14f
                        tv_recent_listen.setTextColor(Util.parseResourceColor(R.color.grey_6))
                        BuryDataManager.getInstance().eventUb(getPageName(), "ShowFavourite")
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        view_pager.setScroll(false)

        tv_recent_listen.setOnClickListener { onRecentTabClick(it) }
        tv_book_shelf.setOnClickListener { onFavouriteTabClick(it) }

    }

    class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Fixed at two pages, matching the two branches in getItem and onPageSelected.
         */
        override fun getCount(): Int = 2

        override fun getItem(pos: Int): Fragment {
            // Every position other than 0 gets a BookShelfFragment, and a new instance is built
            // each time the adapter asks for one.
            return if (pos == 0) {
                RecentListenFragment()
            } else {
                BookShelfFragment()
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NewMrcBookShelfActivity::class.java)
            startActivitySafely(intent, context)
        }
    }
}
