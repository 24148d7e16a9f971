/*
 * Shows one month age's content by hosting one of two child fragments, a course-mode list or a
 * timetable, in R.id.fl_month_age_list, choosing per month age from a JSON map kept in
 * Preferences. onCreate reads the arguments, then onViewCreated binds views, injects and attaches
 * the presenter, and initView picks the child and records the mode on MonthAgeListActivity.
 * changeMode swaps the child, shows a loading overlay, saves the flipped mode and sends a tracking
 * event. hideSwitchLoading hides that overlay no sooner than two seconds after the switch, using
 * the shared handler that changeMode and onDestroyView clear.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.fragment.courses.core.monthage.mode.CourseModeFragment
import com.cylebex.enlighten.fragment.courses.core.monthage.mode.TimetableModeFragment
import com.cylebex.enlighten.mvp.contract.CourseModeContract
import com.cylebex.enlighten.mvp.presenter.CourseModePresenter
import com.cylebex.enlighten.util.Preferences
import javax.inject.Inject

class MonthAgeListFragment : BaseFragment(), CourseModeContract.View {

    @BindView(R.id.cl_top)
    lateinit var clTop: ConstraintLayout
    @BindView(R.id.itv_back)
    lateinit var itvBack: IconFontTextView
    @BindView(R.id.tv_month_age)
    lateinit var tvMonthAge: TextView
    @BindView(R.id.ll_switch_loading)
    lateinit var llSwitchLoading: LinearLayout
    @BindView(R.id.tv_lottie_desc)
    lateinit var tvLottieDesc: TextView
    @BindView(R.id.lottie_anim_switch_mode)
    lateinit var lottieSwitchMode: LottieAnimationView

    private var unbinder: Unbinder? = null
    @Inject
    lateinit var mPresenter: CourseModePresenter
    private var monthAge: Int = 0
    private var monthLevel: Int = 0
    private var isAllExperienceEnd: Boolean = false
    /**
     * Only "paid" and "experienceCard" set a Status entry in trackingParams; any other value
     * leaves Status out of the tracking events.
     */
    private var onlineType: String = ""
    /**
     * Holds Status and Month, copied into every ClickChangeMode event.
     */
    private val trackingParams: ArrayMap<String, Any> = ArrayMap()
    lateinit var linearLayoutManager: LinearLayoutManager
    // month age -> true for course mode, false for timetable mode
    private var courseModeByMonth: ArrayMap<Int, Boolean> = ArrayMap()
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * fragment; it carries only the delayed overlay hide.
     */
    private val handler = Handler()
    /**
     * Set at the end of changeMode; hideSwitchLoading measures the overlay's shown time from it.
     */
    private var switchStartTime: Long = 0L

    companion object {

        const val PARAM_MONTH_AGE = "param_month_age"
        const val PARAM_MONTH_LEVEL = "param_month_level"
        const val PARAM_PAGE_STATUS = "PageStatus"
        const val PARAM_PAGE_STATUS_SCHEDULE = "Schedule"
        const val PARAM_PAGE_STATUS_MODULE = "Module"

        /**
         * The bundle keys must match the ones onCreate reads back.
         */
        fun newInstance(monthAge: Int, monthLevel: Int, intro: String, isAllExperienceEnd: Boolean): MonthAgeListFragment {
            val fragment = MonthAgeListFragment()
            val bundle = Bundle()
            bundle.putInt(PARAM_MONTH_AGE, monthAge)
            bundle.putInt(PARAM_MONTH_LEVEL, monthLevel)
            bundle.putBoolean("is_all_experience_end", isAllExperienceEnd)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPageName(): String {
        return "PCMonthContent"
    }

    override fun pageViewDataBury() {
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_month_age_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, monthAge, monthLevel and isAllExperienceEnd keep their defaults of 0,
        // 0 and false.
        if (arguments != null) {
            monthAge = arguments!!.getInt(PARAM_MONTH_AGE)
            monthLevel = arguments!!.getInt(PARAM_MONTH_LEVEL)
            isAllExperienceEnd = arguments!!.getBoolean("is_all_experience_end", false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending hides are dropped before unbinding so a delayed runnable cannot touch views
        // after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        mPresenter.detachView()
        unbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before initView and bindClickListeners, which use the lateinit views.
        unbinder = ButterKnife.bind(this, view)

        // Injection must precede attachView, since reading the lateinit mPresenter before it is
        // set throws.
        MainApplication.getInstance().baseComponent.inject(this)
        mPresenter.attachView(this)

        initView()
        bindClickListeners()
    }

    fun bindClickListeners() {
        itvBack.setOnClickListener { activity?.finish() }

        tvMonthAge.setOnClickListener { activity?.finish() }
    }

    override fun getMonthAgeListSuccess(tempList: List<Any>, categoryIndexMap: ArrayMap<String, Int>,
                                        listItemIndexMap: ArrayMap<Int, String>) {
    }

    override fun getMonthAgeListFail() {

    }

    fun initView() {
        tvMonthAge.text = "$monthAge 月龄"

        onlineType = Preferences.getPcOnlineType()
        if ("paid" == onlineType) {
            trackingParams["Status"] = "Paid"
        }
        if ("experienceCard" == onlineType) {
            trackingParams["Status"] = "Trial"
        }
        trackingParams["Month"] = monthAge

        if (context is MonthAgeListActivity) {
            (context as MonthAgeListActivity).courseIntroList
        }

        // Gson writes the map's Int keys as JSON strings, and the TypeToken turns them back into
        // Int keys.
        if (!TextUtils.isEmpty(Preferences.getPcCourseModeJsonString())) {
            courseModeByMonth = Gson().fromJson<ArrayMap<Int, Boolean>>(Preferences.getPcCourseModeJsonString(), object : TypeToken<ArrayMap<Int, Boolean>>() {

            }.type)
        }

        // A month with no saved entry opens in course mode; for example, a saved map of {3: false}
        // with monthAge 6 yields true and shows CourseModeFragment.
        val courseMode = courseModeByMonth[monthAge] ?: true
        if (courseMode) {
            // The synchronous commit puts the child in place before this method returns, and it
            // tolerates a saved state.
            childFragmentManager.beginTransaction().replace(R.id.fl_month_age_list, CourseModeFragment.newInstance(monthAge, monthLevel, isAllExperienceEnd)).commitNowAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.fl_month_age_list, TimetableModeFragment.newInstance(monthAge, monthLevel, isAllExperienceEnd)).commitNowAllowingStateLoss()
        }

        // The activity's isCourseMode mirrors the shown child; changeMode reads it to fill the
        // tracking event.
        if (activity is MonthAgeListActivity) {
            (activity as MonthAgeListActivity).isCourseMode = courseMode
        }
    }

    /**
     * DiffUtil callback that treats two items as the same when they have the same runtime class,
     * and as unchanged when equals holds. For example, two instances of one class with different
     * data count as a change, not a removal plus an insertion.
     */
    class CardDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].javaClass.name == newList[newItemPosition].javaClass.name
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    fun hideSwitchLoading() {
        // Does nothing when the overlay is already hidden.
        if (llSwitchLoading.visibility == View.VISIBLE) {
            // keep the switch animation visible for at least two seconds
            val dis = System.currentTimeMillis() - switchStartTime
            // If 500 ms have passed, the hide is posted with a 1500 ms delay; at exactly 2000 ms
            // it is posted with no delay.
            if (dis > 2000L) {
                lottieSwitchMode.cancelAnimation()
                llSwitchLoading.visibility = View.GONE
            } else {
                handler.postDelayed({
                    lottieSwitchMode.cancelAnimation()
                    llSwitchLoading.visibility = View.GONE
                }, 2000 - dis)
            }
        }
    }

    /**
     * isCourse is the mode being left, so true switches to the timetable. Pending hides are
     * removed first so a hide scheduled by an earlier switch cannot close this overlay early.
     */
    fun changeMode(isCourse: Boolean) {
        handler.removeCallbacksAndMessages(null)
        llSwitchLoading.visibility = View.VISIBLE
        if (isCourse) {
            lottieSwitchMode.setAnimation("json/switch_timetable_for_monthage.json")
            lottieSwitchMode.playAnimation()
            tvLottieDesc.text = "智能课表准备中\n…"
            tvLottieDesc.setTextColor(Color.parseColor("#ff530c"))
            lottieSwitchMode.visibility = View.VISIBLE
            childFragmentManager.beginTransaction().replace(R.id.fl_month_age_list, TimetableModeFragment.newInstance(monthAge, monthLevel, isAllExperienceEnd)).commitNowAllowingStateLoss()
        } else {
            lottieSwitchMode.setAnimation("json/switch_course_for_monthage.json")
            lottieSwitchMode.playAnimation()
            tvLottieDesc.text = "全部内容准备中\n…"
            tvLottieDesc.setTextColor(Color.parseColor("#2371e8"))
            lottieSwitchMode.visibility = View.VISIBLE
            childFragmentManager.beginTransaction().replace(R.id.fl_month_age_list, CourseModeFragment.newInstance(monthAge, monthLevel, isAllExperienceEnd)).commitNowAllowingStateLoss()
        }
        // Recorded after the synchronous commit, so the two-second minimum counts from when the
        // new child is in place.
        switchStartTime = System.currentTimeMillis()
        // Stores the new mode, and the whole map is serialized again and saved.
        courseModeByMonth.put(monthAge, !isCourse)
        Preferences.setPcCourseModeJsonString(Gson().toJson(courseModeByMonth))
        val activity = activity
        if (activity is MonthAgeListActivity) {
            // activity.isCourseMode still holds the old mode here, so PageStatus names the page
            // being left and ButtonStatus the target; for example, leaving course mode gives
            // Module and Schedule.
            BuryDataManager.getInstance().eventUb(pageName, "ClickChangeMode", ArrayMap<String, Any>().apply {
                putAll(trackingParams)
                put(PARAM_PAGE_STATUS, if (activity.isCourseMode) PARAM_PAGE_STATUS_MODULE else PARAM_PAGE_STATUS_SCHEDULE)
                put("ButtonStatus", if (activity.isCourseMode) PARAM_PAGE_STATUS_SCHEDULE else PARAM_PAGE_STATUS_MODULE)
            })
            // Updated only after the event is sent, so the event reports the old mode.
            activity.isCourseMode = !isCourse
        }
    }
}
