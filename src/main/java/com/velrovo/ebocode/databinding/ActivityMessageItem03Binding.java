package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.ShadowView;
import com.zenlero.ebo.intl.R;

/**
 * Binds the message item layout whose root is a ShadowView; every field points into that one
 * inflated tree.
 */
public final class ActivityMessageItem03Binding implements ViewBinding {
  @NonNull
  public final ShadowView rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatImageView rightArrowIv;

  @NonNull
  public final View tipsView;

  @NonNull
  public final TextView titleTv;

  public ActivityMessageItem03Binding(@NonNull ShadowView rootView, @NonNull TextView actionTv,
      @NonNull TextView contentTv, @NonNull TextView createTimeTv, @NonNull View line1,
      @NonNull AppCompatImageView rightArrowIv, @NonNull View tipsView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.contentTv = contentTv;
    this.createTimeTv = createTimeTv;
    this.line1 = line1;
    this.rightArrowIv = rightArrowIv;
    this.tipsView = tipsView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityMessageItem03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent, while
    // the caller still adds it, as a list adapter must.
    View rootView = inflater.inflate(R.layout.activity_message_item03, parent, false);
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.actionTv;
      // Only descendants of the root are searched. A view of another type under this id throws
      // ClassCastException on assignment.
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      // The line1 id comes from androidx.loader's R class, so the layout must declare that same
      // id.
      id = androidx.loader.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rightArrowIv;
      AppCompatImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.tipsView;
      View tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShadowView.
      return new ActivityMessageItem03Binding((ShadowView) rootView, actionTv, contentTv,
          createTimeTv, line1, rightArrowIv, tipsView, titleTv);
    }
    // Reached only through a break. id holds the first missing view, so later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
