/*
 * Binds the rating dialog layout, keeping typed references to its RelativeLayout root and seven
 * children: a CardView, three TextViews, an ImageView, a RatingBar and an AppCompatButton. Both
 * inflate overloads delegate to bind, which resolves the seven ids one after another. bind builds
 * the instance only once all seven are found. A missing view stops the lookups at that point and
 * raises a NullPointerException whose message holds the full resource name of the missing id.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

@SuppressWarnings("unused")
public final class LayoutRatingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView emptyStarsText;

  @NonNull
  public final TextView enhTx;

  @NonNull
  public final ImageView notReallyLayoutBtn;

  @NonNull
  public final TextView plzGiveUsMinuteTv;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatButton yesRatingDialog;

  private LayoutRatingDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView emptyStarsText, @NonNull TextView enhTx,
      @NonNull ImageView notReallyLayoutBtn, @NonNull TextView plzGiveUsMinuteTv,
      @NonNull RatingBar ratingBar, @NonNull AppCompatButton yesRatingDialog) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emptyStarsText = emptyStarsText;
    this.enhTx = enhTx;
    this.notReallyLayoutBtn = notReallyLayoutBtn;
    this.plzGiveUsMinuteTv = plzGiveUsMinuteTv;
    this.ratingBar = ratingBar;
    this.yesRatingDialog = yesRatingDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rating_dialog, parent, false);
    // When attachToParent is true, parent must be non-null. The view was inflated with attach set
    // to false so that it is added exactly once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cardView, emptyStarsText, enhTx, notReallyLayoutBtn, plzGiveUsMinuteTv,
    // ratingBar, yesRatingDialog, and id always holds the one just searched. If ratingBar is the
    // first absent view, the exception names ratingBar even when yesRatingDialog is also absent.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.emptyStarsText;
      TextView emptyStarsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStarsText == null) {
        break missingId;
      }

      id = R.id.enhTx;
      TextView enhTx = ViewBindings.findChildViewById(rootView, id);
      if (enhTx == null) {
        break missingId;
      }

      id = R.id.notReallyLayoutBtn;
      ImageView notReallyLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (notReallyLayoutBtn == null) {
        break missingId;
      }

      id = R.id.plzGiveUsMinuteTv;
      TextView plzGiveUsMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (plzGiveUsMinuteTv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.yesRatingDialog;
      // findChildViewById hands back its result through an unchecked generic cast. A view of
      // another class under this id therefore throws ClassCastException at this assignment instead
      // of being reported as missing.
      AppCompatButton yesRatingDialog = ViewBindings.findChildViewById(rootView, id);
      if (yesRatingDialog == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutRatingDialogBinding((RelativeLayout) rootView, cardView, emptyStarsText,
          enhTx, notReallyLayoutBtn, plzGiveUsMinuteTv, ratingBar, yesRatingDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
