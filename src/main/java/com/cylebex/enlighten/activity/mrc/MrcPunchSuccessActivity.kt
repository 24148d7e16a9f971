/*
 * Shows a reading check-in success poster and lets the user share it. One of the two start
 * overloads launches it, putting a space-padded day count and a source tag into the intent, and
 * initData reads both back. afterBindView scales the poster frame to the screen height, builds a
 * PunchPosterMrcAdapter over the included layout and asks the presenter for punch info. The
 * presenter answers through getMrcPunchInfoSuccess, which fills the poster, barrage and slogans.
 * The presenter is attached when the object is constructed and detached in onDestroy.
 */
package com.cylebex.enlighten.activity.mrc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity
import com.cylebex.enlighten.adapter.PunchPosterMrcAdapter
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.model.Barrage
import com.cylebex.enlighten.model.ShareInvitationInfo
import com.cylebex.enlighten.mvp.contract.GetMrcPunchInfoContract
import com.cylebex.enlighten.mvp.presenter.GetMrcPunchInfoPresenter
import com.cylebex.enlighten.util.DurationReporter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ScreenUtils
import com.cylebex.enlighten.util.ShareUtils
import com.cylebex.enlighten.util.SystemUtils
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter
import com.cylebex.enlighten.view.bulletinview.view.BulletinView
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * 智齿读海报
 */
class MrcPunchSuccessActivity : BaseSharePosterActivity(), View.OnClickListener, GetMrcPunchInfoContract.View {

    /**
     * Filled by injection in init; every use goes through ?., so a null presenter just skips the
     * request and the detach.
     */
    @Inject @JvmField var presenter: GetMrcPunchInfoPresenter? = null
    var punchPosterMrcAdapter: PunchPosterMrcAdapter? = null

    /**
     * Day count from the intent, already wrapped in one space on each side by start.
     */
    var totalDay: String? = null
    /**
     * "Checkin" or "MakeupCheckin" when launched through start; sent as the Source value with
     * every tracking event.
     */
    var source: String? = null


    companion object {
        const val TAG = "MrcPunchSuccessActivity"

        @JvmStatic
        fun start(context: Activity, totalDay: String) {
            val intent = Intent(context, MrcPunchSuccessActivity::class.java)
            // The value is padded, so "12" is stored as " 12 ".
            intent.putExtra("extra_total_day", String.format(" %s ", totalDay))
            intent.putExtra("source", "MakeupCheckin")
            context.startActivity(intent)
            // Passing 0, 0 turns off the enter animation; the close button does the same on exit.
            context.overridePendingTransition(0, 0)
        }

        @JvmStatic
        fun start(context: Activity) {
            val intent = Intent(context, MrcPunchSuccessActivity::class.java)
            // Unlike the other overload, this one takes the count from DurationReporter and also
            // records that the user has punched.
            val totalCountMrc = DurationReporter.getInstance().totalCountMrc
            intent.putExtra("extra_total_day", String.format(" %d ", totalCountMrc))
            intent.putExtra("source", "Checkin")
            context.startActivity(intent)
            Preferences.saveMrcUserHasPunched(true)
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * Runs at construction, before any lifecycle callback, so the presenter is attached before
     * afterBindView requests data.
     */
    init {
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.let { mPresenter -> mPresenter.attachView(this) }
    }

    override fun initData() {
        totalDay = intent.getStringExtra("extra_total_day")
        source = intent.getStringExtra("source")
    }

    override fun afterBindView(savedInstanceState: Bundle?) {
        findViewById<IconFontTextView>(R.id.icon_close).setOnClickListener {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose", "Source", source)
            finish()
            overridePendingTransition(0, 0)
        }
        SystemUtils.initSystemBar(findViewById<ConstraintLayout>(R.id.layout_root))
        SystemUtils.setStatusBarFullTransparent(this)
        val book = Preferences.getLastMrcBookItemInfo()
        val closeButton = findViewById<IconFontTextView>(R.id.icon_close)
        val closeButtonLayoutParams = closeButton.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is made fully transparent here, so its height is subtracted from the
        // margin; for example 45 px minus a 63 px status bar gives -18.
        closeButtonLayoutParams.topMargin = ScreenUtils.dp2px(15f) - ScreenUtils.getStatusBarHeight()
        val background: ImageView = findViewById(R.id.iv_surround)
        val layoutParams: ConstraintLayout.LayoutParams = background.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.dp2px(22f) - ScreenUtils.getStatusBarHeight()
        //根据屏幕高度调整海报参数
        val punchHint = findViewById<TextView>(R.id.tv_punch_hint)
        // Measured by hand because layout has not run yet, with width capped at the screen width
        // and height unbounded.
        punchHint.measure(View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val restHeight = ScreenUtils.getwholeScreentHeight() - (ScreenUtils.dp2px(261f) + punchHint.measuredHeight)
        // The screen height left after 261dp and the hint is compared with 496dp and then cut by
        // 10%. At density 3 with a 2340 px screen and a 60 px hint, this gives 2340 − 783 − 60 =
        // 1497 and 1497 / 1488 × 0.9 ≈ 0.905. The frame then becomes about 1010 × 597 px.
        var adjustRatio = restHeight / (1.0f * ScreenUtils.dp2px(496f))   //调整比例
        adjustRatio *= 0.9f
        val targetWidth = ScreenUtils.dp2px(372f) * adjustRatio
        val targetHeight = ScreenUtils.dp2px(220f) * adjustRatio
        layoutParams.width = targetWidth.roundToInt()
        layoutParams.height = targetHeight.roundToInt()
        // The poster scale against a 563dp reference is 408dp × ratio / 563dp, about 0.656 in the
        // example above.
        val posterImageRatio = ScreenUtils.dp2px(408f) * adjustRatio / (1.0f * ScreenUtils.dp2px(563f))
        punchPosterMrcAdapter = PunchPosterMrcAdapter(this, findViewById<View>(R.id.include_share_mrc_layout), posterImageRatio, book, totalDay)
        val punchPosterView = punchPosterMrcAdapter?.view
        val posterLayoutParams = punchPosterView?.layoutParams as ConstraintLayout.LayoutParams
        posterLayoutParams.topMargin = (adjustRatio * ScreenUtils.dp2px(88f)).roundToInt()
        // The result arrives in getMrcPunchInfoSuccess.
        presenter?.getMrcPunchInfo()
        findViewById<TextView>(R.id.tv_share_with_friend).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share_with_circle).setOnClickListener(this)
    }

    override fun pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "Source", source)
    }

    override fun buryDataOnShare(shareType: ShareUtils.SHARE_TYPE?) {
        BuryDataManager.getInstance().eventUb(getPageName(), if (shareType == ShareUtils.SHARE_TYPE.WECHAT_SESSION) "ClickWechat" else "ClickMoments", "Source", source)
    }

    override fun getIsShare(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    /**
     * A null info still runs through: the adapter and bulletin get null, and both slogans are set
     * to empty text.
     */
    override fun getMrcPunchInfoSuccess(info: ShareInvitationInfo?) {
        punchPosterMrcAdapter?.setInfo(info)
        showBarrage(info?.barrage)

        val tvSlogan1 = findViewById<TextView>(R.id.tv_bottom_slogan_1)
        tvSlogan1.text = info?.bottomShareTitle
        val tvSlogan2 = findViewById<TextView>(R.id.tv_bottom_slogan_2)
        tvSlogan2.text = info?.bottomShareDes
    }


    /**
     * No loading indicator or error message is shown, so a failed request leaves the poster
     * without server data.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError(msg: String?, code: Int) {}


    private fun showBarrage(list: List<Barrage>?) {
        SimpleBulletinAdapter(this, findViewById<BulletinView>(R.id.bulletinview), list)
    }

    override fun getPageName(): String = "NReadCheckIn"

    override fun onClick(v: View?) {
        // The poster bitmap is rebuilt on every click, and the inherited loadQrcode flag records
        // whether one was produced before share runs.
        shareBitmap = punchPosterMrcAdapter?.generateSharePoster()
        loadQrcode = shareBitmap != null
        // Ids are compared with the two share views, so any other clicked view does nothing.
        when (v?.id) {
            findViewById<TextView>(R.id.tv_share_with_friend).id -> share(ShareUtils.SHARE_TYPE.WECHAT_SESSION)
            findViewById<TextView>(R.id.tv_share_with_circle).id -> share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_mrc_punch_success
}
