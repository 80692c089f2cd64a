/*
 * Encrypts the user auth token with AES under a fresh random IV. It then sends the IV and
 * ciphertext, together with the current user id, to the device's camera in one fixed 1016-byte
 * buffer. Nothing is sent when the device info has no camera.
 */
package com.velrovo.ebocode.acty.main

import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.lib.signature.SignatureHelper
import com.tutk.IOTC.Packet
import kotlinx.coroutines.CoroutineScope
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 发送 AES 加密的 userAuthToken 到设备。
 * 加密失败时结果为 null,随后的非空断言会抛出异常。
 */
class AuthTokenSender(
    private val userAuthToken: String,
    private val connectViewModel: ConnectViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val tokenBytes = userAuthToken.toByteArray()
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val keyBytes = SignatureHelper.userAuthTokenKey.toByteArray()
        var encrypted: ByteArray? = null
        try {
            // CFB without padding keeps the ciphertext as long as the token bytes. The key must be
            // 16, 24 or 32 bytes, or init throws.
            val cipher = Cipher.getInstance("AES/CFB/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
            encrypted = cipher.doFinal(tokenBytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The payload is the IV followed by the ciphertext, so a 40-byte token gives 56 bytes.
        val ivAndEnc = Arrays.copyOf(
            iv,
            16 + encrypted!!.size,
        ).also {
            System.arraycopy(encrypted, 0, it, 16, encrypted.size)
        }

        val camera = connectViewModel.deviceInfo?.camera
        if (camera != null) {
            val userId = LoginHelper.getCurrentUserId().toString()
            val sendBuf = ByteArray(1016)
            // Layout: the payload length in bytes 0 to 3, the user id from byte 4 with 21 bytes of
            // room, the payload from byte 25, and a 4-byte field at 1012 whose first byte is 1.
            System.arraycopy(Packet.intToByteArray_Little(ivAndEnc.size), 0, sendBuf, 0, 4)
            System.arraycopy(userId.toByteArray(), 0, sendBuf, 4, userId.toByteArray().size)
            System.arraycopy(ivAndEnc, 0, sendBuf, 25, ivAndEnc.size)
            val val2Buf = ByteArray(4).apply { set(0, 1.toByte()) }
            System.arraycopy(val2Buf, 0, sendBuf, 1012, val2Buf.size)
            camera.sendAvData(39216, sendBuf)
        }
    }
}
