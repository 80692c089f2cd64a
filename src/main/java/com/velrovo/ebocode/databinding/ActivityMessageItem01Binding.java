package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.ShadowView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_message_item01. All four children are required, and the layout's root must
 * be a ShadowView.
 */
public final class ActivityMessageItem01Binding implements ViewBinding {
  @NonNull
  public final ShadowView rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final View tipsView;

  @NonNull
  public final TextView titleTv;

  public ActivityMessageItem01Binding(@NonNull ShadowView rootView, @NonNull TextView contentTv,
      @NonNull TextView createTimeTv, @NonNull View tipsView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.createTimeTv = createTimeTv;
    this.tipsView = tipsView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageItem01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflating against the parent without attaching gives the root layout params that suit that
    // parent, while leaving the adding to the caller. With a null parent, no such params are set.
    View root = inflater.inflate(R.layout.activity_message_item01, parent, false);
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Any missing child breaks out to the throw below; only a complete set of views reaches the
    // constructor.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(root, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(root, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.tipsView;
      View tipsView = ViewBindings.findChildViewById(root, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(root, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout's root must be a ShadowView, or this cast throws ClassCastException.
      return new ActivityMessageItem01Binding((ShadowView) root, contentTv, createTimeTv, tipsView,
          titleTv);
    }
    // Only the first missing ID is reported, in the order checked above.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
