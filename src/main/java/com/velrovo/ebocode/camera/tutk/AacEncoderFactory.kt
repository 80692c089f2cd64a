/*
 * Supplies a fresh JNIAACEncode instance each time it is invoked.
 */
package com.velrovo.ebocode.camera.tutk

import com.aacencoder.JNIAACEncode

class AacEncoderFactory():()->JNIAACEncode {
    override fun invoke(): JNIAACEncode {
     return   JNIAACEncode()
    }
}
