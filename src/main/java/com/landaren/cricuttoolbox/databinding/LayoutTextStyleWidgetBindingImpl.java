/*
 * Copies the four style flags of a TextStyleDataModel onto the matching FlexItemWidget items.
 * setData records the model, sets the data dirty bit under the lock and schedules a rebind.
 * executeBindings reads and clears the bits, and on either bit it reads all four flags and applies
 * them in one pass. The model itself is not observed, so changes to its flags after setData reach
 * the items only after another setData or invalidateAll.
 */
package com.landaren.cricuttoolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Each style item is selected while its flag in data is on. A null data deselects all four.
 */
public class LayoutTextStyleWidgetBindingImpl extends LayoutTextStyleWidgetBinding {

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

    public LayoutTextStyleWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 boldStyle, 2 underlineStyle, 3 italicStyle,
        // 4 capitalStyle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTextStyleWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's order of bold, capital, italic, underline, so slot 4
        // goes to capitalStyle and slot 2 to underlineStyle.
        super(bindingComponent, root, 0
            , (com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget) bindings[1]
            , (com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget) bindings[4]
            , (com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget) bindings[3]
            , (com.landaren.cricuttoolbox.ui.widgets.textAlignWidget.FlexItemWidget) bindings[2]
            );
        this.boldStyle.setTag(null);
        this.capitalStyle.setTag(null);
        this.italicStyle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.underlineStyle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate replaces any pending data bit with 0x2 alone; both bits lead
                // to the same full pass.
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
        // Variable id 1 is data; other ids return false and change nothing. A value that is not a
        // TextStyleDataModel throws ClassCastException here.
        if (1 == variableId) {
            setData((com.landaren.cricuttoolbox.ui.widgets.textStyleWidget.TextStyleDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.landaren.cricuttoolbox.ui.widgets.textStyleWidget.TextStyleDataModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        com.landaren.cricuttoolbox.ui.widgets.textStyleWidget.TextStyleDataModel data = mData;
        boolean dataBold = false;
        boolean dataUnderline = false;
        boolean dataItalic = false;
        boolean dataCapital = false;

        // 0x3 covers both bits, so every pass updates all four items together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    dataBold = data.getBold();
                    dataUnderline = data.getUnderline();
                    dataItalic = data.getItalic();
                    dataCapital = data.getCapital();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, data with bold true and the other flags false selects boldStyle and
            // deselects the other three, even if they were selected before.
            this.boldStyle.setSelection(dataBold);
            this.underlineStyle.setSelection(dataUnderline);
            this.italicStyle.setSelection(dataItalic);
            this.capitalStyle.setSelection(dataCapital);
        }
    }
    // bit 0x1: data, bit 0x2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
