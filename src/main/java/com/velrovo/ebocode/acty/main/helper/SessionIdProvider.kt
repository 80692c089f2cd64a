/*
 * Builds a random session ID from the XOR of a UUID's two halves plus the robot ID placed in both
 * 32-bit halves; throws if info is null.
 */
package com.velrovo.ebocode.acty.main.helper

import java.util.UUID

class SessionIdProvider(
    private val device: DeviceWrapInfo
) : () -> Long {
    override fun invoke(): Long {
        // 随机值与 robotId 组合生成会话 ID
        val uuid = UUID.randomUUID()
        val sessionId: Long = uuid.mostSignificantBits xor uuid.leastSignificantBits
        val robotId = device.info!!.robotId
        // With robotId 5 this gives 21474836485; the sum wraps on overflow.
        val udidLong: Long = ((robotId.toLong() shl 32) +
            robotId.toLong())
        return sessionId + udidLong
    }
}
