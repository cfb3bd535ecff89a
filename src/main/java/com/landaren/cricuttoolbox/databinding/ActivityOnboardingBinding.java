/*
 * Binds the activity_onboarding layout's five required children, from continueBtn to viewPager, to
 * typed final fields under a RelativeLayout root. Both inflate methods funnel into bind, which
 * also accepts a root inflated elsewhere. bind returns a binding only when every lookup succeeds;
 * otherwise it throws with the name of the first missing id.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to it; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final TextView onBoardingDescription;

  @NonNull
  public final TextView onBoardingTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton continueBtn, @NonNull TextView onBoardingDescription,
      @NonNull TextView onBoardingTitle, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.onBoardingDescription = onBoardingDescription;
    this.onBoardingTitle = onBoardingTitle;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes the inflater return the inflated root
    // itself, while parent still supplies layout params. Attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. The
    // order continueBtn, onBoardingDescription, onBoardingTitle, tabs, viewPager decides which
    // view is reported when several are absent.
    missingId: {
      id = R.id.continueBtn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.onBoardingDescription;
      TextView onBoardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingDescription == null) {
        break missingId;
      }

      id = R.id.onBoardingTitle;
      TextView onBoardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even though
      // all five children were found.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, continueBtn,
          onBoardingDescription, onBoardingTitle, tabs, viewPager);
    }
    // Converts the numeric id into its resource name, such as the app package followed by id/tabs,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
