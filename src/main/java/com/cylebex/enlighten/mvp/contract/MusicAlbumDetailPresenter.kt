/*
 * Runs the album-detail requests through a lazily built MusicAlbumDetailModel and forwards each
 * result to the attached View. Music, story and children-home results are rewritten first: each
 * item's isLock is recomputed from its position, so only the leading items stay open. Favorites
 * pass through unchanged. Once detachView runs, results are dropped.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.gallery.Album
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.gallery.ChildrenHomeBean
import com.cylebex.enlighten.mvp.base.CommonObserver
import rx.Subscription

class MusicAlbumDetailPresenter : MusicAlbumDetailContract.Presenter {

    /**
     * JvmName renames the getter generated for this delegated property, so it does not clash on
     * the JVM with the public getModel() below. The lazy block builds the model on first use.
     */
    @get:JvmName("lazyModel") private val model: MusicAlbumDetailModel by lazy {
        MusicAlbumDetailModel()
    }
    private var view: MusicAlbumDetailContract.View? = null

    fun getModel(): MusicAlbumDetailModel {
        return model
    }

    override fun attachView(view: MusicAlbumDetailContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getMusicAlbumListById(id: String, showType: Int?): Subscription {
        return getModel().getMusicAlbumListById(id)
                .subscribe(object : CommonObserver<BaseResponse<Album>>() {
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(t: BaseResponse<Album>?) {
                        // An item with showType 3 stays open at indices 0 to 9, and any other item
                        // at indices 0 and 1. In a 12-item list where every item has showType 3,
                        // only indices 10 and 11 get isLock true. A null response, data or album
                        // list skips the loop.
                        t?.data?.album?.forEachIndexed { index, albumItem ->
                            if (albumItem.showType == 3) {
                                albumItem.isLock = index >= 10
                            } else {
                                albumItem.isLock = index >= 2
                            }
                        }

                        view?.getMusicAlbumListByIdSuccess(id, t?.data, showType)
                    }
                })
    }

    override fun getStoryAlbumListById(id: String): Subscription {
        return getModel().getStoryAlbumListById(id)
                .subscribe(object : CommonObserver<BaseResponse<Album>>() {
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(t: BaseResponse<Album>?) {
                        // Story items always use the cutoff of 2, so in a five-item album indices
                        // 2, 3 and 4 are locked.
                        t?.data?.album?.forEachIndexed { index, albumItem ->
                            albumItem.isLock = index >= 2
                        }
                        view?.getStoryAlbumListByIdSuccess(id, t?.data)
                    }
                })
    }

    override fun getChildrenHome(): Subscription {
        return getModel().getChildrenHome()
                .subscribe(object : CommonObserver<BaseResponse<ChildrenHomeBean>>() {
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(t: BaseResponse<ChildrenHomeBean>?) {
                        //列表的权限要覆盖掉
                        t?.data?.albums?.forEach { categoryInfo ->
                            categoryInfo.album?.forEachIndexed { index, albumItem ->
                                if (categoryInfo.albumType == "EN") {
                                    albumItem.isLock = index >= 10
                                } else {
                                    albumItem.isLock = index >= 2
                                }
                            }
                        }
                        view?.getChildrenHomeSuccess(t?.data)
                    }
                })
    }

    override fun getFavoriteMusicList(): Subscription {
        return getModel().getFavoriteMusicList()
                .subscribe(object : CommonObserver<BaseResponse<*>>() {
                    override fun onFail(errorMsg: ApiException?) {
                    }

                    override fun onSuccess(t: BaseResponse<*>?) {
                        // data arrives as Any? through the star-projected response and is cast to
                        // the list type. A null response or null data reaches the view as null.
                        view?.getFavoriteAlbumListSuccess(t?.data as List<AlbumItem>?)
                    }
                })
    }
}
