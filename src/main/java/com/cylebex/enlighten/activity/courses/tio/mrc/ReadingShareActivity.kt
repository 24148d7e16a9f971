/*
 * Shows a shareable reading-data poster built from a JSON extra, and lets the user send it to
 * WeChat chat or Moments or save it as an image. onCreate registers the WeChat API handle, then
 * initData fills the poster, and only after that does bindListeners wire the buttons. Sharing and
 * saving both render the poster's shareView into a bitmap at click time, so they capture whatever
 * initData drew. Each action records a ClickShare event under this page name.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MyListenDataBean
import com.cylebex.enlighten.databinding.ActivityReadingShareBinding
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter
import com.cylebex.enlighten.util.BitmapUtil
import com.cylebex.enlighten.util.ShareUtils
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.UIUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ReadingShareActivity : BaseActivity() {
    override fun getPageName(): String = "PCReadData"
    private lateinit var binding: ActivityReadingShareBinding
    private lateinit var iwxapi: IWXAPI
    lateinit var listenDataBean: MyListenDataBean

    /**
     * Created on first access, which only happens in bindListeners on versions below Q; apply
     * attaches this activity as the presenter's view.
     */
    private val dynPermissionPresenter by lazy {
        DynPermissionPresenter().apply {
            attachView(this@ReadingShareActivity)
        }
    }


    /**
     * A grant for any other permission is ignored. The comparison is case-insensitive.
     */
    override fun doOnGrant(permission: String) {
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ignoreCase = true))
            saveImage()
    }

    fun initData() {
        // A missing extra becomes an empty string, and an empty payload closes the screen before
        // any parsing. Non-empty text that is not valid JSON makes Gson throw.
        val shareJson = intent.getStringExtra("shareObj") ?: ""
        if (shareJson.isEmpty()) {
            finish()
            return
        }
        binding.viewPoster.toScale()
        listenDataBean = Gson().fromJson(shareJson, MyListenDataBean::class.java)
        binding.viewPoster.initData(listenDataBean)
        val content = listenDataBean.shareContent
        binding.tvInviteShareTip.text = content.bottomShareTitle
        binding.tvInviteShareTip1.text = content.bottomShareDes
    }

    private fun bindListeners() {
        binding.llSession.setOnClickListener { onWeChatSessionClick(it) }
        binding.llCircle.setOnClickListener { onWeChatTimelineClick(it) }
        binding.llWithSave.setOnClickListener { onSaveClick(it) }
        // From Android Q (API 29) on, the save button relies on its click listener alone. On older
        // versions it is also bound to the write-storage permission flow, whose grant is handled
        // in doOnGrant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            dynPermissionPresenter.bindWriteExternalStoragePermission(binding.llWithSave)
        }
        binding.iftClose.setOnClickListener { onCloseClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReadingShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //布局设置在状态栏下方
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
        initData()
        bindListeners()
    }

    private fun onWeChatSessionClick(view: View?) {
        // A tap flagged by UIUtils.isFastClick() is dropped, so neither the share nor its event is
        // sent.
        if (UIUtils.isFastClick()) {
            return
        }
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION)
        BuryDataManager.getInstance().eventUb(pageName, "ClickShare", "Type", "WeChat")

    }

    private fun onWeChatTimelineClick(view: View?) {
        if (UIUtils.isFastClick()) {
            return
        }
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE)
        BuryDataManager.getInstance().eventUb(pageName, "ClickShare", "Type", "Moment")

    }

    private fun onSaveClick(view: View?) {
        saveImage()
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    private fun share(shareType: ShareUtils.SHARE_TYPE) {
        // The bitmap is taken from the poster's shareView at the moment of the tap.
        ShareUtils.share(shareType, iwxapi, BitmapUtil.createBitmapFromViewCache(binding.viewPoster.shareView), this)
    }

    private fun saveImage() {
        // The boolean result of the file write picks the success or failure toast, and the Save
        // event is recorded either way.
        if (BitmapUtil.createBitmapFromViewCacheToFile(this, binding.viewPoster.shareView, null))
            ToastUtils.showNormalShortMessage("保存成功")
        else
            ToastUtils.showNormalShortMessage("保存失败")
        BuryDataManager.getInstance().eventUb(pageName, "ClickShare", "Type", "Save")

    }

}
