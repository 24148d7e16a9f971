/*
 * Shows home-screen dialogs one at a time in DialogType order: a background worker walks the types
 * while each dialog's action runs on the main thread. init() marks a type INIT and wakes the
 * worker, which marks it WAIT, posts the action to the main looper and sleeps until finish() marks
 * it FINISH, then advances. One lock guards all state; the worker starts on construction and
 * reset() replaces it.
 */
package com.cylebex.enlighten.util

import android.os.Handler
import android.os.Looper
import kotlin.concurrent.thread

/**
 * 首页弹窗管理类
 */
class HomeDialogManager private constructor() {

    enum class DialogType {
        DLG_PRIVACY, DLG_UPDATE, DLG_NEW_RIGHTS,
        DLG_PAYWALL_EXPIRED, DLG_RELATION_SHIP,
    }

    enum class State { IDLE, INIT, WAIT, FINISH }

    /**
     * One state per DialogType, indexed by ordinal; currentIndex points at the type the worker is
     * handling.
     */
    private val states = Array(DialogType.values().size) { State.IDLE }
    private val actions = HashMap<DialogType, (() -> Unit)>()
    private var currentIndex = 0
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val lock = java.lang.Object()
    private var worker: Thread? = null
    private val tag = "cylebex"

    fun init(type: DialogType, action: () -> Unit) {
        synchronized(lock) {
            // A privacy request rewinds the worker to the first type and is accepted even when its
            // state is not IDLE; any other type registered twice is ignored until reset().
            if (type == DialogType.DLG_PRIVACY) {
                currentIndex = 0
            }
            if (states[type.ordinal] == State.IDLE || type == DialogType.DLG_PRIVACY) {
                println("$tag init: 修改${type} 状态为INIT")
                actions.put(type, action)
                states[type.ordinal] = State.INIT
                lock.notify()
            }
        }
    }

    fun finish(type: DialogType) {
        synchronized(lock) {
            println("$tag finish: type = $type")
            states[type.ordinal] = State.FINISH
            lock.notify()
        }
    }

    fun dialogTypeAt(order: Int): DialogType {
        return DialogType.values()[order]
    }
    /**
     * 开始处理弹窗
     */
    private fun startWorker() {
        worker = thread {
            println("$tag 开始处理弹窗: ")
            try {
                synchronized(lock) {
                    // Example: if DLG_UPDATE is INIT while DLG_PRIVACY is WAIT, the update dialog
                    // is not posted until finish(DLG_PRIVACY) lets the worker advance to index 1.
                    // A type finished before its turn is skipped without running its action.
                    while (currentIndex < states.size) {
                        if (Thread.currentThread().isInterrupted) {
                            break
                        }
                        val state = states[currentIndex]
                        when (state) {
                            State.FINISH -> {
                                currentIndex++
                                if (currentIndex == states.size) {
                                    // After the last type finishes, the loop wraps to the first
                                    // type and sets it IDLE so the worker sleeps; the other types
                                    // stay FINISH and reject later init() calls.
                                    currentIndex = 0
                                    states[currentIndex] = State.IDLE
                                }
                                println("$tag 开启下一个弹窗: ${dialogTypeAt(currentIndex)}")
                            }
                            State.IDLE -> {
                                println("$tag - ${dialogTypeAt(currentIndex)} 当前状态: IDLE，等待弹窗信号")
                                lock.wait()
                            }

                            State.INIT -> {
                                println("$tag - ${dialogTypeAt(currentIndex)} 当前状态: INIT")
                                states[currentIndex] = State.WAIT
                                val postedAction = actions[dialogTypeAt(currentIndex)]
                                mainHandler.post {
                                    postedAction?.invoke()
                                }
                                println("$tag - ${dialogTypeAt(currentIndex)} 当前状态: INIT，等待弹窗关闭")
                                lock.wait()
                            }

                            State.WAIT -> {
                                println("$tag 继续等待弹窗结束通知: ${dialogTypeAt(currentIndex)}")
                                lock.wait()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun reset() {
        // Interrupting makes a waiting old worker's wait() throw, which the catch turns into the
        // thread ending; a running one stops at the isInterrupted check.
        worker?.interrupt()
        synchronized(lock) {
            actions.clear()
            currentIndex = 0
            for (i in states.indices) {
                states[i] = State.IDLE
            }
        }
        startWorker()
    }

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: HomeDialogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            println("cylebex - $this new 了一个manager ")
            HomeDialogManager()
        }

        @JvmStatic
        fun getInstance(): HomeDialogManager = instance
    }

    init {
        startWorker()
    }
}
