/*
 * Shows a three-column course grid built from SpecialCourseBean data, optionally topped by a
 * banner. getContentView inflates the binding, and initView sets up the grid and at once renders a
 * JSON copy of the course list cached in Preferences; each onResume then asks the presenter for
 * data. dealSpecialCourse, the SpecialCourseContract.View callback, rebuilds the shared items list
 * from a banner and a course list. buildCourseItems turns each course into a full-row or one-cell
 * bean, swapping in saved titles and covers for some types. The span lookup and adapter read that
 * same list, so it changes only right before a full refresh.
 */
package com.cylebex.enlighten.fragment.courses

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.bean.FamilyEduBanner
import com.cylebex.enlighten.bean.SingleLineCourseBean
import com.cylebex.enlighten.bean.SmallCourseBean
import com.cylebex.enlighten.bean.SpecialCourseBean
import com.cylebex.enlighten.databinding.FragmentSpecialCourseBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.HolderItem
import com.cylebex.enlighten.itemview.HolderViewBinder
import com.cylebex.enlighten.itemview.SingleLineCourseItemViewBinder
import com.cylebex.enlighten.itemview.SmallCourseItemViewBinder
import com.cylebex.enlighten.itemview.TopBannerViewBinder
import com.cylebex.enlighten.mvp.contract.SpecialCourseContract
import com.cylebex.enlighten.mvp.presenter.SpecialCoursePresenter
import com.cylebex.enlighten.util.Preferences

class SpecialCourseFragment : BaseFragment(), SpecialCourseContract.View {
    lateinit var binding: FragmentSpecialCourseBinding

    private val spacing = ScreenUtils.dp2px(7f)

    /**
     * True only when there is no arguments bundle at all. A bundle without the key yields false,
     * because getBoolean defaults to false.
     */
    private val showTitle: Boolean by lazy {
        arguments?.getBoolean("is_show_title") ?: true
    }

    /**
     * Attached to this view on first access, which happens in onResume.
     */
    private val presenter: SpecialCoursePresenter by lazy {
        SpecialCoursePresenter().apply {
            attachView(this@SpecialCourseFragment)
        }
    }

    private val items = arrayListOf<Any>()

    /**
     * First used in initView while the view is being created, so requireActivity() has an activity
     * to return.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(FamilyEduBanner::class.java,
                    TopBannerViewBinder(requireActivity(), pageName, 2.6953f, 8, null, 8))
            register(SingleLineCourseBean::class.java, SingleLineCourseItemViewBinder(pageName))
            register(SmallCourseBean::class.java, SmallCourseItemViewBinder(pageName))
            register(HolderItem::class.java, HolderViewBinder())

            this@apply.items = this@SpecialCourseFragment.items
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun dealSpecialCourse(banner: FamilyEduBanner?, data: List<SpecialCourseBean>?) {
        items.clear()
        // A 7dp spacer always heads the list. With a non-empty banner and four courses, the list
        // is spacer, spacer, banner, spacer and four course cells: eight items. With null data and
        // no banner, only the single spacer remains.
        items.add(HolderItem(height = spacing))
        if (banner?.banner?.isNotEmpty() == true) {
            items.apply {
                add(HolderItem(height = spacing))
                add(banner)
                add(HolderItem(height = spacing))
            }
        }

        if (!data.isNullOrEmpty()) {
            items.addAll(buildCourseItems(data))
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Pb, so and mgf become SingleLineCourseBean, which takes a full row. Every other type becomes
     * SmallCourseBean, which takes one cell, and me and cm may override title and cover. Input
     * order is kept, and null input gives an empty list.
     */
    fun buildCourseItems(data: List<SpecialCourseBean>?): List<SpecialCourseBean> {
        val listType = arrayOf("pb", "so", "mgf")
        val temp = mutableListOf<SpecialCourseBean>()
        data?.forEach {
            var title = it.title
            var cover = it.cover
            if (listType.contains(it.type)) {
                temp.add(SingleLineCourseBean(
                        it._id,
                        it.pid,
                        it.type,
                        it.skuName,
                        title,
                        cover,
                        it.state,
                        it.index,
                        it.datedCover,
                        it.startDate,
                        it.expireInfo))
            } else if (it.type == "me") {
                // A dated course shows its datedCover. Otherwise, when startDate is -1 and a last
                // course name is saved, the saved name and cover replace the bean's own.
                if (TextUtils.equals("dated", it.state)) {
                    cover = it.datedCover
                } else {
                    if (it.startDate == -1) {
                        val courseName = Preferences.getLastCourseName()
                        if (!courseName.isNullOrEmpty()) {
                            title = Preferences.getLastCourseName()
                            cover = Preferences.getLastCourseCover()
                        }
                    }
                }
                temp.add(SmallCourseBean(
                        it._id,
                        it.pid,
                        it.type,
                        it.skuName,
                        title,
                        cover,
                        it.state,
                        it.index,
                        it.datedCover,
                        it.startDate,
                        it.expireInfo))
            } else if (it.type == "cm") { // 经典
                title = it.title
                val classicalThemeIndex = Preferences.getClassicalThemeIndex()
                // The saved classical title and cover apply only to the bean whose non-null index
                // equals the saved theme index, and only when that saved title is non-empty. Other
                // cm beans keep their own values.
                if (it.index != null && classicalThemeIndex == it.index) {
                    val courseName = Preferences.getLastClassicalTitle()
                    if (!courseName.isNullOrEmpty()) {
                        title = Preferences.getLastClassicalTitle()
                        cover = Preferences.getLastClassicalCover()
                    }
                }
                temp.add(SmallCourseBean(
                        it._id,
                        it.pid,
                        it.type,
                        it.skuName,
                        title,
                        cover,
                        it.state,
                        it.index,
                        it.datedCover,
                        it.startDate,
                        it.expireInfo))
            } else {
                temp.add(SmallCourseBean(
                        it._id,
                        it.pid,
                        it.type,
                        it.skuName,
                        title,
                        cover,
                        it.state,
                        it.index,
                        it.datedCover,
                        it.startDate,
                        it.expireInfo))
            }
        }
        return temp
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned before initView, which reads it and fills the list.
        binding = FragmentSpecialCourseBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    fun initView() {
        // The system bar setup and the title image both depend on showTitle.
        if (showTitle) {
            SystemUtils.initSystemBar(binding.root)
        }
        binding.titleImg.visibility = if (showTitle) View.VISIBLE else View.GONE
        val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = items[position]
                // Spacers, the banner and single-line courses take all three spans.
                // SmallCourseBean cells take one each, so they fill rows of three.
                if (item is SingleLineCourseBean || item is HolderItem || item is FamilyEduBanner) {
                    return 3
                }
                return 1

            }

        }
        binding.pageRv.layoutManager = gridLayoutManager
        binding.pageRv.adapter = adapter
        try {
            val gson = Gson()
            // Renders the cached course list with no banner. A null or empty cache string makes
            // Gson return null, so only the first spacer shows. Malformed JSON throws, and the
            // exception is only printed, leaving the list as it was.
            dealSpecialCourse(null, gson.fromJson(Preferences.getSpecialCourseTabCacheData(), object : TypeToken<List<SpecialCourseBean>?>() {}.type))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the course data is requested again each time the page returns
        // to the foreground.
        presenter.getSpecialCourseWithBanner()
    }

    override fun getPageName(): String {
        return "CourseTab"
    }

}
