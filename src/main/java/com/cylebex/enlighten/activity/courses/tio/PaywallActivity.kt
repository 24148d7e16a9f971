/*
 * Hosts a screen that shows course sections in a vertical RecyclerView and locks some actions
 * behind the user's order state. On every resume it asks PaywallPresenter for home data and
 * TioFavoriteListPresenter for three favorite lists; the MRC state request goes out only on the
 * first resume. getTioHomeSuccess stores the payload in tioHome, shows one of two renewal banners
 * picked by the abTest value, and rebuilds the adapter items in a fixed section order. Clicks from
 * the item binders return through OnPaywallLayoutItemClickListener and log an event, then open a
 * lock dialog or jump to a scheme or activity.
 */
package com.cylebex.enlighten.activity.courses.tio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.courses.tio.mc.CylebexAnimationDetailActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcHotListActivity
import com.cylebex.enlighten.activity.courses.tio.mrc.SubjectBookListActivity
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.bean.ReadingClubHomeBean
import com.cylebex.enlighten.bean.paywall.AnimBigCoverBean
import com.cylebex.enlighten.bean.paywall.McLayoutBean
import com.cylebex.enlighten.bean.paywall.TioHome
import com.cylebex.enlighten.bean.paywall.TioLayoutBean
import com.cylebex.enlighten.bean.paywall.TioLessonItem
import com.cylebex.enlighten.bean.paywall.TioOrderInfo
import com.cylebex.enlighten.databinding.ActivityPaywallBinding
import com.cylebex.enlighten.itemview.paywall.MusicTimeLayoutViewBinder
import com.cylebex.enlighten.itemview.paywall.OnPaywallLayoutItemClickListener
import com.cylebex.enlighten.itemview.paywall.ReadingClubLayoutViewBinder
import com.cylebex.enlighten.itemview.paywall.SingWithCylebexLayoutViewBinder
import com.cylebex.enlighten.itemview.readingclub.ReadingLessonItemViewBinder
import com.cylebex.enlighten.mvp.contract.PaywallContract
import com.cylebex.enlighten.mvp.contract.PaywallPresenter
import com.cylebex.enlighten.mvp.contract.TioFavoriteListPresenter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.needHidePaidView
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.paywall.OnPaywallExpireClickListener
import com.cylebex.enlighten.view.paywall.OnPaywallLockDialogClickListener
import com.cylebex.enlighten.view.paywall.OnPaywallReceiveExperienceDialogClickListener
import com.cylebex.enlighten.view.paywall.PaywallExpireValidityDialog
import com.cylebex.enlighten.view.paywall.PaywallLockDialog
import com.cylebex.enlighten.view.paywall.PaywallReceiveExperienceDialog
import org.greenrobot.eventbus.EventBus

/**
 * 付费专区
 */
class PaywallActivity : BaseActivity(),
    PaywallContract.View,
    OnPaywallLayoutItemClickListener {

    /**
     * Unlike presenter, no view is attached to it in this class; it is only asked for favorite
     * lists in onResume.
     */
    private val favoritePresenter by lazy { TioFavoriteListPresenter() }
    /**
     * Lazy, so the first access in onResume both creates the presenter and attaches this activity
     * as its view.
     */
    private val presenter by lazy { PaywallPresenter().apply { attachView(this@PaywallActivity) } }
    /**
     * One shared instance: it is registered on EventBus in onCreate, unregistered in onDestroy,
     * and passed into ReadingClubLayoutViewBinder, so the object that receives events is also the
     * one that renders reading lesson items.
     */
    private val readingItemBinder by lazy { ReadingLessonItemViewBinder(pageName, ArrayMap()) }

    private lateinit var binding: ActivityPaywallBinding

    /**
     * Null until the first getTioHomeSuccess; onPayFavClick treats null as still loading, and
     * onPayHintClick then shows nothing.
     */
    private var tioHome: TioHome? = null

    /**
     * A plain field that is not saved in the bundle, so a recreated activity sends the MRC state
     * request again.
     */
    private var mrcStateRequested = false

    override fun getPageName(): String = "PaidArea"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaywallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Called on every onCreate, including a recreation after a configuration change.
        Preferences.enteredPayWallActivity()
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.initSystemBar(binding.clTitle)
        binding.apply {

            tvTitle.text = "育儿好课"

            ivPayHint.setOnClickListener { onPayHintClick(it) }
            tvPayFav.setOnClickListener { onPayFavClick(it) }
        }

        // Paired with the unregister in onDestroy; EventBus keeps registered subscribers
        // referenced, so dropping that call would keep the binder alive after the screen closes.
        EventBus.getDefault().register(readingItemBinder)

        binding.recyclerview.apply {
            // Each bean class maps to one binder, so every item that getTioHomeSuccess puts in the
            // list must belong to one of these registered classes.
            val adapter = MultiTypeAdapter()
            adapter.register(McLayoutBean::class.java, SingWithCylebexLayoutViewBinder(this@PaywallActivity))
            adapter.register(TioLayoutBean::class.java, MusicTimeLayoutViewBinder(this@PaywallActivity))
            adapter.register(ReadingClubHomeBean::class.java, ReadingClubLayoutViewBinder(
                this@PaywallActivity,
                readingItemBinder,
                pageName, ArrayMap()))
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the binder stops getting events while the activity
        // is still valid.
        EventBus.getDefault().unregister(readingItemBinder)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        //只获取一次
        if (!mrcStateRequested) {
            mrcStateRequested = true
            presenter.getMrcStateInfo()
        }
        // Home data is fetched again on each resume, so every return to this screen replaces the
        // list with a fresh getTioHomeSuccess result.
        presenter.getTioHome()
        // One request per content type; these strings are passed to the presenter unchanged.
        favoritePresenter.getFavoriteList("CARTOON")
        favoritePresenter.getFavoriteList("VIDEO")
        favoritePresenter.getFavoriteList("MUSIC")
    }

    /**
     * Only sends the analytics event while tioHome or its order is null; otherwise it shows the
     * validity dialog for that order and logs the dialog's show and close as separate events.
     */
    fun onPayHintClick(view: View) {
        bury("ClickInfo", null)
        tioHome?.tioOrder?.let {
            PaywallExpireValidityDialog(this, object : OnPaywallExpireClickListener {
                override fun onShow() {
                    bury("ShowInfoPop", null)
                }

                override fun onClose() {
                    bury("CloseInfoPop", null)
                }
            }).show(it)
        }
    }

    /**
     * Only an order that getUserType classes as "Paid" opens the favorites list. Any other loaded
     * order gets the lock dialog, and before the first home response the user only sees a toast.
     */
    fun onPayFavClick(view: View) {
        bury("ClickCollection", null)
        tioHome?.let { tioHome ->

            if (getUserType(tioHome.tioOrder) == "Paid") {
                TioFavoriteListActivity.start(this)
            } else {
                PaywallLockDialog(this, object : OnPaywallLockDialogClickListener {
                    override fun onClosePaidAreaPop() {
                        bury("ClosePayPop", null)
                    }

                    override fun onClickPaidAreaPopButton() {
                        bury("ClickPayPopButton", null)
                    }

                    override fun onShowPaidAreaPop() {
                        bury("ShowPayPop", null)
                    }
                }).show()
            }
        } ?: ToastUtils.showErrorShortMessage("等待资源加载中...")

    }

    /**
     * Null when there is no order. Otherwise "Paid" for a forever order or for state "paid" or
     * "willDated", and "Unpaid" for anything else. Example: isForever 1 with state "dated" gives
     * "Paid" because the forever check runs first, while isForever 0 with "dated" gives "Unpaid".
     */
    private fun getUserType(tioOrder: TioOrderInfo?): String? =
        tioOrder?.let {
            when {
                tioOrder.isForever == 1 -> "Paid"
                tioOrder.state == "paid" -> "Paid"
                tioOrder.state == "willDated" -> "Paid"
                else -> "Unpaid"
            }
        }


    override fun getTioHomeSuccess(tioHome: TioHome?) {
        // Reported before tioHome is replaced, so it reflects the incoming order. A null payload
        // reports null, leaves tioHome null, and skips the block below, so the list and banners
        // keep their earlier contents.
        loadPageParam("UserType", getUserType(tioHome?.tioOrder))
        this.tioHome = tioHome

        // Built fresh on each call, so the sections always come in the order MC, then music, then
        // the mrc item, whatever was shown before.
        val list: MutableList<Any> = mutableListOf()

        println("___ user abTest is ${MainApplication.personInfo?.abTest}")

        tioHome?.apply {
            //处理套餐快要过期 或者 已过期
            if (needHidePaidView()){
                binding.layoutExpireBb.root.visibility = View.GONE
                binding.layoutExpireAa.root.visibility = View.GONE
            }else {
                // Only unpaid, dated and willDated show a banner; any other state, or a null
                // order, hides both. The ShowRenew event carries the Status mapped by
                // buildStatusParams.
                when (tioOrder?.state) {
                    "unpaid", "dated", "willDated" -> {
                        bury("ShowRenew", buildStatusParams(tioOrder))
                        binding.apply {
                            //处理abTest
                            if (MainApplication.personInfo?.abTest == "B") {
                                layoutExpireBb.root.visibility = View.VISIBLE
                                layoutExpireAa.root.visibility = View.GONE
                                // tioOrder cannot be null in this branch, because a null state
                                // would not have matched any of the three strings.
                                bindExpireBb(tioOrder!!)
                            } else {
                                layoutExpireBb.root.visibility = View.GONE
                                layoutExpireAa.root.visibility = View.VISIBLE
                                bindExpireAa(tioOrder!!)
                            }
                        }
                    }
                    else -> {
                        binding.layoutExpireBb.root.visibility = View.GONE
                        binding.layoutExpireAa.root.visibility = View.GONE
                    }
                }
            }



            //需要赠送体验时弹出领取弹窗
            if (tioGiveExperience) {
                // Runs on every successful home response while the flag is set, so each resume can
                // open this dialog again.
                showReceiveExperienceDialog()
            }

            // A null or empty MC list adds no section, so the adapter never receives an empty MC
            // item.
            mcLessons.takeIf { it.isNullOrEmpty().not() }
                ?.apply { list.add(McLayoutBean(toMutableList())) }

            // Collects up to three music groups in the fixed order EN, CN, CM and skips empty
            // ones. Example: with only cnData and cmData filled, the music item holds two entries,
            // CN then CM.
            mutableListOf<TioLessonItem>().apply {

                tioLessons?.let {
                    it.enData?.takeIf { it.isNullOrEmpty().not() }?.apply {
                        add(TioLessonItem("英文儿歌", "EN", this))
                    }

                    it.cnData?.takeIf { it.isNullOrEmpty().not() }?.apply {
                        add(TioLessonItem("中文儿歌", "CN", this))
                    }

                    it.cmData?.takeIf { it.isNullOrEmpty().not() }?.apply {
                        add(TioLessonItem("古典乐", "CM", this))
                    }
                }

                // The music section is added only if at least one group was kept.
                this.takeIf { it.isNotEmpty() }?.apply {
                    list.add(TioLayoutBean(this))
                }
            }

            // The current order is set on this object in place before it is appended as the last
            // section.
            mrcLessons?.apply {
                this.tioInfo = tioOrder
                list.add(this)
            }

            //更新列表
            (binding.recyclerview.adapter as? MultiTypeAdapter)?.apply {
                // Replaces the whole item list and rebinds every row on each refresh.
                this.items = list
                this.notifyDataSetChanged()
            }
        }


    }

    /**
     * Aa and Bb differ only in the target layout and in Bb's extra root click handler. State
     * "willDated" gets the about-to-expire text, while dated and unpaid share the expired text.
     */
    private fun bindExpireAa(tioOrder: TioOrderInfo) {
        binding.apply {
            layoutExpireAa.tvHint.text =
                if ("willDated" == tioOrder.state) "您的内容即将到期" else "您的内容已过期"
            layoutExpireAa.tvExpireDate.text = "有效期至：${tioOrder.deadline}"
            layoutExpireAa.ivPostpone.setOnClickListener { onClickPostpone() }
        }
    }

    private fun bindExpireBb(tioOrder: TioOrderInfo) {
        binding.apply {
            layoutExpireBb.tvHint.text =
                if ("willDated" == tioOrder.state) "您的内容即将到期" else "您的内容已过期"
            layoutExpireBb.tvExpireDate.text = "有效期至：${tioOrder.deadline}"
            layoutExpireBb.ivPostpone.setOnClickListener { onClickPostpone() }
            // 拦截点击，避免穿透到下层视图
            layoutExpireBb.root.setOnClickListener { println("___ 拦截穿透点击事件 ") }
        }
    }

    /**
     * Logs with the status of the stored order, then opens the presale URL from the app config; if
     * any link in that config chain is null, only the event is sent.
     */
    override fun onClickPostpone() {
        bury("ClickRenew", buildStatusParams(tioHome?.tioOrder))
        MainApplication.getInstance().stringConfigBean?.tioInfo?.presaleUrl?.apply {
            SchemeJumpUtil.dealSchemeJump(this@PaywallActivity, this)
        }
    }

    /**
     * Only flags 4 and 5 navigate; any other value only sends ClickReading.
     */
    override fun onRcBooksView(flag: Int) {
        bury("ClickReading", null)
        when (flag) {
            4 -> {
                bury("ClickBLAll", null)
                SubjectBookListActivity.startActivity(this@PaywallActivity, "Middle")
            }
            5 -> {
                bury("ClickHotListAll", null)
                MrcHotListActivity.start(this@PaywallActivity, "Middle")
            }
        }
    }

    override fun onViewMoreTmMusic(type: String, isAll: Boolean) {
        bury("ClickMusic", null)
        bury(if (isAll) "ClickMusicAll" else "ClickMusicMore", null)

        val path = "cylebex://room/music?type=$type"
        SchemeJumpUtil.dealSchemeJump(this@PaywallActivity, path)
    }

    /**
     * Empty when the order is null. dated maps to Expired, willDated or Paid maps to
     * AboutToExpire, and any other state passes through unchanged, for example "unpaid" stays
     * "unpaid".
     */
    private fun buildStatusParams(tioOrder: TioOrderInfo?): Map<String, Any?> =
        ArrayMap<String, Any?>().apply {
            tioOrder?.let {
                this["Status"] = when (it.state) {
                    "dated" -> "Expired"  //过期
                    "willDated", "Paid" -> "AboutToExpire"    //即将过期-已付款
                    else -> it.state  //其余状态
                }
            }
        }

    /**
     * The listener only reports show and close events for analytics.
     */
    private fun showReceiveExperienceDialog() {
        PaywallReceiveExperienceDialog(this, object : OnPaywallReceiveExperienceDialogClickListener {

            override fun onShowPop() {
                bury("ShowOldPop", null)
            }

            override fun onClosePop() {
                bury("CloseOldPop", null)
            }
        }).show()
    }

    /**
     * Both events are sent on every tap, locked or not. A locked item opens the lock dialog; an
     * unlocked one opens the landscape player through a deeplink built from tioType, _id and
     * categoryId.
     */
    override fun onClickCommonMedia(commonMedia: CommonMedia) {
        bury("ClickMusic", null)
        ArrayMap<String,Any>().apply {
            this["VideoName"] = commonMedia.name
            this["LockStatus"] = commonMedia.isLock
            bury("ClickMusicVideo",this)
        }

        if (commonMedia.isLock) {
            PaywallLockDialog(this, object : OnPaywallLockDialogClickListener {
                override fun onClosePaidAreaPop() {
                    bury("ClosePayPop", null)
                }

                override fun onClickPaidAreaPopButton() {
                    bury("ClickPayPopButton", null)
                }

                override fun onShowPaidAreaPop() {
                    bury("ShowPayPop", null)
                }
            }).show()
        } else {
            val categoryId = commonMedia.categoryId
            val playId = commonMedia._id
            val deeplink = "cylebex://go/landscapeVideo?type=tio&tioType=${commonMedia.tioType}&playId=$playId&categoryId=$categoryId"
            SchemeJumpUtil.dealSchemeJump(this, deeplink)
        }
    }

    /**
     * pos -1 stands for the album cover: it plays the first item and logs the album id. Any other
     * pos indexes items directly, so pos 2 logs the title of items[2]. With null or empty items,
     * playItem is null, an episode click logs an empty name and false, and the detail screen
     * starts with null ids.
     */
    override fun onEnterAnim(pos: Int, animInfo: AnimBigCoverBean) {
        bury("ClickAnimation", null)
        val playItem = if (!animInfo.items.isNullOrEmpty()) {
            animInfo.items?.get(if (pos == -1) 0 else pos)
        } else null
        when (pos) {
            -1 -> bury("ClickAnimationAlbum", "AlbumName", animInfo._id)
            else -> {
                ArrayMap<String,Any>().apply {
                    this["EpisodeName"] = playItem?.title ?: ""
                    this["LockStatus"] = playItem?.isLock ?: false
                    bury("ClickAnimationEpisode",this)
                }
            }
        }
        CylebexAnimationDetailActivity.start(this, animInfo._id, playItem?._id, playItem?.categoryId)
    }

    /**
     * Logs two events, then jumps to the fixed MRC list deeplink.
     */
    override fun onViewAllRcBooks() {
        bury("ClickReading", null)
        bury("ClickReadingAll", null)
        SchemeJumpUtil.dealSchemeJump(this, "cylebex://go/mrcList")
    }

    companion object {
        /**
         * Lets Java callers write PaywallActivity.start(context) without going through Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PaywallActivity::class.java)
            intent.startActivitySafely(context)
        }
    }

}
