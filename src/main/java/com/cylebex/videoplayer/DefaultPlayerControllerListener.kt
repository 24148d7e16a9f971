/*
 * Declares no members, so every OnPlayerControlListener member must already have a default body.
 */
package com.cylebex.videoplayer

open class DefaultPlayerControllerListener : OnPlayerControlListener
