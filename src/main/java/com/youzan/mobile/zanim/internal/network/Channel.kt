package com.youzan.mobile.zanim.internal.network

import android.net.TrafficStats
import android.os.Build
import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okio.BufferedSink
import okio.BufferedSource
import okio.Okio

class Channel : StreamWorker.StreamListener, Closeable {

    private lateinit var rawSocket: Socket
    private var sink: BufferedSink? = null
    private var source: BufferedSource? = null

    private var listener: OnConnectStateChangedListener? = null

    private lateinit var stream: StreamWorker

    private var connected = false

    private val executor: ExecutorService
            = Executors.newSingleThreadExecutor()

    private val parsers = CopyOnWriteArrayList<Parser>()

    val isConnected: Boolean
            get() = connected

    fun setOnConnectionStateChangedListener(listener: OnConnectStateChangedListener) {
        this.listener = listener
    }

    @Throws(IOException::class)
    fun connect(address: String, port: Int) {
        if (connected) {
            return
        }
        try {
            rawSocket = Socket()
            if (Build.VERSION.SDK_INT >= 14) {
                TrafficStats.tagSocket(rawSocket)
            }
            rawSocket.connect(InetSocketAddress(address, port), 5000)
            sink = Okio.buffer(Okio.sink(rawSocket))
            source = Okio.buffer(Okio.source(rawSocket))
            connected = true
            Log.d(TAG, "Connect Success")
            listener?.onStateChanged(1)
            stream = StreamWorker(source!!, parsers, this)
            executor.submit(stream)
        } catch (e: IOException) {
            Log.e(TAG, "Connect Occured IOException", e)
            sink.closeQuietly()
            source.closeQuietly()
            listener?.onStateChanged(2)
        } catch (e: SecurityException) {
            Log.e(TAG, "Connect Occured SecurityException", e)
            sink.closeQuietly()
            source.closeQuietly()
            listener?.onStateChanged(2)
        } finally {
            if (Build.VERSION.SDK_INT >= 14) {
                TrafficStats.untagSocket(rawSocket)
            }
        }
    }

    fun write(data: ByteArray) {
        if (!connected) {
            return
        }
        try {
            sink?.write(data)
            sink?.flush()
        } catch (e: IOException) {
            Log.e(TAG, "IOException", e)
            listener?.onStateChanged(2)
        }
    }

    override fun streamClosed(e: IOException) {
        Log.e(TAG, "IOException", e)
        connected = false
        sink.closeQuietly()
        rawSocket.closeQuietly()
        listener?.onStateChanged(2)
    }

    override fun close() {
        if (!connected) {
            return
        }
        connected = false
        stream.run { quit() }
        sink.closeQuietly()
        rawSocket.closeQuietly()
    }

    fun addParser(parser: Parser) {
        parsers.add(parser)
    }

    fun removeParser(parser: Parser) {
        parsers.remove(parser)
    }

    companion object {

        val TAG: String = "Channel"

    }

}
