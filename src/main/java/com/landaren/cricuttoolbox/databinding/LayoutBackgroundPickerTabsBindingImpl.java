/*
 * Implements the tab binding. Setters store the category model or the selection flag, set a bit in
 * mDirtyFlags and request a rebind; executeBindings later reads those bits and pushes only the
 * affected values into the views. Selection drives three colors: the card background and stroke on
 * the root MaterialCardView, and the title text color. The model drives only the title text.
 * mDirtyFlags is shared between the setters and the binding pass and is read and written under the
 * object's lock.
 */
package com.landaren.cricuttoolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landaren.cricuttoolbox.R;

public class LayoutBackgroundPickerTabsBindingImpl extends LayoutBackgroundPickerTabsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * Bit 0x1 marks selection, 0x2 the model and 0x4 a full invalidation. Starting with all bits
     * set reports pending bindings until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutBackgroundPickerTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the root: slot 0 is the root card and slot 1 the
        // title, matching the private constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutBackgroundPickerTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Tags used during mapping are cleared here. invalidateAll then queues a first full pass,
        // so the views get colors and text even if no setter is ever called.
        this.mboundView0.setTag(null);
        this.tabTitle.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 1 map to selection and data; any other id leaves state untouched and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setSelection((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setData((com.example.thumbnailmaker.ui.background.model.BackgroundCatModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelection(@Nullable java.lang.Boolean Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            // The flag is set before the rebind is requested, so the scheduled pass sees this
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.example.thumbnailmaker.ui.background.model.BackgroundCatModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter running during this
            // pass sets a fresh bit that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.thumbnailmaker.ui.background.model.BackgroundCatModel data = mData;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelection = false;
        int androidColorLightSelectionColorColorBlack = 0;
        java.lang.Boolean selection = mSelection;
        java.lang.String dataName = null;
        int androidColorWhiteColorLightWhite = 0;
        int androidColorLightSelectionColorColorLightWhite = 0;

        // 0x5 covers a selection change or a full invalidation. safeUnbox turns a null selection
        // into false. Null or false gives card background light_white, stroke light_white and text
        // black; true gives lightSelectionColor, secondaryColor and textColorMain.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(selection)
                    androidxDatabindingViewDataBindingSafeUnboxSelection = androidx.databinding.ViewDataBinding.safeUnbox(selection);
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelection) {
                            // These extra bits go only into the local copy, never back into
                            // mDirtyFlags.
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(selection) ? @color/lightSelectionColor : @color/light_white
                    androidColorLightSelectionColorColorLightWhite = ((androidxDatabindingViewDataBindingSafeUnboxSelection) ? (getColorFromResource(mboundView0, R.color.lightSelectionColor)) : (getColorFromResource(mboundView0, R.color.light_white)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(selection) ? @color/textColorMain : @color/black
                    androidColorWhiteColorLightWhite = ((androidxDatabindingViewDataBindingSafeUnboxSelection) ? (getColorFromResource(tabTitle, R.color.textColorMain)) : (getColorFromResource(tabTitle, R.color.black)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(selection) ? @color/secondaryColor : @color/light_white
                    androidColorLightSelectionColorColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxSelection) ? (getColorFromResource(mboundView0, R.color.secondaryColor)) : (getColorFromResource(mboundView0, R.color.light_white)));
            }
        // 0x6 covers a model change or a full invalidation; with a null model, dataName stays null
        // and the title text is set from null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }

        // Colors are applied only when the selection part is dirty, so a model-only change (flags
        // 0x2) leaves the current colors alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setCardBackgroundColor(androidColorLightSelectionColorColorLightWhite);
            this.mboundView0.setStrokeColor(androidColorLightSelectionColorColorBlack);
            this.tabTitle.setTextColor(androidColorWhiteColorLightWhite);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabTitle, dataName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is never a field change to handle.
        return false;
    }
}
