/*
 * Shows a training camp's day-by-day contents in a list, with a banner image and an optional end
 * date. The camp data comes either from JSON passed in the launching intent or from the
 * presenter's getTrainingCampsSuccess callback, and both paths store it in trainingCamp and then
 * call refreshUi. Tapping an unlocked row plays its videos in a landscape player. Tapping a locked
 * row starts a calendar permission check, and the grant callback, doOnGrant, offers to add
 * reminders for the locked days. trackingParams is shared by every tracking call, and refreshUi
 * keeps its Status entry current.
 */
package com.cylebex.enlighten.activity.courses.core.trainingcamp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.common.CommonLandscapeVideoActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.earlycore.ContentTrainingCamp
import com.cylebex.enlighten.bean.earlycore.TrainingCamp
import com.cylebex.enlighten.databinding.ActivityCoreTrainingBinding
import com.cylebex.enlighten.itemview.earlycore.CoreThreeDaysTrainingItemBinder
import com.cylebex.enlighten.itemview.earlycore.OnTrainingCampClickListener
import com.cylebex.enlighten.mvp.contract.CoreTrainingContract
import com.cylebex.enlighten.mvp.presenter.CoreTrainingPresenter
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter
import com.cylebex.enlighten.util.CalendarReminderUtils
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.CommonConfirmDialog
import com.cylebex.videoplayer.PlayerInfo
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * 早教训练营 页面
 */
class CoreTrainingActivity : BaseActivity(), OnTrainingCampClickListener,
    CoreTrainingContract.View {

    /**
     * Both presenters are lateinit and filled by the injection in onCreate, so no presenter call
     * may happen before that.
     */
    @Inject
    lateinit var dynPermissionPresenter: DynPermissionPresenter
    @Inject
    lateinit var presenter: CoreTrainingPresenter

    /**
     * Set when a locked row is tapped, just before the calendar permission check starts.
     */
    var selectedContent: ContentTrainingCamp? = null
    /**
     * Stays null until data arrives, and doOnGrant does nothing while it is null.
     */
    private var trainingCamp: TrainingCamp? = null
    private lateinit var binding: ActivityCoreTrainingBinding
    private lateinit var adapter: MultiTypeAdapter
    /**
     * The first onResume skips the list refresh because onCreate has just bound the data.
     */
    private var isFirstResume: Boolean = true
    /**
     * Common parameters attached to every tracking event. Each event copies them into a fresh map,
     * so extra keys such as Day never end up stored here.
     */
    var trackingParams = ArrayMap<String, Any?>()

    override fun getPageName(): String {
        return "PCCampaign"
    }

    override fun pageViewDataBury() {

    }

    fun trackScreen() {
        BuryDataManager.getInstance().screenUb(getPageName(), ArrayMap<String, Any?>().apply {
            putAll(trackingParams)
        })

    }

    /**
     * 弹出日历提醒弹框后，send
     */
    fun trackCalendarPopShown() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowCalendarPop", ArrayMap<String, Any?>().apply {
            putAll(trackingParams)
        })

    }

    /**
     *
     *当点击弹框“ok”按钮时，send
     */
    fun trackPopConfirm() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPopOK", ArrayMap<String, Any?>().apply {
            putAll(trackingParams)
        })
    }

    /**
     *
     *当点击弹框“no”按钮时send
     */
    fun trackPopCancel() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPopNo", ArrayMap<String, Any?>().apply {
            putAll(trackingParams)
        })
    }

    /**
     *  具体列表点击时，send
     */
    fun trackTrainingItemClick(isUnlock:Boolean,index:Int) {
        // Unlocked rows send ClickStudy with Day = index + 1, so index 0 reports Day 1. Locked
        // rows send ClickReminder without using index.
        if (isUnlock) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", ArrayMap<String,Any?>().apply {
                put("Day",index +1)
                putAll(trackingParams)
            })
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickReminder", ArrayMap<String, Any?>().apply {
                putAll(trackingParams)
            })
        }
    }

    @SuppressLint("CheckResult", "SimpleDateFormat")
    fun refreshUi() {
        // The list items are replaced only when contents is non-null; otherwise the previous items
        // stay.
        trainingCamp?.contents?.let { adapter.items = it }
        // Status becomes Locked only when currentTrainingCamp exists and isUnlock is false. A null
        // camp or a null current camp gives Unlocked.
        if (trainingCamp?.currentTrainingCamp?.isUnlock == false){
            trackingParams["Status"] = "Locked"
        } else {
            trackingParams["Status"] = "Unlocked"
        }
        binding.recyclerTraining.adapter = adapter
        adapter.notifyDataSetChanged()


        Glide.with(this)
            .load(trainingCamp?.topPicture)
            .into(binding.ivBanner)

        // Only a courseType of exactly "paid" shows the end date. Any other value, including null,
        // hides it.
        if (trainingCamp?.courseType != "paid") {
            binding.tvEndDate.visibility = View.GONE
        } else {
            binding.tvEndDate.visibility = View.VISIBLE
            val dateFormat = SimpleDateFormat("yyyy年M月d日HH:mm")
            binding.tvEndDate.text = "训练营将于" + dateFormat.format(trainingCamp?.endDate) + "结束"
        }

    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoreTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before attachView, because attachView reads the lateinit presenters.
        MainApplication.getInstance().baseComponent.inject(this)
        presenter.attachView(this)
        dynPermissionPresenter.attachView(this)
        adapter = MultiTypeAdapter()
        val coreTrainingJson = intent.getStringExtra(EXTRA_TRAINING_CAMP)

        SystemUtils.initSystemBar(binding.topContainer)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        binding.recyclerTraining.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // The binder is registered before any items are set, so refreshUi can bind
        // ContentTrainingCamp rows.
        adapter.register(
            ContentTrainingCamp::class.java,
            CoreThreeDaysTrainingItemBinder(this)
        )
        // When JSON was passed through start, no request is made. Otherwise the presenter answers
        // later through getTrainingCampsSuccess or showError.
        if (coreTrainingJson != null) {
            trainingCamp = Gson().fromJson(coreTrainingJson, TrainingCamp::class.java)
            refreshUi()
        } else {
            presenter.getTrainingCampsInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume after the first rebinds all rows, for example after coming back from the
        // video screen.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            adapter.notifyDataSetChanged()
        }
        trackScreen()

    }

    /**
     * The locked branch passes index + 1, but trackTrainingItemClick ignores the index when the
     * row is locked.
     */
    override fun onTrainingCampClick(index: Int, trainingCamp: ContentTrainingCamp) {
        if (!trainingCamp.isUnlock) {
            trackTrainingItemClick(false,index +1)
            selectedContent = trainingCamp
            dynPermissionPresenter.checkCalendarPermissions(this)
        } else {
            trackTrainingItemClick(true,index)
            val playerInfos = ArrayList<PlayerInfo>()
            // If playInfo is empty, the player list stays empty and the video screen still opens.
            if (trainingCamp.playInfo.isNotEmpty()) {
                for(vInfo in trainingCamp.playInfo){
                    playerInfos.add(PlayerInfo(vInfo.url, vInfo.definition, vInfo.definitionName))
                }
            }
            // The item id is recorded through Preferences before the video screen is launched.
            Preferences.playTrainingItems(trainingCamp._id)
            val cover = trainingCamp.cover
            CommonLandscapeVideoActivity.start(this, playerInfos, cover,
                CommonLandscapeVideoActivity.VideoConfig(pageName = getPageName()))
        }
    }

    /**
     * Runs after the calendar permission is granted. The dialog appears only once camp data is
     * loaded and only while Preferences has no stored reminder flag.
     */
    override fun doOnGrant(permission: String) {
        if (trainingCamp != null) {
            if (!Preferences.hasNoticeTrainingItems()) {
                CommonConfirmDialog(this, object : CommonConfirmDialog.OnConfirmOpListener {
                    override fun onOpEnsure(fromUser: Boolean) {
                        trackPopConfirm()
                        var tag = false
                        trainingCamp?.contents?.let { contents ->
                            for (content in contents) {
                                if (!content.isUnlock) {
                                    // For each locked item, an existing matching event counts as
                                    // success and skips the insert. Otherwise success means
                                    // addCalendarEvent did not return -1.
                                    tag = CalendarReminderUtils.hasCalendarEvent(
                                        this@CoreTrainingActivity,
                                        "星启「高效能父母训练营」已解锁，点击查看",
                                        "点此 http://m.parenting-app.example/?entry=pc 立即查看。",
                                        content.unlockDate
                                    ) || CalendarReminderUtils.addCalendarEvent(
                                        this@CoreTrainingActivity,
                                        "星启「高效能父母训练营」已解锁，点击查看",
                                        "点此 http://m.parenting-app.example/?entry=pc 立即查看。",
                                        content.unlockDate
                                        , 0, 3
                                    ) != -1L
                                }
                            }
                        }
                        // When tag is false, there is no toast and no flag is stored, so a later
                        // grant can show the dialog again. When it is true, noticeTrainingItems
                        // stops the dialog from appearing next time.
                        if (tag) {
                            Preferences.noticeTrainingItems()
                            ToastUtils.showNormalShortMessage("预约成功")
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onOpCancel() {
                        trackPopCancel()
                    }
                }).show("是否设置训练营开课提醒？", "否", "是")
                // The shown event is sent after show is called, together with the current
                // trackingParams.
                trackCalendarPopShown()
            }
        }
    }

    /**
     * Any load error closes the screen, because there is no data to display without it.
     */
    override fun showError(msg: String?, code: Int) {
        super.showError(msg, code)
        msg?.let { ToastUtils.showErrorShortMessage(it) }
        finish()
    }

    override fun getTrainingCampsSuccess(trainingCamp: TrainingCamp?) {
        // The screen stays open only when the camp is non-null and isShow is exactly true; a null
        // or false isShow finishes the activity.
        if (trainingCamp == null || trainingCamp.isShow != true) {
            finish()
        } else {
            this.trainingCamp = trainingCamp
            refreshUi()
        }
    }


    companion object {
        const val EXTRA_TRAINING_CAMP = "extra_training_camp"

        @JvmStatic
        fun start(context: Context, trainingCampJson: String?) {
            // trainingCampJson may be null, in which case onCreate fetches the camp through the
            // presenter.
            Intent(context, CoreTrainingActivity::class.java).apply {
                putExtra(EXTRA_TRAINING_CAMP, trainingCampJson)
            }.startActivitySafely(context)
        }
    }
}
