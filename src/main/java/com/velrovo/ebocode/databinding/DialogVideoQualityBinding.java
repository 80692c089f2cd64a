/*
 * Binds the dialog_video_quality layout to fields for its container, card and the high, middle and
 * low text views. Callers inflate or pass an existing view to bind; bind checks the five children
 * one after another and either returns a new holder or throws naming the first ID it could not
 * find.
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
 * Binding for dialog_video_quality.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class DialogVideoQualityBinding implements ViewBinding {
  /**
   * Also the value getRoot returns; it is the same object passed to bind, only cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogMain;

  @NonNull
  public final CardView dialogCard;

  @NonNull
  public final TextView highTv;

  @NonNull
  public final TextView middleTv;

  @NonNull
  public final TextView lowTv;

  public DialogVideoQualityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dialogMain, @NonNull CardView dialogCard, @NonNull TextView highTv, @NonNull TextView middleTv, @NonNull TextView lowTv) {
    this.rootView = rootView;
    this.dialogMain = dialogMain;
    this.dialogCard = dialogCard;
    this.highTv = highTv;
    this.middleTv = middleTv;
    this.lowTv = lowTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root, which is what bind
    // needs; passing true here would make it return parent instead.
    View root = inflater.inflate(R.layout.dialog_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoQualityBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.dialogMain;
      // dialogMain is a child ConstraintLayout distinct from rootView even though both share a
      // type, because the search skips rootView itself.
      ConstraintLayout dialogMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogMain == null) {
        break missingId;
      }

      id = R.id.dialogCard;
      CardView dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.highTv;
      TextView highTv = ViewBindings.findChildViewById(rootView, id);
      if (highTv == null) {
        break missingId;
      }

      id = R.id.middleTv;
      TextView middleTv = ViewBindings.findChildViewById(rootView, id);
      if (middleTv == null) {
        break missingId;
      }

      id = R.id.lowTv;
      TextView lowTv = ViewBindings.findChildViewById(rootView, id);
      if (lowTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so no field of the new binding is
      // null.
      return new DialogVideoQualityBinding((ConstraintLayout) rootView, dialogMain, dialogCard, highTv, middleTv, lowTv);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to these resources,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
