/*
 * Shows the tracks of one album, or the two-tab children's song page, and starts playback through
 * AudioController. onCreate reads the launch extras, wires up the list and the scroll listener,
 * then picks a MusicAlbumDetailPresenter request by albumType. The matching View callback stamps
 * each AlbumItem with its album id and play type, appends the album to albumList, fills the header
 * and calls setupTabs. setupTabs selects tab 0, which points the adapter and the album field at
 * that album. Item clicks and play-all both read album, so they use the tab that is shown. The
 * scroll listener and onWindowFocusChanged share bgBaseHeight to resize bgWhite and to swap the
 * header bar for the pinned bar.
 */
package com.cylebex.enlighten.activity.content.music.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.MusicInfo
import com.cylebex.enlighten.bean.StoreMusicInfoCommon
import com.cylebex.enlighten.bean.gallery.Album
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.gallery.ChildrenHomeBean
import com.cylebex.enlighten.databinding.ActivityFavoriteListBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.itemview.CommonMusicItemViewBinder
import com.cylebex.enlighten.itemview.OnCommonMusicItemClickListener
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailContract
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.bold
import com.cylebex.enlighten.util.haveVipCard
import com.cylebex.enlighten.util.load
import com.cylebex.enlighten.util.normal
import com.cylebex.enlighten.util.setOnClickListenerWithAppRights
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import com.cylebex.enlighten.view.ObservableScrollView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音乐专辑详情.
 * Header layout is in activity_favorite_list.xml with id rv_music, iv_play_whole, etc.
 */
class NewMusicListActivity : BaseActivity(), MusicAlbumDetailContract.View {

    /**
     * Public extra keys and album-type values; the album type decides which presenter request
     * onCreate makes and which analytics names are reported.
     */
    companion object {
        const val EXTRA_ALBUM_TYPE = "extra_album_type"
        const val EXTRA_ALBUM_ID = "extra_album_id"

        const val ALBUM_TYPE_CENTER_ALBUM = "album_type_center_album"
        const val ALBUM_TYPE_NORMAL = "album_type_normal"
        const val ALBUM_TYPE_NOISY = "album_type_noisy"
        const val ALBUM_TYPE_CENTER_WEEK = "album_type_center_week"
        const val ALBUM_TYPE_STORY = "album_type_story"
        const val ALBUM_TYPE_CHILDREN_HOME = "album_type_children_home"
        const val ALBUM_TYPE_FAVORITE = "album_type_favorite"

        /**
         * These extras are written only by start() and read back in initData.
         */
        private const val EXTRA_ALBUM_COVER_RES = "extra_album_cover_res"
        private const val EXTRA_ALBUM_BK_COLOR = "extra_album_bk_color"
        private const val EXTRA_ALBUM_NAME = "extra_album_name"
        private const val EXTRA_ALBUM_SHOW_TYPE = "extra_album_show_type"

        /**
         * Builds the launch intent; the boxed nullable Int arguments are put as extras even when
         * null, and initData maps their absence to -1.
         */
        @JvmStatic
        fun start(context: Context, albumType: String, showType: Int? = null, albumId: String? = null,
                  coverRes: Int? = null, bkColor: String? = null, albumName: String? = null) {
            val intent = Intent(
                context,
                if (android.text.TextUtils.equals(albumType, ALBUM_TYPE_NOISY)) {
                    com.cylebex.enlighten.activity.content.music.whitenoisy.WhiteNoisyMusicActivity::class.java
                } else {
                    NewMusicListActivity::class.java
                }
            )
            intent.putExtra(EXTRA_ALBUM_TYPE, albumType)
            intent.putExtra(EXTRA_ALBUM_ID, albumId)
            intent.putExtra(EXTRA_ALBUM_COVER_RES, coverRes)
            intent.putExtra(EXTRA_ALBUM_BK_COLOR, bkColor)
            intent.putExtra(EXTRA_ALBUM_NAME, albumName)
            intent.putExtra(EXTRA_ALBUM_SHOW_TYPE, showType)
            intent.startActivitySafely(context)
        }
    }

    /**
     * Created on first use and attached to this View at that moment, so the first presenter call
     * in onCreate also performs the attach.
     */
    private val presenter by lazy { MusicAlbumDetailPresenter().apply { attachView(this@NewMusicListActivity) } }
    private lateinit var binding: ActivityFavoriteListBinding

    /**
     * Defaults to the children-home type when the intent carries no album type.
     */
    private var albumType = ALBUM_TYPE_CHILDREN_HOME
    private var albumId: String? = null
    private var albumCoverRes: Int? = null
    private var albumBkColor: String? = null
    private var albumName: String? = null
    private var albumShowType: Int? = null

    /**
     * The album currently shown in the list; updateTabs replaces it on each tab switch, and item
     * clicks and play-all build their play queue from it.
     */
    private var album: Album? = null
    /**
     * Holds one album for single-album types, or two (EN then CN) for children home; the tab index
     * selects from it, and a size of exactly 2 makes the tab rows visible.
     */
    private val albumList = ArrayList<Album>()

    /**
     * Vertical gap between lineBar and lineBottom, measured on focus; the scroll code adds the
     * scroll offset to it to size bgWhite.
     */
    private var bgBaseHeight = 0
    /**
     * Becomes true once onWindowFocusChanged has measured the header; setupTabs then re-measures
     * after the list lays out.
     */
    private var pendingLayoutAdjust = false
    /**
     * Scroll offset in pixels at which the pinned bar appears; it also caps bgWhite's extra
     * height.
     */
    private var scrollThreshold = ScreenUtils.dp2px(190f)

    private val mobileFlowNotifyDialog: MobileFlowNotifyDialog by lazy { MobileFlowNotifyDialog(this) }

    /**
     * Created on first access, which is the EventBus registration in onCreate, so it exists before
     * the adapter registers it.
     */
    private val musicItemBinder: CommonMusicItemViewBinder by lazy {
        CommonMusicItemViewBinder(object : OnCommonMusicItemClickListener {
            override fun onMusicItemClickPlay(albumItem: AlbumItem) {
                // The analytics key depends on the album type: stories report StoryName, children
                // home reports SongName, and every other listed type reports MusicName.
                val musicStr = when (albumType) {
                    ALBUM_TYPE_NORMAL -> "MusicName"
                    ALBUM_TYPE_NOISY -> "MusicName"
                    ALBUM_TYPE_STORY -> "StoryName"
                    ALBUM_TYPE_CENTER_ALBUM -> "MusicName"
                    ALBUM_TYPE_FAVORITE -> "MusicName"
                    ALBUM_TYPE_CENTER_WEEK -> "MusicName"
                    ALBUM_TYPE_CHILDREN_HOME -> "SongName"
                    else -> ""
                }
                val vaueStr = when (albumType) {
                    ALBUM_TYPE_NORMAL -> "ClickMusic"
                    ALBUM_TYPE_NOISY -> "ClickMusic"
                    ALBUM_TYPE_STORY -> "ClickStory"
                    ALBUM_TYPE_CENTER_ALBUM -> "ClickMusic"
                    ALBUM_TYPE_FAVORITE -> "ClickMusic"
                    ALBUM_TYPE_CENTER_WEEK -> "ClickMusic"
                    ALBUM_TYPE_CHILDREN_HOME -> "ClickSong"
                    else -> ""
                }
                // The click is reported before playback starts, so it is recorded even when
                // playAlbumItem only shows the permission dialog.
                bury(vaueStr, musicStr, albumItem.name)
                playAlbumItem(albumItem)
            }
        })
    }

    /**
     * Only AlbumItem rows are registered, so the list items handed to the adapter must be
     * AlbumItem instances.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply { register(AlbumItem::class.java, musicItemBinder) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below touches views, including the item binder
        // and the scroll listener set up in setupRecyclerView.
        binding = ActivityFavoriteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The item binder subscribes to the bus on its own; both registrations are paired with
        // unregister calls in onDestroy, so the activity is not kept alive by the bus after it is
        // destroyed.
        EventBus.getDefault().register(musicItemBinder)
        EventBus.getDefault().register(this)
        // Runs before the header is filled, because the cover, colour and name below come from the
        // extras that it copies into fields.
        initData()
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.initSystemBar(binding.llContent)

        binding.ivBack.setOnClickListener { onBackClick(it) }
        setupRecyclerView(binding)
        // Launch-supplied cover, colour and title are shown at once; bindHeader may later
        // overwrite them with server data.
        albumCoverRes?.let { load(binding.ivAlbumCover, it, this, 1f) }
        albumBkColor?.let { binding.viewBg.setBackgroundColor(Util.parseColor(it)) }
        albumName?.let {
            listOf(binding.tvTitle, binding.tvTitleTop).forEach { tv -> tv.text = it }
        }

        val needVip = album?.album?.firstOrNull()?.isLock ?: false
        val showType = album?.showType
        // Both play-all buttons go through setOnClickListenerWithAppRights, with the lock flag and
        // show type of the first item read at this point.
        listOf(binding.ivPlayWhole, binding.ivMountPlayWhole).forEach {
            it.setOnClickListenerWithAppRights(this, needVip, showType) { v -> onPlayAllClick(v) }
        }

        // Each branch asks the presenter for data; the results are handled by the View callbacks
        // further down. An unknown type loads nothing and leaves the list empty.
        when (albumType) {
            ALBUM_TYPE_NORMAL -> {
                // The id-based requests are skipped when the id is empty, so the list stays empty
                // in that case.
                if (!TextUtils.isEmpty(this.albumId)) {
                    presenter.getMusicAlbumListById(this.albumId!!, this.albumShowType)
                }
            }
            ALBUM_TYPE_STORY -> {
                if (!TextUtils.isEmpty(this.albumId)) {
                    presenter.getStoryAlbumListById(this.albumId!!)
                }
            }
            ALBUM_TYPE_CENTER_ALBUM -> {
                if (!TextUtils.isEmpty(this.albumId)) {
                    presenter.getMusicAlbumListById(this.albumId!!, this.albumShowType)
                }
            }
            ALBUM_TYPE_FAVORITE -> {
                // Favorites need no album id.
                presenter.getFavoriteMusicList()
            }
            ALBUM_TYPE_CENTER_WEEK -> {
                if (!TextUtils.isEmpty(this.albumId)) {
                    presenter.getMusicAlbumListById(this.albumId!!, this.albumShowType)
                }
            }
            ALBUM_TYPE_NOISY -> {
                if (!TextUtils.isEmpty(this.albumId)) {
                    presenter.getMusicAlbumListById(this.albumId!!, this.albumShowType)
                }
            }
            ALBUM_TYPE_CHILDREN_HOME -> presenter.getChildrenHome()
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(musicItemBinder)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // Only events of type 23 show the mobile-data dialog; all other event types are
            // ignored here.
            23 ->
                mobileFlowNotifyDialog.show(
                    MobileFlowNotifyDialog.AudioNotifyListener(), ""
                )
        }
    }

    /**
     * Sizes bgWhite once the window has focus and the header views have screen positions.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val lp = binding.bgWhite.layoutParams
            // A height of exactly 1dp is taken to mean not yet sized. After the gap is written,
            // this check fails on later focus changes, so the measurement runs once unless the gap
            // itself happens to be 1dp.
            if (lp.height == ScreenUtils.dp2px(1f)) {
                pendingLayoutAdjust = true
                val location = IntArray(2)
                binding.lineBar.getLocationOnScreen(location)
                val location1 = IntArray(2)
                binding.lineBottom.getLocationOnScreen(location1)
                // The base height is the distance between the tops of the two marker views; for
                // example, tops at 200px and 520px give 320px.
                bgBaseHeight = location1[1] - location[1]
                lp.height = bgBaseHeight
                binding.bgWhite.layoutParams = lp
                binding.llBar.visibility = View.VISIBLE
            }
        }
    }

    // ==================== Presenter callbacks ====================

    override fun getMusicAlbumListByIdSuccess(albumId: String, albumInfo: Album?, showType: Int?) {
        // Analytics page parameters are recorded before the data is bound; the album type maps to
        // a fixed label.
        loadPageParam("AlbumName", albumInfo?.name ?: "")
        loadPageParam("AlbumType", when (albumType) {
            ALBUM_TYPE_NORMAL -> "UserAlbum"
            ALBUM_TYPE_NOISY -> "WhiteNoise"
            ALBUM_TYPE_STORY -> "StoryAlbum"
            ALBUM_TYPE_CENTER_ALBUM -> "CenterAlbum"
            ALBUM_TYPE_FAVORITE -> "UserAlbum"
            ALBUM_TYPE_CENTER_WEEK -> "CenterMusic"
            ALBUM_TYPE_CHILDREN_HOME -> "MusicCylebexSong"
            else -> {}
        })

        // Each item's favorite flag goes into the application-wide map keyed by item _id; a null
        // flag leaves any existing entry unchanged.
        albumInfo?.album?.forEach { item ->
            item.isFavorite?.let {
                MainApplication.getInstance().musicFavoriteMap[item._id] = it
            }
            item.albumId = albumId
            item._music_type = PlayTypeEnum.MUSIC_INFO.name
            // Noisy albums force showType 6 on every item; all other types copy the show type from
            // the launch intent, which is -1 when it was absent.
            if (albumType == ALBUM_TYPE_NOISY) {
                item.showType = 6
            } else {
                item.showType = albumShowType
            }
        }
        // The album is appended before bindHeader runs, because bindHeader's tab visibility
        // depends on albumList's size.
        if (albumInfo != null) { albumList.add(albumInfo) }
        bindHeader(binding, albumInfo?.name ?: "", albumInfo?.cover, albumInfo?.bkColor)
        // setupTabs reads albumList[0], so it is called only when at least one album has arrived.
        if (albumList.isNotEmpty()) { setupTabs(binding) }
        album = albumInfo
    }

    /**
     * Same flow as the music callback, but the items are tagged as story entries, so playAlbumItem
     * routes them to the story queue. Favorite flags and show types are not touched.
     */
    override fun getStoryAlbumListByIdSuccess(albumId: String, albumInfo: Album?) {
        loadPageParam("AlbumName", albumInfo?.name ?: "")
        albumInfo?.album?.forEach { item ->
            item.albumId = albumId
            item._music_type = PlayTypeEnum.STORY_MUSIC_INFO.name
        }
        if (albumInfo != null) { albumList.add(albumInfo) }
        bindHeader(binding, albumInfo?.name ?: "", albumInfo?.cover, albumInfo?.bkColor)
        if (albumList.isNotEmpty()) { setupTabs(binding) }
        album = albumInfo
    }

    override fun getFavoriteAlbumListSuccess(albums: List<AlbumItem>?) {
        // Wraps the favorite list in a synthetic album whose _id is used as every item's albumId.
        val favoriteAlbum = Album("favorite", "收藏", "", -1, true, "#efc45a", albums?.toMutableList())
        favoriteAlbum.album?.forEach {
            it.albumId = favoriteAlbum._id
            it._music_type = PlayTypeEnum.MUSIC_INFO.name
            // Every item here is recorded as a favorite in the shared map.
            MainApplication.getInstance().musicFavoriteMap[it._id] = true
        }
        albumList.add(favoriteAlbum)
        // The favorites header uses a bundled cover image and a fixed colour instead of server
        // data.
        bindResHeader(binding, "收藏", com.cylebex.enlighten.R.mipmap.cover_favorite, "#efc45a")
        setupTabs(binding)
    }

    /**
     * A null bean leaves the screen empty, with no tabs.
     */
    override fun getChildrenHomeSuccess(childrenHomeBean: ChildrenHomeBean?) {
        if (childrenHomeBean != null) {
            val listEn = ArrayList<AlbumItem>()
            val listCn = ArrayList<AlbumItem>()
            // Items from all source albums are merged into two lists by the source album's
            // albumType. An album whose type is neither EN nor CN still has its favorite flags
            // recorded, but its items are dropped from both lists.
            childrenHomeBean.albums.forEach {
                it.album?.forEach { item ->
                    MainApplication.getInstance().musicFavoriteMap[item._id] = item.isFavorite
                    item.albumId = it._id
                    // Only English items get showType 7; Chinese items keep the show type they
                    // came with.
                    if (it.albumType == "EN") { item.showType = 7 }
                    item._music_type = PlayTypeEnum.MUSIC_INFO.name
                }
                if (it.albumType == "EN") { it.album?.let { l -> listEn.addAll(l) } }
                else if (it.albumType == "CN") { it.album?.let { l -> listCn.addAll(l) } }
            }
            // EN is added first, so tab index 0 is English and index 1 is Chinese, which matches
            // the names switchTab reports.
            val enAlbum = Album("EN", "英文儿歌", "", 7, true, "", listEn, "EN")
            albumList.add(enAlbum)
            val cnAlbum = Album("CN", "中文儿歌", "", 0, true, "", listCn, "CN")
            albumList.add(cnAlbum)
            // Both albums are already in albumList here, so bindHeader sees a size of 2 and shows
            // the tab rows.
            bindHeader(binding, childrenHomeBean.name, childrenHomeBean.cover, childrenHomeBean.bkColor)
            setupTabs(binding)
        }
    }

    // ==================== Init ====================

    private fun initData() {
        val intent = getIntent()
        intent.getStringExtra(EXTRA_ALBUM_TYPE)?.let { albumType = it }
        intent.getStringExtra(EXTRA_ALBUM_ID)?.let { albumId = it }
        // -1 marks an absent cover resource, which leaves albumCoverRes null so no launch cover is
        // loaded.
        val coverRes = intent.getIntExtra(EXTRA_ALBUM_COVER_RES, -1)
        if (coverRes != -1) albumCoverRes = coverRes
        intent.getStringExtra(EXTRA_ALBUM_BK_COLOR)?.let { albumBkColor = it }
        intent.getStringExtra(EXTRA_ALBUM_NAME)?.let { albumName = it }
        // Unlike the other extras, this is always assigned and becomes -1 when the extra is
        // missing.
        albumShowType = intent.getIntExtra(EXTRA_ALBUM_SHOW_TYPE, -1)
    }

    private fun setupRecyclerView(binding: ActivityFavoriteListBinding) {
        binding.rvMusic.setHasFixedSize(true)
        // Nested scrolling is turned off so that the outer ObservableScrollView does all the
        // scrolling and drives the header resizing below.
        binding.rvMusic.setNestedScrollingEnabled(false)
        binding.rvMusic.adapter = adapter
        binding.rvMusic.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // bgWhite grows with the scroll offset until it reaches scrollThreshold, where the pinned
        // bar takes over. For example, with bgBaseHeight 320 and t 100 while scrolling down, the
        // height becomes 420.
        binding.scrollView.setOnScollChangedListener(object : ObservableScrollView.OnScollChangedListener {
            override fun onScrollChanged(observableScrollView: ObservableScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
                val delta = t - oldt
                if (delta > 0) {
                    // On crossing the threshold going down, the pinned bar and top title are
                    // shown, llBar is hidden, and the height is fixed at base plus threshold. The
                    // visibility check makes this happen once per crossing.
                    if (t >= scrollThreshold) {
                        if (binding.rlMount.visibility == View.GONE) {
                            binding.tvTitleTop.visibility = View.VISIBLE
                            binding.rlMount.visibility = View.VISIBLE
                            binding.llBar.visibility = View.INVISIBLE
                            val lp = binding.bgWhite.layoutParams
                            lp.height = bgBaseHeight + scrollThreshold
                            binding.bgWhite.layoutParams = lp
                        }
                    } else {
                        binding.bgWhite.layoutParams = binding.bgWhite.layoutParams.apply { height = bgBaseHeight + t }
                    }
                } else if (delta < 0) {
                    // Going up, anything past the threshold is ignored; back under it, the pinned
                    // bar is hidden again and the height tracks the offset.
                    if (t <= scrollThreshold) {
                        if (binding.rlMount.visibility == View.VISIBLE) {
                            binding.tvTitleTop.visibility = View.GONE
                            binding.rlMount.visibility = View.GONE
                            binding.llBar.visibility = View.VISIBLE
                        }
                        binding.bgWhite.layoutParams = binding.bgWhite.layoutParams.apply { height = bgBaseHeight + t }
                    }
                }
            }
            // Applies the same rule when scrolling stops, so a fling that ends past the threshold
            // still leaves the pinned state and the capped height in place.
            override fun onScrollStop(l: Int, t: Int) {
                if (t >= scrollThreshold) {
                    if (binding.rlMount.visibility == View.GONE) {
                        binding.rlMount.visibility = View.VISIBLE
                        binding.llBar.visibility = View.INVISIBLE
                        binding.bgWhite.layoutParams = binding.bgWhite.layoutParams.apply { height = bgBaseHeight + scrollThreshold }
                        binding.tvTitleTop.visibility = View.VISIBLE
                    }
                } else {
                    binding.bgWhite.layoutParams = binding.bgWhite.layoutParams.apply { height = bgBaseHeight + t }
                }
            }
            override fun onBottom() {}
        })
    }

    /**
     * Re-measures the gap after the list has changed and clamps it to bgBaseHeight plus
     * scrollThreshold. When the gap is below that cap, the pinned bar is hidden. Any exception
     * during measurement leaves the layout unchanged.
     */
    private fun adjustHeaderHeight() {
        try {
            val lp = binding.bgWhite.layoutParams
            val location = IntArray(2)
            binding.lineBar.getLocationOnScreen(location)
            val location1 = IntArray(2)
            binding.lineBottom.getLocationOnScreen(location1)
            var height = location1[1] - location[1]
            val maxHeight = bgBaseHeight + scrollThreshold
            if (height > maxHeight) { height = maxHeight }
            else { if (binding.rlMount.visibility == View.VISIBLE) {
                binding.rlMount.visibility = View.GONE
                binding.llBar.visibility = View.VISIBLE
            }}
            lp.height = height
            binding.bgWhite.layoutParams = lp
        } catch (e: Exception) { }
    }

    private fun updateHeaderAfterLayout() {
        // Posting to the RecyclerView defers the measurement until after the new items have been
        // laid out.
        binding.rvMusic.post { adjustHeaderHeight() }
    }

    // ==================== Data binding ====================

    private fun bindHeader(binding: ActivityFavoriteListBinding, name: String?, cover: String?, bkColor: String?) {
        if (!TextUtils.isEmpty(name)) {
            listOf(binding.tvTitle, binding.tvTitleTop).forEach { it.text = name!! }
        }
        cover?.let { load(binding.ivAlbumCover, it, this, 1f) }
        bkColor?.let { binding.viewBg.setBackgroundColor(Util.parseColor(it)) }
        binding.clTab.visibility = if (albumList.size == 2) View.VISIBLE else View.GONE
        binding.clTab1.visibility = if (albumList.size == 2) View.VISIBLE else View.GONE

        // The album ids morning and night get fixed subtitles; every other album hides the
        // subtitle.
        if (TextUtils.equals(albumId, "morning")) {
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvSubtitle.text = "用音乐唤醒宝贝，开启活力一天"
        } else if (TextUtils.equals(albumId, "night")) {
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvSubtitle.text = "让音乐陪伴宝贝安然入睡"
        } else {
            binding.tvSubtitle.visibility = View.GONE
        }
    }

    /**
     * Variant of bindHeader for a bundled cover resource, used for the favorites page; it always
     * overwrites the title, cover and colour.
     */
    private fun bindResHeader(binding: ActivityFavoriteListBinding, name: String, res: Int, bkColor: String) {
        listOf(binding.tvTitle, binding.tvTitleTop).forEach { it.text = name }
        load(binding.ivAlbumCover, res, this, 1f)
        binding.viewBg.setBackgroundColor(Util.parseColor(bkColor))
        binding.clTab.visibility = if (albumList.size == 2) View.VISIBLE else View.GONE
        binding.clTab1.visibility = if (albumList.size == 2) View.VISIBLE else View.GONE
    }

    /**
     * Precondition: albumList is non-empty, because albumList[0] is read below. Every item gets
     * the same row styling; the first item of each album is flagged isFirst, and story albums are
     * drawn without the disc.
     */
    private fun setupTabs(binding: ActivityFavoriteListBinding) {
        albumList.forEach { albumItem ->
            albumItem.album?.firstOrNull()?.isFirst = true
            albumItem.album?.forEach { item ->
                item.coverSize = ScreenUtils.dp2px(60f)
                item.textColor = com.cylebex.enlighten.R.color.dark
                item.textSize = 16f
                item.topPadding = ScreenUtils.dp2px(21f)
                item.cornerRadius = 1f
                item.withDisc = !TextUtils.equals(albumType, ALBUM_TYPE_STORY)
                item.showDivider = true
            }
        }

        // Both copies of each tab are kept in step. The right tabs get a label and a click handler
        // only when a second album exists.
        listOf(binding.tvLeft, binding.tvLeft1).forEach {
            it.text = albumList[0].name
            it.setOnClickListener { v -> onLeftTabClick(binding, v) }
        }
        if (albumList.size > 1) {
            listOf(binding.tvRight, binding.tvRight1).forEach {
                it.text = albumList[1].name
                it.setOnClickListener { v -> onRightTabClick(binding, v) }
            }
        }

        // Always opens on the first tab; the header is re-measured only if onWindowFocusChanged
        // has already sized it.
        updateTabs(binding, 0)
        if (pendingLayoutAdjust) { updateHeaderAfterLayout() }
    }

    // ==================== Tab switching ====================

    private fun switchTab(binding: ActivityFavoriteListBinding, index: Int, userAction: Boolean) {
        // Index 0 is reported as English and 1 as Chinese, matching the EN-then-CN order built in
        // getChildrenHomeSuccess.
        bury("ClickTab", "Name", if (index == 0) "English" else "Chinese")
        updateTabs(binding, index)
    }

    /**
     * Restyles both tab copies for the chosen index, then swaps the adapter's items and the
     * current album. The index must be 0 or 1 and must exist in albumList.
     */
    private fun updateTabs(binding: ActivityFavoriteListBinding, index: Int) {
        listOf(binding.vLeft, binding.vLeft1).forEach {
            it.setBackgroundResource(
                if (index == 1) com.cylebex.enlighten.R.drawable.shape_children_bg_music_left
                else com.cylebex.enlighten.R.drawable.shape_rect_solid_white_tl_r14
            )
        }
        listOf(binding.vCenter, binding.vCenter1).forEach {
            it.setBackgroundResource(
                if (index == 1) com.cylebex.enlighten.R.drawable.bg_children_music_left_selected
                else com.cylebex.enlighten.R.drawable.bg_children_music_right_selected
            )
        }
        listOf(binding.vRight, binding.vRight1).forEach {
            it.setBackgroundResource(
                if (index == 1) com.cylebex.enlighten.R.drawable.shape_rect_solid_white_tr_r14
                else com.cylebex.enlighten.R.drawable.shape_children_bg_music_right
            )
        }
        listOf(binding.tvLeft, binding.tvLeft1).forEach {
            if (index == 0) it.bold() else it.normal()
            if (index == 0) it.setBackgroundResource(com.cylebex.enlighten.R.drawable.layer_tab_music_detail_selected)
            else it.setBackgroundColor(Util.parseResourceColor(com.cylebex.enlighten.R.color.transparent))
        }
        listOf(binding.tvRight, binding.tvRight1).forEach {
            if (index == 1) it.bold() else it.normal()
            if (index == 1) it.setBackgroundResource(com.cylebex.enlighten.R.drawable.layer_tab_music_detail_selected)
            else it.setBackgroundColor(Util.parseResourceColor(com.cylebex.enlighten.R.color.transparent))
        }
        // The adapter keeps its previous items if the selected album's list is null; the full
        // refresh that follows is needed because the whole list is replaced.
        albumList[index].album?.let { adapter.items = it }
        adapter.notifyDataSetChanged()
        album = albumList[index]
        listOf(binding.tvMusicCount, binding.tvMountMusicCount).forEach {
            // The count label shows the number of items in the selected album.
            it.text = "共 ${albumList[index].album?.size} 首"
        }
    }

    // ==================== Click handlers ====================

    private fun onLeftTabClick(binding: ActivityFavoriteListBinding, view: View) { switchTab(binding, 0, true) }
    private fun onRightTabClick(binding: ActivityFavoriteListBinding, view: View) { switchTab(binding, 1, true) }

    /**
     * Playback needs the floating-window permission; without it, only the permission dialog is
     * shown.
     */
    private fun playAlbumItem(albumItem: AlbumItem) {
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            (application as MainApplication).createView()
            // The queue comes from the current album, not from where the item came from. Entries
            // tagged MUSIC_INFO go to the music list, and every other tag goes to the story list.
            val musicList = ArrayList<MusicInfo>()
            val storyList = ArrayList<StoreMusicInfoCommon>()
            album?.album?.forEach {
                if (TextUtils.equals(PlayTypeEnum.MUSIC_INFO.name, it._music_type)) {
                    if (haveVipCard() && it.isLock) return@forEach
                    musicList.add(it.toMusicInfo(it.albumId, albumShowType))
                } else {
                    if (haveVipCard() && it.isLock) return@forEach
                    storyList.add(it.toStoryInfo(it.albumId))
                }
            }
            // The clicked item's tag picks the queue: a music item is prepared against the music
            // list, anything else against the story list, and then playback starts.
            if (TextUtils.equals(PlayTypeEnum.MUSIC_INFO.name, albumItem._music_type)) {
                AudioController.get().onPrepare(albumItem.toMusicInfo(albumItem.albumId, albumShowType), musicList)
            } else {
                AudioController.get().onPrepare(albumItem.toStoryInfo(albumItem.albumId), storyList)
            }
            AudioController.get().onStart()
        } else {
            showFloatWindowPermissionDialog()
        }
    }

    fun onBackClick(view: View) { finish() }
    /**
     * Plays the first item of the current album; the analytics event is sent even when the album
     * is empty.
     */
    fun onPlayAllClick(view: View) {
        album?.album?.firstOrNull()?.let { playAlbumItem(it) }
        bury("ClickPlayAll", null)
    }

    /**
     * Page name used for analytics: children home has its own name, stories report StoryAlbum, and
     * every other listed type reports MusicAlbum.
     */
    override fun getPageName(): String {
        return when (albumType) {
            ALBUM_TYPE_NORMAL -> "MusicAlbum"
            ALBUM_TYPE_NOISY -> "MusicAlbum"
            ALBUM_TYPE_STORY -> "StoryAlbum"
            ALBUM_TYPE_CENTER_ALBUM -> "MusicAlbum"
            ALBUM_TYPE_FAVORITE -> "MusicAlbum"
            ALBUM_TYPE_CENTER_WEEK -> "MusicAlbum"
            ALBUM_TYPE_CHILDREN_HOME -> "MusicCylebexSong"
            else -> ""
        }
    }
}
