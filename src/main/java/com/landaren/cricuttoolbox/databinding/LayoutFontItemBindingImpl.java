/*
 * Recolors the font item's text view from the selection variable; the text itself is never set
 * here. setSelection stores the value, marks bit 0x1 and asks for a rebind. executeBindings takes
 * the flags under the lock. When the selection bit or the full-rebind bit is set, it picks red for
 * a selected item and the main text color otherwise.
 */
package com.landaren.cricuttoolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landaren.cricuttoolbox.R;

public class LayoutFontItemBindingImpl extends LayoutFontItemBinding {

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

    public LayoutFontItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFontItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside mask 0x3, so a full rebind recolors the text even if the
                // selection never changed.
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
        // Only id 3 (selection) is accepted, and the value is cast to Boolean, so null is allowed.
        // Other ids return false.
        if (3 == variableId) {
            setSelection((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelection(@Nullable Boolean Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // The flags are read and reset together under the lock, so a change made during the
            // pass schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selection = mSelection;

        int textViewTextColorAndroidColorRedTextViewTextColorAndTextColorMain = 0;
        boolean selectionInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null selection leaves selectionInt0 false, which gives the main text color.
                if (selection != null) {
                    selectionInt0 = ViewDataBinding.safeUnbox(selection);
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(selectionInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // selected fonts are shown in red
                textViewTextColorAndroidColorRedTextViewTextColorAndTextColorMain = getColorFromResource(text, selectionInt0 ? R.color.red : R.color.textColorMain);
        }
        // Same 0x3 mask as above. For example, flags 0x1 after setSelection(true) apply red, and
        // flags 0 leave the color as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            this.text.setTextColor(textViewTextColorAndroidColorRedTextViewTextColorAndTextColorMain);
        }
    }
    // bit 0x1: selection, bit 0x2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
