package com.youzan.mobile.zanim.internal.network

import android.util.Log
import java.io.IOException
import okio.BufferedSource

class StreamWorker(private val source: BufferedSource,
                   private val parsers: List<Parser>,
                   private var listener: StreamWorker.StreamListener?)
    : Runnable {

    private var quitting = false

    override fun run() {
        var process = true
        while (process) {
            try {
                val data = source.readUtf8Line()
                Log.d(TAG, "read = $data")
                if (data != null) {
                    for (parser in parsers) {
                        parser.parse(data)
                    }
                } else {
                    notifyClosed(IOException("Remote Socket Closed"))
                    process = false
                }
            } catch (e: IOException) {
                Log.e(TAG, "IOException", e)
                notifyClosed(e)
                process = false
            }
        }
        source.closeQuietly()
    }

    fun quit() {
        quitting = true
        source.closeQuietly()
    }

    private fun notifyClosed(e: IOException) {
        if (!quitting) {
            Log.e(TAG, "Stream Closed", e)
            listener?.streamClosed(e)
        }
    }

    interface StreamListener {

        fun streamClosed(e: IOException)

    }

    companion object {

        val TAG: String = "StreamWorker"

    }

}
