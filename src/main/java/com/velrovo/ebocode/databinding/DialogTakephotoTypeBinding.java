/*
 * Gives typed access to the dialog_takephoto_type layout: a main container, a card, and the day,
 * night and auto text views. The inflate overloads create the tree and pass it to bind, which
 * resolves each child by ID in the order listed, stops at the first one absent and otherwise
 * builds the holder, whose fields are all final.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for dialog_takephoto_type.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class DialogTakephotoTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogMain;

  @NonNull
  public final CardView dialogCard;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView nightTv;

  @NonNull
  public final TextView autoTv;

  public DialogTakephotoTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dialogMain, @NonNull CardView dialogCard, @NonNull TextView dayTv, @NonNull TextView nightTv, @NonNull TextView autoTv) {
    this.rootView = rootView;
    this.dialogMain = dialogMain;
    this.dialogCard = dialogCard;
    this.dayTv = dayTv;
    this.nightTv = nightTv;
    this.autoTv = autoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakephotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view stays detached and, lacking a parent, its
    // root layout_ attributes are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakephotoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_takephoto_type, parent, false);
    // Attaching is done by hand after inflation; bind still receives root, not parent, so lookups
    // start at the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakephotoTypeBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.dialogMain;
      ConstraintLayout dialogMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogMain == null) {
        break missingId;
      }

      id = R.id.dialogCard;
      CardView dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.dayTv;
      // The return type is generic, so if the view with ID dayTv exists but is not a TextView, the
      // implicit cast throws ClassCastException instead of taking the missing-view path.
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.nightTv;
      TextView nightTv = ViewBindings.findChildViewById(rootView, id);
      if (nightTv == null) {
        break missingId;
      }

      id = R.id.autoTv;
      TextView autoTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTv == null) {
        break missingId;
      }

      return new DialogTakephotoTypeBinding((ConstraintLayout) rootView, dialogMain, dialogCard, dayTv, nightTv, autoTv);
    }
    // Example: with dialogMain, dialogCard and dayTv present but nightTv absent, id still holds
    // R.id.nightTv, autoTv is never checked, and the message ends with the resource name in
    // package:id/nightTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
