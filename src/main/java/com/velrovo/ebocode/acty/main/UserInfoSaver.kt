/*
 * Writes a non-null UserInfo to the database through saveOrUpdate and ignores null input.
 */
package com.velrovo.ebocode.acty.main

import com.velrovo.ebocode.bean.UserInfo
import org.xutils.DbManager

/**
 * 保存用户信息到数据库。
 */
class UserInfoSaver(
    private val dbManager: DbManager,
) : (UserInfo?) -> Unit {

    override fun invoke(info: UserInfo?) {
        if (info != null) {
            try {
                dbManager.saveOrUpdate(info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
