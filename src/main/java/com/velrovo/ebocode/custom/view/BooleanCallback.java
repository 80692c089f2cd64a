/*
 * Callback that hands a single boolean value to onChanged.
 */
package com.velrovo.ebocode.custom.view;

public interface BooleanCallback {
    public void onChanged(boolean value);
}
