package com.velrovo.ebocode.acty.personal

import android.content.Context
import android.util.Base64
import app.util2.Logger2
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Uploads feedback media to the object storage with the temporary STS credentials that
 * AliTokenCallback stores here (GET /api/v1/data_sync/sts_token/). Each upload is one signed PUT of
 * the file to https://<bucket>.<endpoint>/<objectKey> (path-style for an IP endpoint). Blocking: call it off the main thread.
 */
object OssUploader {
    @JvmField
    var accessKeyId: String? = null

    @JvmField
    var accessKeySecret: String? = null

    @JvmField
    var securityToken: String? = null

    @JvmField
    var bucket: String? = null

    @JvmField
    var endpoint: String? = null

    /**
     * Uploads the image at localPath under objectKey. Returns the key, or "" when the upload
     * failed or no credentials are stored.
     */
    @JvmStatic
    fun uploadImage(context: Context, objectKey: String, localPath: String): String {
        return put(objectKey, File(localPath), "image/jpeg")
    }

    /**
     * Uploads the video at localPath under report/user_<userIdx>/ and returns its key, or "" on
     * failure.
     */
    @JvmStatic
    fun uploadVideo(context: Context, localPath: String, userIdx: String): String {
        val file = File(localPath)
        val ext = file.extension.ifEmpty { "mp4" }
        val objectKey = String.format("report/user_%s/%s_%d.%s", userIdx,
            FileHash.getFileHash(file).take(16), Date().time / 1000, ext)
        return put(objectKey, file, "video/$ext")
    }

    private fun put(objectKey: String, file: File, contentType: String): String {
        val id = accessKeyId
        val secret = accessKeySecret
        val bucketName = bucket
        val host = endpoint
        if (id.isNullOrEmpty() || secret.isNullOrEmpty() || bucketName.isNullOrEmpty() || host.isNullOrEmpty() || !file.isFile) {
            return ""
        }
        // The endpoint may come with or without a scheme, e.g. "https://oss-x.example.com".
        val scheme = if (host.contains("://")) host.substringBefore("://") else "https"
        val hostName = host.substringAfter("://").trimEnd('/')
        val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }.format(Date())
        val token = securityToken
        val canonicalHeaders = if (token.isNullOrEmpty()) "" else "x-oss-security-token:$token\n"
        val stringToSign = "PUT\n\n$contentType\n$date\n$canonicalHeaders/$bucketName/$objectKey"
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        val signature = Base64.encodeToString(mac.doFinal(stringToSign.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        val path = objectKey.split("/").joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
        var connection: HttpURLConnection? = null
        return try {
            // An endpoint given as an IP address is addressed path-style (<endpoint>/<bucket>/<key>),
            // as the OSS SDK does; a host name gets the bucket as its first label.
            val url = if (hostName.substringBeforeLast(':').matches(Regex("[0-9.]+"))) "$scheme://$hostName/$bucketName/$path"
                else "$scheme://$bucketName.$hostName/$path"
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.connectTimeout = 15000
            connection.readTimeout = 60000
            connection.setFixedLengthStreamingMode(file.length())
            connection.setRequestProperty("Date", date)
            connection.setRequestProperty("Content-Type", contentType)
            if (!token.isNullOrEmpty()) {
                connection.setRequestProperty("x-oss-security-token", token)
            }
            connection.setRequestProperty("Authorization", "OSS $id:$signature")
            file.inputStream().use { input -> connection.outputStream.use { input.copyTo(it) } }
            val code = connection.responseCode
            Logger2.log(4, "OssUploader", "put $objectKey -> $code")
            if (code in 200..299) objectKey else ""
        } catch (e: Exception) {
            Logger2.log(6, "OssUploader", "put $objectKey failed: ${e.message}")
            ""
        } finally {
            connection?.disconnect()
        }
    }
}
