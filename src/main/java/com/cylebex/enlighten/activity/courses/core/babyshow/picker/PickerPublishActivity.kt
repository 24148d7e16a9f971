/*
 * Lets the user review the picked media, enter a title and a text, and publish them. initData
 * parses the media list from the JSON extra into mediaList and copies it into the grid items,
 * adding an add tile when allowed. publish checks that every local file exists and then requests a
 * token. getQiNiuTokenSuccess seeds uploadedUrls with nulls, and uploadNext and
 * uploadImageSuccess2 fill one slot at a time until postShow builds the request body from
 * mediaList and uploadedUrls in the same order. onPublishFailed and showError both dismiss the
 * dialog and re-enable the publish button.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.courses.core.babyshow.picker.publish.PublishRepository
import com.cylebex.enlighten.album.Media
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.model.UploadImageUrl
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.itemview.picker.publish.PickerPublishAddBean
import com.cylebex.enlighten.itemview.picker.publish.PickerPublishMediaAddItemBinder
import com.cylebex.enlighten.itemview.picker.publish.PickerPublishMediaItemBinder
import com.cylebex.enlighten.mvp.contract.UploadImageContract
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toRequestBody
import com.cylebex.enlighten.view.imageviewer.ImageBrowseActivity
import com.cylebex.enlighten.view.imageviewer.extension.entities.DraggableImageInfo
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Last step of the baby show picker: the chosen media in a grid, a title and a text, then
 * publishing. Each file (for a video also its cover) is uploaded with the upload token, and the
 * show is posted with the addresses the uploads returned.
 */
class PickerPublishActivity : BaseActivity(), UploadImageContract.View,
    PickerPublishMediaItemBinder.OnPublishMediaItemClickListener,
    PickerPublishMediaAddItemBinder.OnPublishMediaAddClickListener {

    /**
     * Used as the tracking page name and passed to both grid item binders.
     */
    override fun getPageName(): String = "PCMyBabyPublish"

    companion object {
        /**
         * Enforced by a LengthFilter in initView and shown in the "n/max" counters.
         */
        const val TITLE_MAX_LENGTH = 20
        const val CONTENT_MAX_LENGTH = 500

        @JvmStatic
        fun start(context: Context, dataListGsonStr: String) {
            val starter = Intent(context, PickerPublishActivity::class.java)
            starter.putExtra("dataListGsonStr", dataListGsonStr)
            starter.startActivitySafely(context)
        }
    }

    private lateinit var etTitle: EditText
    private lateinit var etContent: EditText
    private lateinit var tvTitleMaxLengthHint: TextView
    private lateinit var tvContentLength: TextView
    private lateinit var tvNext: TextView

    /**
     * mediaList holds the media to publish. items is the grid's list: the same media, plus an
     * optional PickerPublishAddBean tile at the end.
     */
    private val mediaList = ArrayList<Media>()
    private val items = ArrayList<Any>()
    private val mediaAdapter = MultiTypeAdapter()
    private val uploadImagePresenter = UploadImagePresenter()

    /**
     * The files to upload, in order; uploadedUrls[i] receives the address of uploadFiles[i].
     */
    private val uploadFiles = ArrayList<File>()
    /**
     * A null marks a file not yet uploaded, and uploadNext picks the first null.
     */
    private val uploadedUrls = ArrayList<String?>()
    /**
     * Set by getQiNiuTokenSuccess and reused for every upload of one publish.
     */
    private var uploadToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker_publish)
        // The presenter reports results through this activity's UploadImageContract.View
        // callbacks.
        uploadImagePresenter.attachView(this)
        initView()
        initData()
    }

    override fun onDestroy() {
        cancelRequest()
        super.onDestroy()
    }

    private fun initView() {
        etTitle = findViewById(R.id.et_title)!!
        etContent = findViewById(R.id.et_content)!!
        tvTitleMaxLengthHint = findViewById(R.id.tv_title_max_length_hint)!!
        tvContentLength = findViewById(R.id.tv_content_length)!!
        tvNext = findViewById(R.id.tv_next)!!
        // no lesson can be linked from here
        findViewById<View>(R.id.ll_relate_lesson)?.visibility = View.GONE
        val age = Preferences.getPrivateBuyerShowSelectedAge()
        // A stored age of 0 or less leaves the label blank; an age of 6 shows "6" followed by the
        // suffix.
        findViewById<TextView>(R.id.tv_month_age)?.text = if (age > 0) "${age}月龄" else ""

        // The filters truncate input at the limit, so pasting 25 characters into the title keeps
        // 20 and the counter shows 20/20.
        etTitle.filters = arrayOf(InputFilter.LengthFilter(TITLE_MAX_LENGTH))
        etContent.filters = arrayOf(InputFilter.LengthFilter(CONTENT_MAX_LENGTH))
        etTitle.addTextChangedListener(LengthWatcher(tvTitleMaxLengthHint, TITLE_MAX_LENGTH))
        etContent.addTextChangedListener(LengthWatcher(tvContentLength, CONTENT_MAX_LENGTH))
        // Watchers fire only on changes, so the counters start at zero here.
        tvTitleMaxLengthHint.text = "0/$TITLE_MAX_LENGTH"
        tvContentLength.text = "0/$CONTENT_MAX_LENGTH"

        // Media items draw as media cells and PickerPublishAddBean as the add tile; clicks of both
        // kinds come back to this activity.
        mediaAdapter.register(Media::class.java, PickerPublishMediaItemBinder(pageName, this))
        mediaAdapter.register(PickerPublishAddBean::class.java, PickerPublishMediaAddItemBinder(pageName, this))
        mediaAdapter.items = items
        val rvMedia = findViewById<RecyclerView>(R.id.rv_media)!!
        rvMedia.layoutManager = GridLayoutManager(this, 3)
        rvMedia.adapter = mediaAdapter

        findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            BuryDataManager.getInstance().eventUb(pageName, "ClickCancel")
            finish()
        }
        tvNext.setOnClickListener {
            BuryDataManager.getInstance().eventUb(pageName, "ClickPublish")
            publish()
        }
    }

    private fun initData() {
        intent.getStringExtra("dataListGsonStr")?.let {
            // The TypeToken keeps the ArrayList<Media> element type, which a plain class literal
            // would lose to erasure. A JSON null yields a null list, which is skipped.
            val list = Gson().fromJson<ArrayList<Media>>(it, object : TypeToken<ArrayList<Media>>() {}.type)
            if (list != null) {
                mediaList.addAll(list)
            }
        }
        // With no media there is nothing to publish, so the screen closes before the grid is
        // filled.
        if (mediaList.isEmpty()) {
            finish()
            return
        }
        items.clear()
        items.addAll(mediaList)
        // more media can be added while there is room and no video
        if (mediaList.size < PublishRepository.DEFAULT_MAX_COUNT && mediaList.none { it.mediaType == 3 }) {
            items.add(PickerPublishAddBean())
        }
        mediaAdapter.notifyDataSetChanged()
    }

    override fun onMediaItemClick(position: Int, item: Media) {
        if (position < 0) return
        // The browser gets every media item, not only the clicked one. Videos pass their file and
        // cover, and images prefer the filtered version over the original.
        val images = ArrayList<DraggableImageInfo>()
        for (media in mediaList) {
            images.add(
                if (media.mediaType == 3) {
                    DraggableImageInfo(videoUrl = media.fileUri ?: "", thumbnailImg = media.videoCoverInfo?.imageUri ?: "", type = "video")
                } else {
                    DraggableImageInfo(originImg = media.filterImageInfo?.filterImageUri ?: media.fileUri ?: "")
                }
            )
        }
        // The start page comes from the item's place in mediaList, not the grid position; an item
        // that isn't found gives -1, which is clamped to the first page.
        ImageBrowseActivity.start(this, images, mediaList.indexOf(item).coerceAtLeast(0), pageName, "")
    }

    /**
     * Goes back to the album, where the selection made so far is still chosen.
     */
    override fun onAddMediaItemClick(position: Int) {
        AlbumPickerActivity.start(this, PublishRepository.DEFAULT_MAX_COUNT)
        finish()
    }

    private fun publish() {
        // Rebuilt on each tap, so a retry after a failure uploads the current files again from the
        // start.
        uploadFiles.clear()
        for (media in mediaList) {
            if (media.mediaType == 3) {
                // A video adds two files, the video and then its cover, and postShow reads the
                // addresses back in that order. For a video followed by an image the list is
                // [video, cover, image].
                uploadFiles.add(File(media.path))
                uploadFiles.add(File(media.videoCoverInfo?.imagePath ?: ""))
            } else {
                // Images upload the filtered copy when one exists, otherwise the original.
                uploadFiles.add(File(media.filterImageInfo?.filterImagePath ?: media.path))
            }
        }
        // Checked before any request, so a moved or deleted file shows a toast instead of starting
        // a partial upload.
        if (uploadFiles.any { !it.isFile }) {
            ToastUtils.showCustomShortMessage("文件不存在，请重新选择")
            return
        }
        // The button stays disabled until the post succeeds or onPublishFailed or showError
        // re-enables it, which blocks a second publish in the meantime.
        tvNext.isEnabled = false
        mDialogHelper.showDimDialog(this, "正在发布...", false)
        // Drops any request still pending before the token is fetched.
        cancelRequest()
        addRequest(uploadImagePresenter.getQiNiuToken())
    }

    override fun getQiNiuTokenSuccess(token: String?) {
        uploadToken = token
        // One null slot per file: three files give [null, null, null].
        uploadedUrls.clear()
        uploadFiles.forEach { _ -> uploadedUrls.add(null) }
        // one upload at a time, the next starts when one returns
        uploadNext()
    }

    private fun uploadNext() {
        // The first null slot is the next file. When none is left, index is -1 and the show is
        // posted.
        val index = uploadedUrls.indexOfFirst { it == null }
        if (index < 0) {
            postShow()
            return
        }
        val file = uploadFiles[index]
        val key = "ugc/" + Preferences.getCustomerId() + "/" + System.currentTimeMillis() + "_" + file.name
        // The index travels with the request and comes back in uploadImageSuccess2, which ties the
        // address to its slot.
        addRequest(uploadImagePresenter.uploadImage(uploadToken, file, key, index))
    }

    /**
     * Upload results are handled in uploadImageSuccess2, which carries the index; this variant
     * does nothing here.
     */
    override fun uploadImageSuccess(url: UploadImageUrl?) {
    }

    override fun uploadImageSuccess2(url: UploadImageUrl?, index: Int) {
        // An empty address or an index outside the slots stops the publish. The next tap starts
        // over with fresh slots.
        if (url?.url.isNullOrEmpty() || index !in uploadedUrls.indices) {
            onPublishFailed("上传失败")
            return
        }
        uploadedUrls[index] = url!!.url
        uploadNext()
    }

    private fun postShow() {
        val resource = ArrayList<Map<String, Any>>()
        // fileIndex walks uploadedUrls in the order publish added the files: two per video, one
        // per image.
        var fileIndex = 0
        for (media in mediaList) {
            val item = ArrayMap<String, Any>()
            if (media.mediaType == 3) {
                item["type"] = "video"
                item["url"] = uploadedUrls[fileIndex++] ?: ""
                item["cover"] = uploadedUrls[fileIndex++] ?: ""
                // The duration is divided by 1000 and sent as text; 15000 becomes "15".
                item["duration"] = (media.duration / 1000).toString()
                // Video size comes from the cover info when present, otherwise from the media.
                item["width"] = media.videoCoverInfo?.imageWidth ?: media.width
                item["height"] = media.videoCoverInfo?.imageHeight ?: media.height
            } else {
                val url = uploadedUrls[fileIndex++] ?: ""
                item["type"] = "image"
                item["url"] = url
                // An image serves as its own cover.
                item["cover"] = url
                // The filtered size is used when a filtered copy exists, matching the file chosen
                // in publish.
                item["width"] = media.filterImageInfo?.filterWidth ?: media.width
                item["height"] = media.filterImageInfo?.filterHeight ?: media.height
            }
            resource.add(item)
        }
        val body = ArrayMap<String, Any>()
        body["title"] = etTitle.text.toString()
        body["description"] = etContent.text.toString()
        // The same stored age that the month-age label shows.
        body["age"] = Preferences.getPrivateBuyerShowSelectedAge()
        body["resource"] = resource
        addRequest(
            RetrofitUtils.getDefaultApi()
                .postBuyerShow(Gson().toJson(body).toRequestBody())
                .compose(RxUtils.io_main())
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(t: BaseResponse<String>?) {
                        mDialogHelper.dismissDialog()
                        ToastUtils.showCustomShortMessage("发布成功")
                        // After a successful post the picker selection is cleared and a timeline
                        // refresh is posted before the page closes.
                        PublishRepository.choseMediaList.clear()
                        PublishRepository.clear()
                        EventBus.getDefault().post(MessageEvent(MessageEvent.TIMELINE_REFRESH))
                        finish()
                    }

                    override fun onFail(errorMsg: ApiException?) {
                        onPublishFailed(errorMsg?.msg ?: "发布失败")
                    }
                })
        )
    }

    /**
     * Shared failure path: hides the dialog, re-enables the button so the user can retry, and
     * shows the message.
     */
    private fun onPublishFailed(message: String) {
        mDialogHelper.dismissDialog()
        tvNext.isEnabled = true
        ToastUtils.showErrorShortMessage(message)
    }

    override fun showError(message: String?, code: Int) {
        // Errors reported through the base view get the same dialog and button reset as
        // onPublishFailed.
        super.showError(message, code)
        mDialogHelper.dismissDialog()
        tvNext.isEnabled = true
    }

    /**
     * Shows "length/max" after each edit; seven characters in the title read 7/20.
     */
    private class LengthWatcher(private val counter: TextView, private val max: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            counter.text = "${s?.length ?: 0}/$max"
        }
    }
}
