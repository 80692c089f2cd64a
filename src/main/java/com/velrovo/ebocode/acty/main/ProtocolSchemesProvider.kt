/*
 * Each call returns a new array holding the http and https schemes.
 */
package com.velrovo.ebocode.acty.main

object ProtocolSchemesProvider : () -> Array<String> {
    override fun invoke(): Array<String> {
        return arrayOf("http", "https")
    }
}
