/*
 * Wraps the inflated fragment_background_choosing layout, whose CoordinatorLayout root holds a
 * single RecyclerView. inflate builds the layout, adds it to a parent when asked, and passes the
 * root to bind. bind requires that one child and throws naming it if absent.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

/**
 * Built only through bind. backgroundsRecycler is guaranteed non-null once construction finishes.
 */
public final class FragmentBackgroundChoosingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView backgroundsRecycler;

  private FragmentBackgroundChoosingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView backgroundsRecycler) {
    this.rootView = rootView;
    this.backgroundsRecycler = backgroundsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundChoosingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundChoosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, while the parent still supplies
    // layout params. Attachment is done manually below.
    View root = inflater.inflate(R.layout.fragment_background_choosing, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup. If backgroundsRecycler is absent, id stays R.id.backgroundsRecycler and the
   * exception names it.
   */
  @NonNull
  public static FragmentBackgroundChoosingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.backgroundsRecycler;
      RecyclerView backgroundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsRecycler == null) {
        break missingId;
      }

      // The root passed in must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentBackgroundChoosingBinding((CoordinatorLayout) rootView, backgroundsRecycler);
    }
    // Resolves the missing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
