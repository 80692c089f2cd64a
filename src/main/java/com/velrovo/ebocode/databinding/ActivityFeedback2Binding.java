/*
 * Binds the activity_feedback2 layout. Its three inflate overloads all end in the three-argument
 * one, which inflates detached, optionally attaches the view to a parent, and passes the root to
 * bind. bind looks up 21 child views by ID in declaration order and constructs the binding only
 * when all of them are present. A missing ID stops the lookups and throws with that ID's resource
 * name, so no binding ever exists with a null field. The root is cast to EboThemeLayout only after
 * every child has been found.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_feedback2. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityFeedback2Binding implements ViewBinding {
  /**
   * The view handed to bind, typed EboThemeLayout; getRoot returns it. It is distinct from
   * rootLayout, which is a child found by ID.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView history;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A LinearLayout child found by the ID rootLayout, not the layout root, even though the name
   * suggests otherwise.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout mainConst;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView app;

  @NonNull
  public final TextView other;

  @NonNull
  public final LinearLayout extraView;

  @NonNull
  public final TextView repeatTipsTv;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout inputView;

  /**
   * edContent and edContact are both EditText and come from different IDs, so a swap in the
   * constructor call would still compile and cross the two inputs.
   */
  @NonNull
  public final EditText edContent;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView imgNum;

  @NonNull
  public final LinearLayout selectCon;

  @NonNull
  public final AppCompatImageView logimg;

  @NonNull
  public final LinearLayout mainConst2;

  @NonNull
  public final EditText edContact;

  /**
   * Typed TextView rather than a button class; it still takes click listeners like any View.
   */
  @NonNull
  public final TextView updateBt;

  /**
   * Assigns 22 positional references unchecked. Types repeat (eight TextViews, six LinearLayouts,
   * three AppCompatImageViews), so argument order is the only thing that keeps each field matched
   * to its view.
   */
  public ActivityFeedback2Binding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView history, @NonNull NestedScrollView scrollView, @NonNull LinearLayout rootLayout, @NonNull LinearLayout mainConst, @NonNull TextView device, @NonNull TextView app, @NonNull TextView other, @NonNull LinearLayout extraView, @NonNull TextView repeatTipsTv, @NonNull AppCompatImageView ivSelect, @NonNull LinearLayout inputView, @NonNull EditText edContent, @NonNull TextView textCount, @NonNull RecyclerView recyclerView, @NonNull TextView imgNum, @NonNull LinearLayout selectCon, @NonNull AppCompatImageView logimg, @NonNull LinearLayout mainConst2, @NonNull EditText edContact, @NonNull TextView updateBt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.history = history;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.mainConst = mainConst;
    this.device = device;
    this.app = app;
    this.other = other;
    this.extraView = extraView;
    this.repeatTipsTv = repeatTipsTv;
    this.ivSelect = ivSelect;
    this.inputView = inputView;
    this.edContent = edContent;
    this.textCount = textCount;
    this.recyclerView = recyclerView;
    this.imgNum = imgNum;
    this.selectCon = selectCon;
    this.logimg = logimg;
    this.mainConst2 = mainConst2;
    this.edContact = edContact;
    this.updateBt = updateBt;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, with no parent layout parameters
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Uses the parent only for layout parameters and never attaches, so a null parent is accepted
    // here.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_feedback2, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedback2Binding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw; leaving the block normally always
    // means the return below has run.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches below rootView's direct children but never rootView itself, and
      // returns null if rootView is not a ViewGroup, so backIv would then be the ID reported.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The order is fixed: with both history and updateBt missing, the message names history and
      // updateBt is never checked.
      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.mainConst;
      LinearLayout mainConst = ViewBindings.findChildViewById(rootView, id);
      if (mainConst == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.app;
      TextView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.extraView;
      LinearLayout extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.repeatTipsTv;
      TextView repeatTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTipsTv == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.inputView;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.edContent;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.imgNum;
      TextView imgNum = ViewBindings.findChildViewById(rootView, id);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.selectCon;
      LinearLayout selectCon = ViewBindings.findChildViewById(rootView, id);
      if (selectCon == null) {
        break missingId;
      }

      id = R.id.logimg;
      AppCompatImageView logimg = ViewBindings.findChildViewById(rootView, id);
      if (logimg == null) {
        break missingId;
      }

      id = R.id.mainConst2;
      LinearLayout mainConst2 = ViewBindings.findChildViewById(rootView, id);
      if (mainConst2 == null) {
        break missingId;
      }

      id = R.id.edContact;
      EditText edContact = ViewBindings.findChildViewById(rootView, id);
      if (edContact == null) {
        break missingId;
      }

      id = R.id.updateBt;
      TextView updateBt = ViewBindings.findChildViewById(rootView, id);
      if (updateBt == null) {
        break missingId;
      }

      // The cast to EboThemeLayout comes last, so a root of the wrong type passes all 21 checks
      // and then fails with ClassCastException.
      return new ActivityFeedback2Binding((EboThemeLayout) rootView, backIv, history, scrollView, rootLayout, mainConst, device, app, other, extraView, repeatTipsTv, ivSelect, inputView, edContent, textCount, recyclerView, imgNum, selectCon, logimg, mainConst2, edContact, updateBt);
    }
    // id still holds the value set just before the failed lookup; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
