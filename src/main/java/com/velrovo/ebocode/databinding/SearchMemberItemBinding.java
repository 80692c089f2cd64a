/*
 * Inflates search_member_item and binds its root ConstraintLayout with four required children:
 * bottomLine, eboIdTv, iconIv and nameTv. inflate creates the root without attaching it,
 * optionally adds it to parent, and passes it to bind. bind resolves the four IDs in that order
 * and either returns a binding over them or throws a NullPointerException naming the first absent
 * ID.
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
 * Binding for search_member_item.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class SearchMemberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view class with this ID and only checks that the
   * view exists.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView eboIdTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView nameTv;

  public SearchMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine, @NonNull TextView eboIdTv, @NonNull AppCompatImageView iconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.eboIdTv = eboIdTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.search_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMemberItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // For example, if only iconIv is absent, bottomLine and eboIdTv are found and id becomes
    // R.id.iconIv. The break then skips the nameTv lookup, and the message names iconIv.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.eboIdTv;
      TextView eboIdTv = ViewBindings.findChildViewById(rootView, id);
      if (eboIdTv == null) {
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

      return new SearchMemberItemBinding((ConstraintLayout) rootView, bottomLine, eboIdTv, iconIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
