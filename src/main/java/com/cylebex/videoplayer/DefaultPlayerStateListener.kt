/*
 * Declares no members, so every OnPlayerStateListener member must already have a default body.
 */
package com.cylebex.videoplayer

open class DefaultPlayerStateListener : OnPlayerStateListener
