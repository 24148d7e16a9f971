/*
 * Two-tab screen that switches between a recently listened list and a bookshelf, each a fragment
 * in a pager. Each tab's text click logs an event and moves the pager without animation. The
 * page-change listener then restyles both tabs and logs which page is shown. ViewPager does not
 * call onPageSelected for the page shown first, so page 0's initial look comes from the layout.
 */
package com.cylebex.enlighten.activity.mrc

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseKtActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.fragment.BookShelfFragment
import com.cylebex.enlighten.fragment.RecentListenFragment
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.view.NoScrollViewPager

class NewMrcBookShelfActivity : BaseKtActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NewMrcBookShelfActivity::class.java))
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_new_mrc_book_shelf

    override fun afterViewBind() {
        findViewById<IconFontTextView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The state adapter can drop off-screen fragments, and getItem then builds new ones.
        findViewById<NoScrollViewPager>(R.id.view_pager).adapter = ViewPagerAdapter(supportFragmentManager)
        findViewById<NoScrollViewPager>(R.id.view_pager).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Each branch sets both tabs: the selected one is orange, 16sp and shows its
            // indicator, while the other is grey, 14sp and hides its indicator. This keeps the
            // styling correct whatever page came before.
            override fun onPageSelected(position: Int) {
                when(position) {
                    0 -> {
                        findViewById<TextView>(R.id.tv_recent_listen).setTextColor(Util.parseResourceColor(R.color.cylebex_orange))
                        findViewById<View>(R.id.tv_recent_listen_indicator).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_recent_listen).textSize = 16.0f
                        findViewById<TextView>(R.id.tv_book_shelf).textSize = 14.0f
                        findViewById<View>(R.id.tv_book_shelf_indicator).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.tv_book_shelf).setTextColor(Util.parseResourceColor(R.color.grey_6))
                        BuryDataManager.getInstance().eventUb(getPageName(), "ShowRecent")
                    }
                    1 -> {
                        findViewById<TextView>(R.id.tv_book_shelf).setTextColor(Util.parseResourceColor(R.color.cylebex_orange))
                        findViewById<View>(R.id.tv_book_shelf_indicator).visibility = View.VISIBLE
                        findViewById<View>(R.id.tv_recent_listen_indicator).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.tv_recent_listen).textSize = 14.0f
                        findViewById<TextView>(R.id.tv_book_shelf).textSize = 16.0f
                        findViewById<TextView>(R.id.tv_recent_listen).setTextColor(Util.parseResourceColor(R.color.grey_6))
                        BuryDataManager.getInstance().eventUb(getPageName(), "ShowFavourite")
                    }
                }
            }
        })
        // Paging is driven by the tab clicks below, which call setCurrentItem with smooth scroll
        // off.
        findViewById<NoScrollViewPager>(R.id.view_pager).setScroll(false)

        findViewById<TextView>(R.id.tv_recent_listen).setOnClickListener {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickRecentTab")
            // The click event is logged before this check, even for the tab already shown. The
            // early return avoids a setCurrentItem call for a page that is already current.
            if (findViewById<NoScrollViewPager>(R.id.view_pager).currentItem == 0) return@setOnClickListener
            findViewById<NoScrollViewPager>(R.id.view_pager).setCurrentItem(0, false)
        }
        findViewById<TextView>(R.id.tv_book_shelf).setOnClickListener {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickFavouriteTab")
            // Same guard for the bookshelf tab at position 1.
            if (findViewById<NoScrollViewPager>(R.id.view_pager).currentItem == 1) return@setOnClickListener
            findViewById<NoScrollViewPager>(R.id.view_pager).setCurrentItem(1, false)
        }
    }

    override fun getPageName(): String = "NRBookShelf"

    /**
     * Positions 0 and 1 match the recent and bookshelf tabs, and getCount keeps other positions
     * from being requested.
     */
    class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm)  {
        override fun getItem(pos: Int): Fragment? = when (pos) {
            0 -> RecentListenFragment()
            1 -> BookShelfFragment()
            else -> null
        }
        override fun getCount() = 2
    }

}
