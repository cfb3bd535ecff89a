/*
 * Binds the activity_personalization layout, a RelativeLayout root holding continueBtn,
 * headingLayout, skipText and the tagView TagContainerLayout, to final fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each child by id and
 * either builds the binding or throws, naming the first missing id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.helpers.tagView.TagContainerLayout;

public final class ActivityPersonalizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final LinearLayout headingLayout;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TagContainerLayout tagView;

  private ActivityPersonalizationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton continueBtn, @NonNull LinearLayout headingLayout,
      @NonNull TextView skipText, @NonNull TagContainerLayout tagView) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.headingLayout = headingLayout;
    this.skipText = skipText;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the inflated layout root. Attachment is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup keeps it pointing at the failed view when a null result
    // breaks out of the block to the throw below.
    missingId: {
      id = R.id.continueBtn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      LinearLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tagView;
      // The lookup result is assigned to TagContainerLayout, so a view with this id but of another
      // class fails with ClassCastException rather than the missing-view error.
      TagContainerLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new ActivityPersonalizationBinding((RelativeLayout) rootView, continueBtn,
          headingLayout, skipText, tagView);
    }
    // Reached only through a break, so id is always the id of the missing view; the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
