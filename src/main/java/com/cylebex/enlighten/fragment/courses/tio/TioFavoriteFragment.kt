/*
 * Shows the user's favorites for one category, given as `type`, in a list whose rows use a music
 * or a video binder depending on each item. The presenter is asked for the list on resume and
 * whenever the fragment becomes visible, but only while `visible` is true. Its callbacks fill the
 * adapter and switch the `Loading` overlay between loading, error, empty and data; `firstLoad`
 * limits the loading and error overlays to the first request. For "MUSIC" the fragment listens on
 * EventBus from onViewCreated to onDestroyView and copies the global player's state onto each
 * item's `isPlay` flag.
 */
package com.cylebex.enlighten.fragment.courses.tio

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.Loading
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import com.cylebex.enlighten.databinding.LayoutListBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.OnTioFavoriteItemClickListener
import com.cylebex.enlighten.itemview.TioMusicItemBinder
import com.cylebex.enlighten.itemview.TioVideoItemBinder
import com.cylebex.enlighten.mvp.contract.TioFavoriteListContract
import com.cylebex.enlighten.mvp.contract.TioFavoriteListPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.toMusicItem
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TioFavoriteFragment(private val type: String) : BaseFragment(), TioFavoriteListContract.View,
    OnTioFavoriteItemClickListener {

    private val presenter by lazy { TioFavoriteListPresenter().apply { this.attachView(this@TioFavoriteFragment) } }
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // Items whose `type` is "audio" get the music binder; any other value, null included,
            // gets the video binder.
            register(TioFavoriteItem::class)
                .to(TioVideoItemBinder(this@TioFavoriteFragment), TioMusicItemBinder(this@TioFavoriteFragment))
                .withKotlinClassLinker { _, item ->
                    if (item.type == "audio") TioMusicItemBinder::class else TioVideoItemBinder::class
                }
        }
    }
    /**
     * Separate copy of the last result; playItem passes it to AudioController as the playlist.
     */
    private val datas by lazy { ArrayList<TioFavoriteItem>() }
    private var loading: Loading? = null
    private val mobileFlowDialog by lazy { MobileFlowNotifyDialog(requireContext()) }
    /**
     * Stays true until the first success or error callback, so later reloads on resume run without
     * the loading overlay.
     */
    private var firstLoad = true
    private lateinit var emptyView: View
    private var visible = true
    lateinit var binding: LayoutListBinding

    @SuppressLint("InflateParams")
    override fun getContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LayoutListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getFavoriteListSuccess(type: String, datas: List<TioFavoriteItem>) {

        this.datas.clear()
        this.datas.addAll(datas)

        // The adapter gets the presenter's list itself, not the `datas` copy made just above.
        adapter.items = datas
        adapter.notifyDataSetChanged()

        if (firstLoad) {
            firstLoad = false
        }

        // `loading` is null until onViewCreated runs, so before that the overlay calls are
        // skipped; an empty result shows the hint view built there.
        if (datas.isEmpty()) {
            loading?.withView(binding.recyclerView)?.isEmpty(emptyView)
        } else {
            loading?.withView(binding.recyclerView)?.setData()
        }
    }

    private fun loadFavoriteList() {
        // A hidden page sends no request; setUserVisibleHint repeats this call once the page
        // becomes visible.
        if (visible) {
            presenter.getFavoriteList(type)
        }
    }

    private fun playItem(musicItem: TioFavoriteItem) {
        // The application's view is created before the player is prepared with the tapped item and
        // the whole favorites list, and only then started.
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            (requireActivity().application as MainApplication).createView()
            AudioController.get().onPrepare(musicItem, datas)
            AudioController.get().onStart()
        } else {
            showFloatWindowPermissionDialog()
        }
    }


    override fun onDestroyView() {
        // Unregisters under the same condition that onViewCreated used to register, so only
        // "MUSIC" pages touch EventBus.
        if (type == "MUSIC") {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Event 23 shows the mobile data dialog; 22, 13 and 16 refresh the flags using the
        // player's own pause state; 66666 uses the event's `playWhenReady`; every other type is
        // ignored.
        when (event.type) {
            23 -> {
                // 流量播放提示，弹框询问是否开始播放
                mobileFlowDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), "")
            }
            22, 13, 16 -> {
                updatePlayState(AudioController.get().getMusicInfo(), !AudioController.get().isPause())
            }
            66666 -> {
                updatePlayState(AudioController.get().getMusicInfo(), event.playWhenReady)
            }
            else -> {
            }
        }
    }

    private fun updatePlayState(currentGlobalMusicInfo: GlobalMusicInfo?, isPlay: Boolean) {
        // Without current player info the flags are left as they were.
        if (currentGlobalMusicInfo == null) return

        adapter.items.forEachIndexed { index, any ->
            if (any !is TioFavoriteItem) return@forEachIndexed
            // Only rows whose flag changes are redrawn. For example, if the playing item's flag is
            // true and the player pauses, the match fails, so the flag is cleared and that single
            // row is rebound.
            if (any.isPlay.not() && isMatchingPlaying(any, currentGlobalMusicInfo, isPlay)) {
                any.isPlay = true
                adapter.notifyItemChanged(index)
            } else if (any.isPlay && isMatchingPlaying(any, currentGlobalMusicInfo, isPlay).not()) {
                any.isPlay = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun isMatchingPlaying(
        favoriteItem: TioFavoriteItem, currentGlobalMusicInfo: GlobalMusicInfo, play: Boolean
    ): Boolean {
        // Only album playback of this kind can match; a match also needs equal id and name and a
        // playing state.
        if (currentGlobalMusicInfo.typeEnum != PlayTypeEnum.TIO_MUSIC_ALBUM) return false
        val musicItem = currentGlobalMusicInfo.toMusicItem()
        if (musicItem?._id == favoriteItem.commonMediaId && musicItem?.name == favoriteItem.name && play) {
            return true
        }
        return false
    }

    override fun onMusicItemClickPlay(item: TioFavoriteItem) {
        bury("ClickContent", ArrayMap<String, Any>().apply {
            put("Tab", "MusicAudio")
            // The name is the theme name, or "" if it is null, plus a space, plus the first
            // non-empty value of tioName and title, else `name` or "". For example, no theme, an
            // empty tioName and the title "Rain" give " Rain".
            put(
                "ContentName",
                (item.favoriteInfo?.tioInfo?.tioThemeName ?: "") + " " + (when {
                    !item.favoriteInfo?.tioInfo?.tioName.isNullOrEmpty() -> item.favoriteInfo?.tioInfo?.tioName
                    item.title.isNullOrEmpty().not() -> item.title
                    else -> item.name ?: ""
                })
            )
        })
        // Without permission the dialog is shown and nothing plays, but the tracking event above
        // has already been sent.
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            (requireActivity().application as MainApplication).createView()
            playItem(item)
        } else {
            showFloatWindowPermissionDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        loadFavoriteList()
    }

    override fun onVideoItemClickPlay(item: TioFavoriteItem) {
        bury("ClickContent", ArrayMap<String, Any>().apply {
            put("Tab", when {
                // "VIDEO" is reported as "MusicVideo" and "CARTOON" as "Animation"; any other type
                // sends an empty tab.
                item.favoriteInfo?.type == "VIDEO" -> "MusicVideo"
                item.favoriteInfo?.type == "CARTOON" -> "Animation"
                else -> ""
            })
            put(
                "ContentName",
                (item.favoriteInfo?.tioInfo?.tioThemeName ?: "") + " " + (when {
                    !item.favoriteInfo?.tioInfo?.tioName.isNullOrEmpty() -> item.favoriteInfo?.tioInfo?.tioName
                    item.title.isNullOrEmpty().not() -> item.title
                    else -> item.name ?: ""
                })
            )
        })
        // The media id becomes `playId` and this page's `type` becomes `categoryId`; for example,
        // id 42 on the "VIDEO" page gives `...playId=42&type=tio&categoryId=VIDEO`.
        SchemeJumpUtil.dealSchemeJump(
            requireActivity(), "cylebex://go/landscapeVideo?playId=" + item.commonMediaId + "&type=tio&categoryId=" +
                    type
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (type == "MUSIC") {
            EventBus.getDefault().register(this)
        }
        // Built once per view; the icon is made INVISIBLE, so it keeps its space while the hint
        // text shows.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_shelf_none, null, false)
        emptyView.findViewById<TextView>(R.id.tv_hint).text = "暂无收藏记录哦"
        emptyView.findViewById<ImageView>(R.id.iv_hint).visibility = View.INVISIBLE
        // From here on the presenter callbacks can drive the overlay.
        loading = Loading(view.context)

        binding.rlContainer.setPadding(
            ScreenUtils.dp2px(0F), ScreenUtils.dp2px(0F), ScreenUtils.dp2px(0F), ScreenUtils.dp2px(100F)
        )
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a real change is acted on; turning hidden sets the flag, so the load call that
        // follows does nothing.
        if (visible != isVisibleToUser) {
            visible = isVisibleToUser
            loadFavoriteList()
        }
    }

    override fun showError(msg: String?, code: Int) {
        // A 400 shows the server message and is treated as an empty list, which also clears
        // `firstLoad`, so the error overlay below is skipped.
        if (code == 400) {
            ToastUtils.showErrorShortMessage(msg)
            getFavoriteListSuccess(type, emptyList())
        }
        if (firstLoad) {
            firstLoad = false
            // Other codes show the error overlay only on the first load; later failures keep the
            // current list.
            if (code != 400) {
                loading?.withView(binding.recyclerView)?.isError(3)
            }
        }
    }

    override fun showLoading() {
        if (firstLoad) {
            loading?.withView(binding.recyclerView)?.loading()
        }
    }

    override fun getPageName(): String = ""
    override fun shouldBury(): Boolean {
        return false
    }
}
