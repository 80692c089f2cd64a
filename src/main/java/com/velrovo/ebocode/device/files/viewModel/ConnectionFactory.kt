package com.velrovo.ebocode.device.files.viewModel

class ConnectionFactory(
    private val viewModel: MedialFilesViewModel
) {

    /**
     * Each call builds a new connection whose handler refers back to it.
     */
    operator fun invoke(): FtpConnection {
        val connection = FtpConnection()
        connection.handler = FtpMessageHandler(connection, viewModel)
        // The session writes its requests to the newest connection.
        FtpSession.ftpChannel = connection
        return connection
    }

}
