/*
 * Holds typed references to the views of the activity_background_choosing layout. Its
 * ConstraintLayout root holds a back button card, a loading indicator, a view pager, a heading
 * with a title and an import text, and a tab layout. Both inflate overloads end in bind, which
 * looks up each child by id once and passes them all to the private constructor. Every public
 * field is therefore filled from a single lookup pass.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBackgroundChoosingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView backBtn;

  @NonNull
  public final LinearLayout backgroundLoadingIndicator;

  @NonNull
  public final ViewPager backgroundsViewPager;

  @NonNull
  public final ConstraintLayout headingLayout;

  @NonNull
  public final AppCompatTextView headingTitle;

  @NonNull
  public final AppCompatTextView importBtnStickers;

  @NonNull
  public final TabLayout stickersTabLayout;

  /**
   * Private, so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private ActivityBackgroundChoosingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backBtn, @NonNull LinearLayout backgroundLoadingIndicator,
      @NonNull ViewPager backgroundsViewPager, @NonNull ConstraintLayout headingLayout,
      @NonNull AppCompatTextView headingTitle, @NonNull AppCompatTextView importBtnStickers,
      @NonNull TabLayout stickersTabLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backgroundLoadingIndicator = backgroundLoadingIndicator;
    this.backgroundsViewPager = backgroundsViewPager;
    this.headingLayout = headingLayout;
    this.headingTitle = headingTitle;
    this.importBtnStickers = importBtnStickers;
    this.stickersTabLayout = stickersTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundChoosingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundChoosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned root is the layout itself and not the
    // parent. When attachToParent is true the root is added by hand, and parent must then be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_background_choosing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundChoosingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and the labeled block is left
    // with break, id names the first missing view. For example, if backgroundsViewPager is absent,
    // the error names that resource even though backBtn and backgroundLoadingIndicator were found.
    int id;
    missingId: {
      id = R.id.backBtn;
      MaterialCardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backgroundLoadingIndicator;
      LinearLayout backgroundLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.backgroundsViewPager;
      ViewPager backgroundsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsViewPager == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      ConstraintLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.headingTitle;
      AppCompatTextView headingTitle = ViewBindings.findChildViewById(rootView, id);
      if (headingTitle == null) {
        break missingId;
      }

      id = R.id.importBtnStickers;
      AppCompatTextView importBtnStickers = ViewBindings.findChildViewById(rootView, id);
      if (importBtnStickers == null) {
        break missingId;
      }

      id = R.id.stickersTabLayout;
      TabLayout stickersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickersTabLayout == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other view type
      // throws ClassCastException.
      return new ActivityBackgroundChoosingBinding((ConstraintLayout) rootView, backBtn,
          backgroundLoadingIndicator, backgroundsViewPager, headingLayout, headingTitle,
          importBtnStickers, stickersTabLayout);
    }
    // Reached only through a break; the id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
