/*
 * Shows the device's media in a four-column grid, grouped by folder, lets the user pick items up
 * to a limit, and sends the picks to a confirmation screen as JSON. onCreate calls initView,
 * bindListeners and loadMedia in that order, because bindListeners uses the pickerListAdapter that
 * initView creates. MediaLoader returns folders through onData, which fills the grid from the
 * first folder and loads the folder popup. The companion's localMediaList mirrors the media of the
 * folder on screen, and the size of PublishRepository.choseMediaList sets the next button;
 * onDestroy clears both lists.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.widget.ListPopupWindow
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.courses.core.babyshow.picker.publish.PublishRepository
import com.cylebex.enlighten.adapter.AlbumPickerListAdapter
import com.cylebex.enlighten.album.Folder
import com.cylebex.enlighten.album.FolderAdapter
import com.cylebex.enlighten.album.Media
import com.cylebex.enlighten.album.SpacingDecoration
import com.cylebex.enlighten.album.data.DataCallback
import com.cylebex.enlighten.album.data.MediaLoader
import com.cylebex.enlighten.databinding.ActivityAlbumPickerBinding
import com.cylebex.enlighten.util.startActivitySafely

class AlbumPickerActivity : BaseActivity(), DataCallback {

    lateinit var binding: ActivityAlbumPickerBinding
    lateinit var mFolderPopupWindow: ListPopupWindow

    lateinit var mFolderAdapter: FolderAdapter
    lateinit var pickerListAdapter: AlbumPickerListAdapter

    companion object {
        @JvmStatic
        val DEFAULT_MAX_COUNT = 9

        /**
         * Set in initView and cleared in onDestroy, so it points at the live picker only between
         * those calls and is null otherwise.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var activity: AlbumPickerActivity? = null

        @JvmStatic
        fun start(context: Context, selectLimit: Int) {
            val intent = Intent(context, AlbumPickerActivity::class.java)
            intent.putExtra("photo_max_num", selectLimit)
            intent.startActivitySafely(context)
        }

        /**
         * 当前所选文件夹中的媒体
         */
        @JvmField
        val localMediaList: MutableList<Media> = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        bindListeners()
        loadMedia()
    }

    fun initView() {
        activity = this

        val count = intent.getIntExtra("photo_max_num", 9)

        val folds = ArrayList<Folder>()
        mFolderAdapter = FolderAdapter(folds, this)
        mFolderPopupWindow = ListPopupWindow(this).apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setAdapter(mFolderAdapter)
            height = (ScreenUtils.getScreenHeight() * 0.6f).toInt()
            width = ScreenUtils.getScreenWidth()
            anchorView = binding.rlTitle
            isModal = true
            // The index is set first and selectMedias is read after it, so the grid and
            // localMediaList both get the newly picked folder's media.
            setOnItemClickListener { _, _, i, _ ->
                mFolderAdapter.setSelectIndex(i)
                binding.tvFolderName.text = mFolderAdapter.getItem(i).name
                pickerListAdapter.setData(mFolderAdapter.selectMedias)
                localMediaList.clear()
                localMediaList.addAll(mFolderAdapter.selectMedias)
                dismiss()
            }
            // Sets the window back to full opacity whenever the popup closes, whether by a folder
            // pick or an outside tap.
            setOnDismissListener {
                val lp = window.attributes
                lp.alpha = 1.0f
                window.attributes = lp
            }
        }

        val rvAlbum = findViewById<RecyclerView>(R.id.rv_album)
        rvAlbum.run {
            layoutManager = GridLayoutManager(this@AlbumPickerActivity, 4)
            addItemDecoration(SpacingDecoration(4, 2))
            // With no item animator, grid refreshes redraw the cells without change animations.
            itemAnimator = null
            setHasFixedSize(true)
        }

        pickerListAdapter = AlbumPickerListAdapter(this, count)
        rvAlbum.adapter = pickerListAdapter
    }

    fun bindListeners() {
        binding.tvFolderName.setOnClickListener {
            if (mFolderPopupWindow.isShowing) {
                mFolderPopupWindow.dismiss()
            } else {
                mFolderPopupWindow.show()
                val lp = window.attributes
                lp.alpha = 1.0f
                window.attributes = lp
            }
        }
        // Every click on a grid item recounts choseMediaList and updates the next button.
        pickerListAdapter.setOnItemClickListener { _, _ ->
            updateNextButton()
        }
        binding.tvNext.setOnClickListener {
            // initPostMedia runs before choseMediaList is turned into JSON, so the confirmation
            // screen gets the list as it stands after that call.
            PublishRepository.initPostMedia()
            val postJson = Gson().toJson(PublishRepository.choseMediaList)
            PickerConfirmActivity.start(
                this,
                postJson
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择结果回调
        if (data != null) {
            // Any non-null result redraws the whole grid and the button, whatever the request or
            // result code is.
            pickerListAdapter.notifyDataSetChanged()
            updateNextButton()
        }
    }

    override fun getPageName(): String {
        return ""
    }

    override fun onDestroy() {
        // The lists are shared through the companion and the repository, so clearing them here
        // means the next picker starts with no folder media and no picks.
        localMediaList.clear()
        PublishRepository.choseMediaList.clear()
        activity = null
        super.onDestroy()
    }

    /**
     * 从本地media中读取媒体
     */
    fun loadMedia() {
        // initLoader with id 101 reuses an existing loader with that id if one is there, rather
        // than starting a new query.
        LoaderManager.getInstance(this).initLoader(
            101, null,
            MediaLoader(this, this)
        )
    }

    /**
     * 媒体所属文件夹data回调
     *
     * @param fold
     */
    override fun onData(fold: ArrayList<Folder>?) {
        // A null or empty folder list returns early, so the grid stays empty and no folder name is
        // set.
        if (fold == null || fold.isEmpty()) return
        showFolders(fold)
    }

    /**
     * 展示图片，图片文件夹title等图文混排
     *
     * @param folds
     */
    fun showFolders(folds: ArrayList<Folder>) {
        // When called from onData, folds has at least one entry, so folds[0] exists, and the first
        // folder is the one shown by default.
        updateNextButton()
        pickerListAdapter.setData(folds[0].medias)
        binding.tvFolderName.text = folds[0].name
        localMediaList.clear()
        localMediaList.addAll(folds[0].medias)
        mFolderAdapter.updateAdapter(folds)
    }

    @SuppressLint("SetTextI18n")
    fun updateNextButton() {
        // For example, a size of 0 shows "继续" and disables the button, and a size of 3 shows
        // "继续(3)" and enables it.
        val size = PublishRepository.choseMediaList.size
        if (size <= 0) {
            binding.tvNext.text = "继续"
            binding.tvNext.isEnabled = false
        } else {
            binding.tvNext.text = "继续($size)"
            binding.tvNext.isEnabled = true
        }
    }
}
