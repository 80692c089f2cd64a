/*
 * A shared callback that accepts a File and does nothing with it.
 */
package com.velrovo.ebocode.device.live

import java.io.File

// ==========================================
// 单例，不对文件做任何处理
// ==========================================
object FileConsumer : (File) -> Unit {
    override fun invoke(file: File) {
    }
}
