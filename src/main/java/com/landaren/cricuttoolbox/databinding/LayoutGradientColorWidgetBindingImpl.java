/*
 * Shows which of the two color tabs is active. setSelectedPosition stores the position, marks bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * passes each button its selected state, together with red and white, to
 * BindingAdapters.setViewState. The container is mapped by id only and is not updated here.
 */
package com.landaren.cricuttoolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;

public class LayoutGradientColorWidgetBindingImpl extends LayoutGradientColorWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container has an id but no binding expressions, so it is registered here and lands
        // at index 3 of the bindings array.
        sViewsWithIds.put(R.id.container, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutGradientColorWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root ConstraintLayout, 1 the solid button, 2 the
        // gradient button and 3 the container, as the casts below use them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutGradientColorWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.gradientBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.solidBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so the first pass after construction styles both
                // buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is selectedPosition, and the value is unboxed from Integer when passed to the
        // setter. Other ids return false.
        if (2 == variableId) {
            setSelectedPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedPosition(int SelectedPosition) {
        this.mSelectedPosition = SelectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags in one locked step keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedPosition = mSelectedPosition;

        boolean selectedPositionInt0 = false;
        boolean selectedPositionInt1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // position 0 selects the solid tab, position 1 the gradient tab
            selectedPositionInt0 = (selectedPosition) == (0);
            // Any other position, such as -1 or 2, leaves both flags false, so both buttons
            // receive false.
            selectedPositionInt1 = (selectedPosition) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Red and white are resolved on every pass and handed to setViewState with the
            // selected flag; setViewState decides how each color is used.
            com.landaren.cricuttoolbox.ui.widgets.BindingAdapters.setViewState(this.gradientBtn, selectedPositionInt1, getColorFromResource(this.gradientBtn, R.color.red), getColorFromResource(this.gradientBtn, R.color.white));
            com.landaren.cricuttoolbox.ui.widgets.BindingAdapters.setViewState(this.solidBtn, selectedPositionInt0, getColorFromResource(this.solidBtn, R.color.red), getColorFromResource(this.solidBtn, R.color.white));
        }
    }
    // bit 0x1: selectedPosition, bit 0x2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
