/*
 * Hides the controller when run, holding it only weakly so a queued runnable does not keep the
 * controller reachable.
 */
package com.cylebex.videoplayer.controller

import java.lang.ref.WeakReference

class HideControllerViewRunnable(controller: IController) : Runnable {
    private var mWeakReference: WeakReference<IController>? = null

    init {
        mWeakReference = WeakReference(controller)
    }

    override fun run() {
        mWeakReference?.get()?.hide()
    }
}
