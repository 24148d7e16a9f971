/*
 * Shows a swipeable confirmation screen for a JSON list of picked media, where images can be
 * cropped or filtered and videos sent to the video editor before moving on to publishing. initView
 * parses the intent extra into mediaList with videos placed first, then bindDataToAdapter
 * rescales, rotates and re-saves each image on background tasks. A final task waits on a
 * CountDownLatch for them, builds the filter thumbnail set, and creates the pager and filter
 * adapters on the UI thread. Page changes swap the bottom panel and regenerate filter previews,
 * while crop and filter results are written back into the current Media. The next button
 * serializes mediaList to the publish screen and closes this screen and the album picker.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.adapter.PickerConfirmAdapter
import com.cylebex.enlighten.album.Media
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ImageFilterBean
import com.cylebex.enlighten.model.ThumbnailItem
import com.cylebex.enlighten.bean.VideoCoverBean
import com.cylebex.enlighten.databinding.ActivityPickerConfirmBinding
import com.cylebex.enlighten.imageprocess.ThumbnailCallback
import com.cylebex.enlighten.imageprocess.ThumbnailsAdapter
import com.cylebex.enlighten.imageprocess.ThumbnailsManager
import com.cylebex.enlighten.thread.BackgroundExecutor
import com.cylebex.enlighten.util.BitmapUtil
import com.cylebex.enlighten.util.FileUtils
import com.cylebex.enlighten.util.PhotoBitmapUtils
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.VideoTrimmerUtil
import com.cylebex.enlighten.util.startActivitySafely
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCrop2
import com.yalantis.ucrop.UCropActivity
import com.zomato.photofilters.SampleFilters
import com.zomato.photofilters.imageprocessors.Filter
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * Receives video edit clicks from the pager adapter and filter clicks from the thumbnail strip;
 * both act on the page the pager currently shows.
 */
class PickerConfirmActivity : BaseActivity(), PickerConfirmAdapter.OnMediaEditClickListener,
    ThumbnailCallback {

    /**
     * Read through pageName as the page tag for every analytics event sent from the click handlers
     * below.
     */
    override fun getPageName(): String = "PCMyBabyEdit"

    companion object {
        @JvmStatic
        fun start(context: Context, dataListGsonStr: String) {
            val starter = Intent(context, PickerConfirmActivity::class.java)
            // The list travels as a JSON string under this key, which initView and onNewIntent
            // read back with the same name.
            starter.putExtra("dataListGsonStr", dataListGsonStr)
            starter.startActivitySafely(context)
        }
    }

    /**
     * Stays null until the background setup in bindDataToAdapter finishes, so the lifecycle and
     * result handlers reach it through safe calls.
     */
    var previewAdapter: PickerConfirmAdapter? = null
    /**
     * Assigned in the same UI-thread block that sets the pager adapter.
     */
    lateinit var filterAdapter: ThumbnailsAdapter
    /**
     * Backs the pager, so an index here is a page position; click handlers index it with the
     * pager's currentItem.
     */
    val mediaList = ArrayList<Media>()
    val targetBitmaps = ArrayMap<Int, Bitmap>()
    val originBitmaps = ArrayMap<Int, Bitmap>()
    /**
     * Gets one empty string per media item once the images are processed, and is handed to
     * ThumbnailsAdapter.
     */
    private val placeholderPaths = ArrayList<String>()

    lateinit var binding: ActivityPickerConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and bindClickListeners touch its views.
        binding = ActivityPickerConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindClickListeners()
    }


    override fun onDestroy() {
        // The adapter's player is released before the activity is torn down.
        previewAdapter?.releasePlayer()
        super.onDestroy()

    }

    fun initView() {
        intent.getStringExtra("dataListGsonStr")?.let {
            // The TypeToken keeps the generic element type, so Gson builds Media objects instead
            // of plain maps.
            val list = Gson().fromJson<ArrayList<Media>>(it,object : TypeToken<ArrayList<Media>>() {}.type)
            if (!list.isNullOrEmpty()) {
                for (file in list) {
                    // 3 = video
                    if (file.mediaType == 3) {
                        // Each video is inserted at index 0, so videos come before images, and
                        // with several videos the last one in the input ends up first; the next
                        // button and onNewIntent only look at index 0.
                        mediaList.add(0, file)
                        if (file.mediaType == 3) {
                            // Videos longer than 60000 ms (60 s) open the video editor straight
                            // away; the edited result comes back through onNewIntent.
                            if (file.duration > 60000L) {
                                VideoEditActivity.start(this, file)
                            }

                            // When no cover is set, one is grabbed from time 0 in the background
                            // and stored on the Media later.
                            if (file.videoCoverInfo == null) {
                                val uri = Uri.parse(file.fileUri)
                                captureVideoCover(this, file, uri, 0L)
                            }
                        }
                    } else {
                        mediaList.add(file)
                    }
                }
            }
        }

        // With no parsable items there is nothing to show; the return keeps the pager setup and
        // background work from running.
        if (mediaList.isEmpty()) {
            finish()
            return
        }


        binding.viewpagerConfirm.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // -1 is ViewPager2's default offscreen limit value, so pages outside the visible one are
        // not kept attached.
        binding.viewpagerConfirm.offscreenPageLimit = -1

        bindDataToAdapter()
    }

    /**
     * Re-encodes every image before anything is shown, and holds a dim dialog until the adapters
     * exist.
     */
    private fun bindDataToAdapter() {
        mDialogHelper.showDimDialog(this, "正在处理...", false)
        // One count per item; the video branch, the failed-decode branch and the normal end of
        // each task each count down once, and the final task waits for all of them.
        val latch = CountDownLatch(mediaList.size)
        for (mediaFileInfo in mediaList) {
            BackgroundExecutor.execute(object : BackgroundExecutor.Task("", 0L, "") {
                override fun execute() {
                    if (mediaFileInfo.mediaType == 3) {
                        latch.countDown()
                        return
                    }
                    val path = mediaFileInfo.path
                    // A bounds-only pass reads the image size, so the sample size can be chosen
                    // before any pixels are decoded.
                    val maxWidth = ScreenUtils.getScreenWidth()
                    val maxHeight = ScreenUtils.getScreenHeight()
                    // 判断图片尺寸做缩放处理
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    var scale = BitmapUtil.calculateInSampleSize(options, maxWidth, maxHeight)
                    // Whatever the helper returns is capped at 4, so a result of 8 still decodes
                    // at 1/4 of each side.
                    if (scale > 4)
                        scale = 4
                    options.inJustDecodeBounds = false
                    options.inSampleSize = scale
                    options.inMutable = true
                    val degree = PhotoBitmapUtils.readPictureDegree(path)
                    // A file that fails to decode keeps its original path and size and is still
                    // shown.
                    val rotatingImage = BitmapFactory.decodeFile(path, options)
                    if (rotatingImage == null) {
                        latch.countDown()
                        return
                    }
                    // The bitmap is rotated by the degree read from the file, so the saved copy is
                    // upright.
                    val finalBitmap = PhotoBitmapUtils.rotaingImageView(degree, rotatingImage)
                    val tempUploadFile = FileUtils.saveImageForUpload(finalBitmap)
                    // The Media object is changed in place: path, fileUri, width and height now
                    // refer to the re-saved copy, which is what crop, filters and publishing use.
                    mediaFileInfo.path = tempUploadFile.absolutePath
                    mediaFileInfo.fileUri = Uri.fromFile(tempUploadFile).toString()
                    mediaFileInfo.width = finalBitmap.width
                    mediaFileInfo.height = finalBitmap.height
                    latch.countDown()
                }
            })
        }
        // The waiting runs on its own background task, so latch.await never blocks the UI thread.
        BackgroundExecutor.execute(object : BackgroundExecutor.Task("", 0L, "") {
            override fun execute() {
                latch.await()
                val originalItem = ThumbnailItem()
                val starLitItem = ThumbnailItem()
                val BlueMessItem = ThumbnailItem()
                val AweStruckItem = ThumbnailItem()
                val LimeStutterItem = ThumbnailItem()
                val NightWhisperItem = ThumbnailItem()
                // The manager is cleared before the six entries below are added.
                thumbnailsManager.clear()

                originalItem.name = "原图"
                starLitItem.name = "GBR 1"
                BlueMessItem.name = "GBR 2"
                AweStruckItem.name = "GBR 3"
                LimeStutterItem.name = "GBR 4"
                NightWhisperItem.name = "GBR 5"
                // The first entry has no filter set and stands for the unfiltered image.
                thumbnailsManager.addThumb(originalItem)
                starLitItem.filter = SampleFilters.getStarLitFilter()
                thumbnailsManager.addThumb(starLitItem)
                BlueMessItem.filter = SampleFilters.getBlueMessFilter()
                thumbnailsManager.addThumb(BlueMessItem)
                AweStruckItem.filter = SampleFilters.getAweStruckVibeFilter()
                thumbnailsManager.addThumb(AweStruckItem)
                LimeStutterItem.filter = SampleFilters.getLimeStutterFilter()
                thumbnailsManager.addThumb(LimeStutterItem)
                NightWhisperItem.filter = SampleFilters.getNightWhisperFilter()
                thumbnailsManager.addThumb(NightWhisperItem)
                for (media in mediaList) {
                    placeholderPaths.add("")
                }
                // Adapters are built only after all images are processed; setting the pager
                // adapter leads to the first page selection, which loads filter previews.
                runOnUiThread {
                    previewAdapter = PickerConfirmAdapter(mediaList, this@PickerConfirmActivity)
                    binding.viewpagerConfirm.adapter = previewAdapter
                    filterAdapter = ThumbnailsAdapter(ArrayList(), this@PickerConfirmActivity, placeholderPaths)
                    binding.rvFilter.layoutManager = LinearLayoutManager(this@PickerConfirmActivity, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvFilter.setHasFixedSize(true)
                    binding.rvFilter.adapter = filterAdapter
                    mDialogHelper.dismissDialog()

                }
            }
        })
    }

    fun cancelEdit() {

    }

    /**
     * Starts the crop screen on a JPEG at quality 100, written to a new file named after the
     * current time in the temp upload folder.
     */
    fun crop(v: View, mediaFileInfo: Media) {
        val fileName = "crop_" + System.currentTimeMillis() + ".jpg"
        val options = UCrop2.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.SCALE)
        val croppedDestinationFile = File(FileUtils.getTempUploadFileDir(), fileName)
        val croppedFileUri = Uri.fromFile(croppedDestinationFile)
        // When a filter was applied, the filtered image is cropped, so the crop sits on top of the
        // filter.
        val sourceUri = Uri.parse(if (mediaFileInfo.filterImageInfo == null) mediaFileInfo.fileUri else mediaFileInfo.filterImageInfo.filterImageUri)
        // The result arrives in onActivityResult and is handled by handleCropResult or
        // handleCropError.
        UCrop2.of(sourceUri, croppedFileUri, false)
            .withOptions(options)
            .start(v.context as Activity)
    }

    override fun onVideoEditClick(mediaFileInfo: Media) {
        // Called by the pager adapter for the video edit action on a page.
        VideoEditActivity.start(this, mediaFileInfo)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //调用图片编辑 裁剪
        if (data != null) {
            // Only results that carry data are looked at; a crop success needs both RESULT_OK and
            // UCrop.REQUEST_CROP, and every other result code is ignored.
            when (resultCode) {
                RESULT_OK -> if (requestCode == UCrop.REQUEST_CROP) {
                    handleCropResult(data)
                }
                UCrop.RESULT_ERROR -> handleCropError(data)
                else -> {
                }
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // Paired with onStop, so playback pauses while the screen is hidden and resumes when it
        // returns.
        previewAdapter?.resumePlayer()
    }

    public override fun onStop() {
        super.onStop()
        previewAdapter?.pausePlayer()
    }


    /**
     * 处理剪切失败的返回值
     *
     * @param result
     */
    private fun handleCropError(result: Intent) {
        // Shows the library's error message, or a generic text when none is attached.
        val cropError = UCrop2.getError(result)
        if (cropError != null) {
            ToastUtils.showNormalShortMessage(cropError.message)
        } else {
            ToastUtils.showNormalShortMessage("未知错误")
        }
    }

    /**
     * 处理剪切成功的返回值
     *
     * @param result
     */
    private fun handleCropResult(result: Intent) {
        // The dialog is not touched while the activity is finishing.
        if (!isFinishing) {
            mDialogHelper.dismissDialog()
        }
        val resultUri = UCrop2.getOutput(result)
        if (resultUri != null) {
            try {
                // The cropped image replaces the page shown now; an IOException from the adapter's
                // conversion becomes an error toast.
                previewAdapter?.updateCropImageResult(resultUri, binding.viewpagerConfirm.currentItem)
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showErrorShortMessage("uri无法转化为bitmap")
            }
        } else {
            ToastUtils.showErrorShortMessage("无法获取裁剪图片")
        }
    }

    /**
     * 给视频设置视频封面
     */
    private fun captureVideoCover(context: Context, videoMedia: Media, videoUri: Uri, time: Long) {
        // When no bitmap comes back, videoCoverInfo stays null and the next button keeps asking
        // for a cover.
        VideoTrimmerUtil.shootVideoCoverInBackground(context, videoUri, time) { bitmap, time ->
            bitmap?.let {
                val videoCoverBean = VideoCoverBean()
                // The cover is saved as an upload file, and its path, URI and pixel size go into a
                // VideoCoverBean on the same Media.
                val outputFile = FileUtils.saveImageForUpload(bitmap)
                videoCoverBean.imagePath = outputFile.absolutePath
                videoCoverBean.imageUri = Uri.fromFile(outputFile).toString()
                videoCoverBean.imageWidth = it.width
                videoCoverBean.imageHeight = it.height
                videoMedia.videoCoverInfo = videoCoverBean
            }
        }
    }

    /**
     * Sets up the page counter, the bottom panel swap and the action buttons.
     */
    private fun bindClickListeners() {
        binding.viewpagerConfirm.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // update编号
                val current = "${position + 1}"
                val total = "/${mediaList.size}"
                val spannable: Spannable = SpannableString("$current$total")
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PickerConfirmActivity, R.color.color_fb8e33)), 0, "$current".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.tvNum.text = spannable

                // 判断视频类型显示不同的底部容器
                if (mediaList[position].mediaType == 3) {
                    binding.clBottomImage.visibility = View.GONE
                    binding.clBottomVideo.visibility = View.VISIBLE
                } else {
                    // 底部容器管理
                    binding.clBottomImage.visibility = View.VISIBLE
                    binding.clBottomVideo.visibility = View.GONE

                    loadFilterThumbnails(position)
                }

            }
        })

        // 编辑完成，进行下一步操作
        binding.tvNext.setOnClickListener {
            // Only the first item is checked, which relies on videos being put first in initView.
            mediaList[0].let {
                if (it.mediaType == 3) {
                    // Integer division: 60999 ms gives 60 and passes, while 61000 ms gives 61 and
                    // is blocked.
                    if (it.duration/1000 > 60) {
                        ToastUtils.showCustomShortMessage("视频超过60s了哦\n请剪辑后再试")
                        return@setOnClickListener
                    } else if (it.videoCoverInfo == null) {
                        ToastUtils.showCustomShortMessage("请选择视频封面")
                        return@setOnClickListener
                    }
                }
            }
            // The whole list is serialized, including crop, filter and cover info stored on each
            // Media.
            val jsonListData = Gson().toJson(mediaList)
            PickerPublishActivity.start(this, jsonListData)
            BuryDataManager
                .getInstance()
                .eventUb(pageName, "ClickNext")
            // The album picker is closed through its static reference, so going back after
            // publishing does not return to the picker.
            AlbumPickerActivity.activity?.finish()
            finish()
        }

        // 裁剪
        binding.llCrop.setOnClickListener {
            // Crops the item on the page shown now.
            crop(it, mediaList[binding.viewpagerConfirm.currentItem])
            BuryDataManager
                .getInstance()
                .eventUb(pageName, "ClickPhotoCut")
        }
        // 滤镜
        binding.llFilter.setOnClickListener {
            // Shows the filter strip in place of the hint and highlights the filter button.
            binding.rvFilter.visibility = View.VISIBLE
            binding.tvHintImage.visibility = View.GONE
            binding.itvFilter.setTextColor(Color.parseColor("#ff8f40"))
            binding.tvFilter.setTextColor(Color.parseColor("#ff8f40"))
            BuryDataManager
                .getInstance()
                .eventUb(pageName, "ClickPhotoFilter")
        }
        // 视频编辑
        binding.llEditVideo.setOnClickListener {
            // Opens the editor for the video on the page shown now.
            VideoEditActivity.start(this, mediaList[binding.viewpagerConfirm.currentItem])
            BuryDataManager
                .getInstance()
                .eventUb(pageName, "ClickVideoEdit")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Used when the video editor sends its result back: only the first parsed item is
            // used, and it replaces index 0, where initView placed the video.
            intent.getStringExtra("dataListGsonStr")?.let {
                val list = Gson().fromJson<ArrayList<Media>>(it,
                    object : TypeToken<ArrayList<Media>>() {}.type)
                if (!list.isNullOrEmpty()) {
                    val media = list[0]
                    mediaList[0] = media
                    // The whole pager is redrawn, because the replaced item may carry a new path
                    // and cover.
                    previewAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Applies the chosen filter to the current image at full decoded size and stores the result as
     * that Media's filterImageInfo.
     */
    override fun onThumbnailClick(filter: Filter?) {
        mDialogHelper.showDimDialog(this, "正在处理", false)
        // The path is read on the UI thread before the task starts, so the task works on the image
        // shown when the thumbnail was clicked.
        val path = mediaList[binding.viewpagerConfirm.currentItem].path
        BackgroundExecutor.execute(object : BackgroundExecutor.Task("", 0L, "") {
            override fun execute() {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                // With no sample size set, the bounds read here match the bitmap decoded next and
                // are stored as the filtered image's size.
                val width = options.outWidth
                val height = options.outHeight
                options.inJustDecodeBounds = false
                val bitmap = BitmapFactory.decodeFile(path, options)
                // A mutable ARGB_8888 copy is passed to the filter.
                val immutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                val outputFile = FileUtils.saveImageForUpload(filter?.processFilter(immutableBitmap))
                runOnUiThread {
                    val imageInfo = ImageFilterBean()
                    imageInfo.filterImagePath = outputFile!!.absolutePath
                    imageInfo.filterImageUri = Uri.fromFile(outputFile).toString()
                    imageInfo.filterWidth = width
                    imageInfo.filterHeight = height
                    mediaList[binding.viewpagerConfirm.currentItem].filterImageInfo = imageInfo
                    // Redraws the pager so the page shows the filtered image, then closes the
                    // dialog opened at the start.
                    previewAdapter?.notifyDataSetChanged()
                    mDialogHelper.dismissDialog()
                }
            }
        })
    }


    /**
     * The same manager instance serves the filter setup and the preview loads;
     * loadFilterThumbnails locks on it.
     */
    val thumbnailsManager: ThumbnailsManager = ThumbnailsManager.getsInstance()

    /**
     * Decodes the page's image and renders one preview per filter entry off the UI thread, then
     * gives the results to the strip.
     */
    private fun loadFilterThumbnails(pagePosition: Int) {
        BackgroundExecutor.execute(object : BackgroundExecutor.Task("", 0L, "") {
            override fun execute() {
                val mediaFileInfo = mediaList[pagePosition]
                val bitmap = BitmapFactory.decodeFile(mediaFileInfo.path)
                // Setting each entry's image and processing them happen under one lock, so quick
                // page changes cannot mix one page's bitmap into another page's previews.
                val thumbnailItems = synchronized(thumbnailsManager) {
                    thumbnailsManager.filterThumbs.forEach {
                        it.image = bitmap
                    }
                    thumbnailsManager.processThumbs()
                }

                runOnUiThread {
                    // The adapter is told which page the previews belong to before its data is
                    // replaced.
                    filterAdapter.updatePager(pagePosition)
                    filterAdapter.updateData(thumbnailItems)
                }

            }
        })
    }
}
