/*
 * Shows one center's booked and past courses in two swipeable tabs and lets the user switch to
 * another center. The launcher stores the center list as JSON in the intent, and initView reads it
 * back and opens on the center saved in Preferences, or on the first one. It then links the tab
 * strip to a ViewPager holding one fragment per tab. When a center is picked, the current
 * position, center id and babyId change, the center id is saved, and notifyFragmentsCenterChanged
 * sends the new id pair to both fragments. If the list is empty, initView returns before any tabs
 * or fragments are built.
 */
package com.cylebex.enlighten.activity.schedule.mate.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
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
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MateCenterBabyBean
import com.cylebex.enlighten.bean.MateDataSingleton
import com.cylebex.enlighten.databinding.ActivityMateReservationAndHistoryBinding
import com.cylebex.enlighten.fragment.schedule.mate.history.MateHistoryCourseFragment
import com.cylebex.enlighten.fragment.schedule.mate.history.MateReserveCourseFragment
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MateReservationAndHistoryActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, centerList: List<MateCenterBabyBean>) {
            val intent = Intent(context, MateReservationAndHistoryActivity::class.java)
            intent.putExtra("centerList", Gson().toJson(centerList))
            intent.startActivitySafely(context)
        }
    }

    /**
     * Used as the page argument of every BuryDataManager.eventUb call in this activity.
     */
    override fun getPageName(): String = "ReservaitonHistoryCourse"

    private lateinit var binding: ActivityMateReservationAndHistoryBinding
    /**
     * Holds the fragments in tab order: index 0 is reserve and 1 is history, which matches
     * mTitleList and the branches in onPageSelected.
     */
    private val fragmentList = arrayListOf<Fragment>()

    /**
     * Id of the first baby of the current center, or empty when that center's babies are null or
     * empty.
     */
    var babyId = ""
    var currentCenterPosition = 0
    var currentCenterId = ""
    var centerBabyList = arrayListOf<MateCenterBabyBean>()
    /**
     * Kept in a field so the Finish and Cancel listeners, which are created inside the builder
     * before build returns, can reach the built picker when clicked.
     */
    var pickerCenter: OptionsPickerView<Any>? = null

    private lateinit var reserveCourseFragment: MateReserveCourseFragment
    private lateinit var historyCourseFragment: MateHistoryCourseFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMateReservationAndHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListeners()
    }

    /**
     * 初始化
     */
    fun initView() {
        // A missing extra leaves centerBabyList empty, and the next check then stops setup.
        intent.getStringExtra("centerList")?.let {
            centerBabyList = Gson().fromJson<ArrayList<MateCenterBabyBean>>(it, object : TypeToken<ArrayList<MateCenterBabyBean>>() {}.type)
        }

        // Returning here leaves the pager with no adapter and the lateinit fragment fields unset;
        // the center click handler also stops early for lists this small.
        if (centerBabyList.isEmpty()) return


        // 上次浏览的中心
        val historyCenterId = Preferences.getHistoryCenterId()
        // Example: if the saved id matches the third center, index is 2; if nothing matches, index
        // is -1 and position 0 is used.
        val targetCenterInfo = centerBabyList.firstOrNull {
            historyCenterId == it.centerId
        }
        val index = if (targetCenterInfo == null) {
            -1
        } else {
            centerBabyList.indexOf(targetCenterInfo)
        }

        // 如果为-1，则定位到第一个
        currentCenterPosition = if (index == -1) 0 else index

        // 是否显示切换中心的箭头符号
        if (centerBabyList.size <= 1) {
            binding.itvCenterNameArrow.visibility = View.GONE
        } else {
            binding.itvCenterNameArrow.visibility = View.VISIBLE
        }

        // 展示中心
        binding.tvCenterName.text = centerBabyList[currentCenterPosition].centerName
        // 当前中心id
        currentCenterId = centerBabyList[currentCenterPosition].centerId
        // 默认babyId
        babyId = centerBabyList[currentCenterPosition].babies?.firstOrNull()?.babyId ?: ""

        val mTitleList = arrayListOf("预约课程","历史课程")
        // 顶部tab
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Fixed at 2 and must stay in step with mTitleList and fragmentList, or
                // getTitleView would index past the titles.
                return 2
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(context, R.color.base_orange))
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.xOffset = ScreenUtils.dp2pxToFloat(20f)
                indicator.roundRadius = ScreenUtils.dp2pxToFloat(2f)
                indicator.lineHeight = ScreenUtils.dp2pxToFloat(2f)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                scaleTransitionPagerTitleView.textSize =16f
                scaleTransitionPagerTitleView.normalColor = ContextCompat.getColor(context, R.color.grey_3)
                scaleTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.base_orange)
                scaleTransitionPagerTitleView.text = mTitleList[i]
                // Tapping a title moves the pager, and the ViewPagerHelper.bind call below keeps
                // the indicator in sync with it.
                scaleTransitionPagerTitleView.setOnClickListener { binding.vpCourseTimeTable.currentItem = i }
                return scaleTransitionPagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator

        reserveCourseFragment  = MateReserveCourseFragment()
        historyCourseFragment = MateHistoryCourseFragment()
        fragmentList.add(reserveCourseFragment)
        fragmentList.add(historyCourseFragment)
        // With this behavior only the visible fragment is resumed, and the other one is held at
        // started.
        binding.vpCourseTimeTable.adapter = object: FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getItem(position: Int): Fragment {
                // Returns the instances built just above, so the two fragment fields point at the
                // pages the adapter hands out.
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }
        // With only two pages, a limit of 2 keeps both fragments' views alive while switching
        // tabs.
        binding.vpCourseTimeTable.offscreenPageLimit = 2

        binding.vpCourseTimeTable.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Runs on any page change, whether by swipe or by tapping a title, and logs a Click
            // and a Display event for the selected tab.
            override fun onPageSelected(position: Int) {
                if(position == 0) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickReservationTab")
                    BuryDataManager.getInstance().eventUb(getPageName(), "DisplayReservationTab")
                } else {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickHistoryTab")
                    BuryDataManager.getInstance().eventUb(getPageName(), "DisplayHistoryTab")
                }
            }

            override fun onPageScrollStateChanged(position: Int) {
            }
        })

        ViewPagerHelper.bind(binding.magicIndicator, binding.vpCourseTimeTable)
    }

    fun initListeners() {
        // 返回
        binding.iftBack.setOnClickListener {
            finish()
        }
        // 选择中心
        binding.tvCenterName.setOnClickListener {
            // With a single center, nothing happens and no event is logged.
            if(centerBabyList.size <= 1) return@setOnClickListener
            showCenterPicker()

            // The event name depends on the visible tab: tab 0 logs "ClickCenter" and tab 1 logs
            // "ClickCenter2"; CenterNumber is the list size, for example "3".
            val eventName = if(binding.vpCourseTimeTable.currentItem == 0) {
                "ClickCenter"
            } else {
                "ClickCenter2"
            }
            BuryDataManager.getInstance().eventUb(getPageName(), eventName, "CenterNumber", centerBabyList.size.toString())
        }
    }

    fun showCenterPicker() {
        // This callback runs when returnData is called from the Finish button. It updates the
        // activity state and saves the center id so the next initView opens on this center.
        pickerCenter = OptionsPickerBuilder(this) { options1, _, _, _ ->
            currentCenterPosition = options1
            val babyInfo = centerBabyList[currentCenterPosition]
            currentCenterId =  babyInfo.centerId
            Preferences.saveHistoryCenterId(currentCenterId)
            babyId = babyInfo.babies?.firstOrNull()?.babyId ?: ""
            binding.tvCenterName.text = babyInfo.centerName
        }.setContentTextSize(17)
            .setSelectOptions(currentCenterPosition)
            .setLineSpacingMultiplier(2.4f)
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                tvFinish.setOnClickListener { _ ->
                    pickerCenter?.returnData()
                    notifyFragmentsCenterChanged()
                    pickerCenter?.dismiss()
                }
                // Cancel dismisses without calling returnData, so the state and the fragments stay
                // as they were.
                tvCancel.setOnClickListener { pickerCenter?.dismiss() }
            }
            .build<Any>()

        // Names are added in list order, so the picked index options1 maps straight to
        // centerBabyList.
        val centerList = arrayListOf<String>()
        for (info in centerBabyList) {
            centerList.add(info.centerName)
        }
        // A new picker is built on every center click, and the field is overwritten with it.
        pickerCenter?.setPicker(centerList)
        pickerCenter?.show()
    }

    fun notifyFragmentsCenterChanged() {
        // Both fragments get the same pair; babyId may be empty when the chosen center has no
        // babies.
        historyCourseFragment.changeCenter(currentCenterId, babyId)
        reserveCourseFragment.changeCenter(currentCenterId, babyId)
    }
}
