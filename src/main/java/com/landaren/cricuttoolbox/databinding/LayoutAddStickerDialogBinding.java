/*
 * Binds the add-sticker dialog layout, a ConstraintLayout root, into one object with typed
 * references to six children: a loading indicator, heading and import texts, a CardView, a
 * TabLayout and a ViewPager. Both inflate methods inflate the layout and pass the root to bind.
 * bind finds every child once and fills the final fields through the private constructor. A
 * binding therefore exists only when all six views are present.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutAddStickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundLoadingIndicator;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final AppCompatTextView importBtnStickers;

  @NonNull
  public final CardView lineOnTop;

  /**
   * stickersTabLayout and stickersViewPager are separate references; nothing in this class links
   * the tabs to the pager, so any pairing is left to the caller.
   */
  @NonNull
  public final TabLayout stickersTabLayout;

  @NonNull
  public final ViewPager stickersViewPager;

  private LayoutAddStickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundLoadingIndicator, @NonNull AppCompatTextView headingText,
      @NonNull AppCompatTextView importBtnStickers, @NonNull CardView lineOnTop,
      @NonNull TabLayout stickersTabLayout, @NonNull ViewPager stickersViewPager) {
    this.rootView = rootView;
    this.backgroundLoadingIndicator = backgroundLoadingIndicator;
    this.headingText = headingText;
    this.importBtnStickers = importBtnStickers;
    this.lineOnTop = lineOnTop;
    this.stickersTabLayout = stickersTabLayout;
    this.stickersViewPager = stickersViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddStickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddStickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent supplies layout params only. Attaching, when
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_sticker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddStickerDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup either falls through to the next or breaks to the throw, with id naming the
    // missing view. Lookups run in declaration order, so if backgroundLoadingIndicator and
    // headingText are both absent, only backgroundLoadingIndicator is reported.
    missingId: {
      id = R.id.backgroundLoadingIndicator;
      LinearLayout backgroundLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.headingText;
      AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.importBtnStickers;
      AppCompatTextView importBtnStickers = ViewBindings.findChildViewById(rootView, id);
      if (importBtnStickers == null) {
        break missingId;
      }

      id = R.id.lineOnTop;
      CardView lineOnTop = ViewBindings.findChildViewById(rootView, id);
      if (lineOnTop == null) {
        break missingId;
      }

      id = R.id.stickersTabLayout;
      TabLayout stickersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickersTabLayout == null) {
        break missingId;
      }

      id = R.id.stickersViewPager;
      ViewPager stickersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stickersViewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, even after all six lookups passed.
      return new LayoutAddStickerDialogBinding((ConstraintLayout) rootView,
          backgroundLoadingIndicator, headingText, importBtnStickers, lineOnTop, stickersTabLayout,
          stickersViewPager);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
