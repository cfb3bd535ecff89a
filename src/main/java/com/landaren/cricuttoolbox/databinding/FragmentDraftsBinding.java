/*
 * Binds the fragment_drafts layout to five children, including a recycler and a
 * noDraftsFoundLayout container. inflate loads the layout unattached, optionally adds it to a
 * parent and passes the root to bind. bind requires each child to exist and produces an immutable
 * holder, or throws NullPointerException naming the first missing id.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, so all five view fields are non-null and fixed for the life of
 * the binding.
 */
public final class FragmentDraftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView getProCardBtn;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final LinearLayout noDraftsFoundLayout;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final RecyclerView recycler;

  private FragmentDraftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView getProCardBtn, @NonNull RelativeLayout heading,
      @NonNull LinearLayout noDraftsFoundLayout, @NonNull TextView premiumText,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.getProCardBtn = getProCardBtn;
    this.heading = heading;
    this.noDraftsFoundLayout = noDraftsFoundLayout;
    this.premiumText = premiumText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root. Attaching happens
    // afterwards, so bind always receives that root and not the parent.
    View root = inflater.inflate(R.layout.fragment_drafts, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run getProCardBtn, heading, noDraftsFoundLayout, premiumText, then recycler. If
    // only recycler is missing, the first four succeed and the break reports R.id.recycler.
    missingId: {
      id = R.id.getProCardBtn;
      MaterialCardView getProCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (getProCardBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.noDraftsFoundLayout;
      LinearLayout noDraftsFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDraftsFoundLayout == null) {
        break missingId;
      }

      id = R.id.premiumText;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDraftsBinding((ConstraintLayout) rootView, getProCardBtn, heading,
          noDraftsFoundLayout, premiumText, recycler);
    }
    // Converts the failing numeric id into its package:id/name form so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
