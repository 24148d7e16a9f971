/*
 * Groups access credentials, session token, endpoint, bucket and expiration; every field defaults
 * to empty.
 */
package com.cylebex.enlighten.bean

data class OssTokenBean(
    var accessKeyId: String = "",
    var accessKeySecret: String = "",
    var stsToken: String = "",
    var endpoint: String = "",
    var bucket: String = "",
    var domainName: String = "",
    var expiration: String = ""
)
