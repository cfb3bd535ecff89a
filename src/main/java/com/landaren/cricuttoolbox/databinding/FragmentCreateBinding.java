/*
 * Binds the fragment_create layout, whose root is a RelativeLayout, to four children: a button, a
 * frame, a text view and a recycler. inflate produces the unattached root, optionally adds it to
 * the given parent and passes it to bind. bind resolves the four ids in order and either
 * constructs the immutable binding or throws, naming the first id it could not find.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

/**
 * Only bind creates instances, so the four public fields are set once and are never null.
 */
public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton createCustomBtn;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RecyclerView sizesRecycler;

  private FragmentCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton createCustomBtn, @NonNull FrameLayout mainView,
      @NonNull TextView sizeText, @NonNull RecyclerView sizesRecycler) {
    this.rootView = rootView;
    this.createCustomBtn = createCustomBtn;
    this.mainView = mainView;
    this.sizeText = sizeText;
    this.sizesRecycler = sizesRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while
    // keeping the returned value the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run createCustomBtn, mainView, sizeText, then sizesRecycler. If mainView and
    // sizesRecycler are both absent, the exception reports mainView.
    missingId: {
      id = R.id.createCustomBtn;
      AppCompatButton createCustomBtn = ViewBindings.findChildViewById(rootView, id);
      if (createCustomBtn == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.sizesRecycler;
      RecyclerView sizesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sizesRecycler == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so binding a view of another type fails with
      // ClassCastException after every lookup has succeeded.
      return new FragmentCreateBinding((RelativeLayout) rootView, createCustomBtn, mainView,
          sizeText, sizesRecycler);
    }
    // The resource name includes the package and the id type, which identifies exactly which entry
    // in fragment_create is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
