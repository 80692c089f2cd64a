/*
 * Switches Umeng page collection to automatic, then runs the main-process push setup on the
 * application context.
 */
package com.velrovo.ebocode.service

import android.content.Context
import com.umeng.analytics.MobclickAgent

fun Context.runAppInit() {

    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    PushHelper.initUmeng(this.applicationContext, true)
}
