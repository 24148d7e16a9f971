/*
 * Handles detail and play taps on small album items for FamilyEduFragment; each tap first records
 * an event through fragment.bury, then either opens the album list or plays the album.
 */
package com.cylebex.enlighten.fragment

import com.cylebex.enlighten.activity.content.music.album.NewMusicListActivity
import com.cylebex.enlighten.bean.gallery.Small
import com.cylebex.enlighten.itemview.OnSmallAlbumClickListener

class CommonAlbumItemClickListener(private val fragment: FamilyEduFragment) : OnSmallAlbumClickListener {
    override fun onSmallAlbumClickDetail(small: Small) {
        fragment.bury("ClickStory", "Position", "Album")
        // The isAdded check keeps requireContext from throwing on a detached fragment; the event
        // is recorded either way.
        if (fragment.isAdded) {
            NewMusicListActivity.start(fragment.requireContext(), "album_type_story", small.showType, small._id)
        }
    }

    override fun onSmallAlbumClickPlay(small: Small) {
        fragment.bury("ClickStory", "Position", "PlayAlbum")

        // Items already held in albumItemsById play at once, while an unknown id is handed to the
        // presenter to load by that id.
        if (fragment.albumItemsById.containsKey(small._id)) {
            fragment.playAlbum(small._id)
        } else {
            fragment.albumDetailPresenter.getStoryAlbumListById(small._id)
        }
    }
}
