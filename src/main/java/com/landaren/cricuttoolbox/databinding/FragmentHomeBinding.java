/*
 * Binds the fragment_home layout, a RelativeLayout root with fifteen required children: three
 * recyclers, search controls (searchEdit, searchIconIc, crossIcSearch, cancelTxt, searchLayout),
 * heading and premium views, a menu icon and a sort container. inflate loads the root unattached,
 * optionally adds it to a parent and calls bind. bind resolves the fifteen ids in field order,
 * stopping at the first missing one. The resulting binding is immutable and holds only the root
 * and these references.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Constructed only by bind, so each of the fifteen public fields is non-null once an instance
 * exists.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final RecyclerView categoriesRecycler;

  /**
   * Here createCustomBtn is a CardView, while FragmentCreateBinding types a field of the same name
   * as AppCompatButton. Each binding uses the view class from its own layout.
   */
  @NonNull
  public final CardView createCustomBtn;

  @NonNull
  public final AppCompatImageView crossIcSearch;

  @NonNull
  public final MaterialCardView getProCardBtn;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final RecyclerView mainOptionsRecycler;

  @NonNull
  public final ImageView menuIc;

  @NonNull
  public final TextView personalizedText;

  @NonNull
  public final TextView premiumText;

  /**
   * Typed as AppCompatAutoCompleteTextView, so callers can use its dropdown and adapter methods
   * without casting.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView searchEdit;

  @NonNull
  public final ImageView searchIconIc;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final LinearLayout sortByLayout;

  @NonNull
  public final RecyclerView templatesRecycler;

  /**
   * Only assigns fields. Argument order matches the order of the lookups in bind.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTxt,
      @NonNull RecyclerView categoriesRecycler, @NonNull CardView createCustomBtn,
      @NonNull AppCompatImageView crossIcSearch, @NonNull MaterialCardView getProCardBtn,
      @NonNull RelativeLayout heading, @NonNull RecyclerView mainOptionsRecycler,
      @NonNull ImageView menuIc, @NonNull TextView personalizedText, @NonNull TextView premiumText,
      @NonNull AppCompatAutoCompleteTextView searchEdit, @NonNull ImageView searchIconIc,
      @NonNull RelativeLayout searchLayout, @NonNull LinearLayout sortByLayout,
      @NonNull RecyclerView templatesRecycler) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.categoriesRecycler = categoriesRecycler;
    this.createCustomBtn = createCustomBtn;
    this.crossIcSearch = crossIcSearch;
    this.getProCardBtn = getProCardBtn;
    this.heading = heading;
    this.mainOptionsRecycler = mainOptionsRecycler;
    this.menuIc = menuIc;
    this.personalizedText = personalizedText;
    this.premiumText = premiumText;
    this.searchEdit = searchEdit;
    this.searchIconIc = searchIconIc;
    this.searchLayout = searchLayout;
    this.sortByLayout = sortByLayout;
    this.templatesRecycler = templatesRecycler;
  }

  /**
   * Returns the root as a RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params come from no parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. Using true would return
    // the parent, and bind would then search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of fragment_home. Lookups go from cancelTxt to
   * templatesRecycler, and the first null stops the search.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if searchEdit and sortByLayout are both absent, the eleven lookups through
    // searchEdit run, the eleventh fails, and id is left as R.id.searchEdit, so the message names
    // searchEdit, not sortByLayout.
    missingId: {
      id = R.id.cancelTxt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.categoriesRecycler;
      RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = R.id.createCustomBtn;
      CardView createCustomBtn = ViewBindings.findChildViewById(rootView, id);
      if (createCustomBtn == null) {
        break missingId;
      }

      id = R.id.crossIcSearch;
      AppCompatImageView crossIcSearch = ViewBindings.findChildViewById(rootView, id);
      if (crossIcSearch == null) {
        break missingId;
      }

      id = R.id.getProCardBtn;
      MaterialCardView getProCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (getProCardBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.mainOptionsRecycler;
      RecyclerView mainOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainOptionsRecycler == null) {
        break missingId;
      }

      id = R.id.menuIc;
      ImageView menuIc = ViewBindings.findChildViewById(rootView, id);
      if (menuIc == null) {
        break missingId;
      }

      id = R.id.personalizedText;
      TextView personalizedText = ViewBindings.findChildViewById(rootView, id);
      if (personalizedText == null) {
        break missingId;
      }

      id = R.id.premiumText;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AppCompatAutoCompleteTextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchIconIc;
      ImageView searchIconIc = ViewBindings.findChildViewById(rootView, id);
      if (searchIconIc == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sortByLayout;
      LinearLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByLayout == null) {
        break missingId;
      }

      id = R.id.templatesRecycler;
      RecyclerView templatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, cancelTxt, categoriesRecycler,
          createCustomBtn, crossIcSearch, getProCardBtn, heading, mainOptionsRecycler, menuIc,
          personalizedText, premiumText, searchEdit, searchIconIc, searchLayout, sortByLayout,
          templatesRecycler);
    }
    // Turns the failing id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
