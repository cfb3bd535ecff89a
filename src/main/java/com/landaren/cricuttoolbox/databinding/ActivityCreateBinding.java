/*
 * Holds typed references to the views of the activity_create layout. Its root is a RelativeLayout
 * containing a back image, a custom-size button, a frame, a next button row, a size label and a
 * list of sizes. inflate creates the layout and hands it to bind, which finds the six children by
 * id and builds the instance through the private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class ActivityCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatButton createCustomBtn;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RecyclerView sizesRecycler;

  private ActivityCreateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull AppCompatButton createCustomBtn, @NonNull FrameLayout mainView,
      @NonNull LinearLayout nextBtn, @NonNull TextView sizeText,
      @NonNull RecyclerView sizesRecycler) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.createCustomBtn = createCustomBtn;
    this.mainView = mainView;
    this.nextBtn = nextBtn;
    this.sizeText = sizeText;
    this.sizesRecycler = sizesRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachToRoot stays false and the view is added
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view. The break leaves id set to
    // that view's id, for example R.id.nextBtn if only the next button row is absent.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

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

      id = R.id.nextBtn;
      LinearLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      // The root must itself be a RelativeLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown.
      return new ActivityCreateBinding((RelativeLayout) rootView, backBtn, createCustomBtn,
          mainView, nextBtn, sizeText, sizesRecycler);
    }
    // Reached only after a break, when one required child was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
