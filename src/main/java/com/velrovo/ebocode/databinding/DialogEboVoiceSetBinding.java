/*
 * Binds dialog_ebo_voice_set, a FrameLayout dialog with a confirm text, a SeekBar and a second
 * text. inflate creates the layout detached, attaches it on request and passes the root to bind.
 * bind finds okTextView, seekBar and textView2 in that order and builds the binding only when all
 * three exist; otherwise it throws naming the first missing ID. The bottomLayout from the
 * layout-extra note gets no field and no check.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

// layout-extra: bottomLayout:androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding for dialog_ebo_voice_set.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class DialogEboVoiceSetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView okTextView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView2;

  public DialogEboVoiceSetBinding(@NonNull FrameLayout rootView, @NonNull TextView okTextView, @NonNull SeekBar seekBar, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.okTextView = okTextView;
    this.seekBar = seekBar;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEboVoiceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEboVoiceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ebo_voice_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEboVoiceSetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.okTextView;
      TextView okTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTextView == null) {
        break missingId;
      }

      // bind only finds the SeekBar and sets nothing on it, so its range and progress are whatever
      // the layout gives.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws a ClassCastException even
      // after all three lookups succeed.
      return new DialogEboVoiceSetBinding((FrameLayout) rootView, okTextView, seekBar, textView2);
    }
    // id still names the failed lookup, for example a missing seekBar gives a message ending in
    // its package:id/seekBar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
