/*
 * Mutable holder of request and video ids plus upload address and auth objects.
 */
package com.cylebex.enlighten.bean

/**
 * Each default builds a fresh UploadAddress and UploadAuth per instance.
 */
data class STSBean(
        var RequestId: String = "",
        var UploadAddress: UploadAddress = UploadAddress(),
        var UploadAuth: UploadAuth = UploadAuth(),
        var VideoId: String = ""
)
