/*
 * Wraps the inflated tabbed-category layout in typed fields. inflate builds
 * activity_tabbed_category, adds it to a parent when asked, and passes the root to bind. bind
 * finds six child views: a back card, the category name text, a pager indicator, a layout, a
 * progress bar and a ViewPager. It throws naming the first one missing.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landaren.cricuttoolbox.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Created only through bind, since the constructor is private. getRoot exposes the
 * ConstraintLayout root.
 */
public final class ActivityTabbedCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backBtn;

  @NonNull
  public final TextView categoryName;

  /**
   * Scrolling pager indicator from an external library. bind requires it to be present like every
   * other child.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout nameAndImgLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTabbedCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backBtn, @NonNull TextView categoryName,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout nameAndImgLayout,
      @NonNull ProgressBar progressBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.categoryName = categoryName;
    this.indicator = indicator;
    this.nameAndImgLayout = nameAndImgLayout;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root, not the parent.
    // Attachment happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_tabbed_category, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in order and stops at the first null. For example, a missing
   * progressBar leaves id as R.id.progressBar, and the exception reports that name.
   */
  @NonNull
  public static ActivityTabbedCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.backBtn;
      CardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nameAndImgLayout;
      LinearLayout nameAndImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndImgLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. It requires the root view to be a
      // ConstraintLayout, or the cast throws.
      return new ActivityTabbedCategoryBinding((ConstraintLayout) rootView, backBtn, categoryName,
          indicator, nameAndImgLayout, progressBar, viewPager);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
