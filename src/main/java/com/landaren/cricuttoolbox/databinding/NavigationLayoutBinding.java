/*
 * Binds the navigation_layout view tree: a ConstraintLayout root plus ten named children. Among
 * them are several LinearLayouts, a RelativeLayout, two TextViews and a NestedScrollView named
 * here. inflate creates the tree and passes its root to bind, which fills all ten fields in one
 * pass or throws, so there is never a partially bound instance. The fields are final, so a binding
 * keeps the views found at bind time.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class NavigationLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose ConstraintLayout return type spares them
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomOptionsLayout;

  @NonNull
  public final LinearLayout changeThemeNavBtn;

  @NonNull
  public final LinearLayout draftsNavBtn;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final NestedScrollView here;

  @NonNull
  public final LinearLayout rateUsNavBtn;

  @NonNull
  public final LinearLayout supportNavBtn;

  @NonNull
  public final TextView themeTxtNavBar;

  @NonNull
  public final LinearLayout upgradeToProNavBtn;

  @NonNull
  public final TextView upgradeToProNavText;

  private NavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomOptionsLayout, @NonNull LinearLayout changeThemeNavBtn,
      @NonNull LinearLayout draftsNavBtn, @NonNull RelativeLayout headingLayout,
      @NonNull NestedScrollView here, @NonNull LinearLayout rateUsNavBtn,
      @NonNull LinearLayout supportNavBtn, @NonNull TextView themeTxtNavBar,
      @NonNull LinearLayout upgradeToProNavBtn, @NonNull TextView upgradeToProNavText) {
    this.rootView = rootView;
    this.bottomOptionsLayout = bottomOptionsLayout;
    this.changeThemeNavBtn = changeThemeNavBtn;
    this.draftsNavBtn = draftsNavBtn;
    this.headingLayout = headingLayout;
    this.here = here;
    this.rateUsNavBtn = rateUsNavBtn;
    this.supportNavBtn = supportNavBtn;
    this.themeTxtNavBar = themeTxtNavBar;
    this.upgradeToProNavBtn = upgradeToProNavBtn;
    this.upgradeToProNavText = upgradeToProNavText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and never attached, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The ten lookups run in field declaration order, and the first null breaks out. If both
    // draftsNavBtn and supportNavBtn were absent, only draftsNavBtn would be reported.
    missingId: {
      id = R.id.bottomOptionsLayout;
      // findChildViewById looks among rootView's descendants, and its return type is inferred from
      // this local. A view with the right id but a different class therefore fails with
      // ClassCastException, not with the missing-view error.
      LinearLayout bottomOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionsLayout == null) {
        break missingId;
      }

      id = R.id.changeThemeNavBtn;
      LinearLayout changeThemeNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeNavBtn == null) {
        break missingId;
      }

      id = R.id.draftsNavBtn;
      LinearLayout draftsNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (draftsNavBtn == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.here;
      NestedScrollView here = ViewBindings.findChildViewById(rootView, id);
      if (here == null) {
        break missingId;
      }

      id = R.id.rateUsNavBtn;
      LinearLayout rateUsNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsNavBtn == null) {
        break missingId;
      }

      id = R.id.supportNavBtn;
      LinearLayout supportNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportNavBtn == null) {
        break missingId;
      }

      id = R.id.themeTxtNavBar;
      TextView themeTxtNavBar = ViewBindings.findChildViewById(rootView, id);
      if (themeTxtNavBar == null) {
        break missingId;
      }

      id = R.id.upgradeToProNavBtn;
      LinearLayout upgradeToProNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToProNavBtn == null) {
        break missingId;
      }

      id = R.id.upgradeToProNavText;
      TextView upgradeToProNavText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToProNavText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the constructor receives the views in the same
      // order as the fields are declared.
      return new NavigationLayoutBinding((ConstraintLayout) rootView, bottomOptionsLayout,
          changeThemeNavBtn, draftsNavBtn, headingLayout, here, rateUsNavBtn, supportNavBtn,
          themeTxtNavBar, upgradeToProNavBtn, upgradeToProNavText);
    }
    // The id left by the failed lookup is turned into its resource name. For example, a layout
    // lacking themeTxtNavBar yields a message ending in id/themeTxtNavBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
