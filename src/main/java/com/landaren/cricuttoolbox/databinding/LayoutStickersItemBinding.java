/*
 * Wraps the sticker list item layout: a card background, the sticker image and a premium badge
 * under a ConstraintLayout root. bind resolves the three ids in that order and either builds the
 * holder or throws, naming the first missing id. inflate only creates the tree and passes it to
 * bind.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutStickersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bgCard;

  @NonNull
  public final AppCompatImageView ivSticker;

  /**
   * This is a plain ImageView, unlike the sticker image, so callers get only the framework
   * ImageView API here.
   */
  @NonNull
  public final ImageView premiumIcon;

  private LayoutStickersItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bgCard,
      @NonNull AppCompatImageView ivSticker, @NonNull ImageView premiumIcon) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.ivSticker = ivSticker;
    this.premiumIcon = premiumIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so during inflation the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stickers_item, parent, false);
    // parent is touched only when attachToParent is true, so null is accepted otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickersItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent: bgCard first,
      // then iv_sticker, then premiumIcon.
      id = R.id.bgCard;
      CardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      AppCompatImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.premiumIcon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      return new LayoutStickersItemBinding((ConstraintLayout) rootView, bgCard, ivSticker,
          premiumIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
