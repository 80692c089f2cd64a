package com.velrovo.ebocode.acty.personal

import java.io.File
import java.security.MessageDigest

/**
 * Content hash used to name uploaded feedback files.
 */
object FileHash {
    /**
     * MD5 of the file's bytes as 32 lower-case hex characters.
     */
    @JvmStatic
    fun getFileHash(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
