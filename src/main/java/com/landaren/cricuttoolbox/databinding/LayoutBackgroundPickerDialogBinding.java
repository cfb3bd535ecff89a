/*
 * Holds the views of the background picker dialog: a RelativeLayout root with a loading indicator,
 * a camera card and two RecyclerViews, one for tabs and one for items. inflate builds the tree
 * from the layout resource and passes it to bind. bind finds the four children in a fixed order
 * and returns a binding only when all are present; otherwise it throws, naming the first id it
 * could not find.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

public final class LayoutBackgroundPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backgroundLoadingIndicator;

  @NonNull
  public final CardView cameraIconBgPickerDialog;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final RecyclerView tabsRecycler;

  private LayoutBackgroundPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backgroundLoadingIndicator,
      @NonNull CardView cameraIconBgPickerDialog, @NonNull RecyclerView itemsRecycler,
      @NonNull RecyclerView tabsRecycler) {
    this.rootView = rootView;
    this.backgroundLoadingIndicator = backgroundLoadingIndicator;
    this.cameraIconBgPickerDialog = cameraIconBgPickerDialog;
    this.itemsRecycler = itemsRecycler;
    this.tabsRecycler = tabsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. The explicit
    // addView handles attachment: a null parent works with attachToParent false, and
    // attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.layout_background_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out with id still naming that
    // view. For example, if itemsRecycler is missing, the first two views were already found and
    // tabsRecycler is never searched.
    missingId: {
      id = R.id.backgroundLoadingIndicator;
      LinearLayout backgroundLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.cameraIconBgPickerDialog;
      CardView cameraIconBgPickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconBgPickerDialog == null) {
        break missingId;
      }

      id = R.id.itemsRecycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.tabsRecycler;
      RecyclerView tabsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabsRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new LayoutBackgroundPickerDialogBinding((RelativeLayout) rootView,
          backgroundLoadingIndicator, cameraIconBgPickerDialog, itemsRecycler, tabsRecycler);
    }
    // Turns the numeric id into its resource name for the message; the NullPointerException
    // signals a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
