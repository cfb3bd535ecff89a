/*
 * Binds the layoutprogress layout: a LinearLayout root holding a CircularProgressIndicator and an
 * AppCompatTextView. Both inflate overloads funnel into bind, which looks up progress and then
 * text, and throws naming the first one that is absent. As a result, a returned instance always
 * has both fields set.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutprogressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatTextView text;

  private LayoutprogressBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progress, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root manually keeps the returned view the layout's own root;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layoutprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutprogressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If progress is missing, text is never looked up, and the error names progress even when text
    // is absent too.
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast succeeds only when the inflated or supplied root is a LinearLayout.
      return new LayoutprogressBinding((LinearLayout) rootView, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
