/*
 * ViewBinding with nothing bound: no fields, no factories, and getRoot returns null every time.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SingleOkDialogBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
