/*
 * Wraps the inflated saving layout so callers can reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree from the activity_saving layout, adds it to a
 * parent when asked, and hands the root to bind. bind looks up fifteen child views by id in a
 * fixed order and builds the binding only when every one is found. If any is absent it throws,
 * naming the first missing id.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.landaren.cricuttoolbox.R;

/**
 * Holds the layout's root and its child views. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivitySavingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to NestedScrollView, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final LinearLayout homeBtn;

  @NonNull
  public final LinearLayout printBtn;

  @NonNull
  public final LinearLayout rateUsBtn;

  @NonNull
  public final CardView saveAsPdfBtn;

  /**
   * Both segmented button groups come from an external library. bind treats them like the other
   * views and throws if either is missing.
   */
  @NonNull
  public final SegmentedButtonGroup saveFormatBtnGroup;

  @NonNull
  public final SegmentedButtonGroup saveQualityBtnGroup;

  @NonNull
  public final RelativeLayout saveToGalleryBtn;

  @NonNull
  public final LinearLayoutCompat savingBtnsLayout;

  @NonNull
  public final AppCompatImageView savingImg;

  @NonNull
  public final RelativeLayout savingLayout;

  @NonNull
  public final AppCompatImageView sdf;

  @NonNull
  public final AppCompatImageView shareBtn;

  @NonNull
  public final LinearLayout watermarkSaveActivity;

  /**
   * Only stores views that bind has already found and null-checked, so every public field is
   * non-null once construction finishes.
   */
  private ActivitySavingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout headingLayout,
      @NonNull LinearLayout homeBtn, @NonNull LinearLayout printBtn,
      @NonNull LinearLayout rateUsBtn, @NonNull CardView saveAsPdfBtn,
      @NonNull SegmentedButtonGroup saveFormatBtnGroup,
      @NonNull SegmentedButtonGroup saveQualityBtnGroup,
      @NonNull RelativeLayout saveToGalleryBtn, @NonNull LinearLayoutCompat savingBtnsLayout,
      @NonNull AppCompatImageView savingImg, @NonNull RelativeLayout savingLayout,
      @NonNull AppCompatImageView sdf, @NonNull AppCompatImageView shareBtn,
      @NonNull LinearLayout watermarkSaveActivity) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headingLayout = headingLayout;
    this.homeBtn = homeBtn;
    this.printBtn = printBtn;
    this.rateUsBtn = rateUsBtn;
    this.saveAsPdfBtn = saveAsPdfBtn;
    this.saveFormatBtnGroup = saveFormatBtnGroup;
    this.saveQualityBtnGroup = saveQualityBtnGroup;
    this.saveToGalleryBtn = saveToGalleryBtn;
    this.savingBtnsLayout = savingBtnsLayout;
    this.savingImg = savingImg;
    this.savingLayout = savingLayout;
    this.sdf = sdf;
    this.shareBtn = shareBtn;
    this.watermarkSaveActivity = watermarkSaveActivity;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, giving a standalone tree whose root has no layout
   * params from a parent.
   */
  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // the parent. The parent is still passed so the root gets layout params suited to it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_saving, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and returns on the first pass where all are found. For
   * example, if backBtn and headingLayout exist but homeBtn does not, id is left as R.id.homeBtn
   * and the exception names that resource.
   */
  @NonNull
  public static ActivitySavingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    // The normal path returns from inside this block. Control falls through to the throw below
    // only through a break.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      LinearLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.printBtn;
      LinearLayout printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.rateUsBtn;
      LinearLayout rateUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBtn == null) {
        break missingId;
      }

      id = R.id.saveAsPdfBtn;
      CardView saveAsPdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAsPdfBtn == null) {
        break missingId;
      }

      id = R.id.saveFormatBtnGroup;
      SegmentedButtonGroup saveFormatBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveFormatBtnGroup == null) {
        break missingId;
      }

      id = R.id.saveQualityBtnGroup;
      SegmentedButtonGroup saveQualityBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveQualityBtnGroup == null) {
        break missingId;
      }

      id = R.id.saveToGalleryBtn;
      RelativeLayout saveToGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryBtn == null) {
        break missingId;
      }

      id = R.id.savingBtnsLayout;
      LinearLayoutCompat savingBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingBtnsLayout == null) {
        break missingId;
      }

      id = R.id.savingImg;
      AppCompatImageView savingImg = ViewBindings.findChildViewById(rootView, id);
      if (savingImg == null) {
        break missingId;
      }

      id = R.id.savingLayout;
      RelativeLayout savingLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingLayout == null) {
        break missingId;
      }

      id = R.id.sdf;
      AppCompatImageView sdf = ViewBindings.findChildViewById(rootView, id);
      if (sdf == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      AppCompatImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.watermarkSaveActivity;
      LinearLayout watermarkSaveActivity = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSaveActivity == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. The cast requires the root itself to be
      // a NestedScrollView.
      return new ActivitySavingBinding((NestedScrollView) rootView, backBtn, headingLayout,
          homeBtn, printBtn, rateUsBtn, saveAsPdfBtn, saveFormatBtnGroup, saveQualityBtnGroup,
          saveToGalleryBtn, savingBtnsLayout, savingImg, savingLayout, sdf, shareBtn,
          watermarkSaveActivity);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
