/*
 * Binds the stickers screen layout, a CoordinatorLayout root holding one RecyclerView, into a
 * typed object. Both inflate methods inflate the layout and end in bind, which finds the recycler
 * and throws if it is absent.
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

public final class FragmentStickersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView stickersRecycler;

  private FragmentStickersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView stickersRecycler) {
    this.rootView = rootView;
    this.stickersRecycler = stickersRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent can still supply layout params.
    // With attachToParent true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickersBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // If stickersRecycler is not found, control breaks to the throw below with id still set to its
    // id, so the error can name it.
    missingId: {
      id = R.id.stickersRecycler;
      RecyclerView stickersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stickersRecycler == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout.
      return new FragmentStickersBinding((CoordinatorLayout) rootView, stickersRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
