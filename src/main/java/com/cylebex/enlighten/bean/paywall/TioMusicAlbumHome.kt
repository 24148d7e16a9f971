/*
 * Holds three required, non-null TioAlbumItem lists named en, cn and cm.
 */
package com.cylebex.enlighten.bean.paywall

data class TioMusicAlbumHome(
        var en: List<TioAlbumItem>,
        var cn: List<TioAlbumItem>,
        var cm: List<TioAlbumItem>
)
