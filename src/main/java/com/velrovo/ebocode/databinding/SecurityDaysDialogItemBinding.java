/*
 * Inflates security_days_dialog_item unattached and looks up contentTv, imageView and a line1
 * child in that order. The binding is built only when all three exist, and line1 is checked but
 * not kept. The first absent view stops the lookup and throws.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

public final class SecurityDaysDialogItemBinding implements ViewBinding {
    public final TextView contentTv;
    public final ImageView imageView;
    public final ConstraintLayout rootView;

    public SecurityDaysDialogItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.contentTv = textView;
        this.imageView = imageView;
    }

    public static SecurityDaysDialogItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.security_days_dialog_item, viewGroup, false);
        // i follows the id being searched, so the exception below names the first view not found;
        // with contentTv present and imageView absent, for example, i holds R.id.imageView at the
        // throw.
        int i = R.id.contentTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.contentTv);
        if (textView != null) {
            i = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView);
            if (imageView != null) {
                i = androidx.loader.R.id.line1;
                if (ViewBindings.findChildViewById(inflate, androidx.loader.R.id.line1) != null) {
                    return new SecurityDaysDialogItemBinding((ConstraintLayout) inflate, textView, imageView);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
