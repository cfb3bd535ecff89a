/*
 * Binds the views of the editing screen layout to typed fields, so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which end in bind, or pass an already inflated root to bind directly. bind resolves every
 * required child by id, stops at the first one it cannot find and reports it by resource name, and
 * otherwise hands all views to the private constructor. The resulting object holds only final view
 * references and no other state, so it stays tied to the one view tree it was built from.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.ui.stickerView.StickerView;
import com.landaren.cricuttoolbox.ui.widgets.clipOptions.ClipOptionsWidget;
import com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget;

/**
 * Every field is final and set once by the constructor, which only bind calls, so a held instance
 * always refers to the views of a single inflated tree.
 */
public final class ActivityEditingBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, whose return type is ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final HorizontalScrollView bottomMenu;

  @NonNull
  public final LinearLayout flexContainer;

  @NonNull
  public final LinearLayout importBtn;

  @NonNull
  public final AppCompatImageView importImage;

  @NonNull
  public final TextView importLabel;

  @NonNull
  public final AppCompatImageView layerImage;

  @NonNull
  public final TextView layerLabel;

  @NonNull
  public final LinearLayout layersBtn;

  /**
   * monogramFlex, shapesFlex, stickersFlex, svgFlex, textFlex and watercolorFlex share the
   * FlexItemWidget type, but bind looks each one up separately under its own id.
   */
  @NonNull
  public final FlexItemWidget monogramFlex;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final AppCompatTextView nextLabel;

  @NonNull
  public final ClipOptionsWidget optionsWidget;

  @NonNull
  public final LinearLayout resetBtn;

  @NonNull
  public final AppCompatImageView resetImage;

  @NonNull
  public final TextView resetLabel;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FlexItemWidget shapesFlex;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ImageView stickerViewBG;

  @NonNull
  public final FlexItemWidget stickersFlex;

  @NonNull
  public final FlexItemWidget svgFlex;

  @NonNull
  public final FlexItemWidget textFlex;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final FlexItemWidget watercolorFlex;

  /**
   * Only assigns and checks nothing, because bind has already ensured that every view argument is
   * non-null before calling it.
   */
  private ActivityEditingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull HorizontalScrollView bottomMenu, @NonNull LinearLayout flexContainer,
      @NonNull LinearLayout importBtn, @NonNull AppCompatImageView importImage,
      @NonNull TextView importLabel, @NonNull AppCompatImageView layerImage,
      @NonNull TextView layerLabel, @NonNull LinearLayout layersBtn,
      @NonNull FlexItemWidget monogramFlex, @NonNull LinearLayout nextBtn,
      @NonNull AppCompatImageView nextImage, @NonNull AppCompatTextView nextLabel,
      @NonNull ClipOptionsWidget optionsWidget, @NonNull LinearLayout resetBtn,
      @NonNull AppCompatImageView resetImage, @NonNull TextView resetLabel,
      @NonNull ConstraintLayout root, @NonNull FlexItemWidget shapesFlex,
      @NonNull StickerView stickerView, @NonNull ImageView stickerViewBG,
      @NonNull FlexItemWidget stickersFlex, @NonNull FlexItemWidget svgFlex,
      @NonNull FlexItemWidget textFlex, @NonNull ConstraintLayout topBar,
      @NonNull FlexItemWidget watercolorFlex) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomMenu = bottomMenu;
    this.flexContainer = flexContainer;
    this.importBtn = importBtn;
    this.importImage = importImage;
    this.importLabel = importLabel;
    this.layerImage = layerImage;
    this.layerLabel = layerLabel;
    this.layersBtn = layersBtn;
    this.monogramFlex = monogramFlex;
    this.nextBtn = nextBtn;
    this.nextImage = nextImage;
    this.nextLabel = nextLabel;
    this.optionsWidget = optionsWidget;
    this.resetBtn = resetBtn;
    this.resetImage = resetImage;
    this.resetLabel = resetLabel;
    this.root = root;
    this.shapesFlex = shapesFlex;
    this.stickerView = stickerView;
    this.stickerViewBG = stickerViewBG;
    this.stickersFlex = stickersFlex;
    this.svgFlex = svgFlex;
    this.textFlex = textFlex;
    this.topBar = topBar;
    this.watercolorFlex = watercolorFlex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated tree comes back unattached, and its root receives no layout
   * params from a parent during inflation.
   */
  @NonNull
  public static ActivityEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards, so a given parent
    // only supplies layout params here. When attachToParent is true the parent must not be null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Expects a root that is a ConstraintLayout containing each required id. A root of another class
   * ends in a ClassCastException at the cast, not in the missing-view error.
   */
  @NonNull
  public static ActivityEditingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // still holds the id being searched for. The block is left normally only by returning the
    // finished binding.
    missingId: {
      // Lookups run in a fixed order and the first null decides the message: if both importLabel
      // and nextBtn were absent, only the importLabel id would be reported.
      id = R.id.backBtn;
      // findChildViewById searches the views below rootView and yields null when none has the id.
      // A view of a different class under that id fails at this assignment with a
      // ClassCastException instead.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      HorizontalScrollView bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.flexContainer;
      LinearLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      id = R.id.importBtn;
      LinearLayout importBtn = ViewBindings.findChildViewById(rootView, id);
      if (importBtn == null) {
        break missingId;
      }

      id = R.id.importImage;
      AppCompatImageView importImage = ViewBindings.findChildViewById(rootView, id);
      if (importImage == null) {
        break missingId;
      }

      id = R.id.importLabel;
      TextView importLabel = ViewBindings.findChildViewById(rootView, id);
      if (importLabel == null) {
        break missingId;
      }

      id = R.id.layerImage;
      AppCompatImageView layerImage = ViewBindings.findChildViewById(rootView, id);
      if (layerImage == null) {
        break missingId;
      }

      id = R.id.layerLabel;
      TextView layerLabel = ViewBindings.findChildViewById(rootView, id);
      if (layerLabel == null) {
        break missingId;
      }

      id = R.id.layersBtn;
      LinearLayout layersBtn = ViewBindings.findChildViewById(rootView, id);
      if (layersBtn == null) {
        break missingId;
      }

      id = R.id.monogram_flex;
      FlexItemWidget monogramFlex = ViewBindings.findChildViewById(rootView, id);
      if (monogramFlex == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      LinearLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nextImage;
      AppCompatImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.nextLabel;
      AppCompatTextView nextLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLabel == null) {
        break missingId;
      }

      id = R.id.options_widget;
      ClipOptionsWidget optionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (optionsWidget == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      LinearLayout resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.resetImage;
      AppCompatImageView resetImage = ViewBindings.findChildViewById(rootView, id);
      if (resetImage == null) {
        break missingId;
      }

      id = R.id.resetLabel;
      TextView resetLabel = ViewBindings.findChildViewById(rootView, id);
      if (resetLabel == null) {
        break missingId;
      }

      // Taken from rootView itself by a cast with no lookup, so it cannot trigger the missing-view
      // path. A root that is not a ConstraintLayout throws here, before shapes_flex and the later
      // ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shapes_flex;
      FlexItemWidget shapesFlex = ViewBindings.findChildViewById(rootView, id);
      if (shapesFlex == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.stickerViewBG;
      ImageView stickerViewBG = ViewBindings.findChildViewById(rootView, id);
      if (stickerViewBG == null) {
        break missingId;
      }

      id = R.id.stickers_flex;
      FlexItemWidget stickersFlex = ViewBindings.findChildViewById(rootView, id);
      if (stickersFlex == null) {
        break missingId;
      }

      id = R.id.svg_flex;
      FlexItemWidget svgFlex = ViewBindings.findChildViewById(rootView, id);
      if (svgFlex == null) {
        break missingId;
      }

      id = R.id.text_flex;
      FlexItemWidget textFlex = ViewBindings.findChildViewById(rootView, id);
      if (textFlex == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.watercolor_flex;
      FlexItemWidget watercolorFlex = ViewBindings.findChildViewById(rootView, id);
      if (watercolorFlex == null) {
        break missingId;
      }

      // All lookups have succeeded at this point, so each argument is non-null. rootView is cast
      // again and passed alongside root, which leaves the private and public root references
      // pointing at one view.
      return new ActivityEditingBinding((ConstraintLayout) rootView, backBtn, bottomMenu,
          flexContainer, importBtn, importImage, importLabel, layerImage, layerLabel, layersBtn,
          monogramFlex, nextBtn, nextImage, nextLabel, optionsWidget, resetBtn, resetImage,
          resetLabel, root, shapesFlex, stickerView, stickerViewBG, stickersFlex, svgFlex,
          textFlex, topBar, watercolorFlex);
    }
    // Reached only through a break. getResourceName expands the numeric id into its full resource
    // name of the form package:id/name, for example one ending in id/backBtn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
