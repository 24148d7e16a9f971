/*
 * Fetches the gallery music sections and flattens them into one heterogeneous item list for the
 * view. Each section becomes a header, its album covers, blank covers padding the last row to
 * three, and a footer. A single spacer item closes the list.
 */
package com.cylebex.enlighten.mvp.presenter

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.bean.earlycore.AlbumFooter
import com.cylebex.enlighten.bean.earlycore.MusicAlbumCover
import com.cylebex.enlighten.bean.earlycore.MusicAlbumHeader
import com.cylebex.enlighten.bean.earlycore.PreparationMusicResp
import com.cylebex.enlighten.itemview.HolderItem
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.mvp.contract.PreparationMusicGalleryContract
import com.cylebex.enlighten.mvp.model.PreparationMusicGalleryModel
import rx.Subscription

class PreparationMusicGalleryPresenter : PreparationMusicGalleryContract.Presenter {

    private var view: PreparationMusicGalleryContract.View? = null

    private val model  = PreparationMusicGalleryModel()


    override fun getGalleryMusic(): Subscription {
        return model.getGalleryMusic().subscribe(object : CommonObserver<BaseResponse<List<PreparationMusicResp>>>(){
            override fun onSuccess(t: BaseResponse<List<PreparationMusicResp>>?) {
                view?.dealMusicInfo(buildGalleryItems(t?.data))
            }

            override fun onFail(errorMsg: ApiException?) {
                errorMsg?.let {
                    view?.showError(it.msg, it.code)
                }
            }
        })
    }

    override fun attachView(view: PreparationMusicGalleryContract.View?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    /**
     * Sections whose album is null or empty are skipped entirely, header included. A null or empty
     * input yields only the trailing spacer.
     */
    private fun buildGalleryItems(data: List<PreparationMusicResp>?) : List<Any> {
        val list = mutableListOf<Any>()
        data?.forEach {
            it.album?.let {album ->
                if (album.isNotEmpty()){
                    list.add(MusicAlbumHeader(it.mainTitle, it.subtitle, it.bkPicture, it.bkColor))
                    list.addAll(album)
                    // Example: 7 covers give fill 1 and fillSize 2, so two blanks are added and
                    // the section has 9 cells. 6 covers give fillSize 3, which the check below
                    // treats as no padding.
                    val fill = album.size % 3
                    val fillSize = 3 - fill
                    if(fillSize < 3){
                        for (i in 0 until fillSize){
                            list.add(MusicAlbumCover("","","","",null))  //填充对象
                        }
                    }
                    list.add(AlbumFooter())
                }

            }
        }
        // This is appended unconditionally as the last item, with a height converted from 16dp to
        // pixels.
        list.add(HolderItem(0, ScreenUtils.dp2px(16f)))
        return list
    }
}
