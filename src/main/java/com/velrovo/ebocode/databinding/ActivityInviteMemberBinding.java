/*
 * Binds activity_invite_member. inflate always inflates detached, adds the view to a parent only
 * when asked, and passes the root to bind. bind resolves nine child IDs in a fixed order and
 * constructs the binding only when all of them are found. Otherwise it throws, naming the first ID
 * that failed. The root is exposed through getRoot as an EboThemeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_invite_member.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityInviteMemberBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * codeGroup, emailGroup, idGroup and phoneGroup are all typed ConstraintLayout, despite the
   * Group suffix, and are found by ID like the other children.
   */
  @NonNull
  public final ConstraintLayout codeGroup;

  @NonNull
  public final ConstraintLayout emailGroup;

  /**
   * Also a ConstraintLayout, which bind requires to be present like every other child.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout idGroup;

  @NonNull
  public final TextView invitedMembersTv;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final ConstraintLayout phoneGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Positional and unchecked; five ConstraintLayout parameters in a row mean a reordered call
   * still compiles with fields bound to the wrong views.
   */
  public ActivityInviteMemberBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout codeGroup, @NonNull ConstraintLayout emailGroup, @NonNull ConstraintLayout emptyView, @NonNull ConstraintLayout idGroup, @NonNull TextView invitedMembersTv, @NonNull RecyclerView membersRecyclerView, @NonNull ConstraintLayout phoneGroup, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.codeGroup = codeGroup;
    this.emailGroup = emailGroup;
    this.emptyView = emptyView;
    this.idGroup = idGroup;
    this.invitedMembersTv = invitedMembersTv;
    this.membersRecyclerView = membersRecyclerView;
    this.phoneGroup = phoneGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_invite_member, parent, false);
    // This path calls addView on parent without a null check, so it needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteMemberBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Any failed lookup exits this block to the throw; the block otherwise always returns.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches below rootView's children, never rootView; with a non-ViewGroup
      // root every lookup is null and backIv is reported.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.codeGroup;
      ConstraintLayout codeGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.emailGroup;
      ConstraintLayout emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.idGroup;
      ConstraintLayout idGroup = ViewBindings.findChildViewById(rootView, id);
      if (idGroup == null) {
        break missingId;
      }

      id = R.id.invitedMembersTv;
      TextView invitedMembersTv = ViewBindings.findChildViewById(rootView, id);
      if (invitedMembersTv == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.phoneGroup;
      ConstraintLayout phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed; the cast fails with ClassCastException if the root
      // is not an EboThemeLayout.
      return new ActivityInviteMemberBinding((EboThemeLayout) rootView, backIv, codeGroup, emailGroup, emptyView, idGroup, invitedMembersTv, membersRecyclerView, phoneGroup, swipeRefreshLayout);
    }
    // The id from the step that broke out gives the message its package:type/entry name; with both
    // emptyView and phoneGroup missing, it names emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
