/*
 * Binds dialog_ebo_coder_set, a FrameLayout dialog with a code tips image plus one layout and one
 * selection image each for h264 and h265. inflate creates the layout detached, attaches it only
 * when asked and passes the root to bind. bind finds five children by ID in order and throws on
 * the first one missing. Views named only in the layout-extra note are never looked up and have no
 * fields here.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

// layout-extra: bottomLayout:androidx.constraintlayout.widget.ConstraintLayout h264Tv:androidx.appcompat.widget.AppCompatTextView h265Tv:androidx.appcompat.widget.AppCompatTextView line1:android.view.View titleTv:android.widget.TextView

/**
 * Binding for dialog_ebo_coder_set.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class DialogEboCoderSetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView codeTipsIv;

  @NonNull
  public final ConstraintLayout h264Layout;

  @NonNull
  public final ConstraintLayout h265Layout;

  /**
   * The binding holds both selection images but changes no visibility, so which one shows is up to
   * the caller.
   */
  @NonNull
  public final AppCompatImageView selected264Iv;

  @NonNull
  public final AppCompatImageView selected265Iv;

  public DialogEboCoderSetBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView codeTipsIv, @NonNull ConstraintLayout h264Layout, @NonNull ConstraintLayout h265Layout, @NonNull AppCompatImageView selected264Iv, @NonNull AppCompatImageView selected265Iv) {
    this.rootView = rootView;
    this.codeTipsIv = codeTipsIv;
    this.h264Layout = h264Layout;
    this.h265Layout = h265Layout;
    this.selected264Iv = selected264Iv;
    this.selected265Iv = selected265Iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEboCoderSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEboCoderSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_ebo_coder_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEboCoderSetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // The order is codeTipsIv, h264Layout, h265Layout, selected264Iv, selected265Iv. If h265Layout
    // and selected265Iv were both missing, the message would name h265Layout.
    missingId: {
      id = R.id.codeTipsIv;
      AppCompatImageView codeTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (codeTipsIv == null) {
        break missingId;
      }

      id = R.id.h264Layout;
      ConstraintLayout h264Layout = ViewBindings.findChildViewById(rootView, id);
      if (h264Layout == null) {
        break missingId;
      }

      id = R.id.h265Layout;
      ConstraintLayout h265Layout = ViewBindings.findChildViewById(rootView, id);
      if (h265Layout == null) {
        break missingId;
      }

      id = R.id.selected264Iv;
      AppCompatImageView selected264Iv = ViewBindings.findChildViewById(rootView, id);
      if (selected264Iv == null) {
        break missingId;
      }

      id = R.id.selected265Iv;
      AppCompatImageView selected265Iv = ViewBindings.findChildViewById(rootView, id);
      if (selected265Iv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws a
      // ClassCastException here even when all five children were found.
      return new DialogEboCoderSetBinding((FrameLayout) rootView, codeTipsIv, h264Layout, h265Layout, selected264Iv, selected265Iv);
    }
    // Reached only through break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
