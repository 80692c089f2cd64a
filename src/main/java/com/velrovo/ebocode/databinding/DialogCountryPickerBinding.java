/*
 * Implements ViewBinding with no fields; getRoot returns null to every caller.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogCountryPickerBinding implements ViewBinding {
    @Override
    public final View getRoot() { return null; }
}
