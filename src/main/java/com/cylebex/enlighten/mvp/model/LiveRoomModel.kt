/*
 * Wraps the live room's network calls: star and real-time counters, room sig details, products,
 * saving chat and reserving a live. Each method builds one request from its arguments, sends it
 * through RetrofitUtils.getDefaultApi() and composes the result with RxUtils.io_main(). Read calls
 * pass the stream name as a plain argument. Write calls first serialize a Gson JsonObject or a
 * key/value pair array into a request body. No fields are kept, so calls can run in any order.
 */
package com.cylebex.enlighten.mvp.model

import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.live.LiveRealCounter
import com.cylebex.enlighten.bean.live.LiveRoomGood
import com.cylebex.enlighten.bean.live.LiveRoomSigDetail
import com.cylebex.enlighten.mvp.contract.LiveRoomContract
import com.cylebex.enlighten.util.toRequestBody

import javax.inject.Inject

import rx.Observable

class LiveRoomModel @Inject constructor() : LiveRoomContract.Model {
    override fun getLiveStarCount(streamName: String): Observable<BaseResponse<LiveRealCounter>> {
        return RetrofitUtils.getDefaultApi().getLiveStarCount(streamName)
                .compose(RxUtils.io_main())
    }

    /**
     * The count goes out as a JSON number, not a string: streamName "live1" with count 12 becomes
     * {"streamName":"live1","count":12}. The reply is parsed as a LiveRealCounter, the same type
     * both counter reads return.
     */
    override fun updateStarCount(streamName: String, count: Long): Observable<BaseResponse<LiveRealCounter>> {
        return RetrofitUtils.getDefaultApi().updateLiveStarCount(JsonObject().apply {
            addProperty("streamName",streamName)
            addProperty("count",count)
        }.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }

    override fun getRoomSig(streamName: String): Observable<BaseResponse<LiveRoomSigDetail>> {
        return RetrofitUtils.getDefaultApi()
                .getRoomSig(streamName)
                .compose(RxUtils.io_main())
    }


    override fun getLiveProducts(streamName: String): Observable<BaseResponse<List<LiveRoomGood>>> {
        return RetrofitUtils.getDefaultApi()
                .getLiveProducts(streamName)
                .compose(RxUtils.io_main())
    }

    /**
     * Calls the real-counter endpoint rather than the star-count one, though both replies are
     * LiveRealCounter.
     */
    override fun getLiveHotCounter(streamName: String): Observable<BaseResponse<LiveRealCounter>> {
        return RetrofitUtils.getDefaultApi()
                .getLiveRealCounter(streamName)
                .compose(RxUtils.io_main())

    }

    /**
     * All four values go out as JSON strings under the keys shown. The chat is keyed by liveId,
     * while the other calls here take a stream name.
     */
    override fun saveLiveChat(liveId: String, nickName: String, avatar: String, content: String): Observable<BaseResponse<String>> {
        return RetrofitUtils.getDefaultApi()
                .saveLiveChat(JsonObject().apply {
                    addProperty("liveId", liveId)
                    addProperty("nickName", nickName)
                    addProperty("avatar", avatar)
                    addProperty("content", content)
                }.toString().toRequestBody())
                .compose(RxUtils.io_main())
    }

    /**
     * Builds the body from an array of key/value pairs through the pair-array toRequestBody
     * overload, not from a JsonObject. Only the stream name is sent.
     */
    override fun reserveLive(streamName: String): Observable<BaseResponse<String>> {
        return RetrofitUtils.getDefaultApi()
                .reserveLive(
                        arrayOf(
                                "streamName" to streamName
                        ).toRequestBody()
                )
                .compose(RxUtils.io_main())
    }


}
