/*
 * Checks whether a permission number grants a required set of bits and logs the intermediate
 * values.
 */
package com.velrovo.ebocode.device.invite;

import androidx.lifecycle.MutableLiveData;

import app.util2.Logger2;

public abstract class InviteHelper {
    public static final MutableLiveData permissionLiveData = new MutableLiveData();

    /**
     * Returns true when bit 1 is set, or when every bit of needed is also set in authority.
     * Example: authority 94 with needed 24 gives 24, so true. With needed 32 it gives 0, so false.
     * A needed of 0 always passes.
     */
    public static boolean hasPermission(int authority, int needed) {
        int granted = authority & needed;
        StringBuilder sb = new StringBuilder("hasPermission:");
        sb.append(granted);
        Logger2.log(6, "InviteHelper", sb.toString());
        // bit 1 grants every permission
        int fullAccess = authority & 1;
        StringBuilder sb2 = new StringBuilder("hasPermission:");
        sb2.append(fullAccess);
        Logger2.log(6, "InviteHelper", sb2.toString());
        return fullAccess == 1 || granted == needed;
    }
}
