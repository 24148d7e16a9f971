/*
 * Shows a horizontally scrolling list of theme cards grouped into categories, with a background
 * image and, for the "musicCL" type, a strip of category titles that tracks the scroll position.
 * The activity is opened through start(), reads its extras in initView(), and asks the presenter
 * for the list on every onResume(). The presenter answers through getSpecialListSuccess(), which
 * swaps in the list items and the two position maps, and refreshTitle(), which supplies the
 * categories and the page name. Scrolling, the back-to-top button and taps on a title all go
 * through selectCategory(), which turns a list position into a category index and redraws the
 * background and title highlight.
 */
package com.cylebex.enlighten.activity.courses.core.monthage.special

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.SpecialDevelopmentCategoryBean
import com.cylebex.enlighten.bean.SpecialDevelopmentCategoryHeadPicBean
import com.cylebex.enlighten.bean.SpecialDevelopmentCategoryTitleBean
import com.cylebex.enlighten.bean.ThemeBean
import com.cylebex.enlighten.databinding.ActivitySpecialDevelopmentBinding
import com.cylebex.enlighten.fragment.courses.core.monthage.MonthAgeListFragment
import com.cylebex.enlighten.itemview.monthage.special.OnCategoryItemClickListener
import com.cylebex.enlighten.itemview.monthage.special.SpecialCardItemViewBinder
import com.cylebex.enlighten.itemview.monthage.special.SpecialCategoryItemViewBinder
import com.cylebex.enlighten.itemview.monthage.special.SpecialCategoryTitleViewBinder
import com.cylebex.enlighten.mvp.contract.SpecialDevelopmentContract
import com.cylebex.enlighten.mvp.presenter.SpecialDevelopmentPresenter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.startActivitySafely

/**
 * Acts as the presenter's view and as the click listener for the title binders, so title taps come
 * back through categoryItemClick().
 */
class SpecialDevelopmentActivity : BaseActivity(), SpecialDevelopmentContract.View,
    OnCategoryItemClickListener {
    private lateinit var binding: ActivitySpecialDevelopmentBinding

    /**
     * Passed unchanged to SpecialCardItemViewBinder, together with isExperienceEnd.
     */
    private var monthLevel = 0

    private var monthAge = 0

    private var isExperienceEnd = false

    lateinit var linearLayoutManager: LinearLayoutManager

    private var lastVisiblePosition = 0

    private var firstVisiblePosition = 0

    /**
     * Holds a category index, not a list position; it starts at 0, so category 0 counts as
     * highlighted before any data arrives.
     */
    private var selectedIndex = 0

    /**
     * Sent with monthAge on every list request in onResume().
     */
    private var specialId = ""

    private val buryParams = ArrayMap<String, Any>()

    private val presenter = SpecialDevelopmentPresenter()

    // 分类序号 -> 该分类在列表中的起始位置
    private val categoryIndexMap = ArrayMap<Int, Int>()

    // 列表位置 -> 所属分类序号
    private val listItemIndexMap = ArrayMap<Int, Int>()

    private val categoryTitles = ArrayList<SpecialDevelopmentCategoryTitleBean>()

    private val categories = ArrayList<SpecialDevelopmentCategoryBean>()

    // 是否第一次进入列表页
    private var isFirstLoad = true

    /**
     * Serves three purposes: the PageStatus tracking value, part of the key for the remembered
     * theme, and the "musicCL" switch in refreshTitle().
     */
    private var paramsType = ""

    companion object {
        fun start(
            context: Context,
            id: String,
            monthLevel: Int,
            monthAge: Int,
            isExperienceEnd: Boolean,
            specialType: String,
        ) {
            // The extra keys must match the ones initView() reads; a missing extra falls back to
            // "", 0 or false there.
            val intent = Intent(context, SpecialDevelopmentActivity::class.java).apply {
                putExtra("id", id)
                putExtra("extra_core_month_level", monthLevel)
                putExtra("is_all_experience_end", isExperienceEnd)
                putExtra("extra_core_age", monthAge)
                putExtra("params_type", specialType)
            }
            intent.startActivitySafely(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpecialDevelopmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindListeners()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the list is fetched
        // again; isFirstLoad keeps the restore-position step to the first response.
        addRequest(presenter.doGetSpecialList(monthAge, specialId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView() in initView().
        presenter.detachView()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Applied again each time the window regains focus, so the sticky immersive
            // full-screen mode returns after a dialog or another window has taken focus.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    fun initView() {
        presenter.attachView(this)
        specialId = intent.getStringExtra("id", "")
        monthLevel = intent.getIntExtra("extra_core_month_level", 0)
        monthAge = intent.getIntExtra("extra_core_age", 0)
        isExperienceEnd = intent.getBooleanExtra("is_all_experience_end", false)
        paramsType = intent.getStringExtra("params_type", "")
        // The same map instance is handed to both item binders below, so the PageName that
        // refreshTitle() adds later is visible to them too.
        buryParams["PageStatus"] = paramsType

        binding.rvMonthAgeList.adapter = MultiTypeAdapter().apply {
            register(SpecialDevelopmentCategoryHeadPicBean::class.java, SpecialCategoryItemViewBinder(pageName, buryParams))
            register(
                ThemeBean::class.java,
                SpecialCardItemViewBinder(monthLevel, isExperienceEnd, pageName, buryParams)
            )
        }
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMonthAgeList.layoutManager = linearLayoutManager
        // Without an item animator, the updates that DiffUtil dispatches are applied without
        // change animations.
        binding.rvMonthAgeList.itemAnimator = null

        binding.rvCategoryTitle.adapter = MultiTypeAdapter().apply {
            register(SpecialDevelopmentCategoryTitleBean::class.java, SpecialCategoryTitleViewBinder(this@SpecialDevelopmentActivity))
        }
    }

    /**
     * Intentionally empty; the data request is made in onResume() instead.
     */
    fun initData() {
    }

    private fun bindListeners() {
        binding.itvBack.setOnClickListener(this::onBackClick)
        binding.rvMonthAgeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                // The button appears once the first visible item is at position 3 or beyond;
                // INVISIBLE keeps its layout space when hidden.
                if (firstVisiblePosition >= 3) {
                    binding.ivBackTop.visibility = View.VISIBLE
                } else {
                    binding.ivBackTop.visibility = View.INVISIBLE
                }
                // The highlighted category follows the first visible item.
                selectCategory(firstVisiblePosition)
            }
        })
        binding.ivBackTop.setOnClickListener(this::onScrollToTopClick)
    }

    private fun onScrollToTopClick(v: View) {
        // Does nothing until a list response has filled the position map.
        if (listItemIndexMap.size > 0) {
            // Jumping to position 2 first keeps the following smooth scroll short, however far
            // down the list the user had scrolled.
            binding.rvMonthAgeList.scrollToPosition(2)
            binding.rvMonthAgeList.smoothScrollToPosition(0)
            selectCategory(0)
        }
    }


    private fun onBackClick(view: View?) {
        finish()
    }

    private fun selectCategory(selectIndex: Int) {
        // Positions missing from the map, such as -1 from an empty layout, are ignored; when the
        // category has not changed, the background reload and title refresh are skipped.
        val index = listItemIndexMap.get(selectIndex) ?: return
        if (index == selectedIndex) {
            return
        }

        selectedIndex = index

        Glide.with(binding.ivBackground.context)
            .load(categories[selectedIndex].backgroundPicture)
            .into(object : CustomViewTarget<ImageView, Drawable>(binding.ivBackground) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivBackground.setImageDrawable(resource)
                }
            })

        // Exactly one title is checked, the one whose list index equals the selected category; the
        // whole strip is then rebound.
        categoryTitles.forEachIndexed { index, bean -> bean.checked = index == selectedIndex }
        (binding.rvCategoryTitle.adapter as? MultiTypeAdapter)?.apply {
            items = categoryTitles
            notifyDataSetChanged()
        }
    }


    /**
     * The maps are copied into this activity's own instances rather than kept as references.
     */
    override fun getSpecialListSuccess(tempList: List<Any>, categoryIndexMap: ArrayMap<Int, Int>, listItemIndexMap: ArrayMap<Int, Int>) {
        this.listItemIndexMap.clear()
        this.listItemIndexMap.putAll(listItemIndexMap)
        this.categoryIndexMap.clear()
        this.categoryIndexMap.putAll(categoryIndexMap)

        val adapter = (binding.rvMonthAgeList.adapter as? MultiTypeAdapter)
        adapter?.apply {
            // The diff runs between the current items and the new list; items must be replaced
            // before dispatchUpdatesTo so the adapter binds the new data when notified.
            val diff = DiffUtil.calculateDiff(MonthAgeListFragment.CardDiffCallback(items, tempList))
            this.items = tempList
            diff.dispatchUpdatesTo(this)
        }

        if (isFirstLoad) {
            isFirstLoad = false
            // 第一次进入时定位到该月龄上次点击的内容
            var i = 0
            // The stored value is a theme id remembered per paramsType and month age; the first
            // ThemeBean whose contents hold that id becomes the start position.
            val themeId = Preferences.getClickMonthAgeIndex(paramsType, monthAge)
            if (!themeId.isNullOrEmpty()) {
                for (index: Int in tempList.indices) {
                    val item = tempList[index]
                    if (item is ThemeBean) {
                        if (item.contents.any { it._id == themeId }) {
                            linearLayoutManager.scrollToPositionWithOffset(index, 0)
                            // If nothing matches, i stays 0 and the first category is highlighted.
                            i = index
                            break
                        }

                    }
                }
            }

            // 找到当前应该高亮的分类
            listItemIndexMap.keys.forEach { key ->
                if (i <= key) {
                    selectCategory(key)
                    // A non-local return from getSpecialListSuccess, so only one key is selected.
                    return
                }
            }
        }

    }

    override fun getSpecialListFail() {
    }

    override fun pageViewDataBury() {
    }

    override fun getPageName(): String = "PCExpandList"

    override fun categoryItemClick(titleBean: SpecialDevelopmentCategoryTitleBean) {
        // A tap on the title that is already highlighted does nothing.
        if (titleBean.index == selectedIndex)
            return

        categoryIndexMap[titleBean.index]?.let {
            // The map value is the category's first list position, so selectCategory() maps it
            // straight back to titleBean.index. The scroll that follows fires onScrolled, which
            // stops early because the category is unchanged.
            selectCategory(it)

            linearLayoutManager.scrollToPositionWithOffset(it, 0)
        }
    }

    override fun refreshTitle(category: List<SpecialDevelopmentCategoryBean>, name: String) {
        buryParams["PageName"] = name
        // The screen-view event is reported on every refreshTitle() call, and so on every
        // response.
        BuryDataManager.getInstance().screenUb(pageName, buryParams)

        categories.clear()
        categories.addAll(category)

        // Uses the current selectedIndex, so a reload keeps the background of the category that
        // was already highlighted.
        Glide.with(binding.ivBackground.context)
            .load(categories[selectedIndex].backgroundPicture)
            .into(object : CustomViewTarget<ImageView, Drawable>(binding.ivBackground) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivBackground.setImageDrawable(resource)
                }
            })

        // Only "musicCL" shows the category strip, with one title per category in the order
        // received; every other type shows the name as plain text.
        if (paramsType == "musicCL") {
            binding.tvTitle.visibility = View.GONE
            binding.rvCategoryTitle.visibility = View.VISIBLE
            categoryTitles.clear()
            category.forEachIndexed { index, it ->
                categoryTitles.add(SpecialDevelopmentCategoryTitleBean("", index, it.name, selectedIndex == index))
            }
            (binding.rvCategoryTitle.adapter as? MultiTypeAdapter)?.apply {
                items = categoryTitles
                notifyDataSetChanged()
            }

        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = name
            binding.rvCategoryTitle.visibility = View.GONE
        }

    }
}
