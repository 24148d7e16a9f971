/*
 * Shows one center's course reservations and course history on two swipeable tabs, and lets the
 * user switch between the centers passed in by the caller. The center list arrives as a JSON
 * string extra. initView parses it, picks the starting center, builds the tab bar and binds it to
 * a two-fragment ViewPager. A center picker writes the chosen center's id, first baby id and name
 * into shared fields. Its confirm button then pushes those values to both fragments through
 * changeCenter. initView must run before initListeners and before any picker use, because it
 * creates the fragments and fills centerBabyList.
 */
package com.cylebex.enlighten.activity.schedule.crm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.crm.CrmCenterBabyBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.databinding.ActivityCrmReserveHistoryBinding
import com.cylebex.enlighten.fragment.schedule.crm.history.CrmHistoryCourseFragment
import com.cylebex.enlighten.fragment.schedule.crm.history.CrmReserveCourseFragment
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

class CrmReservationAndHistoryActivity : BaseActivity() {
    lateinit var binding: ActivityCrmReserveHistoryBinding
    /**
     * Index into centerBabyList of the center shown. It is also the picker's initial selection, so
     * reopening the picker starts on the current center.
     */
    var currentCenterPosition = 0
    /**
     * Kept in a field so the custom layout's confirm and cancel handlers can reach the picker that
     * showCenterPicker builds anew on each open.
     */
    var pickerCenter: OptionsPickerView<Any>? = null
    private val fragmentList = ArrayList<Fragment>()
    lateinit var reserveCourseFragment: CrmReserveCourseFragment
    lateinit var  historyCourseFragment: CrmHistoryCourseFragment
    var babyId = ""
    /**
     * Starts from DataSingleton at construction time, then is replaced in initView and in the
     * picker callback with the id of the center actually shown.
     */
    var currentCenterId = DataSingleton.currentCenterId
    var centerBabyList = ArrayList<CrmCenterBabyBean>()
    var centerName = ""
    companion object {

        @JvmStatic
        fun startActivity(context: Context, centerList: MutableList<CrmCenterBabyBean>) {
            val intent = Intent(context, CrmReservationAndHistoryActivity::class.java)
            intent.putExtra("centerList",Gson().toJson(centerList))
            intent.startActivitySafely(context)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrmReserveHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView has to come first: it creates the fragments and the list that the click
        // handlers in initListeners read.
        initView()
        initListeners()
    }

    override fun getPageName(): String = "MiniReservaitonHistoryCourse"


    fun initView(){
        // A missing extra leaves centerBabyList empty, so the early return below is taken.
        if (intent.getStringExtra("centerList")!=null){
            centerBabyList = Gson().fromJson(intent.getStringExtra("centerList"),
                            object : TypeToken<ArrayList<CrmCenterBabyBean?>?>() {}.type)
        }
        // Returning here leaves the tab bar unbuilt, the ViewPager without an adapter, and both
        // fragment fields unassigned.
        if (centerBabyList.isNullOrEmpty()){
            return
        }
        val currentCenterId = DataSingleton.currentCenterId
        // Finds the first center whose id equals the global current id. With ids [A, B, C] and
        // current id B this gives position 1; with no match the chain yields null.
        val currentPosition = centerBabyList.firstOrNull {
            currentCenterId == it.centerId
        }?.let {
            centerBabyList.indexOf(it)
        }
        // Both a null (no match) and -1 fall back to the first center, so the indexing below stays
        // in range for a non-empty list.
        currentCenterPosition = if (currentPosition == -1 || currentPosition == null) 0 else currentPosition
        // The arrow is shown only when there is something to switch to, matching the click guard
        // in initListeners.
        if (centerBabyList.size <= 1){
            binding.itvCenterNameArrow.visibility = View.GONE
        } else {
            binding.itvCenterNameArrow.visibility = View.VISIBLE
        }
        binding.tvCenterName.text = centerBabyList[currentCenterPosition].centerName
        centerName = centerBabyList[currentCenterPosition].centerName
        this.currentCenterId = centerBabyList[currentCenterPosition].centerId
        // Uses the center's first baby. If babies is null or empty, babyId becomes an empty
        // string.
        babyId = centerBabyList[currentCenterPosition].babies?.firstOrNull()?.babyId ?: ""

        val strings = ArrayList<String>()
        strings.add("预约课程")
        strings.add("历史课程")

        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Fixed at 2 so the count matches the two title strings and the two fragments
                // added below.
                return 2
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ScaleTransitionPagerTitleView(context)
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                pagerTitleView.normalColor = ContextCompat.getColor(context,R.color.grey_3)
                pagerTitleView.selectedColor = ContextCompat.getColor(context,R.color.base_orange)
                pagerTitleView.text = strings[index]
                // Tapping a title only moves the ViewPager. ViewPagerHelper.bind at the end of
                // initView makes the indicator follow the page.
                pagerTitleView.setOnClickListener {
                    binding.vpCourseTimeTable.currentItem = index
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(context,R.color.base_orange))
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.xOffset = ScreenUtils.dp2pxToFloat(20f)
                indicator.roundRadius = ScreenUtils.dp2pxToFloat(2f)
                indicator.lineHeight = ScreenUtils.dp2pxToFloat(2f)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }

        binding.magicIndicator.navigator = navigator
        reserveCourseFragment = CrmReserveCourseFragment()
        historyCourseFragment = CrmHistoryCourseFragment()
        fragmentList.add(reserveCourseFragment)
        fragmentList.add(historyCourseFragment)
        binding.vpCourseTimeTable.adapter = object : FragmentPagerAdapter(supportFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // A limit of 2 keeps both pages alive, so neither fragment is destroyed when the user
        // swipes away from it.
        binding.vpCourseTimeTable.offscreenPageLimit = 2
        binding.vpCourseTimeTable.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Fires for both swipes and title taps, and logs a click event and a display event for
            // the selected tab: position 0 is the reservation tab, anything else the history tab.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    BuryDataManager.getInstance().eventUb(pageName, "ClickReservationTab")
                    BuryDataManager.getInstance().eventUb(pageName, "DisplayReservationTab")
                } else {
                    BuryDataManager.getInstance().eventUb(pageName, "ClickHistoryTab")
                    BuryDataManager.getInstance().eventUb(pageName, "DisplayHistoryTab")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val magicIndicator = binding.magicIndicator
        ViewPagerHelper.bind(magicIndicator, binding.vpCourseTimeTable)
    }


    fun initListeners(){
        binding.iftBack.setOnClickListener {
            finish()
        }
        SystemUtils.initSystemBar(binding.clTitle)
        SystemUtils.setStatusBarFullTransparent(this, true)

        //修改状态栏为暗色
        SystemUtils.StatusBarLightMode(this)
        binding.tvCenterName.setOnClickListener {
            // Same threshold as the arrow visibility: with one center or none, the tap does
            // nothing.
            if (centerBabyList.size <= 1){
                return@setOnClickListener
            }
            showCenterPicker()
            // The event is named after the tab currently shown and carries the number of centers
            // as a parameter, e.g. "3" when three centers were passed in.
            val buryEventName: String = if (binding.vpCourseTimeTable.currentItem == 0) {
                "ClickReservationTab"
            } else {
                "ClickHistoryTab"
            }
            BuryDataManager.getInstance().eventUb(pageName, buryEventName, "CenterNumber", centerBabyList.size.toString())
        }
    }

    /**
     * Sends the fields last written by the picker callback to both fragments. It depends on
     * initView having assigned the fragments.
     */
    fun refreshFragmentCenter() {
        historyCourseFragment.changeCenter(currentCenterId, babyId);
        reserveCourseFragment.changeCenter( currentCenterId, babyId);
    }


    fun showCenterPicker(){
        // This callback runs only when returnData is called from the confirm button. options1 is
        // the selected row, which indexes centerBabyList directly. The chosen center id is also
        // saved to Preferences.
        pickerCenter = OptionsPickerBuilder(this) { options1, _, _, _ ->
            currentCenterPosition = options1
            val babyCenter = centerBabyList[options1]
            currentCenterId = babyCenter.centerId
            Preferences.saveCrmHistoryCenterId(currentCenterId)
            babyId = babyCenter.babies?.firstOrNull()?.babyId ?: ""
            binding.tvCenterName.text = babyCenter.centerName
            centerName = babyCenter.centerName
        }
            .setContentTextSize(17)
            .setSelectOptions(currentCenterPosition)
            .setLineSpacingMultiplier(2.4f)
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
                // returnData must come first: it runs the select callback that updates
                // currentCenterId and babyId, which refreshFragmentCenter then forwards.
                tvSubmit.setOnClickListener {
                    pickerCenter?.returnData()
                    refreshFragmentCenter()
                    pickerCenter?.dismiss()
                }
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                // Cancel dismisses without returnData, so the fields and the fragments keep the
                // previous center.
                tvCancel.setOnClickListener { pickerCenter?.dismiss() }
            }
            .build()
        // Labels come from centerBabyList, the list the chosen index is read against in the select
        // callback, so each label matches its center.
        val testPicker = ArrayList<Any>()
        for (s in centerBabyList) {
            testPicker.add(s.centerName)
        }
        // The picker gets a single column of names, which is why the callback only reads options1.
        pickerCenter?.setPicker(testPicker)
        pickerCenter?.show()
    }
}
