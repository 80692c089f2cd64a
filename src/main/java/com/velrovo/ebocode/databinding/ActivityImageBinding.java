/*
 * Binds activity_image. inflate inflates detached, optionally attaches the view, then calls bind,
 * which finds three children by ID in order and throws naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_image: the image pager with its page title and close button.
 */
public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The first lookup in bind, so a non-ViewGroup root, for which every lookup returns null, is
   * reported as missing this ID.
   */
  @NonNull
  public final AppCompatImageView imgDismess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpGallery;

  public ActivityImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgDismess, @NonNull TextView tvTitle, @NonNull ViewPager vpGallery) {
    this.rootView = rootView;
    this.imgDismess = imgDismess;
    this.tvTitle = tvTitle;
    this.vpGallery = vpGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks here to the throw; normal completion always returns.
    missingId: {
      id = R.id.imgDismess;
      AppCompatImageView imgDismess = ViewBindings.findChildViewById(rootView, id);
      if (imgDismess == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpGallery;
      ViewPager vpGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpGallery == null) {
        break missingId;
      }

      // All three children were found; the cast then requires a ConstraintLayout root, or it
      // throws ClassCastException.
      return new ActivityImageBinding((ConstraintLayout) rootView, imgDismess, tvTitle, vpGallery);
    }
    // id holds the ID from the failed step, which getResourceName gives in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
