/*
 * Builds the network calls behind the music album screen: adding and removing a favorite, and
 * loading an album's track list and the album home. Each method gets the shared default API from
 * RetrofitUtils and composes RxUtils.io_main() onto it. Callers receive an Observable and
 * subscribe to it themselves.
 */
package com.cylebex.enlighten.mvp.contract

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.paywall.TioAlbumItem
import com.cylebex.enlighten.bean.paywall.TioMusicAlbumHome
import com.cylebex.enlighten.util.toRequestBody
import rx.Observable

class TmMusicAlbumModel : TmMusicAlbumContract.Model {
  override fun addFavorite(type: String, namespace: String, commonMediaId: String): Observable<BaseResponse<String>> {
    // The favorite body is a JSON object with type, commonMediaId and namespace keys, turned into
    // a string and then passed through toRequestBody.
    val jsonObject = JsonObject().apply {
      addProperty("type", type)
      addProperty("commonMediaId", commonMediaId)
      addProperty("namespace", namespace)
    }.toString().toRequestBody()
    return RetrofitUtils.getDefaultApi().addTioFavorite(jsonObject).compose(RxUtils.io_main())
  }

  override fun delFavorite(type: String, commonMediaId: String): Observable<BaseResponse<String>> {
    // Removal writes only the type and commonMediaId keys; no namespace is sent.
    val jsonObject = JsonObject().apply {
      addProperty("type", type)
      addProperty("commonMediaId", commonMediaId)
    }.toString().toRequestBody()
    return RetrofitUtils.getDefaultApi().delTioFavorite(jsonObject).compose(RxUtils.io_main())
  }

  override fun getTioAlbumMusicList(
    albumId: String,
    type: String
  ): Observable<BaseResponse<TioAlbumItem>> {
    return RetrofitUtils.getDefaultApi().getTioAlbumListInfo(albumId, type)
      .compose(RxUtils.io_main())
  }

  override fun getTioAlbumMusicHome(): Observable<BaseResponse<TioMusicAlbumHome>> {
    return RetrofitUtils.getDefaultApi().getTioMusicAlbumHomeInfo()
      .compose(RxUtils.io_main())
  }

}
