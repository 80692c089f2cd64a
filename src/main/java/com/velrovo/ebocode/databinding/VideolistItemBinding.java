/*
 * Inflates videolist_item and binds its root LinearLayout with a cover image and two text views,
 * title and content. There are three inflate overloads; the one- and two-argument forms never
 * attach the view. All of them end in bind, which resolves cover, title and content in that order.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for videolist_item. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class VideolistItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  public VideolistItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cover, @NonNull TextView title, @NonNull TextView content) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideolistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unlike the two-argument LayoutInflater call, this overload never attaches the view. It passes
   * false, so parent only supplies layout params.
   */
  @NonNull
  public static VideolistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static VideolistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.videolist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideolistItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // For example, if title is absent, cover has already been found and id holds R.id.title when
    // the break fires. content is never looked up.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of any other class.
      return new VideolistItemBinding((LinearLayout) rootView, cover, title, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
