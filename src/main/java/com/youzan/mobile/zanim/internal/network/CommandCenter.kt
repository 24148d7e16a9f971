package com.youzan.mobile.zanim.internal.network

import android.util.Log
import com.youzan.mobile.zanim.internal.commands.Command
import com.youzan.mobile.zanim.internal.commands.ConnectCommand
import com.youzan.mobile.zanim.internal.commands.StringCommand
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class CommandCenter {

    private lateinit var commands: LinkedBlockingQueue<Command>

    private var opened = false

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val channel = Channel()

    val isConnected: Boolean
        get() = channel.isConnected

    private fun closeChannel() {
        channel.close()
    }

    fun offer(command: Command) {
        commands.offer(command)
    }

    fun close() {
        if (!opened) {
            return
        }
        opened = false
        offer(Command(2))
    }

    fun open(address: String, port: Int) {
        if (opened) {
            return
        }
        opened = true
        commands = LinkedBlockingQueue<Command>()
        offer(ConnectCommand(address, port))
        executor.submit(Exec(commands))
    }

    fun setOnConnectStateChangedListener(listener: OnConnectStateChangedListener) {
        channel.setOnConnectionStateChangedListener(listener)
    }

    fun addParser(parser: Parser) {
        channel.addParser(parser)
    }

    fun removeParser(parser: Parser) {
        channel.removeParser(parser)
    }

    inner class Exec(private val queue: LinkedBlockingQueue<Command>)
        : Runnable {

        override fun run() {
            var execute = true
            while (execute) {
                try {
                    val command = queue.take()
                    when (command.type) {
                        0 -> with(command as ConnectCommand) {
                            channel.connect(host, port)
                        }
                        1 -> {
                            val data = (command as StringCommand).data + "\r\n"
                            Log.d(TAG, "write = $data")
                            channel.write(data.toByteArray())
                        }
                        2 -> {
                            closeChannel()
                            execute = false
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error occured", e)
                    execute = false
                }

            }
            queue.clear()
            Log.d(TAG, "command queue exist")
        }

    }

    companion object {

        val TAG: String = "CommandCenter"

    }
}
