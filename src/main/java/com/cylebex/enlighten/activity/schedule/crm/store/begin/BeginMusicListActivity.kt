/*
 * Shows the track list of one album, keyed by the course theme id from the launching intent. If
 * Preferences holds an album for that id with a track list, it is shown directly. Otherwise the
 * list is requested from the API, and a successful response is cached and then shown. Both paths
 * end in showAlbum, which stores the album in a field that play and the row binder read later. The
 * play buttons and row taps all go through play, which checks the float-window permission, creates
 * the application view and hands the whole track list with a start index to AudioController.
 */
package com.cylebex.enlighten.activity.schedule.crm.store.begin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.store.Album
import com.cylebex.enlighten.bean.store.Music
import com.cylebex.enlighten.databinding.ActivityBeginMusicListBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.startActivitySafely

/**
 * The tracks of one class-file album of the store: the album saved by BeginActivity's presenter,
 * else fetched by its course theme id. A track or the play button plays the album from there.
 */
class BeginMusicListActivity : BaseActivity() {

    /**
     * Set in onCreate before any view is touched, so every other member may use it.
     */
    private lateinit var binding: ActivityBeginMusicListBinding
    private val adapter = MultiTypeAdapter()
    /**
     * Null until showAlbum runs; play returns early while it is null, so taps before loading do
     * nothing.
     */
    private var album: Album? = null
    /**
     * 0 when the intent carries no extra. The same value is the cache key, the request parameter
     * and the id attached to each GlobalMusicInfo.
     */
    private var courseThemeId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBeginMusicListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        courseThemeId = intent.getLongExtra(KEY_COURSE_THEME_ID, 0)

        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerLayout.recyclerview.layoutManager = LinearLayoutManager(this)
        // Music must be registered before any items reach the adapter, or MultiType has no binder
        // for them.
        adapter.register(Music::class.java, MusicItemBinder())
        binding.recyclerLayout.recyclerview.adapter = adapter
        // Both play-whole buttons start from the first track, index 0.
        binding.ivPlayWhole.setOnClickListener { play(0) }
        binding.ivMountPlayWhole.setOnClickListener { play(0) }

        // The cache is looked up by the string form of the id. A cached album whose musics is null
        // counts as missing and is fetched again.
        val saved = Preferences.getStoreAlbumByCourseThemeId(courseThemeId.toString())
        if (saved?.musics != null) {
            showAlbum(saved)
        } else {
            addRequest(RetrofitUtils.getDefaultApi().getCrmStoreMusicList(courseThemeId.toString())
                    .compose(RxUtils.io_main())
                    .subscribe(object : CommonObserver<BaseResponse<Album>>() {
                        override fun onSuccess(t: BaseResponse<Album>?) {
                            // A response without data ends here: nothing is cached and the list
                            // stays empty.
                            val data = t?.data ?: return
                            // The album is stored before it is shown, so the screen shows exactly
                            // what was cached.
                            Preferences.saveStoreAlbum(data)
                            showAlbum(data)
                        }

                        override fun onFail(e: ApiException?) {
                            // On failure only a toast appears; the screen stays empty and nothing
                            // retries.
                            ToastUtils.showErrorShortMessage(e?.msg)
                        }
                    }))
        }
    }

    override fun getPageName(): String = "CenterSourceMusicList"

    /**
     * A null musics list shows as an empty list, and both count labels read 共0首. With 12 tracks,
     * both labels read 共12首.
     */
    private fun showAlbum(album: Album) {
        this.album = album
        val musics = album.musics ?: emptyList()
        binding.ztvTitle.text = album.themeName
        binding.tvMusicName.text = album.themeName
        binding.tvMusicCount.text = "共${musics.size}首"
        binding.tvMountMusicCount.text = "共${musics.size}首"
        Glide.with(this).load(album.musicAlbumCover).into(binding.sdvImage)
        // The whole list is replaced, so the entire adapter is refreshed rather than single rows.
        adapter.items = musics
        adapter.notifyDataSetChanged()
    }

    private fun play(position: Int) {
        val musics = album?.musics
        // Rejects an album with no tracks (play-whole buttons) and the -1 NO_POSITION a row tap
        // can report while its row is detached.
        if (musics.isNullOrEmpty() || position !in musics.indices) return
        // Same rule as BeginActivity: playing needs the floating window.
        if (!AppUtils.getInstance().checkFloatWindowPermission()) {
            showFloatWindowPermissionDialog()
            return
        }
        (application as MainApplication).createView()
        // Every track is wrapped with the same theme id. Tapping the third row passes position 2,
        // so list[2] is the first to play and the full list goes along with it.
        val list: MutableList<GlobalMusicInfo> = musics.map { GlobalMusicInfo(it, courseThemeId) }.toMutableList()
        AudioController.get().onPrepare(list[position], list)
        AudioController.get().onStart()
    }

    private inner class MusicItemBinder : BaseItemViewBinder<Music>() {
        override fun getLayoutId(): Int = R.layout.item_begin_music

        override fun onBindViewHolder(holder: BaseViewHolder, item: Music) {
            super.onBindViewHolder(holder, item)
            // The Chinese name wins when present; otherwise the plain name is shown.
            holder.getView<TextView>(R.id.tv_name).text = item.zhName ?: item.name
            // A track without its own cover shows the album cover.
            Glide.with(holder.itemView).load(item.cover ?: album?.musicAlbumCover).into(holder.getView<ImageView>(R.id.iv_cover))
            // The position is read when the click happens, not at bind time, so it stays right
            // after rows move.
            holder.itemView.setOnClickListener { play(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        private const val KEY_COURSE_THEME_ID = "courseThemeId"

        @JvmStatic
        fun start(context: Context, courseThemeId: Long) {
            val intent = Intent(context, BeginMusicListActivity::class.java)
            intent.putExtra(KEY_COURSE_THEME_ID, courseThemeId)
            intent.startActivitySafely(context)
        }
    }
}
