/*
 * Opens a TCP connection for an FtpConnection and, once it is up, starts the receive, login and
 * timeout coroutines on the connection's scope. connectSocketByHost launches the task, and run
 * makes up to three attempts. Each new socket and both of its streams are stored on the connection
 * before startTasks runs. If every attempt fails, the handler gets onPrepared(-1).
 */
package com.velrovo.ebocode.device.files.viewModel

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Connects the socket in the connection's scope and starts the FTP loops (ConnectSocketTask). */
fun FtpConnection.connectSocketByHost(host: String, port: Int, password: ShortArray) {
    // run receives the launched coroutine's scope, so cancelling the connection's scope ends the
    // retry loop.
    scope.launch { ConnectSocketTask(this@connectSocketByHost, host, port, password).run(this) }
}

class ConnectSocketTask(
    private val connection: FtpConnection,
    private val host: String,
    private val port: Int,
    private val password: ShortArray
) {
    suspend fun run(scope: CoroutineScope) {
        var retries = 0
        val maxRetries = 3
        val retryDelay = 5000L

        while (retries < maxRetries) {
            // Cancellation is checked only between attempts, though delay also throws if the scope
            // is cancelled while it waits.
            if (!scope.isActive) return
            // The wait comes before every attempt, including the first, so three failed attempts
            // take up to about 30 seconds: 5 s of delay plus up to 5 s of connect timeout, three
            // times.
            delay(retryDelay)

            val socket = Socket()
            // The socket is stored before connecting so the catch block can close it through
            // connection.socket.
            connection.socket = socket
            try {
                socket.connect(InetSocketAddress(host, port), 5000)
                connection.outputStream = connection.socket?.getOutputStream()
                connection.inputStream = connection.socket?.getInputStream()
                // The tasks start only after connect and both stream lookups succeed.
                startTasks()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                // If closing fails, the error is logged and the attempt still counts.
                try {
                    val socket2 = connection.socket
                    socket2?.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                retries++
            }
        }

        // every attempt failed
        connection.handler?.onPrepared(-1)
    }

    private fun startTasks() {
        val scope = connection.scope
        // The three coroutines are launched on connection.scope, not on the caller's scope, so
        // they keep running after run returns.
        scope.launch(Dispatchers.IO) { FtpReceiveLoop(connection).run(this) }
        scope.launch(Dispatchers.IO) { FtpLoginSender(connection, password).send() }
        scope.launch(Dispatchers.IO) { FtpTimeoutChecker(connection).run(this) }
    }
}
