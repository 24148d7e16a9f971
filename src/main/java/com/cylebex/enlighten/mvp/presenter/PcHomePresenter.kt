/*
 * Turns the early-core home response into data the view can show, and passes network results to an
 * attached view. getPcHomeData fetches the payload and hands it to renderPcHomeData. That method
 * runs initAgeDetailed on each month and records status picks with recordStatusAgeDetail. It then
 * builds the paid and free month lists, the card list and the level indicators, and pushes them to
 * the view in one call. Every view call is a safe call, so a result that arrives after detachView
 * is dropped.
 */
package com.cylebex.enlighten.mvp.presenter

import android.graphics.Point
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.AgeDetailed
import com.cylebex.enlighten.bean.earlycore.CoreCourseUnderStandingDataBean
import com.cylebex.enlighten.bean.earlycore.CoreCurrentAgeBean
import com.cylebex.enlighten.bean.earlycore.CoreCurrentAgeDataBean
import com.cylebex.enlighten.bean.earlycore.CoreLevelIndicatorIntroBean
import com.cylebex.enlighten.bean.earlycore.EarlyCoreHomeBean
import com.cylebex.enlighten.bean.earlycore.FirstFitMonthValidData
import com.cylebex.enlighten.bean.earlycore.Level
import com.cylebex.enlighten.bean.earlycore.LevelUnActiveItem
import com.cylebex.enlighten.bean.earlycore.PcModalData
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.PcHomeContract
import com.cylebex.enlighten.mvp.model.PcHomeModel
import com.cylebex.enlighten.util.DataGenerator
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.copyTo5
import javax.inject.Inject
import rx.Subscription

class PcHomePresenter @Inject constructor() : PcHomeContract.Presenter{

    /**
     * Keys of the map that renderPcHomeData fills through recordStatusAgeDetail to choose the
     * current month card.
     */
    companion object {
        const val STATUS_SELECTED = "status_selected"
        const val STATUS_FIRST_UNLOCK = "status_first_unlock"
        const val STATUS_NEXT_UNLOCK = "status_next_unlock"
    }

    /**
     * Set by attachView and cleared by detachView; while it is null, callback results have nowhere
     * to go.
     */
    var view: PcHomeContract.View? = null

    @Inject
    lateinit var mModel: PcHomeModel

    /**
     * Builds everything in one pass over the payload. Order matters here: recordStatusAgeDetail
     * reads the statuses that initAgeDetailed sets, and each month's position in
     * paidAge5DetailList becomes its index.
     */
    fun renderPcHomeData(pcHomeData: EarlyCoreHomeBean){
        val courseType = pcHomeData.courseType
        val id = pcHomeData.order?.id ?: ""
        val totalFee = pcHomeData.order?.totalFee
        val url = pcHomeData.order?.url
        val payWay = pcHomeData.order?.payWay
        val tagPic = pcHomeData.order?.tagPic
        val payType = pcHomeData.order?.payType

        // Free content is shown unless the order has both a non-empty id and a non-empty url.
        val showFree = !(id.isNotEmpty() && !url.isNullOrEmpty())
        view?.showPaidContent(showFree, totalFee, url, payWay, tagPic, payType)

        // The paid list holds an optional age-5 entry, then the months from 6 to 36 in payload
        // order, then an age-37 end entry; the free list stays empty except in the paid-course
        // case below.
        val paidAge5DetailList: ArrayList<AgeDetailed> = arrayListOf()
        val freeAge5DetailList: ArrayList<AgeDetailed> = arrayListOf()
        val statusAgedDetailMap: MutableMap<String, AgeDetailed> = ArrayMap()
        // Starts true only for an experience card and turns false once any month is unlocked but
        // not ended; the result is saved to Preferences after the loop.
        var isCanChangeCourseType = courseType == "experienceCard"
        var isAddAge5 = false
        var artIntroduceString: String? = null
        var index = 0
        // When several introductions have type "art" the last one wins; isLast is true only for
        // the final element.
        pcHomeData.courseIntroduce?.forEach {
            if (it.type == "art"){
                artIntroduceString = it.introduce
            }
            it.isLast = index == (pcHomeData.courseIntroduce?.size ?: 0) - 1
            index++
        }

        pcHomeData.ageDetailedList?.forEach {
            if (courseType == "experienceCard" && !it.isEnd && it.isUnlock){
                isCanChangeCourseType = false
            }
            initAgeDetailed(it, courseType)
            // An age-5 month is added as the result of copyTo5 and sets isAddAge5, then reaches
            // the range check below and skips the rest of the loop body.
            if (it.age == 5){
                it.coreCurrentAgeBean?.index = paidAge5DetailList.size
                recordStatusAgeDetail(it, statusAgedDetailMap)
                it.artIntroduce = artIntroduceString
                it.courseIntroList = pcHomeData.courseIntroduce
                paidAge5DetailList.add(it.copyTo5())
                isAddAge5 = true
            }
            if (it.age !in 6..36){
                return@forEach
            }
            // If no age-5 entry exists when month 6 arrives, a placeholder age-5 entry is inserted
            // first, built from coordinate entries 0 and 1 and the first background.
            if (it.age == 6){
                if (paidAge5DetailList.isEmpty()){
                    it.backgroundImage = R.mipmap.bg_cc_02
                    paidAge5DetailList.add(AgeDetailed(
                            age = 5,
                            currentPoint = Point(ScreenUtils.dp2px(DataGenerator.coreIndexX[0].toFloat()), ScreenUtils.dp2px(DataGenerator.coreIndexY[0].toFloat())),
                            nextPoint = Point(ScreenUtils.dp2px(DataGenerator.coreIndexX[1].toFloat()), ScreenUtils.dp2px(DataGenerator.coreIndexY[1].toFloat())),
                            backgroundImage = DataGenerator.coreBackImage[0],
                            artIntroduce = artIntroduceString)
                    )
                }else{
                    it.backgroundImage = R.mipmap.bg_cc_01_01
                }
            }
            // Runs at most once, because the free list is no longer empty afterwards. It applies
            // to a paid course with no age-5 month, and it fills the free list with every month
            // from 5 up to just below the current one. Example: if the first qualifying month is
            // 8, the free list gets months 5, 6 and 7, with levels from findLevelForAge and
            // indices 1, 2 and 3.
            if (it.age >= 6 && paidAge5DetailList.size <= 1 && freeAge5DetailList.isEmpty() && !isAddAge5 && courseType == "paid"){
                for (min in 5 until it.age) {
                   val freeAge = AgeDetailed(min, level = findLevelForAge(min, pcHomeData.level))
                    initAgeDetailed(freeAge, courseType)
                    if (min == 5){
                        freeAge5DetailList.add(freeAge.copyTo5())
                    }else{
                        freeAge5DetailList.add(freeAge)
                    }
                    // The index is set after the add, so free entries count from 1; paid entries
                    // below take the list size before their own add, so they count from 0.
                    freeAge.coreCurrentAgeBean?.index = freeAge5DetailList.size
                }
            }
            it.coreCurrentAgeBean?.index = paidAge5DetailList.size
            recordStatusAgeDetail(it, statusAgedDetailMap)
            it.artIntroduce = artIntroduceString
            it.courseIntroList = pcHomeData.courseIntroduce
            paidAge5DetailList.add(it)
            // Month 36 is followed by an age-37 entry that uses the coordinate pair and background
            // after month 36's; initAgeDetailed is never run on it.
            if (it.age == 36){
                paidAge5DetailList.add(AgeDetailed(
                        age = 37,
                        currentPoint = Point(ScreenUtils.dp2px(DataGenerator.coreIndexX[63].toFloat()), ScreenUtils.dp2px(DataGenerator.coreIndexY[63].toFloat())),
                        nextPoint = Point(ScreenUtils.dp2px(DataGenerator.coreIndexX[64].toFloat()), ScreenUtils.dp2px(DataGenerator.coreIndexY[64].toFloat())),
                        backgroundImage = DataGenerator.coreBackImage[32],
                        artIntroduce = artIntroduceString)
                )
            }
        }

        Preferences.saveIsAllCoreExperienceEnd(isCanChangeCourseType)
        // Prefer the selected month, then the first unlocked, then the next to unlock
        val currentAgeDetailed = statusAgedDetailMap[STATUS_SELECTED] ?: statusAgedDetailMap[STATUS_FIRST_UNLOCK] ?: statusAgedDetailMap[STATUS_NEXT_UNLOCK] ?: paidAge5DetailList.getOrNull(if (paidAge5DetailList.getOrNull(0)?.age == 5 && paidAge5DetailList[0].level == null) 1 else 0)
        val courseList = arrayListOf<Any>()

        val currentCard = if (currentAgeDetailed != null) CoreCurrentAgeDataBean(currentAgeDetailed) else null
        // The current-month card is shown only for paid and experience-card courses.
        if ((pcHomeData.courseType == "paid" || pcHomeData.courseType == "experienceCard") && currentCard != null){
            courseList.add(currentCard)
        }

        val trainingCamp = pcHomeData.trainingCamp
        trainingCamp?.courseType = pcHomeData.courseType
        val unlockDates = trainingCamp?.unlockDates
        val unlockDayNum = trainingCamp?.unlockDayNum ?: 0
        val size = trainingCamp?.contents?.size ?: 0
        // The play list holds only the unlocked prefix. Example: 10 contents with unlockDayNum 3
        // give items 0 to 2. When unlockDayNum is 0 the list is empty; when it is larger than the
        // content count, all contents are used.
        val currentList = if (size >= unlockDayNum) trainingCamp?.contents?.subList(0, unlockDayNum) else trainingCamp?.contents
        // Every content gets the same playList JSON and a 1-based index. Each one also takes the
        // unlock date and show flag at its own position in unlockDates when that list is long
        // enough; contents past its end keep their existing values.
        if (!trainingCamp?.contents.isNullOrEmpty()){
            var index = 0
            trainingCamp?.contents?.forEach {
                it.courseType = pcHomeData.courseType
                it.isUnlock = index < unlockDayNum
                it.playList = Gson().toJson(currentList)
                it.index = index+1
                it.isLast = index == size-1
                if (!unlockDates.isNullOrEmpty() && index < unlockDates.size){
                    unlockDates[index].dateTime?.let { dateTime ->
                        it.unlockDate = dateTime
                    }
                    it.isShowTime = unlockDates[index].isShowTime
                }
                index++
            }
            // showIndex is 1-based; a value of 0 or less leaves currentTrainingCamp unchanged.
            if ((trainingCamp?.showIndex ?: 0) > 0){
                trainingCamp?.currentTrainingCamp = trainingCamp?.contents?.get(trainingCamp.showIndex-1)
            }
            // The camp card is added only when the camp is flagged to show and has a current
            // content.
            if(trainingCamp?.isShow == true && trainingCamp?.currentTrainingCamp != null){
                courseList.add(trainingCamp!!)
            }
        }

        pcHomeData.understanding?.let {
            val courseUnderStanding = CoreCourseUnderStandingDataBean(courseType, it, pcHomeData.courseIntroduce)
            // The understanding card is built for every course type but added only when the course
            // is not paid.
            if ( courseType != "paid") {
                courseList.add(courseUnderStanding)
            }
        }

        val levelIndicators = buildLevelIndicators(pcHomeData.level)
        view?.getPcHomeDataSuccess(pcHomeData, freeAge5DetailList, paidAge5DetailList, currentAgeDetailed?.coreCurrentAgeBean, levelIndicators, courseList)
        // For an inactive course the first-month check also runs, and its result reaches the view
        // through getFirstMonthValidSuccess.
        if (TextUtils.equals("notActive", pcHomeData.courseType)){
            getFirstMonthValid()
        }
    }

    /**
     * The first match wins for each key. Following list order, the map keeps the earliest selected
     * month, the earliest with status 37 and the earliest with status 38. It must run after
     * initAgeDetailed, which sets status.
     */
    fun recordStatusAgeDetail(it : AgeDetailed, statusAgedDetailMap: MutableMap<String, AgeDetailed>){
        if (it.isSelect && statusAgedDetailMap[STATUS_SELECTED] == null){
            statusAgedDetailMap[STATUS_SELECTED] = it
        }
        if (it.status == 38 && statusAgedDetailMap[STATUS_NEXT_UNLOCK] == null){
            statusAgedDetailMap[STATUS_NEXT_UNLOCK] = it
        }
        if (it.status == 37 && statusAgedDetailMap[STATUS_FIRST_UNLOCK] == null){
            statusAgedDetailMap[STATUS_FIRST_UNLOCK] = it
        }
    }

    /**
     * Fills in the icons, status, card bean and path points for one month. Null entries and ages
     * outside 5 to 36 are returned untouched, which is why the age-37 end entry keeps only what
     * its constructor sets.
     */
    fun initAgeDetailed(it: AgeDetailed?, courseType: String?) {
        if (it == null || it.age !in 5..36){
            return
        }
        it.courseType = courseType
        // Level values 2 to 6 each pick their own icon set and detail offsets. Level 1, any other
        // value and a null level fall to the 0-5 icons and leave the detail offsets unset.
        when(it.level?.value){
            2 -> {
                it.activeImage = R.mipmap.icon_line_level6_10
                it.selectedImage = R.mipmap.icon_selected_level6_10
                it.normalImage = R.mipmap.icon_normal_level6_10
                it.detailedNormalImage = R.mipmap.icon_detailed_normal_level_6_10
                it.detailMarginPoint = Point(ScreenUtils.dp2px(-5f), ScreenUtils.dp2px(10f))
                it.detailMarginShowPoint = Point(ScreenUtils.dp2px(19f), ScreenUtils.dp2px(65f))
            }
            3 -> {
                it.activeImage = R.mipmap.icon_line_level11_16
                it.selectedImage = R.mipmap.icon_selected_level11_16
                it.normalImage = R.mipmap.icon_normal_level11_16
                it.detailedNormalImage = R.mipmap.icon_detailed_normal_level_11_16
                it.detailMarginPoint = Point(ScreenUtils.dp2px(-32f), ScreenUtils.dp2px(-2f))
                it.detailMarginShowPoint = Point(ScreenUtils.dp2px(4f), ScreenUtils.dp2px(37f))
            }
            4 -> {
                it.activeImage = R.mipmap.icon_line_level17_22
                it.selectedImage = R.mipmap.icon_selected_level17_22
                it.normalImage = R.mipmap.icon_normal_level17_22
                it.detailedNormalImage = R.mipmap.icon_detailed_normal_level_17_22
                it.detailMarginPoint = Point(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(27f))
                it.detailMarginShowPoint = Point(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(81f))
            }
            5 -> {
                it.activeImage = R.mipmap.icon_line_level23_28
                it.selectedImage = R.mipmap.icon_selected_level23_28
                it.normalImage = R.mipmap.icon_normal_level23_28
                it.detailedNormalImage = R.mipmap.icon_detailed_normal_level_23_28
                it.detailMarginPoint = Point(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(28f))
                it.detailMarginShowPoint = Point(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(88f))
            }
            6 -> {
                it.activeImage = R.mipmap.icon_line_level29_36
                it.selectedImage = R.mipmap.icon_selected_level29_36
                it.normalImage = R.mipmap.icon_normal_level29_36
                it.detailedNormalImage = R.mipmap.icon_detailed_normal_level_29_36
                it.detailMarginPoint = Point(ScreenUtils.dp2px(-11f), ScreenUtils.dp2px(8f))
                it.detailMarginShowPoint = Point(ScreenUtils.dp2px(16f), ScreenUtils.dp2px(49f))
            }
            else ->{
                it.activeImage = R.mipmap.icon_line_level0_5
                it.selectedImage = R.mipmap.icon_selected_level0_5
                it.normalImage = R.mipmap.icon_normal_level0_5
                it.detailedNormalImage = R.mipmap.level_detail_0_5_normal
            }
        }
        // Status codes: 35..39 derived from unlock/select state and unlock date
        if (it.isUnlock && it.isSelect){
            it.status = 36
        }else if (it.isUnlock && !it.isSelect){
            // On an experience card, unlocked but not selected gets the same status as selected,
            // and 37 otherwise; a locked month gets 38 only when it has an unlock date.
            it.status = if (TextUtils.equals(courseType, "experienceCard")) 36 else 37
        }else if (!it.isUnlock && !it.isSelect && !TextUtils.isEmpty(it.unlockDate)){
            it.status = 38
        }else if (it.isSelect && !it.isUnlock){
            it.status = 39
        }else{
            it.status = 35
        }
        val courseName = courseType ?: ""
        val age = if (it.age == 5) "0-5M" else "${it.age}M"
        // Empty without a level; level 2 spanning 6 to 10 gives "Level 2 (6-10M)" plus the fixed
        // suffix, the same format buildLevelIndicators uses.
        val name = if (it.level == null) "" else "Level ${it.level?.value} (${it.level?.min}-${it.level?.max}M) 学阶介绍"
        val introduce = it.level?.introduction ?: ""
        val isLast = it.age ?: 0
        val hideShow = it.hideShow
        val colorIndex = it.level?.value ?: 0
        val status = it.status
        // The card bean gets the month number in the argument after introduce, and the level
        // value, 0 when missing, as level.
        it.coreCurrentAgeBean = CoreCurrentAgeBean(courseName, age, name, introduce, isLast, hideShow = hideShow, level = colorIndex, status = status)
        // Month 5 uses fixed vertical positions instead of the Y table and a zero previous point,
        // then returns before the table lookups below.
        if (it.age == 5){
            it.backgroundImage = R.mipmap.bg_cc_00
            it.previousPoint = Point(0,0)
            it.detailedNormalImage = R.mipmap.level_detail_0_5_normal
            it.currentPoint = Point(ScreenUtils.dp2px(DataGenerator.coreIndexX[1].toFloat()), ScreenUtils.dp2px(323f))
            it.nextPoint = Point(ScreenUtils.dp2px(DataGenerator.coreIndexX[1].toFloat()), ScreenUtils.dp2px(1528f))
            return
        }

        // Each month moves two entries along the coordinate tables, so one month's nextPoint is
        // the next month's previousPoint. Example: age 6 gives min 1 and uses entries 1, 2 and 3;
        // age 7 gives min 3 and uses 3, 4 and 5. Age 36 gives 61, uses 61 to 63 and background
        // entry 31.
        val min = (it.age-5)*2-1
        it.backgroundImage = DataGenerator.coreBackImage[it.age-5]
        it.previousPoint = Point(ScreenUtils.dp2px(DataGenerator.coreIndexX[min].toFloat()), ScreenUtils.dp2px(DataGenerator.coreIndexY[min].toFloat()))
        it.currentPoint = Point(ScreenUtils.dp2px(DataGenerator.coreIndexX[min+1].toFloat()), ScreenUtils.dp2px(DataGenerator.coreIndexY[min+1].toFloat()))
        it.nextPoint = Point(ScreenUtils.dp2px(DataGenerator.coreIndexX[min+2].toFloat()), ScreenUtils.dp2px(DataGenerator.coreIndexY[min+2].toFloat()))
    }

    /**
     * Returns the first level, in list order, whose min-to-max range contains the age. An entry
     * with value 6 that does not contain the age stops the search and falls back to the defaults,
     * as do a null list and a search that finds no match.
     */
    fun findLevelForAge(age: Int, levels: List<LevelUnActiveItem>?): Level {
        levels?.forEach {
            if (age >= it.min && age <= it.max){
                return Level(it.value, it.min, it.max, it.introduction)
            }else if(it.value == 6){
                return getDefaultLevelForAge(age)
            }
        }
        return getDefaultLevelForAge(age)
    }

    /**
     * Fixed ranges that match the icon sets in initAgeDetailed; any age outside 6 to 36 becomes
     * level 1 (0-5) with an empty introduction.
     */
    fun getDefaultLevelForAge(age: Int): Level {
        return when(age) {
            in 6..10 -> Level(2, 6, 10, "")
            in 11..16 -> Level(3, 11, 16, "")
            in 17..22 -> Level(4, 17, 22, "")
            in 23..28 -> Level(5, 23, 28, "")
            in 29..36 -> Level(6, 29, 36, "")
            else -> Level(1, 0, 5, "")
        }
    }

    /**
     * One indicator per level entry, in list order, each colored by getLevelColor; a null list
     * gives an empty result.
     */
    fun buildLevelIndicators(level: List<LevelUnActiveItem>?): ArrayList<CoreLevelIndicatorIntroBean>{
        val levelIndicators = arrayListOf<CoreLevelIndicatorIntroBean>()
        level?.forEach {
            levelIndicators.add(CoreLevelIndicatorIntroBean("Level ${it.value} (${it.min}-${it.max}M) 学阶介绍", it.introduction, it.value, it.min, it.max, getLevelColor(Level(it.value, it.min, it.max, it.introduction))))
        }
        return levelIndicators
    }

    /**
     * Values 1 to 5 each have their own color string; every other value gets the last one.
     */
    fun getLevelColor(level: Level): String {
        return when(level.value) {
            1 -> "#FF7034"
            2 -> " #FFB400"
            3 -> "#71D13B"
            4 -> "#25BDF3"
            5 -> "#EA4FB8"
            else -> " #FB5D5D"
        }
    }


    /**
     * Only a non-null birthday reaches the view; a failure passes on the message and the code,
     * with 0 when the code is missing.
     */
    override fun getFirstMonthValid(): Subscription {
        return mModel.getFirstMonthValid().subscribe(object:CommonObserver<BaseResponse<FirstFitMonthValidData>>(){
            override fun onSuccess(t: BaseResponse<FirstFitMonthValidData>?) {
                t?.data?.birthday?.let { birthday ->
                    view?.getFirstMonthValidSuccess(birthday)
                }
            }

            override fun onFail(errorMsg: ApiException?) {
                view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
            }
        })
    }

    /**
     * A non-null response is forwarded even when its data is null; a failure first reports the
     * failed load, then the error.
     */
    override fun getPcModal(): Subscription {
        return mModel.getPcModal().subscribe(object:CommonObserver<BaseResponse<PcModalData>>(){
            override fun onSuccess(t: BaseResponse<PcModalData>?) {
                t?.let {
                    view?.getPcModalSuccess(it.data)
                }
            }

            override fun onFail(errorMsg: ApiException?) {
                view?.getPcModalFailed()
                view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
            }
        })
    }

    /**
     * A success with null data does nothing, so the view keeps whatever it showed before.
     */
    override fun getPcHomeData(): Subscription {

        return mModel.getPcHomeData().subscribe(object :CommonObserver<BaseResponse<EarlyCoreHomeBean>>(){
            override fun onFail(errorMsg: ApiException?) {
                view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
            }
            override fun onSuccess(response: BaseResponse<EarlyCoreHomeBean>?) {
                response?.let {
                    response.data?.let {
                        renderPcHomeData(it)
                    }
                }
            }
        })
    }


    /**
     * Failures are ignored; on success the view gets back the age that was sent, not anything from
     * the response.
     */
    override fun saveLastMonthAge(lastMonthAge: Int): Subscription {
        return mModel.saveLastMonthAge(lastMonthAge).subscribe(object:CommonObserver<BaseResponse<String>>(){
            override fun onFail(errorMsg: ApiException) {
            }

            override fun onSuccess(data: BaseResponse<String>?) {
                view?.saveLastMonthAgeSuccess(lastMonthAge)
            }

        })
    }

    override fun attachView(view: PcHomeContract.View?) {
        this.view = view
    }

    /**
     * Only the reference is cleared; a callback that arrives later finds a null view and does
     * nothing.
     */
    override fun detachView() {
        view = null
    }

    /**
     * On success this reloads the home data, without keeping that Subscription, and then notifies
     * the view. On failure, error code 103 gets a fixed toast instead of the view's error handler.
     */
    override fun submitLeadsInfo(birthday: String, startMonthAge: Int): Subscription {
        return mModel.submitLeadsInfo(birthday, startMonthAge).subscribe(object :CommonObserver<BaseResponse<Any>>(){
            override fun onSuccess(response: BaseResponse<Any>?) {
                ToastUtils.showCustomShortMessage("领取成功")
                getPcHomeData()
                view?.submitLeadsInfoSuccess()

            }

            override fun onFail(errorMsg: ApiException?) {
                if (errorMsg?.code == 103){
                    ToastUtils.showErrorShortMessage("网络不好呢~")
                }else{
                    view?.showError(errorMsg?.msg, errorMsg?.code ?: 0)
                }
            }
        })

    }
}
