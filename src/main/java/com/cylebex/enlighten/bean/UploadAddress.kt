/*
 * Holds three non-null strings that default to empty, never null.
 */
package com.cylebex.enlighten.bean

data class UploadAddress(
        var Bucket: String = "",
        var Endpoint: String = "",
        var FileName: String = ""
)
