/*
 * Plays a tapped music item for FamilyEduFragment after recording a ClickMusic event, passing the
 * item, the album of the fragment's music section and that section's showType to the play
 * extension.
 */
package com.cylebex.enlighten.fragment

import com.cylebex.enlighten.itemview.OnCommonMusicItemClickListener
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.util.isCylebexChildrenMusic
import com.cylebex.enlighten.util.play

class CommonMusicItemClickListener(private val fragment: FamilyEduFragment) : OnCommonMusicItemClickListener {
    override fun onMusicItemClickPlay(albumItem: AlbumItem) {
        // "CylebexSong" only when music exists and its showType passes isCylebexChildrenMusic. A null
        // music gives "CenterSong".
        fragment.bury("ClickMusic", "Position", if (fragment.familyEduResp?.music?.let { it.showType.isCylebexChildrenMusic() } == true) "CylebexSong" else "CenterSong")
        if (fragment.isAdded) {
            // The !! throws when familyEduResp, music or either album level is null.
            albumItem.play(fragment.familyEduResp?.music?.album?.album!!, fragment.requireContext(), fragment.familyEduResp?.music?.showType)
        }
    }
}
