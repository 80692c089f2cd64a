/*
 * Implements ViewBinding with no fields, and getRoot returns null for every call.
 */
package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FiexScensRightBinding implements ViewBinding {
    @Override
    public final View getRoot() { return null; }
}
