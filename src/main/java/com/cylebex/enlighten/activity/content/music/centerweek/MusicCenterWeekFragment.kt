/*
 * Shows one category's albums as a three-column grid and plays an album when its play action is
 * tapped. newInstance packs the Small list into the arguments, and onViewCreated reads it back
 * into a MultiTypeAdapter whose CommonAlbumItemViewBinder calls back into this class. A play tap
 * uses tracks cached in albumsById, or asks the presenter, whose success callback tags the tracks,
 * caches them and starts playback. The binder is registered on EventBus in onViewCreated and
 * unregistered in onDestroyView.
 */
package com.cylebex.enlighten.activity.content.music.centerweek

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.activity.content.music.album.NewMusicListActivity
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.gallery.Album
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.gallery.Small
import com.cylebex.enlighten.databinding.FragmentMusicCenterWeekBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.CommonAlbumItemViewBinder
import com.cylebex.enlighten.itemview.OnSmallAlbumClickListener
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailContract
import com.cylebex.enlighten.mvp.contract.MusicAlbumDetailPresenter
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.play
import org.greenrobot.eventbus.EventBus

class MusicCenterWeekFragment : BaseFragment(),
        MusicAlbumDetailContract.View, OnSmallAlbumClickListener {

    companion object {
        private const val EXTRA_ALBUMS = "extra_albums"

        @JvmStatic
        fun newInstance(albums : ArrayList<Small>): MusicCenterWeekFragment {
            return MusicCenterWeekFragment().apply {
                val bundle = Bundle()
                bundle.putParcelableArrayList(EXTRA_ALBUMS, albums)
                arguments = bundle
            }
        }
    }

    private lateinit var binding: FragmentMusicCenterWeekBinding
    /**
     * Created, with the view attached, the first time a tapped album must be fetched.
     */
    private val albumPresenter by lazy { MusicAlbumDetailPresenter().apply { attachView(this@MusicCenterWeekFragment) } }
    private val albumItemViewBinder by lazy { CommonAlbumItemViewBinder(this@MusicCenterWeekFragment) }
    /**
     * Track lists keyed by album id, so a second play tap on the same album needs no new request.
     */
    private val albumsById = ArrayMap<String, List<AlbumItem>>()

    override fun getPageName(): String = ""

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored while inflating so that onViewCreated and later methods can reach
        // the views.
        return FragmentMusicCenterWeekBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    /**
     * Starts from the first track, with the whole list as the queue. An id that is not cached, or
     * an album with no tracks, does nothing.
     */
    private fun playAlbum(id: String) {
        albumsById[id]?.apply {
            firstOrNull()?.play(this, requireContext())
        }
    }

    override fun getMusicAlbumListByIdSuccess(albumId: String, album: Album?, showType: Int?) {
        // A null album caches nothing and plays nothing.
        if (album != null) {
            // Each track gets the album id, the MUSIC_INFO type and the showType before it is
            // cached.
            album.album?.forEach {
                it.albumId = albumId
                it._music_type = PlayTypeEnum.MUSIC_INFO.name
                it.showType = showType
            }
            albumsById[albumId] = album.album

            // Plays as soon as the tracks arrive, so one tap both loads and plays.
            playAlbum(albumId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(albumItemViewBinder)
    }

    override fun onSmallAlbumClickDetail(small : Small) {
        // Opens the album's list screen with the fixed "album_type_center_week" type and the
        // album's showType and id.
        NewMusicListActivity.start(requireContext(), "album_type_center_week", small.showType, small._id)
    }

    override fun onSmallAlbumClickPlay(small : Small) {
        // A cache hit plays at once, a miss with a non-empty id fetches the tracks, and an empty
        // id does nothing.
        if(albumsById.containsKey(small._id)) {
            playAlbum(small._id)
        } else {
            if(!TextUtils.isEmpty(small._id)) {
                albumPresenter.getMusicAlbumListById(small._id, small.showType)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(albumItemViewBinder)

        // Null when the fragment was not built through newInstance, in which case the grid stays
        // empty.
        val albums : ArrayList<Small>? = arguments?.getParcelableArrayList(EXTRA_ALBUMS)

        val recyclerView = binding.recyclerview
        MultiTypeAdapter().apply {
            register(Small::class.java, albumItemViewBinder)
            recyclerView.adapter = this
        }

        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        // The first argument, 3, matches the grid's span count set on the line above.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(11F), ScreenUtils.dp2px(20F), false))
        recyclerView.isNestedScrollingEnabled = false

        albums?.let {
            (recyclerView.adapter as MultiTypeAdapter).items = albums
            (recyclerView.adapter as MultiTypeAdapter).notifyDataSetChanged()
        }
    }
}
