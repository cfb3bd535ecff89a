/*
 * Binds the views of the main screen, whose root is an Advance3DDrawerLayout, to typed fields.
 * These are the backgrounds, drafts and templates buttons with their icons and labels, a bottom
 * layout, a fragment container and a navigation view. inflate creates the tree and passes it to
 * bind. bind looks up each child by id, aborts with the resource name of the first absent one, and
 * otherwise hands everything to the private constructor. Nothing is stored besides the final view
 * references.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.helpers.advanceNavView.Advance3DDrawerLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as Advance3DDrawerLayout, so callers can use it as
   * that class without casting.
   */
  @NonNull
  private final Advance3DDrawerLayout rootView;

  @NonNull
  public final LinearLayout backgroundsBtn;

  @NonNull
  public final ImageView backgroundsIcBottom;

  @NonNull
  public final TextView backgroundsTxtBottom;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout draftsBtn;

  @NonNull
  public final ImageView draftsIcBottom;

  @NonNull
  public final TextView draftsTxtBottom;

  /**
   * Same object as rootView, because bind fills it by casting the root, never by an id lookup.
   */
  @NonNull
  public final Advance3DDrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout templatesBtn;

  @NonNull
  public final ImageView templatesIcBottom;

  @NonNull
  public final TextView templatesTxtBottom;

  /**
   * Assigns only, since non-null arguments are already guaranteed by bind, its only caller.
   */
  private ActivityMainBinding(@NonNull Advance3DDrawerLayout rootView,
      @NonNull LinearLayout backgroundsBtn, @NonNull ImageView backgroundsIcBottom,
      @NonNull TextView backgroundsTxtBottom, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout draftsBtn, @NonNull ImageView draftsIcBottom,
      @NonNull TextView draftsTxtBottom, @NonNull Advance3DDrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull NavigationView navView,
      @NonNull LinearLayout templatesBtn, @NonNull ImageView templatesIcBottom,
      @NonNull TextView templatesTxtBottom) {
    this.rootView = rootView;
    this.backgroundsBtn = backgroundsBtn;
    this.backgroundsIcBottom = backgroundsIcBottom;
    this.backgroundsTxtBottom = backgroundsTxtBottom;
    this.bottomLayout = bottomLayout;
    this.draftsBtn = draftsBtn;
    this.draftsIcBottom = draftsIcBottom;
    this.draftsTxtBottom = draftsTxtBottom;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.navView = navView;
    this.templatesBtn = templatesBtn;
    this.templatesIcBottom = templatesIcBottom;
    this.templatesTxtBottom = templatesTxtBottom;
  }

  @Override
  @NonNull
  public Advance3DDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching, when requested, goes through addView,
    // which needs a non-null parent, and happens before bind, so a failing bind leaves the view
    // attached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order, and id keeps the value of the one being tried, so a break
    // reports exactly that id and ignores any later missing views.
    missingId: {
      id = R.id.backgroundsBtn;
      LinearLayout backgroundsBtn = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsBtn == null) {
        break missingId;
      }

      id = R.id.backgroundsIcBottom;
      ImageView backgroundsIcBottom = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsIcBottom == null) {
        break missingId;
      }

      id = R.id.backgroundsTxtBottom;
      TextView backgroundsTxtBottom = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsTxtBottom == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.draftsBtn;
      LinearLayout draftsBtn = ViewBindings.findChildViewById(rootView, id);
      if (draftsBtn == null) {
        break missingId;
      }

      id = R.id.draftsIcBottom;
      ImageView draftsIcBottom = ViewBindings.findChildViewById(rootView, id);
      if (draftsIcBottom == null) {
        break missingId;
      }

      id = R.id.draftsTxtBottom;
      TextView draftsTxtBottom = ViewBindings.findChildViewById(rootView, id);
      if (draftsTxtBottom == null) {
        break missingId;
      }

      // Cast instead of looked up, so the drawer can never be reported missing. A root of any
      // other class fails here with a ClassCastException before fragment_container and the later
      // ids are checked.
      Advance3DDrawerLayout drawerLayout = (Advance3DDrawerLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // findChildViewById returns the view below rootView carrying the id, or null. A view of a
      // different class under that id fails at this assignment with a ClassCastException.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.templatesBtn;
      LinearLayout templatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (templatesBtn == null) {
        break missingId;
      }

      id = R.id.templatesIcBottom;
      ImageView templatesIcBottom = ViewBindings.findChildViewById(rootView, id);
      if (templatesIcBottom == null) {
        break missingId;
      }

      id = R.id.templatesTxtBottom;
      TextView templatesTxtBottom = ViewBindings.findChildViewById(rootView, id);
      if (templatesTxtBottom == null) {
        break missingId;
      }

      // rootView is cast again and passed together with drawerLayout, so the private root and the
      // public drawerLayout field share one object.
      return new ActivityMainBinding((Advance3DDrawerLayout) rootView, backgroundsBtn,
          backgroundsIcBottom, backgroundsTxtBottom, bottomLayout, draftsBtn, draftsIcBottom,
          draftsTxtBottom, drawerLayout, fragmentContainer, navView, templatesBtn, templatesIcBottom,
          templatesTxtBottom);
    }
    // Reachable only through a break. getResourceName yields a name such as one ending in
    // id/nav_view, and the exception carries it so the absent view can be traced to its id in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
