/*
 * Hosts a Flutter page in a FlutterBoost container and runs the native side of reserving a
 * flash-sale product, with an optional calendar reminder. onReserveClick stores the product id and
 * start time, then asks DynPermissionPresenter to check calendar permission. The result comes back
 * through doOnGrant, doOnDenied or doOnRefused. Each of these reserves through MallPresenter, and
 * only the grant path also writes a calendar event. A successful reservation is reported back to
 * Flutter as an event. The permission manager is created in onCreate before the presenter gets
 * this view, and it is disposed in onDestroy.
 */
package com.cylebex.enlighten.activity

import android.os.Bundle
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.SearchHotKeyItem
import com.cylebex.enlighten.dynpermission.DynPermissionManager
import com.cylebex.enlighten.mvp.contract.DynPermissionContract
import com.cylebex.enlighten.mvp.contract.MallContract
import com.cylebex.enlighten.mvp.contract.MallPresenter
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter
import com.cylebex.enlighten.util.CalendarReminderUtils
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity

class FlutterHomeActivity : FlutterBoostActivity(), DynPermissionContract.View, MallContract.View {
    private var pendingProductId: Int? = null//权限结果回调前暂存要预约的商品 id
    /**
     * Start time used for the calendar lookup and insert in doOnGrant. It is set together with
     * pendingProductId and stays set after a callback runs, until the next onReserveClick
     * overwrites both.
     */
    private var pendingStartDate: Long? = null

    /**
     * Built on first use, which is the first permission callback, and it attaches this activity as
     * the view that receives reservation results.
     */
    private val mallPresenter by lazy {
        MallPresenter().apply { attachView(this@FlutterHomeActivity) }
    }
    /**
     * Tells the Flutter side which product id was reserved, using a named event that carries the
     * id in a map.
     */
    override fun addReserveSuccess(id: Int) {
        FlutterBoost.instance().sendEventToFlutter(
            "native_event_reserve_flash_buy_successfully",
            mapOf("id" to id)
        )
    }

    /**
     * These MallContract.View overrides only forward to the inherited implementations and add
     * nothing here.
     */
    override fun addToEcCartSuccess() {
        super.addToEcCartSuccess()
    }

    override fun addToEcCartFailed(message: String) {
        super.addToEcCartFailed(message)
    }

    override fun getMallBeanSuccess(
        beans: List<Any>,
        hasMore: Boolean,
        refresh: Boolean,
        totalPrice: String?,
        totalMoney: Long,
        totalNum: Long,
        checkedBeans: List<GoodCategoryItemBean>?,
        choiceText: String?,
        canAllChecked: Boolean,
        isNewCode: Boolean,
        searchHotKeys: List<SearchHotKeyItem>?
    ) {
        super.getMallBeanSuccess(
            beans,
            hasMore,
            refresh,
            totalPrice,
            totalMoney,
            totalNum,
            checkedBeans,
            choiceText,
            canAllChecked,
            isNewCode,
            searchHotKeys
        )
    }

    override fun getCartCountSuccess(data: Int) {
        super.getCartCountSuccess(data)
    }

    override fun showCylebexChoice() {
        super.showCylebexChoice()
    }

    private val dynPermissionPresenter by lazy { DynPermissionPresenter() }


    /**
     * Backing value for getDynManager. It is null before initDynPermission and again after
     * disposeDynPermission.
     */
    private var dynPermissionManager: DynPermissionManager? = null
    override fun getDynManager(): DynPermissionManager? = dynPermissionManager
    /**
     * Creates the manager only when none exists, so repeated calls reuse it, then injects this
     * activity into it.
     */
    fun initDynPermission() {
        if (dynManager == null) {
            dynPermissionManager = DynPermissionManager()
        }
        dynManager!!.inject(this)  //绑定presenter和permission的关系
    }

    /**
     * Disposes everything the manager holds and drops the reference, so a later initDynPermission
     * builds a fresh one. Does nothing when the manager is already null.
     */
    fun disposeDynPermission() {
        dynManager?.run {
            dynManager!!.disposeAll()
            dynPermissionManager = null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUtils.setStatusBarFullTransparent(this)//沉浸式状态栏
        SystemUtils.StatusBarMode(this, true) //将状态栏上的图标颜色改为深色
        initDynPermission()
        dynPermissionPresenter.attachView(this)
    }

    override fun onDestroy() {
        hideLoading()
        // Releases the permission manager before the base class tears the container down.
        disposeDynPermission()
        super.onDestroy()
    }

    /**
     * On grant the reservation is made first. A reminder is then added only when no event with the
     * same title, description and start time already exists, so tapping the same product again
     * does not duplicate it.
     */
    override fun doOnGrant(permission: String?) {
        System.out.println("___ doOnGrant ____ ")
        pendingProductId?.let { id ->
            mallPresenter.addReserve(id)
            if (!CalendarReminderUtils.hasCalendarEvent(
                    this@FlutterHomeActivity,
                    "星光乐园闪购开始了",
                    "点此 http://m.shop.example/?entry=mall 立即查看。",
                    pendingStartDate!!
                )
            ) {
                System.out.println("____ shouldAddEvent ____")
                CalendarReminderUtils.addCalendarEvent(
                    this@FlutterHomeActivity,
                    "星光乐园闪购开始了",
                    "点此 http://m.shop.example/?entry=mall 立即查看。",
                    pendingStartDate!!,
                    0,
                    3
                )
            }
        }
    }

    /**
     * Denial still reserves the product; only the calendar reminder is skipped.
     */
    override fun doOnDenied(permission: String?) {
        System.out.println("___ doOnDenied ____ ")
        pendingProductId?.let { id ->
            mallPresenter.addReserve(id)
        }
    }

    override fun doOnRefused(permission: String?) {
        System.out.println("____ doOnRefused  ____")
        pendingProductId?.let { id ->
            mallPresenter.addReserve(id)
        }
    }

    /**
     * The reservation itself waits for whichever doOn* callback the permission check reports, so
     * the stored id and date must be set before the check starts.
     */
    public fun onReserveClick(promotionProductId: Int, startDate: Long) {
        pendingProductId = promotionProductId
        pendingStartDate = startDate
        dynPermissionPresenter.checkCalendarPermissions(this@FlutterHomeActivity, false)
    }

    override fun showError(msg: String?, errorCode: Int) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {
        
    }
}
