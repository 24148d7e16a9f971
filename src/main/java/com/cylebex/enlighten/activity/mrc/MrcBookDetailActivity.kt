/*
 * Shows one reading-club book lesson: a cover sized from the screen width, an audio player, a web
 * page with the book's text, a bookshelf toggle and a pay button. The flow starts in
 * initDataAndView, which reads the intent extras and asks the presenters for the lesson detail and
 * the reading-club state. getMrcLessonDetailSuccess fills bookItem, which nearly every later
 * method reads: the player hooks, the bookshelf toggle, the cover and web loaders, and the
 * tracking values. initStateBar decides whether the pay area is shown, and onLoadFinish then
 * shortens the web area behind a mask. Every tracking event sends the same three page keys and
 * values, sometimes with one extra pair added.
 */
package com.cylebex.enlighten.activity.mrc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Banner
import com.cylebex.enlighten.bean.ButtonInfo
import com.cylebex.enlighten.bean.ReadingClubHomeStateBean
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.mvp.contract.GetMrcLessonDetailContract
import com.cylebex.enlighten.mvp.contract.ReadingClubHomeContract
import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter
import com.cylebex.enlighten.mvp.presenter.ReadingClubHomePresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.DurationReporter
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.CylebexLog
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ScreenUtils
import com.cylebex.enlighten.util.SystemUtils
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.removeCoverCrop
import com.cylebex.enlighten.util.toDurationTimeMillis
import com.cylebex.enlighten.view.PopSpeedDialog
import com.cylebex.enlighten.view.ShimmerTextView
import com.cylebex.videoplayer.util.formattedTime
import javax.inject.Inject
import kotlin.math.max

/**
 * Implements the lesson-detail and reading-club home view contracts; most reading-club callbacks
 * are empty here because only the state info is used.
 */
class MrcBookDetailActivity : BaseMusicDetailActivity(), GetMrcLessonDetailContract.View, ReadingClubHomeContract.View, PopSpeedDialog.Listener {

    /**
     * Entry source read from the FROM extra; it is sent as the "Source" tracking value.
     */
    private lateinit var from: String

    @JvmField
    @Inject
    var presenter: GetMrcLessonDetailPresenter? = null

    @JvmField
    @Inject
    var readingClubHomePresenter: ReadingClubHomePresenter? = null

    @JvmField
    @Inject
    var listenRecentlyPresenter: ListenRecentlyPresenter? = null

    /**
     * Pay-button data copied from DurationReporter in initStateBar; its url is opened on pay
     * click.
     */
    var buttonInfo: ButtonInfo? = null
    private var lessonId: String? = null
    /**
     * Optional queue passed in by start; playMusic falls back to a single-item list when it is
     * null or empty.
     */
    private var playList: ArrayList<MrcBookItem>? = null
    /**
     * Set only by getMrcLessonDetailSuccess; stays null until the detail request succeeds.
     */
    private var bookItem: MrcBookItem? = null
    private lateinit var webViewRl: RelativeLayout
    /**
     * Height of the web area at its first layout, used as the floor when onLoadFinish shrinks it.
     */
    private var webViewHeight = 0

    /**
     * Injects the presenters when the object is constructed, so the two view attachments happen
     * before onCreate; listenRecentlyPresenter is injected but never attached here.
     */
    init {
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
        readingClubHomePresenter?.attachView(this)
    }

    private var speedDialog: PopSpeedDialog? = null

    override fun refreshRemindView(isInActivity: Boolean, remindOpen: Boolean) {
        // no op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records a listen-history entry with source "detail" for whatever lessonId holds at this
        // point; the field is only filled in initDataAndView.
        listenRecentlyPresenter?.reportLessonHistory(lessonId, "detail")

        webViewRl = findViewById(R.id.webViewRl)
        // Posted so the height is read after the first layout pass, when measuredHeight is no
        // longer 0.
        webViewRl.post {
            webViewHeight = webViewRl.measuredHeight
        }
    }

    override fun loadWebUrl() {
        // The lesson's content field is treated as the URL of the book text.
        mWebView.loadUrl(bookItem?.content)
    }

    override fun onLoadFinish(loadError: Boolean) {
        super.onLoadFinish(loadError)
        val adCl = findViewById<ConstraintLayout>(R.id.adCl)
        // The web area is shortened only when the pay area is visible and the page loaded without
        // error.
        if (adCl.visibility == View.VISIBLE && !loadError) {
            webViewRl.postDelayed({
                val layoutParams = webViewRl.layoutParams
                // Keeps a quarter of the loaded height but never less than the first-layout
                // height; for example, a loaded 4000 px with a 600 px floor gives max(1000, 600) =
                // 1000.
                layoutParams.height = max(webViewRl.measuredHeight / 4, webViewHeight)
                webViewRl.layoutParams = layoutParams

                val maskLl = findViewById<LinearLayout>(R.id.maskLl)
                // Makes the mask over the cut-off text visible once the height has been reduced.
                maskLl.visibility = View.VISIBLE
            }, 500L)
        }
    }

    override fun loadCover() {
        val coverUrl = bookItem?.cover?.removeCoverCrop()
        CylebexLog.d(TAG, "cover is " + bookItem?.cover + " coverUrl is " + coverUrl)
        FrescoUtils.setImageUrl(findViewById<SimpleDraweeView>(R.id.sdv_book), coverUrl)
    }

    override fun getLayoutRes() = R.layout.activity_mrc_book_detail

    override fun getPageName() = "NRDetail"

    override fun initDataAndView() {
        // Keys match those written by start in the companion object.
        lessonId = intent.getStringExtra("lesson_id")
        from = intent.getStringExtra(FROM)
        playList = intent.getParcelableArrayListExtra("mrc_play_list")
        // Without a lesson id nothing can be requested, so the page shows an error toast and
        // closes.
        if (TextUtils.isEmpty(lessonId)) {
            ToastUtils.showErrorShortMessage("lessonId为空，Error")
            finish()
            return
        }

        SystemUtils.StatusBarLightMode(this)

        updateBookLayout()

        speedDialog = PopSpeedDialog(this, this)

        findViewById<TextView>(R.id.tv_book_shelf).setOnClickListener {
            bookItem?.let {
                // Flag 0 means not on the shelf and sends JOIN; any other value sends REMOVE.
                val operate = if (it.bookshelfFlag == 0) JOIN else REMOVE
                presenter?.operateForBookShelf(bookItem?._id, operate)
            }
        }
        findViewById<ShimmerTextView>(R.id.iv_buy_card).setOnClickListener {
            buryOnClickPayButton()
            SchemeJumpUtil.dealSchemeJump(this, buttonInfo?.url)
        }

        // Both requests run in parallel; their results come back through getMrcLessonDetailSuccess
        // and initStateBar.
        presenter?.getMrcLessonDetail(lessonId)
        readingClubHomePresenter?.doGetStateInfo()
    }

    // Sizes the book cover, its shadow, the title and the book area from the screen width
    private fun updateBookLayout() {
        val bottomLineMarginTop = ScreenUtils.dp2px(71f)
        val screenWidth = ScreenUtils.getScreenWidth()
        // Height of the book area: screen width minus the status bar minus 71 dp. For example,
        // 1080 - 72 - 213 = 795 px at density 3.
        val bookViewHeight = screenWidth - ScreenUtils.getStatusBarHeight() - bottomLineMarginTop

        val topTextMaxHeight = ScreenUtils.dp2px(155f)
        // The cover height leaves 155 dp for the text above it: 1080 - 72 - 465 = 543 px in the
        // same example.
        val bookMaxHeight = screenWidth - ScreenUtils.getStatusBarHeight() - topTextMaxHeight

        val sdvBook = findViewById<SimpleDraweeView>(R.id.sdv_book)
        val sdvParams = sdvBook.layoutParams as RelativeLayout.LayoutParams
        sdvBook.setAspectRatio(0.75f)
        sdvParams.height = bookMaxHeight
        // Width follows the 3:4 aspect ratio: 543 * 0.75 gives 407 px.
        sdvParams.width = (sdvParams.height * 0.75f).toInt()
        // Centres the cover horizontally: (1080 - 407) / 2 = 336 px.
        sdvParams.leftMargin = ((ScreenUtils.getScreenWidth() - sdvParams.width) / 2f).toInt()
        sdvBook.layoutParams = sdvParams

        val height = sdvParams.height

        val ivBookShadow = findViewById<ImageView>(R.id.iv_book_shadow)
        val shadowRatio = 1.338f
        val ivShadParams = ivBookShadow.layoutParams as RelativeLayout.LayoutParams
        // The shadow is 1.338 times the cover in both directions: 726 by 544 px in the example.
        ivShadParams.height = (sdvParams.height * shadowRatio).toInt()
        ivShadParams.width = (sdvParams.width * shadowRatio).toInt()
        // Aligns the shadow's right edge with the cover's right edge and then shifts it 5 dp
        // further right: 336 - 544 + 407 + 15 = 214 px, so the shadow ends at 758 px against the
        // cover's 743 px.
        ivShadParams.leftMargin = (((ScreenUtils.getScreenWidth() - sdvParams.width) / 2f)- ivShadParams.width + sdvParams.width).toInt() + ScreenUtils.dp2px(5f)
        ivBookShadow.layoutParams = ivShadParams
        ivBookShadow.visibility = View.VISIBLE


        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val titleParams = tvTitle.layoutParams as RelativeLayout.LayoutParams
        // Puts the title 50 dp below the cover's height: 543 + 150 = 693 px.
        titleParams.topMargin = height + ScreenUtils.dp2px(50f)
        tvTitle.layoutParams = titleParams

        val rlBookView = findViewById<RelativeLayout>(R.id.rl_book_view)
        val bookViewParams = rlBookView.layoutParams as RelativeLayout.LayoutParams
        bookViewParams.height = bookViewHeight.toInt()
        rlBookView.layoutParams = bookViewParams
    }

    override fun getMusicDurationStr() = bookItem?.audio?.duration ?: ""

    override fun isCurrentPlayMusic(): Boolean {
        val id = bookItem?.audio?._id
        // False when the lesson has no audio id; otherwise asks AudioController whether this
        // audio, under this book id and the reading-club play type, is the current track.
        return id != null && AudioController.get().isCurrentMusic(id, bookItem?._id, PlayTypeEnum.MRC_READING_CLUB)
    }

    override fun playMusic() {
        bookItem?.let {
            val list: ArrayList<MrcBookItem> = arrayListOf(it)
            // Uses the passed queue when it has items; otherwise it queues only this book.
            AudioController.get().onPrepare(it, if (playList.isNullOrEmpty()) list else playList)
            AudioController.get().onStart()
            // Marks the start as a user action, right after onPrepare and onStart.
            AudioController.get().setUserAction()
        }
    }

    override fun checkInfoIsNull() = bookItem == null

    override fun operateForBookShelfSuccess(operate: String) {
        when (operate) {
            JOIN -> {
                buryOnClickBookShelf("In")
                // The flag is updated locally after the server confirms, so the button text can
                // flip without reloading the detail.
                bookItem?.bookshelfFlag = 1
            }
            REMOVE -> {
                buryOnClickBookShelf("Out")
                bookItem?.bookshelfFlag = 0
            }
        }
        updateBookShelfButton()
    }

    override fun getMrcLessonDetailSuccess(mrcBookItem: MrcBookItem?) {
        CylebexLog.d(TAG, mrcBookItem.toString())
        bookItem = mrcBookItem
        buryScreenUb()
        findViewById<TextView>(R.id.tv_title).text = mrcBookItem?.name ?: ""
        val mrcAudio = bookItem?.audio
        // The duration string is converted to milliseconds; when there is no audio or duration,
        // the seek bar max falls back to Int.MAX_VALUE.
        val totalDuration = mrcAudio?.duration?.toDurationTimeMillis()?.toLong() ?: Integer.MAX_VALUE.toLong()
        // Restores the progress that AudioController has for this item, so the bar and the current
        // time resume where playback stopped.
        initProgress = AudioController.get().getRealPlayTime(mrcBookItem).toInt()
        sbProgress.max = totalDuration.toInt()
        sbProgress.progress = initProgress
        findViewById<TextView>(R.id.tv_current_time).text = (initProgress.toLong() / 1000).formattedTime()
        findViewById<TextView>(R.id.tv_total_time).text = mrcAudio?.duration ?: "00:00"
        // Called only after bookItem is set, because the cover and web loaders read bookItem.
        loadData()
        updateBookShelfButton()
    }

    private fun updateBookShelfButton() {
        // Flags other than 0 and 1 leave the button as it is.
        when (bookItem?.bookshelfFlag) {
            0 -> {
                findViewById<TextView>(R.id.tv_book_shelf).text = "加入书架"
                findViewById<TextView>(R.id.tv_book_shelf).setTextColor(Util.parseResourceColor(R.color.dark))
            }
            1 -> {
                findViewById<TextView>(R.id.tv_book_shelf).text = "移出书架"
                findViewById<TextView>(R.id.tv_book_shelf).setTextColor(Util.parseResourceColor(R.color.grey_9))
            }
        }
    }

    override fun getMusicCover(): String = ""
    override fun onSpeed() {
        speedDialog?.show()
    }

    override fun onSpeed(speed: Float) {
        updateSpeedText(speed)
        AudioController.get().onSpeed(speed)
    }

    override fun setSpeed() {
        updateSpeedText(Preferences.getLastSaveSpeed())
    }

    private fun updateSpeedText(speed: Float) {
        // Only 1.25 needs two decimals; for example, 1.25 shows "1.25x" and 1.5 shows "1.5x".
        val content = if (speed == 1.25f) {
            String.format("%.2fx", speed)
        } else {
            String.format("%.1fx", speed)
        }
        tvSpeed.text = content
        // Every speed change, including the one restored by setSpeed, is also sent as a
        // ChooseSpeed event.
        buryOnChooseSpeedButton(content)
    }

    override fun loadMoreHomeListDataSuccess(tempList: List<Any>?) {
        // no op
    }

    override fun loadMoreHomeListDataFail() {
        // no op
    }

    override fun refreshHomeListData(tempList: List<Any>?) {
    }

    override fun finishRefresh() {
        // no op
    }

    override fun updateBanner(bannerList: MutableList<Banner>?) {
        // no op
    }

    override fun shouldShowNotActivePoster(image: String?) {
        // no op
    }

    override fun refreshViewWithoutPaidUser(buttonInfo: ButtonInfo?) {
        // no op
    }

    override fun refreshViewWithDatedUser(buttonInfo: ButtonInfo?, renewUrl: String?) {
        // no op
    }

    override fun refreshViewWithPaidUser() {
        // no op
    }

    override fun shouldPopPunchPoster() {
        // no op
    }

    override fun showGuide() {

    }


    override fun initStateBar(readingClubHomeStateBean: ReadingClubHomeStateBean?) {
        val singleton = DurationReporter.getInstance()
        // Button data comes from the DurationReporter singleton, not from the state bean passed
        // in.
        buttonInfo = singleton.buttonInfo
        val adCl = findViewById<ConstraintLayout>(R.id.adCl)
        // The pay area is hidden when there is no target url; otherwise it is shown and a
        // ShowPayButton event is sent on every call.
        adCl?.visibility = if (buttonInfo?.url.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE.apply {
                buryOnShowPayButton()
            }
        }

        findViewById<ShimmerTextView>(R.id.iv_buy_card).text = buttonInfo?.desc ?: ""
        findViewById<TextView>(R.id.tvIntroTxt).text = buttonInfo?.intro ?: ""
    }

    override fun setCurPositionTime(key: PlayTypeEnum?, musicId: String?, currPosTime: Long, isCompletion: Boolean, isReason: Boolean) {
        super.setCurPositionTime(key, musicId, currPosTime, isCompletion, isReason)
        if (isCurrentPlayMusic()) {
            findViewById<TextView>(R.id.tv_current_time).text = (currPosTime / 1000).formattedTime()
        }
    }

    override fun setBuryData(readingClubHomeStateBean: ReadingClubHomeStateBean?) {
        val unpaidTxt = findViewById<TextView>(R.id.unpaidTxt)
        unpaidTxt.visibility = View.VISIBLE
        // The trial hint appears only for "unpaid" and "experienceCard" users; any other type, or
        // a null bean, hides it.
        when (readingClubHomeStateBean?.userType) {
            "unpaid" -> {
                unpaidTxt.text = "当前可试听 5 分钟，开通会员收听完整版"
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowUnPaidReminder")
            }
            "experienceCard" -> {
                unpaidTxt.text = "当前可体验 ${readingClubHomeStateBean?.experienceDay} 天，开通会员畅听百本好书"
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowTryReminder")
            }
            else -> {
                unpaidTxt.visibility = View.GONE
            }
        }
    }

    fun buryScreenUb() {
        BuryDataManager.getInstance().screenUb(getPageName(), getPageKeys(), getPageValues())
    }

    fun buryOnShowPayButton() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowPayButton", getPageKeys(), getPageValues())
    }

    fun buryOnClickPayButton() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPay", getPageKeys(), getPageValues())
    }

    override fun buryOnClickPlayButton() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlay", getPageKeys(), getPageValues())
    }

    override fun buryOnClickPauseButton() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPause", getPageKeys(), getPageValues())
    }

    override fun buryOnChooseTimingButton(content: String) {
        val pageKeys = getPageKeys()
        val pageValues = getPageValues()
        // Callers get fresh lists from getPageKeys and getPageValues, so appending the extra pair
        // here never changes other events.
        pageKeys.add("TimingType")
        pageValues.add(content)
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseTiming", pageKeys, pageValues)
    }

    override fun buryOnChooseSpeedButton(content: String) {
        val pageKeys = getPageKeys()
        val pageValues = getPageValues()
        pageKeys.add("SpeedType")
        pageValues.add(content)
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseSpeed", pageKeys, pageValues)
    }

    override fun buryOnClickForwardButton() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickForward", getPageKeys(), getPageValues())
    }

    override fun buryOnClickBackButton() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBack", getPageKeys(), getPageValues())
    }

    override fun buryOnDragProgress(content: String) {
        val pageKeys = getPageKeys()
        val pageValues = getPageValues()
        pageKeys.add("Time")
        pageValues.add(content)
        BuryDataManager.getInstance().eventUb(getPageName(), "DragProgress", pageKeys, pageValues)
    }

    fun buryOnClickBookShelf(content: String) {
        val pageKeys = getPageKeys()
        val pageValues = getPageValues()
        pageKeys.add("Status")
        pageValues.add(content)
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBookShelf", pageKeys, pageValues)
    }

    /**
     * Keys in the same order as the values from getPageValues; the two lists must stay paired by
     * index.
     */
    fun getPageKeys(): MutableList<String> {
        val list = mutableListOf<String>()
        list.add("BookTitle")
        list.add("Type")
        list.add("Source")
        return list
    }

    fun getPageValues(): MutableList<String> {
        val list = mutableListOf<String>()
        list.add(bookItem?.name ?: "")
        // Maps the last reading-club user type to the tracking label; unknown or null types become
        // an empty string.
        val userMrcLastType = DurationReporter.getInstance().userMrcLastType
        list.add(when {
            TextUtils.equals(userMrcLastType, "paid") -> "Paid"
            TextUtils.equals(userMrcLastType, "unpaid") -> "UnPaid"
            TextUtils.equals(userMrcLastType, "experienceCard") -> "Try"
            else -> ""
        })
        // Reads the lateinit field, so this is valid only after initDataAndView has assigned it.
        list.add(from)
        return list
    }

    override fun userDragProgress(progress: Int) {
        super.userDragProgress(progress)
        findViewById<TextView>(R.id.tv_current_time).text = (progress.toLong() / 1000).formattedTime()
        // A drag to 0 is stored as -1 in both realPlayTime and playTime; any other position is
        // stored in milliseconds.
        bookItem?.audio?.realPlayTime = if (progress == 0) -1 else progress.toLong()
        bookItem?.audio?.playTime = if (progress == 0) -1 else progress
        if (bookItem != null && bookItem?.audio != null) {
            val mrcAudio = bookItem?.audio
            // Writes the updated audio into AudioController's cache, keyed by the book id, so the
            // dragged position is kept there.
            AudioController.get().cachedMrcAudioMapList.put(bookItem?._id, mrcAudio)
        }
    }

    companion object {
        const val JOIN = "join"
        const val REMOVE = "remove"
        const val FROM = "from"
        @JvmStatic
        fun start(context: Context, lessonId: String, from: String, mList: ArrayList<MrcBookItem>?) {
            val intent = Intent(context, MrcBookDetailActivity::class.java)
            intent.putExtra("lesson_id", lessonId)
            intent.putExtra("mrc_play_list", mList)
            intent.putExtra(FROM, from)
            context.startActivity(intent)
        }
    }


}
