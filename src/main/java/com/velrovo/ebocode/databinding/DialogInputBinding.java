package com.velrovo.ebocode.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_input (title, text field, cancel and confirm); InputDialogBindingFactory looks the views up. inputEt is the view with id et.
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView removeNoTv;

  @NonNull
  public final TextView removeYesTv;

  @NonNull
  public final TextView titleTv;

  public DialogInputBinding(@NonNull FrameLayout rootView, @NonNull EditText inputEt, @NonNull TextView removeNoTv, @NonNull TextView removeYesTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.removeNoTv = removeNoTv;
    this.removeYesTv = removeYesTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

