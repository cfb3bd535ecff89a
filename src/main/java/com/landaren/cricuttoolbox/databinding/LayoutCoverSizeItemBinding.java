/*
 * Holds typed references for one cover-size item: a card, an image and a name text. It also holds
 * a background layout, which is the ConstraintLayout root itself. inflate creates the views and
 * hands the root to bind. bind checks the card, image and name in order and throws
 * NullPointerException naming the first ID not found.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

/**
 * rootView and coverSizeBgLayout end up as the same object, so either reference reaches the same
 * layout.
 */
public final class LayoutCoverSizeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView coverSizeBgCard;

  @NonNull
  public final ConstraintLayout coverSizeBgLayout;

  @NonNull
  public final AppCompatImageView coverSizeImg;

  @NonNull
  public final TextView coverSizeName;

  private LayoutCoverSizeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView coverSizeBgCard, @NonNull ConstraintLayout coverSizeBgLayout,
      @NonNull AppCompatImageView coverSizeImg, @NonNull TextView coverSizeName) {
    this.rootView = rootView;
    this.coverSizeBgCard = coverSizeBgCard;
    this.coverSizeBgLayout = coverSizeBgLayout;
    this.coverSizeImg = coverSizeImg;
    this.coverSizeName = coverSizeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_cover_size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverSizeItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Only the card, image and name can break out here. The background layout needs no lookup and
    // never sets id.
    missingId: {
      id = R.id.coverSizeBgCard;
      CardView coverSizeBgCard = ViewBindings.findChildViewById(rootView, id);
      if (coverSizeBgCard == null) {
        break missingId;
      }

      // The root layout itself is the background layout.
      ConstraintLayout coverSizeBgLayout = (ConstraintLayout) rootView;

      // Reaching this line means the root cast above succeeded; a root of another type would
      // already have thrown ClassCastException.
      id = R.id.coverSizeImg;
      AppCompatImageView coverSizeImg = ViewBindings.findChildViewById(rootView, id);
      if (coverSizeImg == null) {
        break missingId;
      }

      id = R.id.coverSizeName;
      TextView coverSizeName = ViewBindings.findChildViewById(rootView, id);
      if (coverSizeName == null) {
        break missingId;
      }

      return new LayoutCoverSizeItemBinding((ConstraintLayout) rootView, coverSizeBgCard,
          coverSizeBgLayout, coverSizeImg, coverSizeName);
    }
    // Reports the resource name of whichever of the three looked-up IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
