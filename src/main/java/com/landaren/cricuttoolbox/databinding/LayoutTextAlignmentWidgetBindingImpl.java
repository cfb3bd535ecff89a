/*
 * Keeps three alignment items in step with a SelectedPositionViewModel. setViewModel stores the
 * model and marks it dirty. executeBindings then reads the model's selectedPosition LiveData,
 * registers it as local field 0 so that later value changes reach onFieldChange, and marks only
 * the matching item selected. Dirty bits are read and cleared under the binding's lock. Every bit,
 * whether from a model swap, a LiveData change or a full invalidate, leads to the same full pass.
 */
package com.landaren.cricuttoolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Selects one of the three alignment items from viewModel.selectedPosition: left 0, centre 1,
 * right 2.
 */
public class LayoutTextAlignmentWidgetBindingImpl extends LayoutTextAlignmentWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTextAlignmentWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 leftAlign, 2 normalAlign, 3 rightAlign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTextAlignmentWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the selectedPosition LiveData, local id 0.
        super(bindingComponent, root, 1
            , (com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget) bindings[1]
            , (com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget) bindings[2]
            , (com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget) bindings[3]
            );
        this.leftAlign.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.normalAlign.setTag(null);
        this.rightAlign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate replaces any pending bits with 0x4 alone, which
                // executeBindings handles like any other change.
                mDirtyFlags = 0x4L;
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
        // Variable id 4 is viewModel; any other id leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setViewModel((com.landaren.cricuttoolbox.data.SelectedPositionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.landaren.cricuttoolbox.data.SelectedPositionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because executeBindings registers local field 0 only
                // with the selectedPosition LiveData.
                return onChangeViewModelSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedPosition, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks selectedPosition dirty;
        // returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedPosition = null;
        com.landaren.cricuttoolbox.data.SelectedPositionViewModel viewModel = mViewModel;
        int viewModelSelectedPositionValue = 0;

        // 0x7 covers all three bits, so any change re-reads the model and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedPosition
                    viewModelSelectedPosition = viewModel.getSelectedPosition();
                }
                // This runs even when the LiveData is null, so the LiveData of a replaced or
                // removed model is unregistered.
                updateLiveDataRegistration(0, viewModelSelectedPosition);

                if (viewModelSelectedPosition != null) {
                    // read safeUnbox(viewModel.selectedPosition.getValue())
                    viewModelSelectedPositionValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedPosition.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A value outside 0–2, for example 5, deselects all three items.
            this.leftAlign.setSelection(viewModelSelectedPositionValue == 0);
            this.normalAlign.setSelection(viewModelSelectedPositionValue == 1);
            this.rightAlign.setSelection(viewModelSelectedPositionValue == 2);
        }
    }
    // dirty flags: 0x1 selectedPosition, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
