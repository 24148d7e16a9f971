/*
 * Tracks how long reading-club audio plays, cuts the listening time into lesson segments and sends
 * them to the server through the injected presenter. onAudioStart records a start time, and
 * truncateDuration closes the current segment at the calibrated current time. It queues the
 * segment when reporting is enabled and also posts it at once through reportLocalDuration.
 * flushLessonData packs the queue into a request that is stored through the DAO before the
 * presenter sends it, and the success and error callbacks delete that stored row. All state lives
 * in one lazily created singleton, and dealReadingState refreshes the membership fields from each
 * home-state bean.
 */
package com.cylebex.enlighten.util

import android.util.ArrayMap
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ButtonInfo
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean
import com.cylebex.enlighten.bean.ReadingTimeData
import com.cylebex.enlighten.bean.mrc.DurationReportRequestInfo
import com.cylebex.enlighten.bean.mrc.PunchRequestInfo
import com.cylebex.enlighten.bean.mrc.PunchRequestInfo.MrcLessonData
import com.cylebex.enlighten.bean.mrc.PunchResponseInfo
import com.cylebex.enlighten.bean.mrc.TimeInfo
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.mvp.contract.DurationReporterConstract
import com.cylebex.enlighten.mvp.presenter.DurationReporterPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * The private constructor plus the companion's lazy instance make this a process-wide singleton,
 * and implementing the View contract lets the presenter call back into it.
 */
class DurationReporter private constructor() : DurationReporterConstract.View {

    interface OnDurationReportListener {
        fun report(responseInfo: PunchResponseInfo)

        fun reportAllReadingTime(readingTimeData: ReadingTimeData)

        fun shouldPopPunchPoster()
    }

    /**
     * Set by onAudioStart, and after each truncation that is not final it is replaced by a
     * TimeInfo holding the previous end time, so consecutive segments share a boundary.
     */
    @Volatile
    private var startTimeInfo: TimeInfo? = null

    /**
     * Reassigned on every truncation to the calibrated time info used as the closing edge of that
     * segment.
     */
    @Volatile
    private var endTimeInfo: TimeInfo? = null

    /**
     * curAudioId and curLessonId are null while non-reading-club audio plays or after onAudioEnd,
     * and truncateDuration builds no segment while curLessonId is null.
     */
    @Volatile
    private var curAudioId: String? = null
    @Volatile
    private var curLessonId: String? = null
    /**
     * Holds the last request handed to the presenter, after its DAO id has been assigned.
     */
    private var currentReportRequest: DurationReportRequestInfo? = null
    var lastReadingClubHomeStateBean: ReadingClubHomeStateBean? = null

    /**
     * Wall-clock millis of the most recent dealReadingState call.
     */
    var lastRequestStateInfoMillis: Long = 0
    /**
     * Only updated for paid users, and also exposed as a minutes string through userNeedTimeMrc.
     */
    private var needTime: Long = 0
    /**
     * 今日是否打卡
     */
    var todaysPunchState: Boolean = false

    var needShowNotActivePop = false
    var buttonInfo: ButtonInfo? = null

    var totalCountMrc: Int = 0
    var userMrcLastType: String? = null

    var shouldReportAudio = false
    @Inject
    @JvmField
    var presenter: DurationReporterPresenter? = null
    var isActiveUser = false
    var renewAmount: Long? = null

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: DurationReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DurationReporter() }

        @JvmStatic
        fun getInstance(): DurationReporter = instance
        /**
         * Produces the recordTime sent with each request and the startSerTime bury field from
         * server-time millis.
         */
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        /**
         * onNewMinute subtracts 10000 from this, so ticks at least 50 seconds apart are accepted.
         */
        const val REPORT_INTERVAL = 60000//1分钟

    }

    /**
     * Starts at 0, so the first onNewMinute call always passes the throttle.
     */
    private var lastMinuteMillis: Long = 0

    /** Whether the current user was already reminded today to stay in the reading tab. */
    fun getCurrentUserReadTodayStatus(): Boolean =
        Preferences.getString2("read_today_" + Preferences.getCustomerId(), "") == DateUtils.getToday()

    /**
     * Stores today's date under a key per customer id, and getCurrentUserReadTodayStatus compares
     * against it, so the answer resets on a new day or a different user.
     */
    fun saveCurrentUserReadToDay() = Preferences.putString2("read_today_" + Preferences.getCustomerId(), DateUtils.getToday())

    var userNeedTimeMrc: String = ""
    private var pendingLessonData: MutableList<MrcLessonData> = arrayListOf()
    /**
     * Kept free of duplicates by addOnDurationReportListener.
     */
    private var reportListeners: MutableList<OnDurationReportListener> = arrayListOf()



    /**
     * Injection must run before attachView, because presenter is null until injected, and every
     * presenter call later uses a null-safe call.
     */
    init {
        MainApplication.getInstance().baseComponent.inject(this)

        presenter?.attachView(this)

    }

    var mrcRenewUrl: String? = ""
    var mrcDeadlineStr: String = ""

    /**
     * musicType_READ is "true" only for MRC_READING_CLUB, and startSerTime is left empty when no
     * server time is known.
     */
    private fun buryDurationEvent(eventName: String, lessonId: String?, audioId: String,
                                  musicType: PlayTypeEnum, serTime: Long?) {
        val map = ArrayMap<String, Any>()
        map["lessonId"] = lessonId ?: ""
        map["audioId"] = audioId
        map["musicType_READ"] = (musicType == PlayTypeEnum.MRC_READING_CLUB).toString()
        map["startSerTime"] = if (serTime != null) timeFormat.format(serTime) else ""
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", eventName,
                map)
    }

    fun addOnDurationReportListener(onDurationReportListener: OnDurationReportListener) {
        if (!reportListeners.contains(onDurationReportListener)) {
            reportListeners.add(onDurationReportListener)
        }
    }


    /**
     * Logs one entry per data item, keyed data-0, data-1 and so on, each holding the item as JSON,
     * and logs nothing for a null request.
     */
    private fun buryPunchRequest(event: String, requestInfo: PunchRequestInfo?) {
        if (requestInfo != null) {
            val map = ArrayMap<String, Any?>()
            map["requestId"] = requestInfo.requestId
            map["recordTime"] = requestInfo.recordTime ?: ""
            val size = requestInfo.getData().size
            for (i in 0 until size) {
                map["data-$i"] = "value-$i is " + Gson().toJson(requestInfo.getData()[i])
            }
            BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", event,
                    map)
        }
    }

    private fun buryTruncateDuration(eventName: String, curLessonId: String?,
                                     shouldReportAudio: Boolean, onAudioEnd: Boolean,
                                     shouldUpload: Boolean, mrcLessonData: MrcLessonData?) {
        val map = ArrayMap<String, Any?>()
        map["curLessonId"] = curLessonId
        map["shouldReportAudio"] = shouldReportAudio.toString()
        map["onAudioEnd"] = onAudioEnd.toString()
        map["shouldUpload"] = shouldUpload.toString()
        map["mrcLessonData"] = if (mrcLessonData == null)
            ""
        else
            Gson().toJson(mrcLessonData)
        BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", eventName,
                map)
    }


    /**
     * Plain difference with no clamping: start 1000 and end 61000 give 60000 ms, and reversed
     * times give a negative value.
     */
    @Synchronized
    fun calcDuration(startSerTimeMillis: Long, endSerTimeMillis: Long): Long {
        return endSerTimeMillis - startSerTimeMillis
    }


    /**
     * The user-type change hook fires only on a move from a known non-paid type to "paid":
     * "willDated" to "paid" triggers it, but the first call, when userMrcLastType is still null,
     * does not.
     */
    fun dealReadingState(readingClubHomeStateBean: ReadingClubHomeStateBean) {
        lastRequestStateInfoMillis = System.currentTimeMillis()
        lastReadingClubHomeStateBean = readingClubHomeStateBean
        todaysPunchState = false
        if (!userMrcLastType.isNullOrEmpty()
                && userMrcLastType != "paid"
                && readingClubHomeStateBean.userType == "paid") {
            AudioController.get().onMrcUserTypeChanged()
        }
        userMrcLastType = readingClubHomeStateBean.userType
        totalCountMrc = readingClubHomeStateBean.totalCount
        renewAmount = readingClubHomeStateBean.renewAmount
        mrcRenewUrl = readingClubHomeStateBean.mrcRenewUrl
        // The deadline millis are shown in yyyy.MM.dd form in the default locale.
        mrcDeadlineStr = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                .format(Date(readingClubHomeStateBean.deadline))
        // Both branches turn off shouldReportAudio and persist false for it.
        if ("paid" == userMrcLastType) {
            // Active means the calibrated current time has not passed the deadline.
            val activeUser = TimeCalibrator.instance.getCurrentTime() <= readingClubHomeStateBean.deadline
            val hasStartTask = readingClubHomeStateBean.startTask
            val exchanged = readingClubHomeStateBean.exchanged
            val hasCanJoinTask = readingClubHomeStateBean.canJoinTask
            shouldReportAudio = false
            Preferences.saveShouldReportLast(false)
            needTime = readingClubHomeStateBean.needTime
            userNeedTimeMrc = needTime.toMinutes()
            // Exchanged or expired paid users return here and keep their previous
            // needShowNotActivePop, isActiveUser and buttonInfo values.
            if (exchanged || !activeUser) {
                return
            }
            needShowNotActivePop = false
            this.isActiveUser = true
            buttonInfo = null
            return
        }
        shouldReportAudio = false
        Preferences.saveShouldReportLast(false)
        needShowNotActivePop = false
        isActiveUser = false
        // The bean's button is used for every non-paid type except "willDated", which clears it.
        buttonInfo = if ("willDated" != userMrcLastType) readingClubHomeStateBean.buttonInfo
        else null
        Preferences.mrcHasShowHintForPaidNotActive(false)
    }


    @Synchronized
    fun clearPendingLessonData() {
        pendingLessonData.clear()
    }

    /**
     * 提交时长数据，先存库再上报

     * @param requestId  ${uuid}-时间戳
     * @param recordTime  yyyy-MM-dd HH:mm:ss格式
     * @param arrayList  待上报的数据
     */
    fun submitDurationReport(requestId: String?, recordTime: String?,
                             arrayList: ArrayList<MrcLessonData>) {
        // Builds the body from requestId, recordTime and, for each item, startTime, endTime, time
        // and mrcLesson, in list order.
        val jsonObject = JsonObject()
        jsonObject.addProperty("requestId", requestId)
        jsonObject.addProperty("recordTime", recordTime)
        val array = JsonArray()
        for (data in arrayList) {
            val object1 = JsonObject()
            object1.addProperty("startTime", data.startTime)
            object1.addProperty("endTime", data.endTime)
            object1.addProperty("time", data.time)
            object1.addProperty("mrcLesson", data.mrcLesson)
            array.add(object1)
        }
        jsonObject.add("data", array)
        val string = jsonObject.toString()
        val info = DurationReportRequestInfo()
        info.setJsonString(string)
        // The bury event reads pendingLessonData, which flushLessonData clears only after this
        // call returns, so it logs the same items as arrayList.
        buryPunchRequest("DurationReporter->reportTimeDuration",
                PunchRequestInfo(requestId, recordTime, pendingLessonData))
        // The request is stored before it is sent, so it stays in the table until a success or
        // error callback deletes it, and its id is kept on info so that deletion finds the row.
        val id = MainApplication.getInstance().mInitor.daoSession
                .durationReportRequestInfoDao.insert(info)
        info.id = id
        currentReportRequest = info
        presenter?.reportAudioDuration(info)
    }

    /**
     * 上报数据库中还未发送成功的请求
     */
    fun reportUnsentRequests() {
        // The persisted flag is re-read here, so nothing is resent while reporting is off.
        shouldReportAudio = Preferences.shouldReportLast()
        if (!shouldReportAudio) {
            return
        }
        // Resends every stored row, and it runs again after each successful report.
        val list = MainApplication.getInstance().daoSession.durationReportRequestInfoDao.queryBuilder().list()
        for (info in list) {
            presenter?.reportAudioDuration(info)
        }
    }


    /**
     * 上报当前课程的听读时长，不判断是否需要上报
     *
     * @param lessonId 课程 ID
     */
    fun reportLocalDuration(lessonId: String?, reportType: String) {
        // Both ends must carry a server time, because a missing or zero value returns without
        // sending.
        val startTime = startTimeInfo?.serTime
        val endTime = endTimeInfo?.serTime
        println("——————————————start_" + startTime + "___endTime_" + endTime)
        val startTimeMillis = startTimeInfo?.serTime ?: 0L
        val endTimeMillis = endTimeInfo?.serTime ?: 0L
        if (startTimeMillis == 0L || endTimeMillis == 0L) {
            return
        }
        // With start 1000 and end 61000 the record carries time 60000, tagged with reportType as
        // its namespace.
        val duration = calcDuration(startTimeMillis, endTimeMillis)
        val jsonObject = JsonObject()
        jsonObject.addProperty("namespace", reportType)
        jsonObject.addProperty("startTime", startTimeMillis)
        jsonObject.addProperty("endTime", endTimeMillis)
        jsonObject.addProperty("time", duration)
        jsonObject.addProperty("mrcLesson", lessonId)
        val audioRecord = jsonObject.toString()
        // Sent whatever the shouldReportAudio setting is.
        presenter?.reportAudioDurationWithoutCondition(audioRecord)
    }

    @Synchronized
    fun insertData(mrcLessonData: MrcLessonData) {
        pendingLessonData.add(mrcLessonData)
    }


    @Synchronized
    fun flushLessonData() {
        // requestId is a random UUID joined to the device millis by a hyphen.
        val uuid = UUID.randomUUID()
        val currentTimeMillis = System.currentTimeMillis()
        val requestId = "$uuid-$currentTimeMillis"
        val serTime = TimeCalibrator.instance.getCurrentTimeInfo()?.serTime
        // recordTime is null when the calibrator has no server time, and then nothing is sent.
        val recordTime = if (serTime != null) timeFormat.format(serTime) else null
        shouldReportAudio = Preferences.shouldReportLast()
        if (recordTime != null && shouldReportAudio) {
            pendingLessonData.forEach {
                // Items lacking either server time are still submitted with whatever start, end
                // and time values they already had.
                if (it.startTimeInfo.serTime != null && it.endTimeInfo.serTime != null) {
                    it.startTime = it.startTimeInfo.serTime
                    it.endTime = it.endTimeInfo.serTime
                    it.time = calcDuration(it.startTimeInfo.serTime!!, it.endTimeInfo.serTime!!)
                }
            }

            if (pendingLessonData.isNotEmpty()) {
                submitDurationReport(requestId, recordTime, ArrayList(pendingLessonData))
            }
        }
        // Runs on every path, so queued segments are dropped when reporting is off or no server
        // time is available.
        clearPendingLessonData()

    }

    fun saveLastBackTime() {
        // Saves only when a server time exists, keeping the last valid back time otherwise.
        val currentTimeInfo = TimeCalibrator.instance.getCurrentTimeInfo()
        if (currentTimeInfo?.serTime != null) {
            Preferences.saveLastMrcBackTimeInfo(currentTimeInfo)
        }

    }


    /**
     * Closes the running segment at the current calibrated time, logs it, queues it if reporting
     * is on and posts it at once. Then it either starts a new segment at the same instant or, on
     * audio end, forgets the current audio.
     */
    fun truncateDuration(onAudioEnd: Boolean, shouldUpload: Boolean) {
        val curLessonId = curLessonId
        if (curLessonId != null) {
            // apply stores the same time-info object as both this segment's end and the
            // endTimeInfo field.
            MrcLessonData(curLessonId, startTimeInfo, TimeCalibrator.instance
                    .getCurrentTimeInfo().apply { endTimeInfo = this })
                    .also { data ->
                        shouldReportAudio = Preferences.shouldReportLast()

                        buryTruncateDuration("DurationReporter->truncateDuration", curLessonId,
                                shouldReportAudio, onAudioEnd, shouldUpload, data)
                        if (shouldReportAudio) {
                            insertData(data)
                        }
                        // reportLocalDuration reads the startTimeInfo and endTimeInfo fields, so
                        // it posts this same segment before startTimeInfo is moved on.
                        reportLocalDuration(curLessonId, "mrc")
                        if (!onAudioEnd) {
                            // The next segment begins at this end time, wrapped in a new TimeInfo
                            // that carries only serTime.
                            startTimeInfo = TimeInfo(endTimeInfo?.serTime)
                        } else {
                            BuryDataManager.getInstance().eventUb("DurationReporter->truncateDuration", "curAudioId set null")
                            curAudioId = null
                            // With curLessonId cleared, later truncations skip segment building
                            // until the next onAudioStart.
                            this@DurationReporter.curLessonId = null
                        }
                    }

            // Upload happens even when no segment was built.
            if (shouldUpload) {
                uploadPendingDurations()
            }
        } else if (shouldUpload) {
            uploadPendingDurations()
        }


    }

    fun onAudioEnd(musicType: PlayTypeEnum) {
        buryDurationEvent("DurationReporter->onAudioEnd", curLessonId, curAudioId ?: "",
                musicType, startTimeInfo?.serTime)
        // Ends the segment without uploading, so it waits in the queue for the next minute or day
        // flush.
        truncateDuration(true, false)
    }

    fun onAudioStart(lessonId: String?, audioId: String, musicType: PlayTypeEnum) {
        // Non-reading-club audio clears the ids so its time is not counted, and startTimeInfo is
        // left unchanged.
        if (musicType != PlayTypeEnum.MRC_READING_CLUB) {
            curAudioId = null
            curLessonId = null
        } else {
            curAudioId = audioId
            curLessonId = lessonId
            startTimeInfo = TimeCalibrator.instance.getCurrentTimeInfo()
            buryDurationEvent("DurationReporter->onAudioStart", lessonId, audioId,
                    musicType, startTimeInfo?.serTime)
        }
    }

    fun onNewDay() {
        Preferences.saveMrcUserHasShowedUnRead(false)
        // Splits the running segment at the day change and uploads it.
        truncateDuration(false, true)
    }


    /**
     *每分钟上传时长,上传之后重置跟读时长
     */
    @Synchronized
    fun onNewMinute(timeMillis: Long) {
        // With lastMinuteMillis 100000, a tick at 149999 differs by 49999, under 50000, and
        // returns, while 150000 passes.
        if (timeMillis - lastMinuteMillis < REPORT_INTERVAL - 10000) {
            return
        }
        lastMinuteMillis = timeMillis
        AudioController.get().onNewMinutes()
        truncateDuration(false, true)
    }

    fun removeOnDurationReportListener(onDurationReportListener: OnDurationReportListener) {
        if (reportListeners.contains(onDurationReportListener)) {
            reportListeners.remove(onDurationReportListener)
        }
    }


    /**
     * Listeners are told only when the response carried data.
     */
    override fun reportTimeDurationWithoutConditionSuccess(readingTimeData: ReadingTimeData?) {
        if (readingTimeData != null) {
            reportListeners.forEach { it.reportAllReadingTime(readingTimeData) }
        }
    }

    override fun reportTimePosSuccess() {

    }


    /**
     * Position is reported only with both ids and a position that is not zero, and a null position
     * is passed on as null.
     */
    fun reportTimePos(lessonId: String?, audioId: String?, curPos: Long?, playRate: Float) {
        if (lessonId != null && audioId != null
                && (curPos == null || curPos != 0L)) {
            presenter?.reportTimePos(lessonId, audioId, curPos, playRate)
        }

    }


    override fun reportTimeDurationSuccessJson(json: DurationReportRequestInfo?,
                                               responseInfo: PunchResponseInfo?) {
        // The stored row is deleted first, even when the response is null.
        MainApplication.getInstance().daoSession.durationReportRequestInfoDao.deleteInTx(json)
        if (responseInfo == null) {
            return
        }
        // A zero timestamp is treated as absent and leaves the calibrator alone.
        if (responseInfo.timestamp != 0L) {
            TimeCalibrator.instance.adjustCurrentTimeStamp(responseInfo.timestamp)
        }
        reportListeners.forEach {
            it.report(responseInfo)
        }

        // After each success, any rows still stored are sent again.
        reportUnsentRequests()
    }

    override fun reportTimeDurationErrorJson(requestInfo: DurationReportRequestInfo?) {
        // Failed requests are deleted too, so reportUnsentRequests never retries them.
        MainApplication.getInstance().mInitor.daoSession.durationReportRequestInfoDao.deleteInTx(requestInfo)

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(msg: String?, code: Int) {

    }

    fun getLastTimeCalibrateFromLocal(): TimeInfo? {
        // Returns the time info stored by saveLastBackTime.
        return Preferences.getLastMrcBackTimeInfo()
    }

    fun uploadPendingDurations() {
        // Flushes the queued segments at once, with no throttle of its own.
        flushLessonData()
    }

    fun onAppBackground() {
        saveLastBackTime()
    }

}
