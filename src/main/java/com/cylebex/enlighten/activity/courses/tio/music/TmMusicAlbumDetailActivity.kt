/*
 * Shows one music album's track list and plays its unlocked tracks. start() packs the album id,
 * type, name and cover into the Intent. onCreate reads them, sets up the list and the
 * scroll-driven header, then asks the presenter to load the album. The presenter answers through
 * showLoading, getAlbumListSuccess or showError. Tracks are stamped with the album id and type and
 * marked as playing by comparing them with AudioController's current track, and EventBus messages
 * keep those marks current. Taps go through play(), which checks for locked tracks and
 * float-window permission before handing an unlocked queue to AudioController.
 */
package com.cylebex.enlighten.activity.courses.tio.music

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.adapter.Loading
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.paywall.MusicItem
import com.cylebex.enlighten.bean.paywall.TioAlbumItem
import com.cylebex.enlighten.bean.store.HolderItemBean
import com.cylebex.enlighten.databinding.ActivityTmMusicAlbumDetailBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.itemview.HolderItemViewBinder
import com.cylebex.enlighten.itemview.paywall.ItemTmMusicDetailBinder
import com.cylebex.enlighten.itemview.paywall.OnTmMusicDetailItemClickListener
import com.cylebex.enlighten.mvp.contract.TmMusicAlbumContract
import com.cylebex.enlighten.mvp.contract.TmMusicAlbumPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toMusicItem
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import com.cylebex.enlighten.view.ObservableScrollView
import com.cylebex.enlighten.view.RoundedCornersTransformation
import com.cylebex.enlighten.view.paywall.OnPaywallLockDialogClickListener
import com.cylebex.enlighten.view.paywall.PaywallLockDialog
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音乐专辑详情页面
 */
class TmMusicAlbumDetailActivity : BaseActivity(), TmMusicAlbumContract.View, OnTmMusicDetailItemClickListener {

    /**
     * Intent extra keys shared by start() and onCreate; both sides must use the same constant.
     */
    companion object {
        private const val KEY_ALBUM_ID = "key_album_id"
        private const val KEY_ALBUM_TYPE = "key_album_type"
        private const val KEY_ALBUM_NAME = "key_album_name"
        private const val KEY_ALBUM_COVER = "key_album_cover"

        /**
         * Callers must pass all four values, because onCreate force-unwraps the id and type extras
         * when it starts loading.
         */
        @JvmStatic
        fun start(context: Context, albumId: String, type: String, albumName: String, albumCover: String) {
            val intent = Intent(context, TmMusicAlbumDetailActivity::class.java)
            intent.putExtra(KEY_ALBUM_ID, albumId)
            intent.putExtra(KEY_ALBUM_TYPE, type)
            intent.putExtra(KEY_ALBUM_NAME, albumName)
            intent.putExtra(KEY_ALBUM_COVER, albumCover)
            intent.startActivitySafely(context)
        }
    }

    /**
     * Assigned first thing in onCreate; every presenter callback and listener reads it, so none
     * may run before that.
     */
    lateinit var binding: ActivityTmMusicAlbumDetailBinding
    /**
     * albumId and albumType also get copied onto each loaded track, so isAlbumMusicPlaying can
     * tell this album's tracks from the same track ids in other albums.
     */
    private var albumId: String? = null
    private var albumType: String? = null
    private var albumName: String? = null
    private var albumCover: String? = null
    /**
     * Base height that the bgWhite view grows from as the page scrolls; nothing shown here assigns
     * it, so it stays 0.
     */
    private var bgWhiteBaseHeight = 0

    private val mobileFlowNotifyDialog: MobileFlowNotifyDialog by lazy { MobileFlowNotifyDialog(this) }

    /**
     * Full list handed to the adapter as its items: the tracks, then one trailing HolderItemBean.
     */
    private val adapterItems = arrayListOf<Any>()
    /**
     * Tracks only, with no holder row; play() and playAll() build the playback queue from this
     * list.
     */
    private val musicItems = arrayListOf<MusicItem>()
    /**
     * Scroll offset in pixels at which the pinned bar (rlMount) and title replace the in-page bar
     * (llBar).
     */
    private val headerThreshold = ScreenUtils.dp2px(190.5f)

    /**
     * Created on first use; its listener only reports the dialog's show, button and close actions
     * through bury().
     */
    private val paywallLockDialog by lazy {
        PaywallLockDialog(this, object : OnPaywallLockDialogClickListener {
            override fun onShowPaidAreaPop() {
                bury("ShowPaidAreaPop", null)
            }

            override fun onClickPaidAreaPopButton() {
                bury("ClickPaidAreaPopButton", null)
            }

            override fun onClosePaidAreaPop() {
                bury("ClosePaidAreaPop", null)
            }
        })
    }

    /**
     * presenter
     */
    private val presenter: TmMusicAlbumPresenter by lazy {
        // Created and attached to this view the first time it is touched, which is the load call
        // at the end of onCreate.
        TmMusicAlbumPresenter().apply {
            attachView(this@TmMusicAlbumDetailActivity)
        }
    }

    /**
     * adapter
     */
    private val adapter: MultiTypeAdapter by lazy {
        // Maps MusicItem rows to the track binder, which reports taps back to onItemClick, and
        // HolderItemBean rows to the holder binder.
        MultiTypeAdapter().apply {
            register(MusicItem::class.java, ItemTmMusicDetailBinder(this@TmMusicAlbumDetailActivity))
            register(HolderItemBean::class.java, HolderItemViewBinder())
            items = adapterItems
        }
    }

    /**
     * Cover art is sized to 120dp, center-cropped, then given 8dp rounded corners on every corner.
     */
    @SuppressLint("CheckResult")
    var requestOptions: RequestOptions = RequestOptions().override(ScreenUtils.dp2px(120f))
                .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.ALL)))


    /**
     * 加载控制
     */
    private val loadingControl: Loading by lazy { Loading(this) }

    override fun getPageName(): String {
        return "MusicAlbum"
    }

    /**
     * Puts the list's loading state on the RecyclerView; getAlbumListSuccess or showError later
     * replaces it.
     */
    override fun showLoading() {
        loadingControl.withView(binding.recyclerLayout.recyclerview).loading()
    }

    /**
     * Rebuilds the header and list from a fresh album. The isPlay argument is not read here; play
     * marks come from AudioController instead.
     */
    override fun getAlbumListSuccess(isPlay: Boolean, tioAlbumItem: TioAlbumItem) {
        adapterItems.clear()
        binding.tvMusicName.text = "${tioAlbumItem.name}"
        binding.rlShadow.setBackgroundResource(R.drawable.bg_transparent_shader_radius_8)
        binding.ztvTitle.text = "${tioAlbumItem.name}"
        Glide.with(this)
                .load(tioAlbumItem.listPic)
                .apply(requestOptions)
                .into(binding.sdvImage)
        binding.llContent.setBackgroundColor(Util.parseColor(tioAlbumItem.bkColor))
        binding.rlHeaderLayout.setBackgroundColor(Util.parseColor(tioAlbumItem.bkColor))
        binding.llBar.visibility = View.VISIBLE
        binding.bgWhite.visibility = View.VISIBLE
        binding.tvMusicCount.text = "共 ${tioAlbumItem.contents.size} 个"
        binding.tvMountMusicCount.text = "共 ${tioAlbumItem.contents.size} 个"
        // Stamping must happen before the play-state check below, which compares albumId and
        // albumType.
        tioAlbumItem.contents.forEach {
            it.albumId = albumId
            it.albumType = albumType
        }
        musicItems.clear()
        musicItems.addAll(tioAlbumItem.contents)

        // Reads the player state once. A track is marked only when the player is not paused and
        // its current track matches by album type, album id and _id.
        val musicInfo = AudioController.get().musicInfo
        val isAudioPlaying = !AudioController.get().isPause
        tioAlbumItem.contents.forEach {
            it.isPlay = musicInfo != null && isAlbumMusicPlaying(it, musicInfo, isAudioPlaying)
        }

        println(tioAlbumItem.contents.toString())
        adapterItems.addAll(tioAlbumItem.contents)
        // The holder row is appended even for an empty album, so the adapter list is never empty
        // after a load; emptiness is judged from contents below.
        adapterItems.add(HolderItemBean(150))
        if (tioAlbumItem.contents.isEmpty()) {
            loadingControl.withView(binding.recyclerLayout.recyclerview).isEmpty()
            adapter.notifyDataSetChanged()
        } else {
            loadingControl.withView(binding.recyclerLayout.recyclerview).setData()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 更新播放状态
     */
    private fun updatePlayState(currentGlobalMusicInfo: GlobalMusicInfo?, isPlay: Boolean) {

        // Walks the adapter rows and refreshes only rows whose mark changes. Example: if track B
        // starts while A was marked, A is set false and B true, so exactly two notifyItemChanged
        // calls are made.
        if (currentGlobalMusicInfo == null) return

        adapter.items.forEachIndexed { index, what ->
            if (what is MusicItem) {
                if (!what.isPlay && isAlbumMusicPlaying(what, currentGlobalMusicInfo, isPlay)) {
                    what.isPlay = true
                    adapter.notifyItemChanged(index)
                } else if (what.isPlay && !isAlbumMusicPlaying(what, currentGlobalMusicInfo, isPlay)) {
                    what.isPlay = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Returns true only when the player's source type is TIO_MUSIC_ALBUM, album type, album id and
     * _id all match, and play is true.
     */
    private fun isAlbumMusicPlaying(item: MusicItem, currentGlobalMusicInfo: GlobalMusicInfo, play: Boolean): Boolean {
        if (currentGlobalMusicInfo.typeEnum === PlayTypeEnum.TIO_MUSIC_ALBUM) {
            val currentMusicItem = currentGlobalMusicInfo.toMusicItem()
            // TextUtils.equals treats two nulls as equal, so a null field on both sides counts as
            // a match.
            return TextUtils.equals(currentMusicItem?.albumType, item.albumType)
                    && TextUtils.equals(currentMusicItem?.albumId, item.albumId)
                    && TextUtils.equals(currentMusicItem?._id, item._id)
                    && play
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTmMusicAlbumDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy, so onMessageEvent receives events only while
        // the activity exists.
        EventBus.getDefault().register(this)
        intent?.apply {
            albumId = getStringExtra(KEY_ALBUM_ID)
            albumType = getStringExtra(KEY_ALBUM_TYPE)
            albumName = getStringExtra(KEY_ALBUM_NAME)
            albumCover = getStringExtra(KEY_ALBUM_COVER)
        }

        // Shows the intent's album name right away, before the presenter returns the real album
        // name.
        loadPageParam("AlbumName", albumName)
        loadPageParam("AlbumType", "PaidArea")
        binding.tvMusicName.text = albumName

        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.initSystemBar(binding.llContent)
        binding.recyclerLayout.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@TmMusicAlbumDetailActivity, RecyclerView.VERTICAL, false)
            adapter = this@TmMusicAlbumDetailActivity.adapter
            setHasFixedSize(true)
            // Turning off nested scrolling leaves the vertical scrolling to the enclosing scroll
            // view, whose listener drives the header below.
            isNestedScrollingEnabled = false
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivMountPlayWhole.setOnClickListener {
            playAll()
        }
        binding.ivPlayWhole.setOnClickListener {
            playAll()
        }

        binding.scrollView.setOnScollChangedListener(object : ObservableScrollView.OnScollChangedListener {
            override fun onScrollChanged(observableScrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                // 滚动方向：distance>0 时纵向偏移增大，distance<0 时减小
                val distance = y - oldy
                if (distance > 0) {
                    // 超过阈值后显示吸顶栏
                    if (y >= headerThreshold) {
                        if (binding.rlMount.visibility == View.GONE) {
                            binding.ztvTitle.visibility = View.VISIBLE
                            binding.rlMount.visibility = View.VISIBLE
                            binding.llBar.visibility = View.INVISIBLE
                            val layoutParams = binding.bgWhite.layoutParams
                            // Past the threshold the background height is fixed at base +
                            // threshold. This runs only once per crossing, guarded by rlMount
                            // being GONE.
                            layoutParams.height = bgWhiteBaseHeight + headerThreshold
                            binding.bgWhite.layoutParams = layoutParams
                        }
                    }
                    // 未到阈值，跟随滚动增加白色背景高度
                    else {
                        val layoutParams = binding.bgWhite.layoutParams
                        // Below the threshold the background follows the offset. Example:
                        // scrolling down to y = 120 gives a height of bgWhiteBaseHeight + 120.
                        layoutParams.height = bgWhiteBaseHeight + y
                        binding.bgWhite.layoutParams = layoutParams
                    }
                } else if (distance < 0) {
                    // 回到阈值以内时隐藏吸顶栏
                    if (y <= headerThreshold) {
                        if (binding.rlMount.visibility == View.VISIBLE) {
                            binding.ztvTitle.visibility = View.GONE
                            binding.rlMount.visibility = View.GONE
                            binding.llBar.visibility = View.VISIBLE
                        }
                        val layoutParams = binding.bgWhite.layoutParams
                        layoutParams.height = bgWhiteBaseHeight + y
                        binding.bgWhite.layoutParams = layoutParams
                    }
                }
            }

            // Settles the final position after scrolling ends, in case the per-step callbacks
            // jumped past the threshold. Below the threshold it only resets the background height.
            override fun onScrollStop(scrollX: Int, scrollY: Int) {
                if (scrollY >= headerThreshold) {
                    if (binding.rlMount.visibility == View.GONE) {
                        binding.rlMount.visibility = View.VISIBLE
                        binding.llBar.visibility = View.INVISIBLE
                        val layoutParams = binding.bgWhite.layoutParams
                        layoutParams.height = bgWhiteBaseHeight + headerThreshold
                        binding.bgWhite.layoutParams = layoutParams
                        binding.ztvTitle.visibility = View.VISIBLE
                    }
                } else {
                    val layoutParams = binding.bgWhite.layoutParams
                    layoutParams.height = bgWhiteBaseHeight + scrollY
                    binding.bgWhite.layoutParams = layoutParams
                }
            }

            override fun onBottom() {}

        })
        // Runs last, after binding, adapter and listeners are ready, because the callbacks use
        // them. A missing id or type extra throws a NullPointerException here.
        presenter.getTioAlbumMusicList(false, albumId!!, albumType!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick(item: MusicItem) {
        play(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Each branch except 23 refreshes the play marks. Branches 13, 16 and 22 take the playing
        // flag from AudioController's pause state.
        when (event.type) {
            13,
            16 -> {
                updatePlayState(AudioController.get().musicInfo, !AudioController.get().isPause)
            }
            // This branch takes the playing flag from the event's playWhenReady rather than from
            // the controller.
            66666 -> {
                updatePlayState(AudioController.get().musicInfo, event.playWhenReady)
            }
            22 -> {
                updatePlayState(AudioController.get().musicInfo, !AudioController.get().isPause)
            }
            23 -> {
                // Shows the mobile-data notice with an audio listener and an empty string
                // argument.
                mobileFlowNotifyDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), "")
            }
        }
    }

    private fun play(musicItem: MusicItem) {
        bury("ClickMusic", "MusicName", "${musicItem.name}")
        // A locked track opens the paywall instead of playing.
        if (musicItem.isLock) {
            paywallLockDialog.show()
        } else {
            // The queue handed to AudioController holds only unlocked tracks, in album order; the
            // tapped track is prepared as the current one.
            val unLockMusicItems = musicItems.filter { !it.isLock }
            if (unLockMusicItems.isEmpty()) {
                paywallLockDialog.show()
            } else if (AppUtils.getInstance().checkFloatWindowPermission()) {
                (application as MainApplication).createView()
                // createView on the application runs just before prepare and start, and only once
                // float-window permission is granted; otherwise the permission dialog is shown.
                AudioController.get().onPrepare(musicItem, unLockMusicItems)
                AudioController.get().onStart()
            } else {
                showFloatWindowPermissionDialog()
            }
        }
    }

    private fun playAll() {
        bury("ClickPlayAll", null)
        // An album with no tracks shows a toast; an album whose tracks are all locked shows the
        // paywall.
        if (musicItems.isEmpty()) {
            ToastUtils.showCustomShortMessage("暂无可播放内容")
            return
        }
        val unLockMusicItems = musicItems.filter { !it.isLock }
        if (unLockMusicItems.isEmpty()) {
            paywallLockDialog.show()
            return
        }
        // After the permission check this calls createView and then play() on the first unlocked
        // track, and play() repeats the lock and permission checks.
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            (application as MainApplication).createView()
            play(unLockMusicItems[0])
        } else {
            showFloatWindowPermissionDialog()
        }
    }

    /**
     * Shows the error state for the given code and hides the RecyclerView; nothing shown here
     * makes it visible again.
     */
    override fun showError(msg: String?, code: Int) {
        loadingControl.withView(binding.recyclerLayout.recyclerview).isError(code)
        binding.recyclerLayout.recyclerview.visibility = View.GONE
    }
}
