/*
 * Inflates skill_info_item and binds its root ConstraintLayout together with an ImageView, iconIv,
 * and a TextView, nameTv. bind looks up only those two children. skillLibItem is not looked up at
 * all; it is set to the root view itself.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for skill_info_item.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class SkillInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout skillLibItem;

  public SkillInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv, @NonNull TextView nameTv, @NonNull ConstraintLayout skillLibItem) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.skillLibItem = skillLibItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.skill_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillInfoItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // There is no lookup or null check here because the field is the root cast to
      // ConstraintLayout. It can never be reported absent, and a root of any other class throws
      // ClassCastException.
      ConstraintLayout skillLibItem = (ConstraintLayout) rootView;

      return new SkillInfoItemBinding((ConstraintLayout) rootView, iconIv, nameTv, skillLibItem);
    }
    // Only iconIv or nameTv can be named here, since they are the only IDs ever assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
