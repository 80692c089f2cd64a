/*
 * Starting an update only shows the card's sharing-time tips.
 */
package com.velrovo.ebocode.acty.main.home

public fun DeviceInfoFragment.startUpdateCoroutine() {
    showSharingTimeTips()
}
