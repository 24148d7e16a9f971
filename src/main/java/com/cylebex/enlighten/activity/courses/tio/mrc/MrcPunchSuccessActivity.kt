/*
 * Shows the check-in success screen for the MRC course. It reads a day count and a source tag from
 * the launching intent, sizes a poster preview to the screen, and asks the injected presenter for
 * share info. When that info arrives, it fills the poster, the barrage bulletin and the two
 * slogans. The companion `start` methods put the extras that `initData` reads. The presenter is
 * attached in the `init` block during construction and detached in `onDestroy`. Either share
 * button renders the poster into a bitmap, hands it to the base class share flow, and logs an
 * analytics event tagged with the source.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity
import com.cylebex.enlighten.adapter.PunchPosterMrcAdapter
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Barrage
import com.cylebex.enlighten.bean.ShareInvitationInfo
import com.cylebex.enlighten.mvp.contract.GetMrcPunchInfoContract
import com.cylebex.enlighten.mvp.presenter.GetMrcPunchInfoPresenter
import com.cylebex.enlighten.util.DurationReporter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ShareUtils
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter
import com.cylebex.enlighten.view.bulletinview.view.BulletinView
import javax.inject.Inject
import kotlin.math.roundToInt

class MrcPunchSuccessActivity : BaseSharePosterActivity(), GetMrcPunchInfoContract.View,
    View.OnClickListener {

    @BindView(R.id.icon_close)
    lateinit var icon_close: IconFontTextView

    @BindView(R.id.layout_root)
    lateinit var layout_root: ConstraintLayout

    @BindView(R.id.iv_surround)
    lateinit var iv_surround: ImageView

    @BindView(R.id.tv_punch_hint)
    lateinit var tv_punch_hint: TextView

    @BindView(R.id.tv_share_with_friend)
    lateinit var tv_share_with_friend: TextView

    @BindView(R.id.tv_share_with_circle)
    lateinit var tv_share_with_circle: TextView

    @BindView(R.id.bulletinview)
    lateinit var bulletinview: BulletinView

    @BindView(R.id.include_share_mrc_layout)
    lateinit var include_share_mrc_layout: View

    @BindView(R.id.tv_bottom_slogan_1)
    lateinit var tv_bottom_slogan_1: TextView

    @BindView(R.id.tv_bottom_slogan_2)
    lateinit var tv_bottom_slogan_2: TextView

    /**
     * Created in afterBindView, so it is null before then; the click and success callbacks reach
     * it through safe calls.
     */
    var punchPosterMrcAdapter: PunchPosterMrcAdapter? = null
    var totalDay: String? = null
    var source: String? = null

    @Inject
    @JvmField
    var presenter: GetMrcPunchInfoPresenter? = null

    private fun onCloseClick(view: View) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickClose", "Source", source)
        finish()
        overridePendingTransition(0, 0)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_mrc_punch_success
    }

    override fun initData() {
        // Both extras are set by the companion start methods; the day string arrives already
        // padded with one space on each side.
        totalDay = intent.getStringExtra("extra_total_day")
        source = intent.getStringExtra("source")
    }

    override fun afterBindView(savedInstanceState: Bundle?) {
        icon_close.setOnClickListener { v: View ->
            onCloseClick(
                v
            )
        }
        SystemUtils.initSystemBar(layout_root)
        SystemUtils.setStatusBarFullTransparent(this)
        val mrcBookItemInfo = Preferences.getLastMrcBookItemInfo()
        (icon_close.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils.dp2px(15F) - ScreenUtils.getStatusBarHeight()

        // Both top margins are a fixed dp offset minus the status bar height, so a tall status bar
        // can make them negative.
        val layoutParams = iv_surround.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.dp2px(22F) - ScreenUtils.getStatusBarHeight()
        // Scale the poster so that it fits the space left on screen. The hint is not laid out yet,
        // so it is measured here to read its height.
        tv_punch_hint.measure(View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The multiplication by 1f forces float division, because dp2px yields an Int. At density
        // 3 with a 2340 px screen and a 120 px hint, this gives (2340 - 783 - 120) / 1488 * 0.9 ≈
        // 0.869. The surround image then becomes about 970 by 574 px.
        val scale =
            (ScreenUtils.getwholeScreentHeight() - (ScreenUtils.dp2px(261F))
                    - tv_punch_hint.measuredHeight) /
                    (ScreenUtils.dp2px(496F) * 1f) * 0.9f
        layoutParams.width = (scale * ScreenUtils.dp2px(372F)).roundToInt()
        layoutParams.height = (scale * ScreenUtils.dp2px(220F)).roundToInt()
        // With the same numbers, this gives 0.869 * 1224 / 1689 ≈ 0.63, which the adapter uses to
        // shrink the poster content.
        val scaleContentLayout = scale * ScreenUtils.dp2px(408F) / (ScreenUtils.dp2px(563F) * 1f)
        // The adapter wraps the included share layout. Its view must be non-null here, because its
        // top margin is set right after construction with !!.
        punchPosterMrcAdapter = PunchPosterMrcAdapter(
            this,
            include_share_mrc_layout, scaleContentLayout, mrcBookItemInfo, totalDay
        )
        (punchPosterMrcAdapter!!.view!!.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            (scale * ScreenUtils.dp2px(88F)).roundToInt()
        // The reply comes back through getMrcPunchInfoSuccess or showError. If injection left the
        // presenter null, nothing is requested.
        presenter?.getMrcPunchInfo()
        tv_share_with_friend.setOnClickListener(this)
        tv_share_with_circle.setOnClickListener(this)
    }

    /**
     * Errors are ignored, and the poster keeps whatever the adapter showed before any info was
     * set.
     */
    override fun showError(msg: String?, code: Int) {

    }

    /**
     * Info may be null, which leaves the slogans with null text and passes a null barrage list.
     */
    override fun getMrcPunchInfoSuccess(info: ShareInvitationInfo?) {
        punchPosterMrcAdapter?.setInfo(info)
        showBarrages(info?.barrage)
        tv_bottom_slogan_1.text = info?.bottomShareTitle
        tv_bottom_slogan_2.text = info?.bottomShareDes
    }

    override fun onClick(v: View?) {
        // The poster is regenerated on every click. Both shareBitmap and loadQrcode are base class
        // fields, and loadQrcode is set from whether a bitmap was produced.
        shareBitmap = punchPosterMrcAdapter?.generateSharePoster()
        loadQrcode = shareBitmap != null
        val id = v?.id
        if (id == tv_share_with_friend.id) {
            share(ShareUtils.SHARE_TYPE.WECHAT_SESSION)
        } else if (id == tv_share_with_circle.id) {
            share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE)
        }
    }

    override fun getPageName(): String {
        return "NReadCheckIn"
    }

    /**
     * Any type other than WECHAT_SESSION is reported as ClickMoments.
     */
    override fun buryDataOnShare(type: ShareUtils.SHARE_TYPE?) {
        BuryDataManager.getInstance().eventUb(
            pageName,
            if (type == ShareUtils.SHARE_TYPE.WECHAT_SESSION) "ClickWechat" else "ClickMoments",
            "Source",
            source
        )
    }

    override fun getIsShare(): Boolean {
        return false
    }

    override fun pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(pageName, "Source", source)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    /**
     * Constructing the adapter binds the barrages to the bulletin view; the instance itself is not
     * kept.
     */
    fun showBarrages(barrages: List<Barrage?>?) {
        SimpleBulletinAdapter(this, bulletinview, barrages)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    companion object {
        const val TAG = "MrcPunchSuccessActivity"

        /**
         * Makeup check-in
         */
        @JvmStatic
        fun start(context: Activity, totalDay: String) {
            val intent = Intent(context, MrcPunchSuccessActivity::class.java)
            // The given string is wrapped in single spaces before it reaches the poster.
            intent.putExtra(
                "extra_total_day", String.format(
                    " %s ",
                    totalDay
                )
            )
            intent.putExtra("source", "MakeupCheckin")
            intent.startActivitySafely(context)
            context.overridePendingTransition(0, 0)
        }

        @JvmStatic
        fun start(context: Activity) {
            val intent = Intent(context, MrcPunchSuccessActivity::class.java)
            // The day count comes from DurationReporter. Only this entry point records that the
            // user has checked in.
            intent.putExtra(
                "extra_total_day", String.format(
                    " %d ",
                    DurationReporter.getInstance().totalCountMrc
                )
            )
            intent.putExtra("source", "Checkin")
            intent.startActivitySafely(context)
            Preferences.saveMrcUserHasPunched(true)
            context.overridePendingTransition(0, 0)
        }
    }

    init {
        // This runs during construction, before onCreate, so the presenter is ready before
        // afterBindView calls it.
        MainApplication.getInstance().baseComponent.inject(this)
        presenter?.attachView(this)
    }
}
