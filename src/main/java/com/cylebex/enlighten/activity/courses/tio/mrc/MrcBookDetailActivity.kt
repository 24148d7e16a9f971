/*
 * Shows one lesson's book page: a cover, web content and an audio player whose full length depends
 * on the user's unlock and trial state. Loading is a chain: initDataAndView reads the intent
 * extras and asks for the lesson detail. getMrcLessonDetailSuccess stores bookItem and asks for
 * trial info. getMrcExperienceInfoSuccess then fills the player, the shelf icon and the lock
 * panels. Unlock state combines DurationReporter's userMrcLastType, the saved tio online type and
 * flags on the book, and canPlayFull adds the trial rules on top. Playback goes through the shared
 * AudioController, and every analytics event pairs getPageKeys with the matching getPageValues.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.common.utils.IconFonts
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MrcExperienceInfo
import com.cylebex.enlighten.bean.MrcExperienceLessonInfo
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.mvp.contract.GetMrcLessonDetailContract
import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.DurationReporter
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.needHidePaidView
import com.cylebex.enlighten.util.removeCoverCrop
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toDurationTimeMillis
import com.cylebex.enlighten.view.PopSpeedDialog
import com.cylebex.videoplayer.util.formattedTime
import javax.inject.Inject

/**
 * Serves as the presenter's view and as the speed dialog's listener, so the success callbacks and
 * onSpeed(Float) are called from those objects rather than from this class.
 */
class MrcBookDetailActivity : BaseMusicDetailActivity(), GetMrcLessonDetailContract.View, PopSpeedDialog.Listener {
    /**
     * Read from the "lesson_id" extra; a null or empty value closes the page before anything else
     * is set up.
     */
    private var lessonId: String? = null
    /**
     * Stays null until the lesson detail arrives, and checkInfoIsNull reports that to the base
     * class; later steps mutate it in place (trial audio swap, shelf flag).
     */
    private var bookItem: MrcBookItem? = null
    private var speedDialog: PopSpeedDialog? = null
    /**
     * Trial counters and trial lesson ids read by canPlayFull; while null it counts as 0 used of 0
     * total, which denies full play.
     */
    private var experienceInfo: MrcExperienceInfo? = null
    /**
     * Measured once after the first layout pass in onCreate, and used as the minimum container
     * height in trial mode.
     */
    private var webViewHeight: Int = 0
    private lateinit var mWebViewRl: RelativeLayout
    /**
     * Sent as the third value of every analytics event.
     */
    private var fromSource: String? = null
    /**
     * Optional queue from the caller; it is used only for members and is cleared once a trial
     * lesson is loaded.
     */
    private var playList:ArrayList<MrcBookItem>?=null
    @BindView(R.id.cl_get_all_books)
    lateinit var clGetAllBooks: ConstraintLayout
    @BindView(R.id.rl_book_view)
    lateinit var rlBookView: RelativeLayout
    @BindView(R.id.maskLl)
    lateinit var maskLl: LinearLayout
    @BindView(R.id.sdv_book)
    lateinit var sdvBook: SimpleDraweeView
    @BindView(R.id.iv_book_shadow)
    lateinit var ivBookShadow: ImageView
    @BindView(R.id.tv_current_time)
    lateinit var tvCurrentTime: TextView
    @BindView(R.id.tv_total_time)
    lateinit var tvTotalTime: TextView
    @BindView(R.id.tv_bottom_button)
    lateinit var tvBottomButton: TextView
    @BindView(R.id.tv_lock_hint)
    lateinit var tvLockHint: TextView
    @BindView(R.id.tv_book_shelf)
    lateinit var tvBookShelf: IconFontTextView
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.adCl)
    lateinit var adCl: ConstraintLayout
    @BindView(R.id.itv_lock)
    lateinit var itvLock: IconFontTextView
    @BindView(R.id.adClHidePaid)
    lateinit var adClHidePaid: ConstraintLayout
    @Inject
    @JvmField
    var presenter: GetMrcLessonDetailPresenter? = null
    @Inject
    @JvmField
    var listenRecentlyPresenter: ListenRecentlyPresenter? = null

    /**
     * Runs during construction, before any lifecycle callback, so the injected presenters exist
     * and the view is attached before initDataAndView or onCreate use them.
     */
    init {
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
    }

    override fun checkInfoIsNull(): Boolean {
        return bookItem == null
    }

    /**
     * Also used as the event page for every analytics call in this class.
     */
    override fun getPageName(): String {
        return "NRDetail"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_mrc_book_detail
    }

    /**
     * Left empty because loadCover sets the cover image on sdvBook itself.
     */
    override fun getMusicCover(): String {
        return ""
    }

    override fun initDataAndView() {
        lessonId = intent.getStringExtra("lesson_id")
        fromSource = intent.getStringExtra(FROM)
        playList=intent.getParcelableArrayListExtra("mrc_play_list")
        // On a missing id the page shows an error toast and finishes, and the early return skips
        // the dialog, the listeners and the detail request.
        if (TextUtils.isEmpty(lessonId)) {
            ToastUtils.showErrorShortMessage("lessonId为空，Error")
            finish()
            return
        }
        SystemUtils.StatusBarLightMode(this)
        adjustBookLayout()
        speedDialog = PopSpeedDialog(this, this)
        // Sends JOIN when bookshelfFlag is 0 and REMOVE for any other value; the icon changes only
        // later, in operateForBookShelfSuccess.
        tvBookShelf.setOnClickListener {
            bookItem?.let { book ->
                val bookshelfFlag = book.bookshelfFlag!!
                presenter?.operateForBookShelf(bookItem?._id, if (bookshelfFlag == 0) JOIN else REMOVE)
            }
        }
        presenter?.getMrcLessonDetail(lessonId)
        bindGetAllBooksClick()
    }

    /**
     * 绑定全部书籍的点击事件
     */
    private fun bindGetAllBooksClick() {
        // Jumps only when the app config holds a presale URL, but the unlock click is recorded
        // either way.
        clGetAllBooks.setOnClickListener {
            MainApplication.getInstance().stringConfigBean?.tioInfo?.presaleUrl?.let {
                SchemeJumpUtil.dealSchemeJump(this, it)
            }
            buryClickUnlock()
        }
    }

    override fun loadCover() {
        // Strips the crop part from the cover URL before passing it to Fresco.
        val cover = bookItem?.cover?.removeCoverCrop()
        FrescoUtils.setImageUrl(sdvBook, cover)
    }

    override fun isCurrentPlayMusic(): Boolean {
        // Returns false early when the book has no audio id; otherwise a match needs the audio id,
        // the book id and the MRC_READING_CLUB type.
        bookItem?.audio?.get_id() ?: return false
        return AudioController.get().isCurrentMusic(bookItem?.audio?.get_id(), bookItem?._id, PlayTypeEnum.MRC_READING_CLUB)
    }

    @SuppressLint("SetTextI18n")
    override fun isPlay(type: PlayTypeEnum?, _id: String?, isPlay: Boolean) {
        super.isPlay(type, _id, isPlay)
        // Resets the label only when this book's audio stops, so stop events for other items leave
        // it alone.
        if (!isPlay && isCurrentPlayMusic()) {
            tvCurrentTime.text = "00:00"
        }
    }

    override fun play() {
        if (TextUtils.isEmpty(lessonId)) return
        super.play()
    }

    /**
     * 音频时长，可完整播放时取完整时长
     */
    override fun getMusicDurationStr(): String {
        // Returns the short duration, or longDuration when full play is allowed; a missing audio
        // or field falls back to "00:00", which updateProgress treats as unknown.
        var currentTimeStr = "00:00"
        return if (!canPlayFull()) {
            (bookItem?.audio?.duration ?: currentTimeStr).apply {
                currentTimeStr = this
            }
        } else {
            (bookItem?.audio?.longDuration ?: currentTimeStr).apply {
                currentTimeStr = this
            }
        }
    }

    override fun onLoadFinish(loadError: Boolean) {
        super.onLoadFinish(loadError)
        // On a load error the mask and lock panels keep their current state.
        if (loadError) return
        if (canPlayFull()) {
            maskLl.visibility = View.GONE
        } else {
            // Posted so it runs after the current layout pass. Example: content measured at 2000
            // px with an initial height of 300 gives 500; content at 800 gives max(200, 300) =
            // 300.
            mWebViewRl.postDelayed(Runnable {
                val param = mWebViewRl.layoutParams
                //免费试读时，遮罩高度取webView高度的1/4与初始高度中的较大值
                param.height = Math.max(mWebViewRl.measuredHeight / 4, webViewHeight)
                mWebViewRl.layoutParams = param
                maskLl.visibility = View.VISIBLE
            }, 0)
        }
        updateLockView()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLockView() {
        // Unlocked users see neither panel and no lock events are sent.
        if (isUnlocked()) {
            adCl.visibility = View.GONE
            adClHidePaid.visibility = View.GONE
        } else {
            //弹出Dialog的埋点
            buryShowLockPop()
            // "dated" users get the expiry text with the deadline and a ShowRenew event; everyone
            // else gets the generic hint and a trial reminder event. In both cases
            // needHidePaidView switches to the alternative panel, with no text, margin change or
            // second event.
            if (DurationReporter.getInstance().userMrcLastType == "dated") {
                if (needHidePaidView()) {
                    adClHidePaid.visibility = View.VISIBLE
                } else {
                    adCl.visibility = View.VISIBLE
                    tvBottomButton.text = "立即解锁"
                    tvLockHint.text = "您的读书会已于${DurationReporter.getInstance().mrcDeadlineStr}过期"
                    // The bottom margin is zeroed only when the mask's params are RelativeLayout
                    // params; otherwise the params are set back unchanged.
                    maskLl.layoutParams = maskLl.layoutParams.apply {
                        (this as? RelativeLayout.LayoutParams)?.bottomMargin = 0
                    }
                    //展示续费提醒
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowRenew", getPageKeys(), getPageValues())
                }
            } else {
                if (needHidePaidView()) {
                    adClHidePaid.visibility = View.VISIBLE
                } else {
                    adCl.visibility = View.VISIBLE
                    tvBottomButton.text = "立即解锁"
                    tvLockHint.text = "解锁全部内容即可查看"
                    maskLl.layoutParams = maskLl.layoutParams.apply {
                        (this as? RelativeLayout.LayoutParams)?.bottomMargin = 0
                    }
                    //展示试看提醒
                    buryShowTrailReminder()
                }
            }

        }
    }

    /**
     * 是否不是会员
     */
    private fun isNotMrcMember(): Boolean {
        // True for every last type except "willDated" and "paid", null included; playMusic uses it
        // to decide whether the caller's queue may be played.
        return "willDated" != DurationReporter.getInstance().userMrcLastType&&"paid" !=  DurationReporter.getInstance().userMrcLastType
    }

    /**
     * 是否可以播放MRC的完整时长
     */
    private fun canPlayFull(): Boolean {
        // Checks run in order. Example: current 3 and total 3 returns false even if the lesson is
        // in the trial list.
        if (isUnlocked()) return true //已解锁
        if ("dated" == DurationReporter.getInstance().userMrcLastType) return false //过期读书会员请续费享受全部时长
        if ((experienceInfo?.current ?: 0) >= (experienceInfo?.total ?: 0)) return false //试读课时已用完
        if (!isLessonInTrialList()) return false//本节课不在试读范围内
        return true
    }

    /**
     * 判断此节课是否在试读范围内
     */
    private fun isLessonInTrialList(): Boolean {
        // False when the info or its id list is null.
        return experienceInfo?.lessonIds?.contains(lessonId) ?: false
    }

    /**
     * 是否已解锁：会员、品牌故事书籍、可兑换书籍(isExchange为1)或付费用户
     */
    private fun isUnlocked(): Boolean {
        // Unlocked if either source says paid or willDated, if the saved type is experienceCard
        // (checked only here), if the book is a brand story, or if isExchange equals 1.
        val tioOnlineType = Preferences.getTioOnlineType()
        val isPaid = TextUtils.equals(tioOnlineType, "paid")
                || TextUtils.equals(tioOnlineType, "willDated")
                || TextUtils.equals(tioOnlineType, "experienceCard")
        return ("willDated" == DurationReporter.getInstance().userMrcLastType
                || "paid" == DurationReporter.getInstance().userMrcLastType
                || (bookItem?.isBrandStory ?: false)
                || (bookItem?.isExchange == 1)
                || isPaid)
    }

    private fun updateProgress() {
        bookItem?.let {
            // Reads getMusicDurationStr through its property form, so the trial or full length
            // follows canPlayFull.
            val duration = musicDurationStr  //获取音频时长
            // With an unknown duration the max becomes Int.MAX_VALUE so any position fits;
            // otherwise the duration string is converted to milliseconds to match the progress
            // unit.
            sbProgress.max = if (TextUtils.equals("00:00", duration)) Int.MAX_VALUE else duration.toDurationTimeMillis()//设置进度条
            // The controller's real play time for this book, in ms; the label shows seconds, e.g.
            // 65000 becomes 65 s formatted.
            initProgress = AudioController.get().getRealPlayTime(it).toInt()
            sbProgress.progress = initProgress//设置播放进度
            tvCurrentTime.text = initProgress.toLong().div(1000).formattedTime()
            tvTotalTime.text = duration
        }
    }

    /**
     * Opens the dialog; the chosen value comes back through onSpeed(Float).
     */
    override fun onSpeed() {
        speedDialog?.show()
    }

    override fun onSpeed(speed: Float) {
        updateSpeedText(speed)
        AudioController.get().onSpeed(speed)
    }

    /**
     * Restores the saved speed label; since updateSpeedText always records an event, this also
     * sends ChooseSpeed.
     */
    override fun setSpeed() {
        updateSpeedText(Preferences.getLastSaveSpeed())
    }

    private fun updateSpeedText(currentSpeed: Float) {
        // Only 1.25 needs two decimals ("1.25x"); other speeds print with one, e.g. 1.5 becomes
        // "1.5x" and 2.0 becomes "2.0x".
        val formatString = if (currentSpeed == 1.25f) "%.2fx" else "%.1fx"
        val speedString = String.format(formatString, currentSpeed)
        tvSpeed.setText(speedString)
        buryOnChooseSpeedButton(speedString)
    }

    private fun updateBookShelfIcon() {
        // 0 shows the hollow grey icon and 1 the checked red one; null or any other value leaves
        // the icon as it is.
        when (bookItem?.bookshelfFlag) {
            0 -> {
                tvBookShelf.setText(IconFonts.ICON_FAVORITE())
                tvBookShelf.setTextColor(Util.parseResourceColor(R.color.grey_3))
            }
            1 -> {
                tvBookShelf.setText(IconFonts.ICON_FAVORITE_CHECKED())
                tvBookShelf.setTextColor(Util.parseColor("#FA413C"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenRecentlyPresenter?.reportLessonHistory(lessonId, "detail")
        mWebViewRl = findViewById(R.id.webViewRl)
        // Posted so the height is measured after the first layout; onLoadFinish later uses it as
        // the mask's minimum height.
        mWebViewRl.post { webViewHeight = mWebViewRl.measuredHeight }
    }

    override fun setCurPositionTime(type: PlayTypeEnum?, _id: String?, curPositionTime: Long, isPlay: Boolean, isBuffering: Boolean) {
        super.setCurPositionTime(type, _id, curPositionTime, isPlay, isBuffering)
        // Updates the label only for this book, converting the position from ms to seconds.
        if (isCurrentPlayMusic()) {
            tvCurrentTime.text = (curPositionTime / 1000).formattedTime()
        }
    }

    override fun userDragProgress(progress: Int) {
        super.userDragProgress(progress)
        tvCurrentTime.text = progress.toLong().div(1000).formattedTime()
        // A drag to 0 is stored as -1 in both times; otherwise the ms value is stored. The audio
        // is then cached by book id for playMusic to read back.
        bookItem?.audio?.setRealPlayTime(if (progress == 0) -1 else progress.toLong())
        bookItem?.audio?.setPlayTime(if (progress == 0) -1.0 else progress.toDouble())

        bookItem?.apply {
            //缓存拖动的时间
            audio?.let { AudioController.get().cachedMrcAudioMapList[this._id] = it }
        }
    }

    override fun playMusic() {
        bookItem?.let {
            // Fallback queue holding only this book.
            val currentList = ArrayList<MrcBookItem>()
            currentList.add(it)
            //音频的播放时间
            val item = AudioController.get().cachedMrcAudioMapList[it._id]
            // Restores a position cached by userDragProgress before the player is prepared.
            if(null != item) {
                it.audio.playTime = item.playTime
            }
            // Passes the caller's queue only when it is non-empty and the user is a member;
            // otherwise only this book is queued.
            AudioController.get().onPrepare(it, if (!playList.isNullOrEmpty() && !isNotMrcMember()) playList else currentList)
            // Prepare must come before start; the call after that marks the playback as started by
            // the user.
            AudioController.get().onStart()
            AudioController.get().setUserAction()
        }
    }

    override fun loadWebUrl() {
        // Loads an empty URL when the book has no content.
        mWebView.loadUrl(bookItem?.content ?: "")
    }

    /**
     * Start of the loading chain: the title is set here, and the trial info request follows so the
     * lock state is known before loadData runs.
     */
    override fun getMrcLessonDetailSuccess(data: MrcBookItem?) {
        bookItem = data
        buryScreenUb()
        tvTitle.text = data?.name ?: ""
        presenter?.getMrcExperienceInfo()
    }

    override fun addMrcExperienceListSuccess(data: MrcExperienceLessonInfo?) {
        // A null result changes nothing: no lock update and no playback.
        data ?: return
        experienceInfo = data.info
        val lesson = data.lesson
        // When the trial lesson has audio, its ids and URL replace those in the current book;
        // experienceInfo is replaced in either case.
        if (lesson?.audio != null) {
            bookItem?.apply {
                _id = lesson._id
                audio.set_id(lesson.audio.get_id())
                audio.setUrl(lesson.audio.url)
            }
        }
        playList = null //试读课单节试读，不可以上下首播放
        updateLockView()
        // Calls the base play directly, which skips this class's lessonId check.
        super.play()
    }

    override fun getMrcExperienceInfoSuccess(data: MrcExperienceInfo?) {
        experienceInfo = data
        // Content loads first, then the progress bar, the shelf icon and the lock panels.
        loadData()
        updateProgress()
        updateBookShelfIcon()
        updateLockView()
    }

    override fun operateForBookShelfSuccess(mode: String) {
        // An unknown mode shows no toast and changes no flag, but the icon is still refreshed.
        when (mode) {
            JOIN -> {
                ToastUtils.showShortMessage("收藏成功")
                buryOnClickBookShelf("Like")
                bookItem?.bookshelfFlag = 1
            }
            REMOVE -> {
                ToastUtils.showCustomShortMessage("取消收藏")
                buryOnClickBookShelf("CancelLike")
                bookItem?.bookshelfFlag = 0
            }
        }
        updateBookShelfIcon()
    }

    private fun adjustBookLayout() {
        // Screen width minus status bar minus 71dp; it becomes rlBookView's height. Example: 1080
        // − 72 − 213 (3x density) = 795.
        val coverWidth =  ScreenUtils.getScreenWidth() - ScreenUtils.getStatusBarHeight() - ScreenUtils.dp2px(71f)
        // The same example with 155dp (465 px) gives a book height of 543 and a width of 407, and
        // a left margin of (1080 − 407) / 2 = 336.
        val coverHeight = ScreenUtils.getScreenWidth() - ScreenUtils.getStatusBarHeight() - ScreenUtils.dp2px(155f)
        val bookParams = sdvBook.layoutParams as RelativeLayout.LayoutParams
        sdvBook.setAspectRatio(0.75f)
        //书籍宽=书籍高*0.75，水平居中
        sdvBook.layoutParams = bookParams.apply {
            bookParams.height = coverHeight
            bookParams.width = (bookParams.height * 0.75f).toInt()
            bookParams.leftMargin = ((ScreenUtils.getScreenWidth() - bookParams.width) / 2f).toInt()
        }
        //书籍阴影
        val shadowParams = ivBookShadow.layoutParams as RelativeLayout.LayoutParams
        ivBookShadow.layoutParams = shadowParams.apply {
            // The shadow is 1.338 times the book's size; the margin puts the shadow's right edge
            // 5dp past the book's right edge.
            shadowParams.height = (bookParams.height * 1.338f).toInt()
            shadowParams.width = (bookParams.width * 1.338f).toInt()
            shadowParams.leftMargin = ((ScreenUtils.getScreenWidth() - bookParams.width) / 2f - shadowParams.width + bookParams.width).toInt() +  ScreenUtils.dp2px(5f)
        }
        ivBookShadow.visibility = View.VISIBLE
        //书籍title，默认与书籍底部距离50
        val titleParams = tvTitle.layoutParams as RelativeLayout.LayoutParams
        tvTitle.layoutParams = titleParams.apply {
            // The title sits 50dp below the book's bottom, measured from the top of the shared
            // parent.
            topMargin = bookParams.height + ScreenUtils.dp2px(50f)
        }
        val coverParams = rlBookView.layoutParams as RelativeLayout.LayoutParams
        rlBookView.layoutParams = coverParams.apply {
            coverParams.height = coverWidth
        }
    }

    /**
     * 收藏成功/取消
     */
    fun buryOnClickBookShelf(status: String) {
        // getPageKeys returns a new list on each call, so appending here affects no other event;
        // the key and the value land at the same index.
        val pageKeys1 = getPageKeys().apply {
            add("Status")
        }
        val pageValues1 = getPageValues().apply {
            add(status)
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickLike", pageKeys1, pageValues1)
    }

    override fun buryOnChooseSpeedButton(speeds: String) {
        val pageKeys1 = getPageKeys().apply {
            add("SpeedType")
        }
        val pageValues1 = getPageValues().apply {
            add(speeds)
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseSpeed", pageKeys1, pageValues1)
    }

    /**
     * 锁住的书籍点击文字按钮的埋点
     */
    private fun buryClickUnlock() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickUnlockButton", getPageKeys(), getPageValues())
    }

    /**
     * 弹出解锁意见框
     */
    private fun buryShowLockPop() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowLockPop", getPageKeys(), getPageValues())
    }

    /**
     * 展示试读提醒
     */
    private fun buryShowTrailReminder() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowTrailReminder", getPageKeys(), getPageValues())
    }

    override fun buryOnChooseTimingButton(times: String) {
        val pageKeys1 = getPageKeys().apply {
            add("TimingType")
        }
        val pageValues1 = getPageValues().apply {
            add(times)
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseTiming", pageKeys1, pageValues1)
    }

    override fun buryOnClickBackButton() {
        BuryDataManager.getInstance().eventUb(this.getPageName(), "ClickBack", getPageKeys(), getPageValues())
    }

    override fun buryOnClickPlayButton() {
        BuryDataManager.getInstance().eventUb(this.getPageName(), "ClickPlay", getPageKeys(), getPageValues())
    }

    override fun buryOnClickPauseButton() {
        BuryDataManager.getInstance().eventUb(this.getPageName(), "ClickPause", getPageKeys(), getPageValues())
    }

    override fun buryOnClickForwardButton() {
        BuryDataManager.getInstance().eventUb(this.getPageName(), "ClickForward", getPageKeys(), getPageValues())
    }

    override fun buryOnDragProgress(times: String) {
        val pageKeys1 = getPageKeys().apply {
            add("Time")
        }
        val pageValues1 = getPageValues().apply {
            add(times)
        }
        BuryDataManager.getInstance().eventUb(this.getPageName(), "DragProgress", pageKeys1, pageValues1)
    }

    fun buryScreenUb(){
        BuryDataManager.getInstance().screenUb(getPageName(), getPageKeys(), getPageValues())
    }
    /**
     * Order must match getPageValues, since keys and values pair up by position.
     */
    fun getPageKeys(): MutableList<String> {
        return ArrayList<String>().apply {
            add("BookTitle")
            add("Type")
            add("Source")
        }
    }
    fun getPageValues(): MutableList<String> {
        return ArrayList<String>().apply {
            add(bookItem?.name ?: "")
            val lastType = DurationReporter.getInstance().userMrcLastType
            // Only paid, unpaid and experienceCard map to labels; any other type, e.g. dated or
            // willDated, is sent as an empty string.
            add(when{
              TextUtils.equals(lastType, "paid") -> "Paid"
              TextUtils.equals(lastType, "unpaid") -> "UnPaid"
              TextUtils.equals(lastType, "experienceCard") -> "Try"
                else -> ""
            })
            add(fromSource?:"")
        }
    }

    companion object {
        /**
         * Mode strings sent to the presenter and matched again in operateForBookShelfSuccess.
         */
        const val JOIN = "join"
        const val REMOVE = "remove"
        const val FROM = "from"
        @JvmStatic
        fun start(context: Context, lessonId: String, from: String, playList: ArrayList<MrcBookItem>?) {
            val intent = Intent(context, MrcBookDetailActivity::class.java).apply {
                putExtra("lesson_id", lessonId)
                putExtra("mrc_play_list", playList)
                putExtra(FROM, from)
            }
            intent.startActivitySafely(context)
        }
    }
}
