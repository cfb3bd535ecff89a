/*
 * Binds the seek widget layout: a ConstraintLayout root holding a TextView exposed as percentLabel
 * and a SeekBar exposed as seek. Both inflate overloads end in bind, which looks up percentLabel
 * and then seek. bind throws a NullPointerException with the resource name of the first one
 * missing. The binding only exposes the views, and nothing here ties the label text to the bar's
 * progress.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.cricuttoolbox.R;

@SuppressWarnings("unused")
public final class LayoutSeekWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final SeekBar seek;

  private LayoutSeekWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView percentLabel, @NonNull SeekBar seek) {
    this.rootView = rootView;
    this.percentLabel = percentLabel;
    this.seek = seek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-specific layout params.
    // The view is attached below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_seek_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percentLabel;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutSeekWidgetBinding((ConstraintLayout) rootView, percentLabel, seek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
