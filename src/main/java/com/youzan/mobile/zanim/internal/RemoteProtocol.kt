/*
 * Holds the integer and string constants the IM layer shares: request type codes, server notice
 * names, message status and error codes, message type names and field keys. Everything sits in
 * singleton objects, so nothing needs setting up before use. StatusMapper is the only part with
 * behaviour. It turns a status or error code into a readable Chinese message, or null when the
 * code has no entry.
 */
package com.youzan.mobile.zanim.internal

import android.util.SparseArray

internal object RemoteProtocol {

    val IM_VERSION: Int = 8
    /**
     * The three durations share the 1000 multiplier: this one is 10000, the timer task limit is
     * 15000 and the sleep step is 5000. The timer task limit is therefore the longest of the
     * three.
     */
    val IM_SERVICE_TIMEOUT: Int = 10 * 1000
    val TIMER_TASK_TIMEOUT: Int = 15 * 1000
    val TIMER_SLEEP_STAMPS: Int = 5 * 1000

    val IM_ANDROID: String = "android"
    val IM_TOKEN: String = "token"
    val IM_ENDPOINT: String = "endpoint"

    /**
     *  请求类型相关常量.
     */
    const val REQ_TYPE_WEB_CONNECT: Int = 0  //  连接成功!
    const val REQ_TYPE_HEARTBEAT: Int = 1  //  心跳!
    const val REQ_TYPE_GET_HISTORY_MESSAGE: Int = 2  //  获取历史消息!
    const val REQ_TYPE_GET_CONVERSATION_LIST: Int = 3  //  获取会话列表!
    const val REQ_TYPE_SEND_MESSAGE: Int = 4  //  发送消息!
    const val REQ_TYPE_MESSAGE_MAKEUP: Int = 5  //  与客户消息对齐!
    const val REQ_TYPE_CLOSE_SIGNAL: Int = 6
    const val REQ_TYPE_AUTH: Int = 7  //  鉴权请求!
    const val REQ_TYPE_TIMEOUT: Int = 8  // 请求超时!

    const val REQ_TYPE_OFFLINE: Int = 9  // 商家退出客户端调用!

    const val REQ_TYPE_REGISTER_PROCESS: Int = 10 // 注册进程!

    const val REQ_TYPE_RECEIVER_MSG: Int = 11 // 常用消息!

    const val REQ_TYPE_GET_UNREAD_NUM: Int = 12 // 获取未读消息!

    const val REQ_TYPE_GET_CONVERSATIONID: Int = 13

    const val REQ_TYPE_CLEAR_UNREAD: Int = 14  // 清除未读消息!

    const val REQ_TYPE_CUSTOMER: Int = 15
    /**
     * Request codes are matched by exact value, and the set has gaps (16, 17, 24, 26 and others
     * are not defined). Never derive a code by arithmetic or treat the range as dense.
     */
    const val REQ_TYPE_GET_RECEPTION: Int = 18
    const val REQ_TYPE_DELETE_CONVERSATION: Int = 19
    const val REQ_TYPE_GET_NEXT_RECEIVER: Int = 20
    const val REQ_TYPE_QUIT_RECEIVE: Int = 21
    const val REQ_TYPE_RECEIVE_CUSTOM: Int = 22
    const val REQ_TYPE_GET_RECEIVE_CUSTOM_LIST: Int = 23
    const val REQ_TYPE_SET_MAX_RECEIVE_COUNT: Int = 25
    const val REQ_TYPE_INIT_RECEIVE_WHEN_LOGIN: Int = 28
    const val REQ_TYPE_GET_HISTORY_RECEIVE_LIST: Int = 33
    const val REQ_TYPE_FETCH_RECEPTION_LIST: Int = 34
    const val REQ_TYPE_SET_WEB_OFFLINE: Int = 35
    const val REQ_TYPE_GET_UNREAD_NUM_AND_LAST_MSGID: Int = 41
    const val INVITE_ADMIN: Int = 44
    const val REQ_TYPE_RECEPTION_STATUS: Int = 47
    const val REQ_TYPE_SET_ONLINE_STATUS: Int = 48
    const val REQ_TYPE_TRANSFER_CUSTOMER: Int = 49
    const val REQ_TYPE_BATCH_KICK_CUSTOMER: Int = 59

    /**
     *  服务器与客户端通知类消息类型.
     */
    @JvmStatic
    val NOTICE_TYPE_ADD_WAITING: String = "waitingAdded" //  等待队列增加!

    @JvmStatic
    val NOTICE_TYPE_REDUCE_WAITING: String = "waitingReduced" //  等待队列减少!

    @JvmStatic
    val NOTICE_TYPE_ADMIN_LEAVE: String = "quitReception" // 退出接待!

    @JvmStatic
    val NOTICE_TYPE_ADMIN_INVITE: String = "entertain" // 邀请接待!

    @JvmStatic
    val NOTICE_TYPE_ONLINE_STATUS_CHANGED: String = "onlineStatusChanged"

    @JvmStatic
    val NOTICE_TYPE_MAX_RECEIVED_CHANGED: String = "maxReceiveChanged" // 在线最大接待数量变化!

    @JvmStatic
    val NOTICE_TYPE_TRANSFER_CUSTOMER: String = "transfer" // 转接客户!

    @JvmStatic
    val NOTICE_TYPE_CLEAR_UNREAD: String = "cleanUnread" //  清空未读消息!

    /**
     *  消息状态相关常量!
     */
    internal object StatusCode {
        /**
         * Local send states are -1, -2 and 1. IM_SEND_SUCCESS shares 1 with
         * SERVER_CODE_REQUEST_FAIL, so a code means different things depending on where it came
         * from, and StatusMapper.map(1) gives the server failure text.
         */
        val IM_SENDING: Int = -1
        val IM_SEND_FAILURE: Int = -2
        val IM_SEND_SUCCESS: Int = 1

        /**
         * Server result codes run from 0 to 4. Success is 0 and has no message in StatusMapper.
         */
        val SERVER_CODE_REQUEST_SUCCESS: Int = 0
        val SERVER_CODE_REQUEST_FAIL: Int = 1
        val SERVER_CODE_PARAM_ERROR: Int = 2
        val SERVER_CODE_REQUEST_TIMEOUT: Int = 3
        val SERVER_CODE_USER_STATUS_ERROR: Int = 4

        /**
         * Local error codes sit at 2001 to 2006, 2101 to 2102 and 2901, well above the server
         * codes, so the two groups never collide.
         */
        val CODE_NETWORK_DISCONNECT: Int = 2001
        val CODE_REQUEST_TIMEOUT: Int = 2002
        val CODE_PARAM_ERROR: Int = 2003
        val CODE_JSON_DECODE_ERROR: Int = 2004
        val CODE_BODY_IS_NULL: Int = 2005
        val CODE_SOCKET_DISCONNECT: Int = 2006
        val CODE_IO_EXCEPTION: Int = 2101
        val CODE_FILEUPLOAD_NOFILE: Int = 2102

        val CODE_SOCKET_FAIL: Int = 2901

        val MINIPROGRAM_SEND_LIMIT: Int = 8
    }

    /**
     *  消息类型相关常量!
     */
    internal object MsgType {
        val IMAGE: String = "image"
        val VOICE: String = "voice"
        val TEXT: String = "text"
    }

    /**
     *  与消息相关字段积相关常量!
     */
    internal object Param {
        val IM_CONVERSATION_ID: String = "conversation_id"
        val IM_MSG_ID: String = "msg_id"
        val IM_MSG_REQ_ID: String = "msg_req_id"
        val IM_MSG_TYPE: String = "msg_type"
        val IM_MSG_SOURCE: String = "source"
        val IM_IS_SELF: String = "is_self"
        val IM_CREATE_TIME: String = "create_time"
        val IM_OPERATE_TIME: String = "operate_time"
        val IM_SENDER_ID: String = "sender_id"
        val IM_SENDER_NICKNAME: String = "sender_nickname"
        val IM_SENDER_AVATAR: String = "sender_avatar"
        val IM_CONTENT: String = "content"
    }

    internal object StatusMapper {
        /**
         * An int-keyed SparseArray, filled once when StatusMapper is first accessed; nothing in
         * the shown code writes to it after that.
         */
        private val statusMessages: SparseArray<String> =
            SparseArray<String>().apply {
                put(StatusCode.SERVER_CODE_REQUEST_FAIL, "请求失败！")
                put(StatusCode.SERVER_CODE_PARAM_ERROR, "入参错误！")
                put(StatusCode.SERVER_CODE_REQUEST_TIMEOUT, "请求超时！")
                put(StatusCode.SERVER_CODE_USER_STATUS_ERROR, "用户状态丢失！")
                put(StatusCode.CODE_NETWORK_DISCONNECT, "网络断开！")
                put(StatusCode.CODE_REQUEST_TIMEOUT, "本地请求超时！")
                put(StatusCode.CODE_PARAM_ERROR, "本地入参错误！")
                put(StatusCode.CODE_JSON_DECODE_ERROR, "JSON解析错误！")
                put(StatusCode.CODE_BODY_IS_NULL, "返回数据为空！")
                put(StatusCode.CODE_IO_EXCEPTION, "读写IO异常！")
                put(StatusCode.CODE_SOCKET_FAIL, "Socket连接失败！")
                put(StatusCode.CODE_SOCKET_DISCONNECT, "Socket连接被断开!")
                put(StatusCode.CODE_FILEUPLOAD_NOFILE, "文件上传时，文件为空!")
            }

        /**
         * A direct lookup. Codes with no entry, such as IM_SENDING (-1),
         * SERVER_CODE_REQUEST_SUCCESS (0) or MINIPROGRAM_SEND_LIMIT (8), return null, so callers
         * need their own fallback text.
         */
        fun map(status: Int): String? {
            return statusMessages.get(status)
        }
    }

}
