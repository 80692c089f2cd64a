/*
 * Binds the select_features_item row. The two-argument inflate builds an unattached view and looks
 * up contentTv, defaultTv, iconType, line1 and selectImg in that order. The three-argument form
 * wraps it and can attach the result to a parent. line1 must exist but is not stored, and the
 * first missing child ends the search with a NullPointerException naming it.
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

public final class SelectFeaturesItemBinding implements ViewBinding {
    public final TextView contentTv;
    public final TextView defaultTv;
    public final ImageView iconType;
    public final ImageView selectImg;
    public final ConstraintLayout rootView;

    public SelectFeaturesItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.contentTv = textView;
        this.defaultTv = textView2;
        this.iconType = imageView;
        this.selectImg = imageView2;
    }

    /** Standard three-argument form; attaches the row to parent when attachToParent is set. */
    public static SelectFeaturesItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        SelectFeaturesItemBinding binding = inflate(layoutInflater, parent);
        // parent must be non-null when attachToParent is true, or addView below throws.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    public static SelectFeaturesItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.select_features_item, viewGroup, false);
        // i records the id currently sought, so the throw names the first missing view.
        int i = R.id.contentTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.contentTv);
        if (textView != null) {
            i = R.id.defaultTv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.defaultTv);
            if (textView2 != null) {
                i = R.id.iconType;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconType);
                if (imageView != null) {
                    // line1 is tested before selectImg, and i switches to line1 only in the else
                    // branch; so with iconType found and line1 absent, i becomes line1 and the
                    // message names it rather than selectImg.
                    if (ViewBindings.findChildViewById(inflate, androidx.loader.R.id.line1) != null) {
                        i = R.id.selectImg;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.selectImg);
                        if (imageView2 != null) {
                            // The root is cast to ConstraintLayout; any other root type throws
                            // ClassCastException.
                            return new SelectFeaturesItemBinding((ConstraintLayout) inflate, textView, textView2, imageView, imageView2);
                        }
                    } else {
                        i = androidx.loader.R.id.line1;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
