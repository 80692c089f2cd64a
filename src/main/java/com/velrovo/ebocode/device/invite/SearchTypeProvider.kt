/*
 * Reads the "search_type" int extra from the launching intent, falling back to 0 when it is
 * absent.
 */
package com.velrovo.ebocode.device.invite

class SearchTypeProvider(private val owner: InviteSearchUserAct) : () -> Int {
    override fun invoke(): Int {
        return owner.intent.getIntExtra("search_type", 0)
    }
}
