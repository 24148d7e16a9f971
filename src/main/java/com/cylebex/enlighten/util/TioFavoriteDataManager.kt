/*
 * Keeps an in-memory record of favorited media ids, with one list for each of the three media
 * types, so callers can check favorite status locally. getFavoriteListSuccess replaces a list with
 * fetched results, addFavoriteSuccess and delFavoriteSuccess update it after a single add or
 * remove, and isFavorite reads it. Every method dispatches on the type string; any other value is
 * ignored, and isFavorite returns false for it. Nothing here synchronizes access to the shared
 * ArrayLists.
 */
package com.cylebex.enlighten.util

import com.cylebex.enlighten.bean.paywall.TioFavoriteItem

object TioFavoriteDataManager {
    /**
     * These are the only type values the methods act on, and matching is exact and case-sensitive.
     */
    const val TYPE_MUSIC           = "MUSIC"
    const val TYPE_CARTOON         = "CARTOON"
    const val TYPE_VIDEO           = "VIDEO"

    /**
     * The lazy delegate creates the list on first access; the public val exposes this same mutable
     * instance, so callers can also change it directly.
     */
    private val favoriteVideoListLazy = lazy { ArrayList<TioFavoriteItem>() }

    val favoriteVideoList: ArrayList<TioFavoriteItem> by favoriteVideoListLazy

    private val favoriteCartoonListLazy = lazy { ArrayList<TioFavoriteItem>() }

    val favoriteCartoonList: ArrayList<TioFavoriteItem> by favoriteCartoonListLazy

    private val favoriteMusicListLazy = lazy { ArrayList<TioFavoriteItem>() }

    val favoriteMusicList: ArrayList<TioFavoriteItem> by favoriteMusicListLazy

    /**
     * The item carries only commonMediaId, and it is appended only when no entry with that id
     * exists. For example, two calls with "42" on an empty video list leave one entry.
     */
    fun addFavoriteSuccess(type: String, commonMediaId: String) {
        val item = TioFavoriteItem().apply {
            this.commonMediaId = commonMediaId
        }
        when (type) {
            TYPE_VIDEO -> {
                val temp = favoriteVideoList.firstOrNull { it.commonMediaId == commonMediaId }
                if (temp == null) {
                    favoriteVideoList.add(item)
                }
            }
            TYPE_CARTOON -> {
                val temp = favoriteCartoonList.firstOrNull { it.commonMediaId == commonMediaId }
                if (temp == null) {
                    favoriteCartoonList.add(item)
                }
            }
            TYPE_MUSIC -> {
                val temp = favoriteMusicList.firstOrNull { it.commonMediaId == commonMediaId }
                if (temp == null) {
                    favoriteMusicList.add(item)
                }
            }
        }
    }

    /**
     * Removes the first entry with a matching id, and an absent id does nothing. A list loaded
     * with duplicate ids keeps the later copies.
     */
    fun delFavoriteSuccess(type: String, commonMediaId: String) {
        when (type) {
            TYPE_VIDEO -> {
                val temp = favoriteVideoList.firstOrNull { it.commonMediaId == commonMediaId }
                temp?.let {
                    favoriteVideoList.remove(it)
                }
            }
            TYPE_CARTOON -> {
                val temp = favoriteCartoonList.firstOrNull { it.commonMediaId == commonMediaId }
                temp?.let {
                    favoriteCartoonList.remove(it)
                }
            }
            TYPE_MUSIC -> {
                val temp = favoriteMusicList.firstOrNull { it.commonMediaId == commonMediaId }
                temp?.let {
                    favoriteMusicList.remove(it)
                }
            }
        }
    }

    /**
     * Clear then addAll replaces the contents but keeps the same list instance, so held references
     * see the new data. Unlike addFavoriteSuccess, this path does not drop duplicate ids.
     */
    fun getFavoriteListSuccess(type: String, datas: List<TioFavoriteItem>) {
        when (type) {
            TYPE_VIDEO -> {
                favoriteVideoList.clear()
                favoriteVideoList.addAll(datas)
            }
            TYPE_CARTOON -> {
                favoriteCartoonList.clear()
                favoriteCartoonList.addAll(datas)
            }
            TYPE_MUSIC -> {
                favoriteMusicList.clear()
                favoriteMusicList.addAll(datas)
            }
        }
    }

    /**
     * Does a linear scan that stops at the first entry whose id matches.
     */
    fun isFavorite(type: String, commonMediaId: String) : Boolean {
        var isFavorite = false
        when (type) {
            TYPE_VIDEO -> {
                if (favoriteVideoList.firstOrNull { it.commonMediaId == commonMediaId } != null) {
                    isFavorite = true
                }
            }
            TYPE_CARTOON -> {
                if (favoriteCartoonList.firstOrNull { it.commonMediaId == commonMediaId } != null) {
                    isFavorite = true
                }
            }
            TYPE_MUSIC -> {
                if (favoriteMusicList.firstOrNull { it.commonMediaId == commonMediaId } != null) {
                    isFavorite = true
                }
            }
        }

        return isFavorite

    }
}
