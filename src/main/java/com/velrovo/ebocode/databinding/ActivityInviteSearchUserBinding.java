/*
 * Turns the activity_invite_search_user layout into a typed holder of its root and four child
 * views. Both inflate overloads build the view tree and pass it to bind, which finds each child by
 * id and either returns a new instance or throws. bind can also be called on a tree that was
 * inflated elsewhere, and getRoot returns the root that bind was given.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_invite_search_user.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityInviteSearchUserBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final AppCompatImageView searchIv;

  /**
   * Stores the views exactly as passed and looks nothing up, so the non-null promise on each field
   * holds only when the caller passes real views, as bind does.
   */
  public ActivityInviteSearchUserBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull EditText editText, @NonNull RecyclerView membersRecyclerView, @NonNull AppCompatImageView searchIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.editText = editText;
    this.membersRecyclerView = membersRecyclerView;
    this.searchIv = searchIv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent, and
    // parent still supplies its layout params. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteSearchUserBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchIv;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an EboThemeLayout.
      return new ActivityInviteSearchUserBinding((EboThemeLayout) rootView, backIv, editText, membersRecyclerView, searchIv);
    }
    // Reached only through a break: if only searchIv is missing, id is R.id.searchIv and the
    // message ends in a name of the form package:id/searchIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
