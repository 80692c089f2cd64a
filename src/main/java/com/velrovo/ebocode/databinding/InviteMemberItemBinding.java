/*
 * Maps invite_member_item to typed fields: six child views under a ConstraintLayout root. inflate
 * inflates detached, attaches to parent only when asked, and calls bind. bind finds each child by
 * ID in order and throws with the name of the first one absent; the root is cast only after all
 * six are found.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for invite_member_item.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class InviteMemberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView eboIdTv;

  /**
   * A ConstraintLayout looked up as a child; it is a separate view from rootView, which is the
   * item root itself.
   */
  @NonNull
  public final ConstraintLayout eboItemCv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView superIv;

  @NonNull
  public final TextView textStateTv;

  /**
   * Stores the views as given without checks; only bind ensures all are present.
   */
  public InviteMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eboIdTv, @NonNull ConstraintLayout eboItemCv, @NonNull AppCompatImageView iconIv, @NonNull TextView nameTv, @NonNull AppCompatImageView superIv, @NonNull TextView textStateTv) {
    this.rootView = rootView;
    this.eboIdTv = eboIdTv;
    this.eboItemCv = eboItemCv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.superIv = superIv;
    this.textStateTv = textStateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item root for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.invite_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteMemberItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups follow the field order; with both iconIv and superIv missing, only iconIv is
    // reported.
    missingId: {
      id = R.id.eboIdTv;
      TextView eboIdTv = ViewBindings.findChildViewById(rootView, id);
      if (eboIdTv == null) {
        break missingId;
      }

      id = R.id.eboItemCv;
      ConstraintLayout eboItemCv = ViewBindings.findChildViewById(rootView, id);
      if (eboItemCv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.superIv;
      AppCompatImageView superIv = ViewBindings.findChildViewById(rootView, id);
      if (superIv == null) {
        break missingId;
      }

      id = R.id.textStateTv;
      TextView textStateTv = ViewBindings.findChildViewById(rootView, id);
      if (textStateTv == null) {
        break missingId;
      }

      // Every lookup passed; the root must be a ConstraintLayout for this cast.
      return new InviteMemberItemBinding((ConstraintLayout) rootView, eboIdTv, eboItemCv, iconIv, nameTv, superIv, textStateTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
