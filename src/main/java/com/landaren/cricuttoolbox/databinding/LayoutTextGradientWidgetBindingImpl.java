/*
 * Pushes two plain variables, selectedPosition and selection, into four views of the gradient
 * panel. Each setter stores its value, sets its dirty bit under the lock and schedules a rebind.
 * executeBindings copies and clears the bits. On the position bit or a full invalidate, it
 * restyles the primary and secondary tabs; on the selection bit or a full invalidate, it updates
 * the enable button's text and state. No LiveData is observed, so changes reach the views only
 * through the setters.
 */
package com.landaren.cricuttoolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;

/**
 * Dirty bit 0x1 marks selectedPosition, 0x2 selection and 0x4 a full invalidate.
 */
public class LayoutTextGradientWidgetBindingImpl extends LayoutTextGradientWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // container has no binding expression, so it is found by id into slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTextGradientWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, enableBtn 1, primary 2, secondary 3, container 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTextGradientWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because neither variable is observable.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.enableBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primary.setTag(null);
        this.secondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is selectedPosition and id 3 is selection. An id-2 value must be a non-null
        // Integer, or unboxing it throws.
        if (2 == variableId) {
            setSelectedPosition((int) variable);
        }
        else if (3 == variableId) {
            setSelection((Boolean) variable);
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
    public void setSelection(@Nullable Boolean Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int SelectedPosition = mSelectedPosition;
        // Before setSelection is called, or after it is called with null, selection reads as
        // false, so the button shows R.string.enable.
        boolean selection = ViewDataBinding.safeUnbox(mSelection);

        // 0x5 means a position change or a full invalidate. For example, a selectedPosition of 1
        // marks secondary active and primary inactive, and any other value, such as 2, leaves both
        // inactive.
        if ((dirtyFlags & 0x5L) != 0) {

            // setViewState receives the active flag plus the red and white colours, each resolved
            // through the view it styles.
            com.landaren.cricuttoolbox.ui.widgets.BindingAdapters.setViewState(this.primary, SelectedPosition == 0, getColorFromResource(primary, R.color.red), getColorFromResource(primary, R.color.white));
            com.landaren.cricuttoolbox.ui.widgets.BindingAdapters.setViewState(this.secondary, SelectedPosition == 1, getColorFromResource(secondary, R.color.red), getColorFromResource(secondary, R.color.white));
        }
        // 0x6 means a selection change or a full invalidate, so changing the position alone leaves
        // the button untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            // An enabled gradient offers "disable", a disabled one "enable".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enableBtn, enableBtn.getResources().getString(selection ? R.string.disable : R.string.enable));
            com.landaren.cricuttoolbox.ui.widgets.BindingAdapters.setViewState(this.enableBtn, selection, getColorFromResource(enableBtn, R.color.red), getColorFromResource(enableBtn, R.color.white));
        }
    }
    // bit 0x1: selectedPosition, bit 0x2: selection, bit 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
