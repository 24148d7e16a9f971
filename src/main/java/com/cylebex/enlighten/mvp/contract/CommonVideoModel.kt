/*
 * Builds each Model request on the shared default Retrofit API and applies RxUtils.io_main() to
 * every returned Observable. Reads pass their string argument straight through. Writes first build
 * a Gson JsonObject, serialize it with toString(), and wrap it through the toRequestBody
 * extension. Nothing runs here: each method only assembles the Observable chain, and the caller's
 * subscription drives the request.
 */
package com.cylebex.enlighten.mvp.contract

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.paywall.TioDetailInfo
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import com.cylebex.enlighten.util.toRequestBody
import com.cylebex.videoplayer.PlayerModel
import rx.Observable

class CommonVideoModel : CommonVideoContract.Model {


    /**
     * ids goes to getCommonMediaInfo unchanged, so any joining or formatting of several ids must
     * be done by the caller.
     */
    override fun getCommonMedia(ids: String): Observable<BaseResponse<List<PlayerModel>>> {
        return RetrofitUtils.getDefaultApi()
                .getCommonMediaInfo(ids)
                .compose(RxUtils.io_main())
    }

    override fun getFavoriteList(type: String): Observable<BaseResponse<List<TioFavoriteItem>>> {
        return RetrofitUtils.getDefaultApi()
                .getTioFavoriteList(type)
                .compose(RxUtils.io_main())
    }

    override fun getTioDetail(type: String): Observable<BaseResponse<TioDetailInfo>> {
        return RetrofitUtils.getDefaultApi()
                .getTioDetail(type)
                .compose(RxUtils.io_main())
    }

    /**
     * The parameter is named namespace here but nameSpace in the interface. Kotlin resolves named
     * arguments by the declared type of the receiver, so callers holding a
     * CommonVideoContract.Model must write nameSpace.
     */
    override fun addFavorite(type: String, namespace: String, commonMediaId: String): Observable<BaseResponse<String>> {
        // Gson's JsonObject keeps insertion order, so type "1", id "42" and namespace "n"
        // serialize as {"type":"1","commonMediaId":"42","namespace":"n"}.
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", type)
        jsonObject.addProperty("commonMediaId", commonMediaId)
        jsonObject.addProperty("namespace", namespace)
        val body = jsonObject.toString().toRequestBody()
        return RetrofitUtils.getDefaultApi()
                .addTioFavorite(body)
                .compose(RxUtils.io_main())
    }

    /**
     * Same body as addFavorite without namespace. A favorite is removed by type and commonMediaId
     * alone.
     */
    override fun delFavorite(type: String, commonMediaId: String): Observable<BaseResponse<String>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", type)
        jsonObject.addProperty("commonMediaId", commonMediaId)
        val body = jsonObject.toString().toRequestBody()
        return RetrofitUtils.getDefaultApi()
                .delTioFavorite(body)
                .compose(RxUtils.io_main())
    }

    /**
     * Both ids go in the JSON body as strings, for example {"lessonId":"7","resourceId":"9"}.
     */
    override fun reportPlayHistory(lessonId: String, resourceId: String): Observable<BaseResponse<String>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("lessonId", lessonId)
        jsonObject.addProperty("resourceId", resourceId)
        val body = jsonObject.toString().toRequestBody()
        return RetrofitUtils.getDefaultApi().reportTioPlayHistory(body).compose(RxUtils.io_main())
    }
}
