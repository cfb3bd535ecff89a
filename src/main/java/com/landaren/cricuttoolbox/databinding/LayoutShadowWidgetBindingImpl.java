/*
 * Binds the shadow-widget layout to one int, the selected position, and highlights whichever of
 * four text views matches it. setSelectedPosition stores the value, sets a dirty bit and asks for
 * a rebind. executeBindings later reads and clears the bits under the object lock, then gives each
 * text view a matched flag and two resource colours through BindingAdapters.setViewState. A second
 * dirty bit, set by invalidateAll, forces the same refresh without a position change. No
 * observable fields are watched.
 */
package com.landaren.cricuttoolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.ui.widgets.BindingAdapters;

public class LayoutShadowWidgetBindingImpl extends LayoutShadowWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container and options ids to slots 5 and 6 of the array that mapBindings fills, so
     * the constructor can read those views by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.options, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public LayoutShadowWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 is the root ConstraintLayout, 1 to 4 are the text views,
        // and 5 and 6 are the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutShadowWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShadowAngle.setTag("0");
        this.tvShadowBlur.setTag("3");
        this.tvShadowColor.setTag("2");
        this.tvShadowOpacity.setTag("1");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) means refresh everything. Assigning it also drops a pending bit 0, which
            // changes nothing because both bits lead to the same work.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. The cast unboxes into an int parameter, so a null or
        // non-Integer value throws; any other id returns false and changes nothing.
        if (2 == variableId) {
            setSelectedPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedPosition(int SelectedPosition) {
        this.mSelectedPosition = SelectedPosition;
        synchronized (this) {
            // Bit 0 (0x1) records a position change. The value is stored before the lock is taken,
            // and executeBindings reads it back from the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int SelectedPosition = this.mSelectedPosition;
        boolean booleanTvShadowAngle0 = false;
        boolean booleanTvShadowOpacitySelectedPositionInt1 = false;
        boolean booleanTvShadowColor2 = false;
        boolean booleanTvShadowBlur3 = false;
        synchronized (this) {
            // The flags are copied and cleared together, so a change made during this pass sets a
            // fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 covers both bits. For example, position 2 makes only the colour view's flag
        // true, while a position outside 0 to 3, such as 5, leaves all four false.
        if ((dirtyFlags & 0x3L) != 0) {
            booleanTvShadowAngle0 = (SelectedPosition == 0);
            booleanTvShadowColor2 = (SelectedPosition == 2);
            booleanTvShadowOpacitySelectedPositionInt1 = (SelectedPosition == 1);
            booleanTvShadowBlur3 = (SelectedPosition == 3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setViewState(this.tvShadowAngle, booleanTvShadowAngle0, getColorFromResource(tvShadowAngle , R.color.red), getColorFromResource(tvShadowAngle , R.color.textColorMain));
            BindingAdapters.setViewState(this.tvShadowBlur, booleanTvShadowBlur3, getColorFromResource(tvShadowBlur , R.color.red), getColorFromResource(tvShadowBlur , R.color.textColorMain));
            BindingAdapters.setViewState(this.tvShadowColor, booleanTvShadowColor2, getColorFromResource(tvShadowColor , R.color.red), getColorFromResource(tvShadowColor , R.color.textColorMain));
            BindingAdapters.setViewState(this.tvShadowOpacity, booleanTvShadowOpacitySelectedPositionInt1, getColorFromResource(tvShadowOpacity , R.color.red), getColorFromResource(tvShadowOpacity , R.color.textColorMain));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (the count passed to super is 0), so a field change never
        // triggers a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): selectedPosition
        flag 1 (0x2L): null
    flag mapping end*/

}
