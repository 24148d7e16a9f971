/*
 * Reports a recently played resource and fetches music lists for the pc search-music screen
 * through the default API. The report is sent as a JSON body built from its arguments, while the
 * list calls pass their arguments as API parameters. All results are composed with
 * RxUtils.io_main().
 */
package com.cylebex.enlighten.mvp.model

import android.text.TextUtils
import com.google.gson.JsonObject
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.mvp.contract.PcPlayHistoryReportContract
import com.cylebex.enlighten.util.toRequestBody
import javax.inject.Inject
import rx.Observable

/**
 * PC-搜索音乐 最近播放的汇报
 */
class PcPlayHistoryReportModel @Inject constructor() : PcPlayHistoryReportContract.Model {

    override fun reportPlayHistory(type: String, lessonId: String?, resourceId: String): Observable<BaseResponse<String>> {
        val paramJson = JsonObject()
        paramJson.addProperty("type", type)
        // lessonId is added only when it is non-empty and type is not "pcCourse".
        // TextUtils.isEmpty treats null as empty, so a null id is never added. For type "pcCourse"
        // with lessonId "7", the body holds only type and resourceId.
        if (!TextUtils.isEmpty(lessonId) && type != "pcCourse") {
            paramJson.addProperty("lessonId", lessonId)
        }
        paramJson.addProperty("resourceId", resourceId)
        val requestBody = paramJson.toString().toRequestBody()

        return RetrofitUtils.getDefaultApi()
                .reportPlayHistory(requestBody)
                .compose(RxUtils.io_main())
    }

    override fun getPcMusicList(type: String, age: Int?, themeId: String): Observable<BaseResponse<List<Content>>> {
        // A null age is sent as an empty string, and age 6 is sent as "6".
        return RetrofitUtils.getDefaultApi()
                .getPcMusicList(
                        type,
                        age?.toString() ?: "",
                        themeId)
                .compose(RxUtils.io_main())
    }

    override fun getPcCourseMusicList(id: String?, categoryId: String?, cardId: String?): Observable<BaseResponse<List<Content>>> {
        return RetrofitUtils.getDefaultApi()
                .getPcCourseMusicList(
                        id, categoryId, cardId)
                .compose(RxUtils.io_main())
    }
}
