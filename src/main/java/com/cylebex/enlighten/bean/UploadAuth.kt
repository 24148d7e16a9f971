/*
 * Carries six non-null string fields, each empty by default, so unset values read as empty
 * strings.
 */
package com.cylebex.enlighten.bean

data class UploadAuth(var AccessKeyId: String = "",
                      var AccessKeySecret: String = "",
                      var Expiration: String = "",
                      var ExpireUTCTime: String = "",
                      var Region: String = "",
                      var SecurityToken: String = "")
