/*
 * Lists class-begin albums, grouped under MusicInfo entries, and lets the user open an album or
 * play it. onCreate sets up a MultiTypeAdapter over the albums list and asks the presenter for the
 * album list; getAlbumListSuccess refills that list and notifies the adapter. Clicks come back
 * through OnAlbumItemClickListener. If a matching record already has musics loaded, the activity
 * opens the music list or plays at once. Otherwise it asks the presenter for that theme's musics
 * and continues in getAlbumSuccess, which first caches them into albums. The date binder is
 * registered on the default EventBus in onCreate and unregistered in onDestroy.
 */
package com.cylebex.enlighten.activity.schedule.crm.store.begin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.store.Album
import com.cylebex.enlighten.bean.store.MusicInfo
import com.cylebex.enlighten.databinding.ActivityStoreClassBeginBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.itemview.AlbumItemViewBinder
import com.cylebex.enlighten.itemview.DateItemViewBinder
import com.cylebex.enlighten.itemview.OnAlbumItemClickListener
import com.cylebex.enlighten.mvp.contract.BeginContract
import com.cylebex.enlighten.mvp.contract.BeginPresenter
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.startActivitySafely
import org.greenrobot.eventbus.EventBus

class BeginActivity : BaseActivity(), BeginContract.View, OnAlbumItemClickListener {
    /**
     * The presenter is created and attached to this view on first access, which is the
     * getMusicAlbumList call in onCreate.
     */
    private val presenter: BeginPresenter by lazy {
        BeginPresenter().apply {
            attachView(this@BeginActivity)
        }
    }
    private lateinit var albumAdapter: MultiTypeAdapter
    /**
     * The album binder reports clicks back to this activity, and the date binder wraps it. Because
     * both are lazy, the same date binder instance is the one registered with EventBus, used by
     * the adapter and later unregistered.
     */
    private val albumItemViewBinder: AlbumItemViewBinder by lazy {
        AlbumItemViewBinder(this)
    }
    private val dateItemViewBinder: DateItemViewBinder by lazy {
        DateItemViewBinder(albumItemViewBinder)
    }
    /**
     * This list is handed to albumAdapter.items. getAlbumListSuccess changes it in place and then
     * notifies the adapter, and getAlbumSuccess writes loaded musics into its records.
     */
    private val albums: ArrayList<MusicInfo> = arrayListOf()
    private lateinit var binding: ActivityStoreClassBeginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreClassBeginBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        //状态栏沉浸，设置状态栏与标题栏融合
        SystemUtils.initSystemBar(binding.layoutTitle.getRoot())
        SystemUtils.setStatusBarFullTransparent(this, true)
        SystemUtils.StatusBarLightMode(this)
        EventBus.getDefault().register(dateItemViewBinder)

        binding.layoutTitle.tvTitle.setText("课堂文件")

        //返回
        binding.layoutTitle.ivBack.setOnClickListener(View.OnClickListener { onBackClick() })
        //设置RecyclerView
        binding.rvAlbum.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        albumAdapter = MultiTypeAdapter()
        albumAdapter.register(MusicInfo::class.java, dateItemViewBinder)
        binding.rvAlbum.setAdapter(albumAdapter)

        albumAdapter.items = albums

        // The request is sent last, after the adapter is attached, so the result has somewhere to
        // be shown.
        presenter.getMusicAlbumList()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(dateItemViewBinder)
        super.onDestroy()
    }

    override fun getPageName(): String {
        return "CenterSourceInClass"
    }

    //返回
    private fun onBackClick() {
        finish()
    }

    override fun getAlbumListSuccess(musicInfo: ArrayList<MusicInfo>?) {
        albums.clear()
        if (musicInfo != null) {
            albums.addAll(musicInfo)
            albumAdapter.notifyDataSetChanged()
        }
        println(" albums is $musicInfo")
    }

    override fun onItemClick(album: Album) {
        // existsAlbum becomes true when any record in any group has the clicked courseThemeId and
        // non-null musics. The break only leaves the inner loop. For example, if theme 5 sits in
        // the second group with musics loaded, the list opens directly; if its musics are null,
        // the presenter is asked with isClickPlay set to false.
        var existsAlbum = false
        for (music in albums) {
            val musicInfo = music.musicInfo
            if (musicInfo != null) {
                for (data in musicInfo) {
                    if (data.courseThemeId == album.courseThemeId && data.musics != null) {
                        existsAlbum = true
                        break
                    }
                }
            }
        }
        if (existsAlbum) {
            BeginMusicListActivity.start(this, album.courseThemeId)
        } else {
            // false tells getAlbumSuccess to open the music list instead of starting playback.
            presenter.getMusicListByThemeId(false, album.courseThemeId.toString())
        }
    }

    override fun onItemClickPlay(album: Album) {
        var existsAlbum = false
        for (music in albums) {
            val musicInfo = music.musicInfo
            if (musicInfo != null) {
                for (data in musicInfo) {
                    if (data.courseThemeId == album.courseThemeId && data.musics != null) {
                        existsAlbum = true
                        break
                    }
                }
            }
        }
        // Playback needs the float-window permission; without it a permission dialog is shown and
        // nothing plays.
        if (existsAlbum) {
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                (application as MainApplication).createView()
                playAlbum(album)
            } else {
                showFloatWindowPermissionDialog()
            }
        } else {
            presenter.getMusicListByThemeId(true, album.courseThemeId.toString())
        }
    }

    /**
     * Wraps each music of the clicked album in a GlobalMusicInfo tagged with its theme id. It then
     * prepares the controller with the first track and the whole queue, and starts it. A null or
     * empty music list does nothing.
     */
    private fun playAlbum(album: Album) {
        val mList: MutableList<GlobalMusicInfo> = arrayListOf()
        val musicList = album.musics
        if (musicList != null && musicList.isNotEmpty()) {
            for (music in musicList) {
                val globalMusicInfo = GlobalMusicInfo(music, album.courseThemeId)
                mList.add(globalMusicInfo)
            }
            val musicInfo = mList[0]
            AudioController.get().onPrepare(musicInfo, mList)
            AudioController.get().onStart()
        }
    }

    override fun getAlbumSuccess(isClickPlay: Boolean, album: Album?) {
        // A null album ends the flow silently, with neither navigation nor playback.
        if (album != null) {
            //修改本地albums（只更新第一个匹配项）
            loop@ for (albumNames in albums) {
                if (albumNames.musicInfo == null) {
                    continue
                }
                for (record in albumNames.musicInfo!!) {
                    if (record.courseThemeId == album.courseThemeId) {
                        record.musics = album.musics
                        break@loop
                    }
                }
            }
            if (!isClickPlay) {
                BeginMusicListActivity.start(this, album.courseThemeId)
            } else {
                if (AppUtils.getInstance().checkFloatWindowPermission()) {
                    (application as MainApplication).createView()
                    playAlbum(album)
                } else {
                    showFloatWindowPermissionDialog()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BeginActivity::class.java)
            intent.startActivitySafely(context)
        }
    }
}
