/*
 * Holds typed references to the card, image and name views of the custom-size item layout. Both
 * inflate overloads build the view tree from layout_custom_sizes_item and then call bind, so a
 * freshly inflated root and an already inflated one are checked the same way. bind looks up each
 * required child under the given root and stores the views in a new instance whose fields never
 * change afterwards.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutCustomSizesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView bgCardView;

  @NonNull
  public final ImageView sizeCardImg;

  @NonNull
  public final TextView sizeCardName;

  private LayoutCustomSizesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView bgCardView, @NonNull ImageView sizeCardImg,
      @NonNull TextView sizeCardName) {
    this.rootView = rootView;
    this.bgCardView = bgCardView;
    this.sizeCardImg = sizeCardImg;
    this.sizeCardName = sizeCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSizesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached from any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSizesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below, so the parent still
    // supplies layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_custom_sizes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSizesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bgCardView;
      // Lookups run in a fixed order: card, then image, then name. The first one that returns null
      // decides which ID the error message names.
      MaterialCardView bgCardView = ViewBindings.findChildViewById(rootView, id);
      if (bgCardView == null) {
        break missingId;
      }

      id = R.id.sizeCardImg;
      ImageView sizeCardImg = ViewBindings.findChildViewById(rootView, id);
      if (sizeCardImg == null) {
        break missingId;
      }

      id = R.id.sizeCardName;
      TextView sizeCardName = ViewBindings.findChildViewById(rootView, id);
      if (sizeCardName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. It runs only after all three lookups
      // succeed, so any other root type throws ClassCastException at this point.
      return new LayoutCustomSizesItemBinding((RelativeLayout) rootView, bgCardView, sizeCardImg,
          sizeCardName);
    }
    // Reached only through a break. If sizeCardImg is absent, bgCardView has already been found,
    // id still holds R.id.sizeCardImg, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
