package com.zenlero.lib.base

import android.os.Build

/**
 * Maps requested permission names to the ones the running Android version knows: from Android 13
 * the storage permissions become the image and video permissions, and Wi-Fi state also needs
 * NEARBY_WIFI_DEVICES.
 */
object PermissionNames {
    fun forSdk(permissions: Array<String>): Array<String> {
        val result = LinkedHashSet<String>()
        for (permission in permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                when (permission) {
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE" -> {
                        result.add("android.permission.READ_MEDIA_IMAGES")
                        result.add("android.permission.READ_MEDIA_VIDEO")
                    }
                    "android.permission.ACCESS_WIFI_STATE" -> {
                        result.add("android.permission.NEARBY_WIFI_DEVICES")
                        result.add(permission)
                    }
                    else -> result.add(permission)
                }
            } else {
                result.add(permission)
            }
        }
        return result.toTypedArray()
    }
}
