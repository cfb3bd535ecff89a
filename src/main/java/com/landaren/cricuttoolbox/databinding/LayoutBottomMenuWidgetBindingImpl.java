/*
 * Binds a bottom-menu layout to a SelectedPositionViewModel. When the view model's selected
 * position is 1, the add card's background and the add text use the selected color; otherwise both
 * use the deselected color. The same position is passed to the two BottomMenuItem views through
 * BindingAdapters.setViewState. Pending work is tracked in the mDirtyFlags bitmask, guarded by
 * synchronizing on this. Setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings takes and clears those bits before reading the view model and updating the
 * views.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Extends LayoutBottomMenuWidgetBinding, which supplies the view fields and mViewModel that this
 * class fills in and reads.
 */
public class LayoutBottomMenuWidgetBindingImpl extends LayoutBottomMenuWidgetBinding {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found by
     * ID alone, so mapBindings receives nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBottomMenuWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a five-slot array, which the private constructor splits
        // up. Slot 0 is the root ConstraintLayout and slots 1 to 4 are passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBottomMenuWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast from a fixed array slot, so a slot holding a different view type fails
        // construction with ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.landaren.cricuttoolbox.ui.widgets.bottomMenu.BottomMenuItem) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.landaren.cricuttoolbox.ui.widgets.bottomMenu.BottomMenuItem) bindings[1]
            );
        // Every mapped view, including the root below, has its tag cleared before setRootTag marks
        // the root with this binding.
        this.addBtn.setTag(null);
        this.draftBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAddBtn.setTag(null);
        this.thumbnailBtn.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass reads the view model and
        // sets every view, even before any variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already passes every 0x7 check in
                // executeBindings. Any other pending bits are therefore not needed.
                mDirtyFlags = 0x4L;
        }
        // The rebind is requested outside the lock, so only the flag update is held under
        // synchronization.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set; this binding has no child
            // bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 4 is the view model, the same ID that setViewModel notifies. Any other ID
        // returns false, so the caller learns the variable was not accepted.
        if (4 == variableId) {
            setViewModel((com.landaren.cricuttoolbox.ui.widgets.bottomMenu.SelectedPositionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.landaren.cricuttoolbox.ui.widgets.bottomMenu.SelectedPositionViewModel ViewModel) {
        // Bit 0x2 marks the view model as changed. Because 0x2 is inside the 0x7 mask, the next
        // pass re-reads selectedPosition from the new model and re-registers its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedPosition LiveData registered in executeBindings; no other
        // slot is observed, so other IDs report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedPosition, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1, and returning true reports that the
        // binding became dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. Changes that arrive during the pass set
        // fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedPosition = null;
        com.landaren.cricuttoolbox.ui.widgets.bottomMenu.SelectedPositionViewModel viewModel = mViewModel;
        int viewModelSelectedPositionInt0Int1 = 0;
        java.lang.Integer viewModelSelectedPositionGetValue = null;
        boolean viewModelSelectedPositionInt01 = false;
        int viewModelDeselectedColor = 0;
        int viewModelSelectedColor = 0;
        int viewModelSelectedColorViewModelDeselectedColor = 0;

        // 0x7 covers a selectedPosition change, a view model change and invalidate-all; any one of
        // them recomputes the position and both view values.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedPosition
                    viewModelSelectedPosition = viewModel.getSelectedPosition();
                }
                // Observes the current selectedPosition LiveData in slot 0 so its updates reach
                // onFieldChange. This runs on every such pass, even when the LiveData is null.
                updateLiveDataRegistration(0, viewModelSelectedPosition);


                // With no view model or no value, getValue stays null and safeUnbox yields 0. The
                // position is then 0, which selects the deselected color.
                if (viewModelSelectedPosition != null) {
                    // read viewModel.selectedPosition.getValue()
                    viewModelSelectedPositionGetValue = viewModelSelectedPosition.getValue();
                }
                // read safeUnbox(viewModel.selectedPosition.getValue())
                viewModelSelectedPositionInt0Int1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedPositionGetValue);


                // read ((safeUnbox(viewModel.selectedPosition.getValue())) == (1))
                viewModelSelectedPositionInt01 = (viewModelSelectedPositionInt0Int1) == (1);
            // Sets 0x10 for position 1 and 0x8 for anything else, so only the color getter
            // actually needed is called. For example, position 1 leads to getSelectedColor and
            // position 2 leads to getDeselectedColor.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedPositionInt01) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // A null view model leaves the deselected color at 0.
                if (viewModel != null) {
                    // read viewModel.deselectedColor
                    viewModelDeselectedColor = viewModel.getDeselectedColor();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedColor
                    viewModelSelectedColor = viewModel.getSelectedColor();
                }
        }
        // Picks the one color used by both the card and the text. With a null view model this is 0
        // whichever branch applies.
        if ((dirtyFlags & 0x7L) != 0) {

                // read ((safeUnbox(viewModel.selectedPosition.getValue())) == (1)) ? (viewModel.selectedColor) : (viewModel.deselectedColor)
                viewModelSelectedColorViewModelDeselectedColor = ((viewModelSelectedPositionInt01) ? (viewModelSelectedColor) : (viewModelDeselectedColor));
        }
        // The add card background and the add text color share the chosen color. The two menu
        // items receive the raw position, and BindingAdapters.setViewState decides their look.
        if ((dirtyFlags & 0x7L) != 0) {

            this.addBtn.setCardBackgroundColor(viewModelSelectedColorViewModelDeselectedColor);
            com.landaren.cricuttoolbox.ui.widgets.BindingAdapters.setViewState(this.draftBtn, viewModelSelectedPositionInt0Int1);
            this.textAddBtn.setTextColor(viewModelSelectedColorViewModelDeselectedColor);
            com.landaren.cricuttoolbox.ui.widgets.BindingAdapters.setViewState(this.thumbnailBtn, viewModelSelectedPositionInt0Int1);
        }
    }
    // dirty flags: 0x1 selectedPosition, 0x2 viewModel, 0x4 invalidate all,
    // 0x8 deselected color needed, 0x10 selected color needed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
