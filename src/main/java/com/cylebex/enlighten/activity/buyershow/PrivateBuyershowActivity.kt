/*
 * Shows a horizontal strip of age tabs above a vertical, paged list of posts for the chosen age,
 * and lets the user delete posts or start a new one from the camera, the video recorder or the
 * album. onCreate builds the views and asks the presenter for the age list and the invitation
 * data. dealAgeInfo fills the tabs and simulates a click on the tab matching age; onClick then
 * either requests page 1 or shows an empty placeholder. The fields page, hasMore and loading are
 * shared by onClick, the list scroll listener and dealBuyershow, so that only one page request is
 * in flight at a time. Photo and video results come back through two activity-result launchers and
 * are passed to PickerConfirmActivity as a JSON list holding one Media item.
 */
package com.cylebex.enlighten.activity.buyershow

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.ArrayMap
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.courses.core.babyshow.picker.AlbumPickerActivity
import com.cylebex.enlighten.activity.courses.core.babyshow.picker.PickerConfirmActivity
import com.cylebex.enlighten.activity.courses.core.babyshow.picker.publish.PublishRepository
import com.cylebex.enlighten.album.Media
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.AgeIndicatorInfo
import com.cylebex.enlighten.bean.GuessCommodity
import com.cylebex.enlighten.bean.GuessYouLikeInfo
import com.cylebex.enlighten.bean.ShareInvitationInfo
import com.cylebex.enlighten.databinding.ActivityPrivateBuyershowBinding
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum
import com.cylebex.enlighten.dynpermission.PermissionInterceptor
import com.cylebex.enlighten.dynpermission.RxPermissions
import com.cylebex.enlighten.itemview.buyershow.BuyershowAgeIndicatorViewBinder
import com.cylebex.enlighten.itemview.buyershow.EmptyBuyershowBean
import com.cylebex.enlighten.itemview.buyershow.EmptyBuyershowViewBinder
import com.cylebex.enlighten.itemview.buyershow.NoMoreData
import com.cylebex.enlighten.itemview.buyershow.NoMoreItemViewBinder
import com.cylebex.enlighten.itemview.buyershow.PrivateBuyershowItemViewBinder
import com.cylebex.enlighten.mvp.contract.PrivateBuyershowContract
import com.cylebex.enlighten.mvp.presenter.PrivateBuyershowPresenter
import com.cylebex.enlighten.util.FileUtils
import com.cylebex.enlighten.util.PermissionDeniedDialogUtils
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.ActionSheetDialog
import com.cylebex.enlighten.view.DeleteDialog
import com.cylebex.videoplayer.VideoPlayerView
import com.hjq.permissions.XXPermissions

import java.io.File
import java.io.IOException

/**
 * Serves as the presenter's view and as the click listener for the age tabs, the empty placeholder
 * and each post's delete button, since each binder is given this instance.
 */
class PrivateBuyershowActivity : BaseActivity(), BuyershowAgeIndicatorViewBinder.OnAgeClick, PrivateBuyershowContract.View, EmptyBuyershowViewBinder.OnEmptyUploadClickListener, PrivateBuyershowItemViewBinder.OnBuyerShowDelClickListener {

    /**
     * Inflated on first access, which happens in onCreate when setContentView reads binding.root.
     */
    private val binding by lazy { ActivityPrivateBuyershowBinding.inflate(layoutInflater) }
    /**
     * Attached to this activity on first use, so every presenter call targets this screen.
     */
    private val presenter by lazy { PrivateBuyershowPresenter().apply { attachView(this@PrivateBuyershowActivity) } }
    /**
     * Kept in a field so that getInvitationSuccess can push share text into the same binder the
     * adapter uses.
     */
    private val itemViewBinder = PrivateBuyershowItemViewBinder(this)

    /**
     * Number of the next page to request: onClick resets it to 1 and dealBuyershow advances it
     * after each full page.
     */
    private var page = 0//当前页数
    private var hasMore = false//是否有下一页
    /**
     * Set when a page request is issued and cleared only in dealBuyershow, so the scroll listener
     * cannot fire a second request meanwhile.
     */
    private var loading = false
    /**
     * Age value of the selected tab, first taken from the key_age extra and later from the clicked
     * tab.
     */
    private var age = 0

    /**
     * Shared tracking parameters: onClick sets Status, and the post and delete events send or copy
     * this map.
     */
    private val statsParams = ArrayMap<String, Any?>()
    /**
     * The last video player that became fully visible; it is paused when another player replaces
     * it or when the activity pauses.
     */
    private var videoPlayer: VideoPlayerView? = null

    /*宝贝晒图列表*/
    private val items = ArrayList<Any>()
    /**
     * The adapter uses the items list itself, so every change to items must be followed by a
     * notify call; it renders posts, the end marker and the empty placeholder.
     */
    private val buyershowAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(GuessCommodity::class.java, itemViewBinder)
            register(NoMoreData::class.java, NoMoreItemViewBinder())
            register(EmptyBuyershowBean::class.java, EmptyBuyershowViewBinder(this@PrivateBuyershowActivity))
            this.items = this@PrivateBuyershowActivity.items
        }
    }
    /**
     * Shared with ageAdapter in the same way as items is shared with buyershowAdapter.
     */
    private val ageItems = ArrayList<AgeIndicatorInfo>()
    private val ageAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(AgeIndicatorInfo::class.java, BuyershowAgeIndicatorViewBinder(this@PrivateBuyershowActivity))
            items = ageItems
        }
    }
    /**
     * Index in ageItems of the tab shown as selected, or -1 for none; callers reset it to -1
     * before reloading the tabs so the simulated click in dealAgeInfo is not skipped as a repeat.
     */
    private var selectedAgeIndex = -1

    fun initView() {
        SystemUtils.setStatusBarFullTransparent(this)
        adjustStatusBarHeight()
        // rxPermissions is lateinit, so requestPhotoPermission depends on initView having run
        // first.
        rxPermissions = RxPermissions(this)
        age = intent.getIntExtra("key_age", 0)
        binding.ageRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.ageRv.adapter = ageAdapter
        // Without an item animator, the two notifyItemChanged calls in onClick redraw tabs without
        // the default change animation.
        binding.ageRv.itemAnimator = null
        binding.ageRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The shadow is hidden only while the first tab is fully visible, i.e. while the
                // strip is scrolled to its start.
                binding.shadowHolder.visibility = if ((binding.ageRv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) View.INVISIBLE else View.VISIBLE
            }
        })

        val manager = LinearLayoutManager(this)
        binding.buyershowRv.layoutManager = manager
        binding.buyershowRv.adapter = buyershowAdapter
        binding.buyershowRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstPos = manager.findFirstVisibleItemPosition()
                // The first fully visible row decides which video player is current; the first
                // partly visible row drives prefetching.
                val pos = manager.findFirstCompletelyVisibleItemPosition()
                val itemView = manager.findViewByPosition(pos)
                val nextVp = itemView?.findViewById<VideoPlayerView>(R.id.videoView)
                // Only a row that holds a videoView counts, so scrolling over image rows keeps the
                // current player.
                if (nextVp != null && nextVp != videoPlayer) {//完全可见的item是一个视频item
                    videoPlayer?.onPause()
                    videoPlayer = nextVp
                }
                // Prefetches when within 8 rows of the end: with 40 rows loaded, the request is
                // sent once the first visible position reaches 32.
                if (hasMore && !loading && firstPos >= manager.itemCount - 8) {
                    presenter.getPrivateBuyershow(age, page)
                    loading = true
                }
            }
        })
    }

    //对齐状态栏-start
    private fun adjustStatusBarHeight() {
        val sbParams = binding.statusBarView.layoutParams
        sbParams.height = ScreenUtils.getStatusBarHeight()
        binding.statusBarView.layoutParams = sbParams
    }
    //对齐状态栏-end

    override fun onClick(ageIndicatorInfo: AgeIndicatorInfo) {
        // The tap is tracked for every tab, locked ones included.
        BuryDataManager.getInstance().eventUb(pageName, "ClickMonthTab", "Month", ageIndicatorInfo.age.toString())
        if (ageIndicatorInfo.isUnlock) {
            // Tapping the tab that is already selected does nothing below.
            val position = ageItems.indexOf(ageIndicatorInfo)
            if (position != selectedAgeIndex) {
                ageIndicatorInfo.selected = true
                ageAdapter.notifyItemChanged(position)
                // The previous tab is cleared only if one was selected, so the first selection
                // skips this.
                if (selectedAgeIndex > -1) {
                    ageItems[selectedAgeIndex].selected = false
                    ageAdapter.notifyItemChanged(selectedAgeIndex)
                }
                selectedAgeIndex = position
                age = ageIndicatorInfo.age
                Preferences.savePrivateBuyerShowSelectedAge(age)
                // Status is kept in statsParams and is carried by every later post and delete
                // event.
                statsParams["Status"] = if (ageIndicatorInfo.haveShow) "Have" else "Nothing"
                if (ageIndicatorInfo.haveShow) {
                    // With page at 1, dealBuyershow clears the old rows before adding the new
                    // ones.
                    page = 1
                    loading = true
                    presenter.getPrivateBuyershow(age, page)
                } else {
                    // hasMore is set false so that the scroll listener never requests more rows
                    // under the placeholder.
                    page = 1
                    hasMore = false
                    items.clear()
                    items.add(EmptyBuyershowBean())
                    buyershowAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // A locked tab leaves the current selection and list unchanged.
            ToastUtils.showLockShortMessage("当前月龄未解锁")
        }
    }

    override fun getPageName(): String = "PCMyBaby"

    /**
     * Example: 20 rows give hasMore true and move page from 1 to 2; 7 rows give hasMore false and
     * append NoMoreData; null data gives a null size, so hasMore is false and only the end marker
     * is shown.
     */
    override fun dealBuyershow(data: GuessYouLikeInfo?) {
        // Only the first page clears, so later pages append to what is already shown.
        if (page == 1) items.clear()
        val buyerList = data?.data
        // A page counts as full only at exactly 20 rows, so a final page of exactly 20 still
        // causes one more request.
        hasMore = buyerList?.size == 20
        if (buyerList != null && buyerList.isNotEmpty()) items.addAll(buyerList)
        if (hasMore) page++ else items.add(NoMoreData())
        buyershowAdapter.notifyDataSetChanged()
        loading = false
    }

    /**
     * Removal relies on equality with the row in items, after which the list is redrawn.
     */
    override fun deleteSuccess(itemData: GuessCommodity) {
        items.remove(itemData)
        buyershowAdapter.notifyDataSetChanged()
        // The list counts as empty when nothing is left or only the end marker remains; the tabs
        // are then reloaded so their data is refreshed and the tab for age is clicked again.
        if (items.size == 0 || (items.size == 1 && items[0] is NoMoreData)) {
            selectedAgeIndex = -1
            addRequest(presenter.getAgeInfoList())
        }
    }

    override fun getInvitationSuccess(shareInvitationInfo: ShareInvitationInfo) {
        itemViewBinder.updateShareDes(shareInvitationInfo.bottomShareDes)
    }

    /**
     * A null icon leaves the avatar as it is.
     */
    override fun dealAgeIcon(icon: String?) {
        icon?.let { Glide.with(binding.avatarImg).load(it).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.avatarImg) }
    }

    /**
     * data must not be empty, since ageItems[itemPos] is read at the end.
     */
    override fun dealAgeInfo(data: List<AgeIndicatorInfo>) {
        ageItems.clear()
        ageItems.addAll(data)
        ageAdapter.notifyDataSetChanged()
        // Falls back to the first tab when no tab matches age; if several match, the last one
        // wins.
        var itemPos = 0
        ageItems.forEachIndexed { index, ageIndicatorInfo ->
            if (age == ageIndicatorInfo.age) itemPos = index
        }
        binding.ageRv.scrollToPosition(itemPos)
        // Goes through onClick, so a locked tab only shows the toast and no list is loaded.
        onClick(ageItems[itemPos])//模拟点击
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView runs before initView so that views are attached before listeners and
        // adapters are set.
        setContentView(binding.root)
        initView()
        bindCameraClick()
        addRequest(presenter.getAgeInfoList())
        addRequest(presenter.getInvitation())
    }

    override fun onDelBuyerShow(itemData: GuessCommodity) {
        // Declared before the dialog so both callbacks can dismiss the dialog that is assigned
        // after it is built.
        var deleteDialog: DeleteDialog? = null
        val dialog = DeleteDialog(this@PrivateBuyershowActivity, "确定要删除吗？", "确定", {
            // The first callback sends the delete request and the confirm event; the second sends
            // only the cancel event.
            addRequest(presenter.toDelete(itemData, itemData._id))
            BuryDataManager.getInstance().eventUb(pageName, "ClickDeleteOK", statsParams)
            deleteDialog?.dismiss()
        }, {
            BuryDataManager.getInstance().eventUb(pageName, "ClickDeleteCancel", statsParams)
            deleteDialog?.dismiss()
        })
        deleteDialog = dialog
        dialog.show()
        BuryDataManager.getInstance().eventUb(pageName, "ClickDelete", statsParams)
    }

    /**
     * A new intent changes age, clears the selection and reloads the tabs, after which dealAgeInfo
     * selects the tab for the new age.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            age = intent.getIntExtra("key_age", 0)
            selectedAgeIndex = -1
            addRequest(presenter.getAgeInfoList())
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback of the current video when the screen leaves the foreground.
        videoPlayer?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the picker and confirm screens.
        PublishRepository.clear()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, age: Int = 6) {
            val intent = Intent(context, PrivateBuyershowActivity::class.java)
            intent.putExtra("key_age", age)
            intent.startActivitySafely(context)
        }
    }

    lateinit var rxPermissions: RxPermissions//权限
    /**
     * Set in launchTakePhoto before the camera opens and read in onTakePhotoResult.
     */
    private lateinit var currentPhotoPath: String//当前拍摄图片路径

    private fun bindCameraClick() {
        binding.ivCamera.setOnClickListener {
            showPictureDialog()
            // A copy is used so that Position does not leak into the shared statsParams.
            val params = ArrayMap<String, Any?>()
            params.putAll(statsParams)
            params["Position"] = "RightCorner"
            BuryDataManager.getInstance().eventUb(pageName, "ClickPost", params)
        }
    }

    override fun uploadClick() {
        showPictureDialog()
        val params = ArrayMap<String, Any?>()
        params.putAll(statsParams)
        params["Position"] = "BottomButton"
        BuryDataManager.getInstance().eventUb(pageName, "ClickPost", params)
    }

    fun showPictureDialog() {
        // Same pattern as in onDelBuyerShow: the item callbacks read sheetDialog, which is
        // assigned after render.
        var sheetDialog: ActionSheetDialog? = null
        val dialog = ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
        val rendered = dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY) {
            sheetDialog?.dismiss()
            BuryDataManager.getInstance().eventUb(pageName, "ClickPostCamera", statsParams)
            // The photo permission is requested at once, while video and album requests are posted
            // after a delay.
            requestPhotoPermission()
        }
            .addSheetItem("视频", ActionSheetDialog.SheetItemColor.GRAY) {
                sheetDialog?.dismiss()
                BuryDataManager.getInstance().eventUb(pageName, "ClickPostCamera", statsParams)
                requestVideoPermissionDelayed()
            }
            .addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.GRAY) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickPostAlbum", statsParams)
                requestAlbumPermissionDelayed()
            }
            .render()
        sheetDialog = rendered
        rendered.setOnDismissListener { BuryDataManager.getInstance().eventUb(pageName, "ClickPostCancel", statsParams) }
        rendered.show()
    }

    private fun requestVideoPermissionDelayed() {
        // Posts the request to the main looper 500 ms later.
        Handler(Looper.getMainLooper()).postDelayed({ requestVideoPermission() }, 500)
    }

    private fun requestVideoPermission() {
        // Camera, video read and storage write must all be granted; otherwise only a toast is
        // shown.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request { permissions, allGranted ->
                    if (allGranted) {
                        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                            //拍摄时间限制，单位为秒
                            putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
                        }
                        // If no app can record video, nothing is launched and no message is shown.
                        if (intent.resolveActivity(packageManager) != null) {
                            recordVideoLauncher.launch(intent)
                        }
                    } else {
                        ToastUtils.showErrorShortMessage("相机权限或读取存储权限未授予，拍视频功能暂无法使用，请到系统应用设置中管理相关权限")
                    }
                }
    }

    private fun requestAlbumPermissionDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({ requestAlbumPermission() }, 500)
    }

    private fun requestAlbumPermission() {
        // Both storage permissions must be granted before the album picker opens.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(PermissionInterceptor(PermTypeDialogEnum.App_perm))
                .request { permissions, allGranted ->
                    if (allGranted) {
                        AlbumPickerActivity.start(this, 9)
                    } else {
                        ToastUtils.showErrorShortMessage("读取存储权限未授予, 不能读取相册,请到系统设置中管理相关权限")
                    }
                }
    }

    /**
     * The file is created first so that its path is known when the result arrives.
     */
    private fun launchTakePhoto() {
        try {
            val photoFile = FileUtils.createImageFileForUpload(this)
            currentPhotoPath = photoFile.absolutePath
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(packageManager) != null) {
                // Before Android N a file Uri is passed; from N on a FileProvider content Uri,
                // whose authority must match the provider declared for the app.
                val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Uri.fromFile(photoFile)
                } else {
                    FileProvider.getUriForFile(this, "com.cylebex.enlighten.fileprovider", photoFile)
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                takePhotoLauncher.launch(intent)
            } else {
                println("_____ resolveActivity is null $intent")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.showErrorShortMessage("图片文件创建失败，暂无法拍照")
        }
    }

    private fun requestPhotoPermission() {
        val permissions = listOf("android.permission.CAMERA")
        // requestEachCombined emits one combined result, leading to granted, never-ask-again or
        // plain denial.
        rxPermissions.requestEachCombined("android.permission.CAMERA")
            .subscribe { permission ->
                if (permission.granted) {
                    launchTakePhoto()
                } else if (permission.neverAskAgain) {
                    // After a permanent denial, the dialog's callback still opens the camera if
                    // the permission is granted there.
                    PermissionDeniedDialogUtils.showDeniedDialog(this, permissions, PermTypeDialogEnum.Camera_Perm) { _, granted ->
                        if (granted) {
                            launchTakePhoto()
                        }
                    }
                } else {
                    ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限")
                }
            }
    }

    //图片回调
    private fun onTakePhotoResult(result: ActivityResult) {
        // A cancelled capture is ignored, and currentPhotoPath is not read.
        if (result.resultCode == RESULT_OK) {
            val photoFile = File(currentPhotoPath)
            val photoPath = photoFile.absolutePath
            // inJustDecodeBounds reads only the image size into bmOptions, without allocating a
            // bitmap.
            val bmOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(photoPath, bmOptions)
            val mediaList = mutableListOf<Media>()
            mediaList.add(Media().apply {
                mediaType = 1
                fileUri = Uri.fromFile(photoFile).toString()
                path = photoFile.absolutePath
                name = photoFile.name
                width = bmOptions.outWidth
                height = bmOptions.outHeight
            })
            // The confirm screen gets the media as a JSON list with a single entry.
            val json = Gson().toJson(mediaList)
            PickerConfirmActivity.start(this, json)
        }
    }

    //视频录制后回调
    private fun onRecordVideoResult(result: ActivityResult) {
        // The recorder returns a MediaStore content Uri, and its numeric id is used to look up the
        // row.
        if (result.resultCode == RESULT_OK && result.data != null) {
            val uri: Uri? = result.data!!.data
            // parseId throws if the Uri does not end in a numeric id.
            val id = ContentUris.parseId(uri!!)
            val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val mediaProjection = arrayOf(MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.DURATION)
            // The selection is built from the numeric id parsed above.
            val selection: String = MediaStore.Video.Media._ID + "=" + id
            val cursor = contentResolver.query(contentUri, mediaProjection, selection, null, null)
            val mediaList = mutableListOf<Media>()
            try {
            // If no row matches, mediaList stays empty and the confirm screen still opens with an
            // empty JSON list.
            if (cursor != null && cursor.moveToFirst()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                val dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))
                val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                val mId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                val width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                val height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                mediaList.add(Media(path, name, dateAdded, 3, size, mId, "", duration).apply {
                    fileUri = uri.toString()
                    this.width = width
                    this.height = height
                })
            }
            } finally {
                // The finally block closes the cursor even if a column lookup throws.
                cursor?.close()
            }
            val json = Gson().toJson(mediaList)
            PickerConfirmActivity.start(this, json)
        }
    }

    /**
     * Both launchers are registered as field initializers, i.e. while the activity is constructed
     * and before it starts, as registerForActivityResult requires.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onTakePhotoResult)
    private val recordVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onRecordVideoResult)
}
