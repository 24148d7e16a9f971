/*
 * Shows four favourite categories as pages of a ViewPager: three TioFavoriteFragment pages, each
 * given a type string, and a book shelf. The four text tabs switch pages directly. A page-change
 * listener then recolours the tabs, shows the matching indicator and sends a tracking event.
 * fragments, tabViews and indicatorViews are parallel lists that share the same index, so all
 * three must keep the same order and length.
 */
package com.cylebex.enlighten.activity.courses.tio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.databinding.ActivityTioFavoriteListBinding
import com.cylebex.enlighten.fragment.courses.tio.TioFavoriteFragment
import com.cylebex.enlighten.fragment.courses.tio.mrc.BookShelfFragment
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.startActivitySafely

class TioFavoriteListActivity : BaseActivity() {

    private lateinit var binding: ActivityTioFavoriteListBinding

    /**
     * The list order defines the page indexes used by the tab click handlers, the tracking names
     * in onPageSelected, and updateTabSelection.
     */
    private val fragments = arrayListOf<Fragment>(
        TioFavoriteFragment("CARTOON"),
        TioFavoriteFragment("VIDEO"),
        TioFavoriteFragment("MUSIC"),
        BookShelfFragment()
    )

    /**
     * Built lazily because binding is only assigned in onCreate. This list and indicatorViews must
     * only be used after that.
     */
    private val tabViews by lazy {
        arrayListOf(binding.tvCartoon, binding.tvVideo, binding.tvMusic, binding.tvBook)
    }

    private val indicatorViews by lazy {
        arrayListOf(binding.indicatorCartoon, binding.indicatorVideo, binding.indicatorMusic, binding.indicatorBook)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTioFavoriteListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)

        SystemUtils.initSystemBar(binding.clTitle)


        binding.ivBack.setOnClickListener {
            finish()
        }


        // The adapter always returns the same pre-built fragment instances from fragments rather
        // than creating new ones.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // ViewPager does not call this for the page shown at start, so the first tab's colour
            // and indicator are not set here. The tracking names differ from the type strings; for
            // example, page 1 (VIDEO) is reported as MusicVideo.
            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
                when (position) {
                    0 -> {
                        bury("ClickTab", "TabName", "Animation")
                    }
                    1 -> {
                        bury("ClickTab", "TabName", "MusicVideo")
                    }
                    2 -> {
                        bury("ClickTab", "TabName", "MusicAudio")
                    }
                    3 -> {
                        bury("ClickTab", "TabName", "Book")
                    }
                }
            }

        })
        binding.viewPager.setScroll(false)

        // Clicking the tab that is already current does nothing. Otherwise the pager jumps to the
        // page without animation, which fires onPageSelected to update the tabs.
        binding.tvVideo.setOnClickListener {
            if (binding.viewPager.currentItem == 1) {
                return@setOnClickListener
            }
            binding.viewPager.setCurrentItem(1, false)
        }
        binding.tvCartoon.setOnClickListener {
            if (binding.viewPager.currentItem == 0) {
                return@setOnClickListener
            }
            binding.viewPager.setCurrentItem(0, false)
        }
        binding.tvMusic.setOnClickListener {
            if (binding.viewPager.currentItem == 2) {
                return@setOnClickListener
            }
            binding.viewPager.setCurrentItem(2, false)
        }
        binding.tvBook.setOnClickListener {
            if (binding.viewPager.currentItem == 3) {
                return@setOnClickListener
            }
            binding.viewPager.setCurrentItem(3, false)
        }
    }

    /**
     * Marks the tab at pos in orange and shows its indicator, and turns the others grey with their
     * indicators hidden. indicatorViews[index] assumes both lists have the same length.
     */
    private fun updateTabSelection(pos: Int) {
        tabViews.forEachIndexed { index, textView ->
            if (index == pos) {
                textView.setTextColor(Util.parseResourceColor(R.color.cylebex_orange))
                indicatorViews[index].visibility = View.VISIBLE
            } else {
                textView.setTextColor(Util.parseResourceColor(R.color.grey_6))
                indicatorViews[index].visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Opens the screen with no extras; it always starts on the first page.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, TioFavoriteListActivity::class.java)
            intent.startActivitySafely(context)
        }
    }

    override fun getPageName(): String {
        return "PaidAreaCollection"
    }
}
