/*
 * Builds OkHttp JSON request bodies with a UTF-8 JSON media type: strings are sent as they are,
 * key lists become a {"keys": [...]} object, and ArrayMaps become flat JSON objects, and every
 * builder ends in String.toRequestBody.
 */
package com.cylebex.enlighten.util

import android.util.ArrayMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 请求体工具类
 */

fun getMediaType() = MediaType.parse("application/json; charset=utf-8")

fun String.toRequestBody(): RequestBody {
    return RequestBody.create(getMediaType(), this)
}

/**
 * 单个key生成banners请求体
 */
fun String.toBannersRequestBody(): RequestBody = arrayListOf(this).toBannersRequestBody()


/**
 * 多个key生成banners请求体
 */
fun List<String>.toBannersRequestBody(): RequestBody {
    val jsonObject = JsonObject()
    val jsonArray = JsonArray()
    // Keys keep their list order; an empty list yields {"keys":[]}.
    forEach { jsonArray.add(it) }
    jsonObject.add("keys", jsonArray)
    return jsonObject.toString().toRequestBody()
}


/**
 * Map<String,Any>转成content类型RequestBody
 */
fun ArrayMap<String, Any>.toRequestBody(): RequestBody {
    var jsonObject = JsonObject()
    // Only String, Int, Boolean and Long values are written; values of any other type, including
    // null, are left out of the JSON.
    this.mapKeys {
        val any = it.value
        when (any) {
            is String -> jsonObject.addProperty(it.key, it.value.toString())
            is Int -> jsonObject.addProperty(it.key, any)
            is Boolean -> jsonObject.addProperty(it.key, any)
            is Long -> jsonObject.addProperty(it.key, any)
        }
    }
    return jsonObject.toString().toRequestBody()
}
