/*
 * Holds share text fields, a file list and an invite QR code string.
 */
package com.cylebex.enlighten.bean

/**
 * Every field defaults to empty, so an instance can be built with no arguments.
 */
data class ReadingShareContent(
        var inviteMan:String="",
        var boldDes:String="",
        var normalDes:String="",
        var frameDes:String="",
        var bottomShareTitle:String="",
        var bottomShareDes:String="",
        var wxTitle:String="",
        var wxSubtitle:String="",
        var avatarDesc:String="",
        var fileList:List<String> = emptyList(),
        var inviteQrCode:String= ""
)
