/*
 * Implements the border widget binding. setSelectedPosition stores the int, sets bit 0x1 and asks
 * for a rebind. executeBindings turns the position into one on/off flag per button and passes each
 * flag to the project's setViewState with red and white colors. The constructor maps four views,
 * clears their tags and invalidates everything, so the first pass runs even without a setter call.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landaren.cricuttoolbox.R;

public class LayoutBorderWidgetBindingImpl extends LayoutBorderWidgetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // container has an id but no binding expression, so it gets its own slot, 3, in the array
        // built by mapBindings; slots 0 to 2 hold the root and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutBorderWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBorderWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is colorBtn, slot 3 container and slot 1 widthBtn, matching the order of the
        // super constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.colorBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.widthBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; combined with 0x1 for the position, 0x3 means
                // either one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // The Object is cast to int through Integer, so a null or non-Integer value throws
            // instead of returning false.
            setSelectedPosition((int) variable);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a position set during this pass
            // stays pending for the next one.
            mDirtyFlags = 0;
        }
        int SelectedPosition = mSelectedPosition;
        boolean selectedPositionVal0 = false;
        boolean selectedPositionVal1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // Position 0 selects widthBtn and 1 selects colorBtn; any other value, for
                    // example 2 or -1, leaves both flags false.
                    boolean selectedPositionVal00 = SelectedPosition == 0;
                    boolean selectedPositionVal10 = SelectedPosition == 1;

                selectedPositionVal0 = (selectedPositionVal00) ? true : false;
                selectedPositionVal1 = (selectedPositionVal10) ? true : false;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Each button gets its own flag with the same red and white colors, read from that
            // button's resources.
            com.landaren.cricuttoolbox.ui.widgets.BindingAdapters.setViewState(this.colorBtn, selectedPositionVal1, getColorFromResource(colorBtn, R.color.red), getColorFromResource(colorBtn, R.color.white));
            com.landaren.cricuttoolbox.ui.widgets.BindingAdapters.setViewState(this.widthBtn, selectedPositionVal0, getColorFromResource(widthBtn, R.color.red), getColorFromResource(widthBtn, R.color.white));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
