/*
 * Routes taps in the music home section of FamilyEduFragment: each handler records a ClickMusic
 * event with its own Position value and, only while the fragment is attached, opens
 * MusicCenterWeekActivity or an album list keyed by a type string.
 */
package com.cylebex.enlighten.fragment

import com.cylebex.enlighten.activity.content.music.album.NewMusicListActivity
import com.cylebex.enlighten.activity.content.music.centerweek.MusicCenterWeekActivity
import com.cylebex.enlighten.itemview.OnMusicHomeItemViewClickListener

class MusicHomeItemClickListener(private val fragment: FamilyEduFragment) : OnMusicHomeItemViewClickListener {
    override fun onClickCenterHome() {
        fragment.bury("ClickMusic", "Position", "CenterMore")
        if (fragment.isAdded) {
            MusicCenterWeekActivity.start(fragment.requireContext())
        }
    }

    override fun onClickChildrenHome() {
        fragment.bury("ClickMusic", "Position", "CylebexMore")
        if (fragment.isAdded) {
            NewMusicListActivity.start(fragment.requireContext(), "album_type_children_home")
        }
    }

    override fun onClickNoisyHome(id: String) {
        fragment.bury("ClickMusic", "Position", "WhiteNoise")
        if (fragment.isAdded) {
            // The noisy list passes -1 where the album detail tap passes showType, along with the
            // tapped id.
            NewMusicListActivity.start(fragment.requireContext(), "album_type_noisy", -1, id)
        }
    }
}
