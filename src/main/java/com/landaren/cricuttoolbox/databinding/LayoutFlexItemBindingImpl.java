/*
 * Binds an option item row, an image and a text view inside a LinearLayout, to two variables: a
 * Boolean selection and an OptionDataModel. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock, and updates only the views whose inputs changed. Selection sets the image tint and the
 * text color, and the data supplies the image resource and the name. The constructor clears the
 * view tags and then calls invalidateAll, so the first pass applies everything.
 */
package com.landaren.cricuttoolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.landaren.cricuttoolbox.R;

public class LayoutFlexItemBindingImpl extends LayoutFlexItemBinding {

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

    public LayoutFlexItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into the bindings array: index 0 is the root LinearLayout,
        // 1 the image and 2 the text, as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFlexItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The views were located while mapping, so their tags are cleared here, leaving the tags
        // free for other use.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which falls inside both masks used in executeBindings: 0x4 &
                // 0x5 = 0x4 and 0x4 & 0x6 = 0x4, so the colors and the content are both refreshed.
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
        // Id 3 is selection and id 1 is data, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, so the caller knows it was not
        // handled.
        if (3 == variableId) {
            setSelection((Boolean) variable);
        }
        else if (1 == variableId) {
            setData((com.landaren.cricuttoolbox.data.OptionDataModel) variable);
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
    public void setData(@Nullable com.landaren.cricuttoolbox.data.OptionDataModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and zeroing the flags in one locked step means a setter running during this
            // pass marks a fresh bit and schedules another rebind, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selection = mSelection;
        com.landaren.cricuttoolbox.data.OptionDataModel data = mData;

        int colorFromResourceInt0 = 0;
        int androidColorGray = 0;
        int textViewTextColorAndroidColorGrayTextViewTextColorAndTextColorMain = 0;
        java.lang.String dataName = null;
        int dataImage = 0;
        boolean selectionInt0 = false;

        // Mask 0x5 is the selection bit plus the full-rebind bit. For example, after setData alone
        // the flags are 0x2, so this block is skipped and the previous colors stay.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null selection leaves selectionInt0 false, so the item is drawn with the
                // unselected colors.
                if (selection != null) {
                    selectionInt0 = ViewDataBinding.safeUnbox(selection);
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(selectionInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // selected items use the primary color for both icon tint and text
                androidColorGray = getColorFromResource(image, selectionInt0 ? R.color.primaryColor : R.color.gray);
                textViewTextColorAndroidColorGrayTextViewTextColorAndTextColorMain = getColorFromResource(text, selectionInt0 ? R.color.primaryColor : R.color.textColorMain);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With null data, dataImage stays 0 and dataName stays null, and these values are
                // still written to the views below.
                if (data != null) {
                    dataImage = data.getImage();
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // setImageTintList exists only from API 21. On older builds only the text color
                // follows the selection.
                if (getBuildSdkInt() >= 21) {
                    this.image.setImageTintList(Converters.convertColorToColorStateList(androidColorGray));
                }
            this.text.setTextColor(textViewTextColorAndroidColorGrayTextViewTextColorAndTextColorMain);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 is the data bit plus the full-rebind bit, so a change to selection alone
            // leaves the image and the name untouched.
            this.image.setImageResource(dataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, dataName);
        }
    }
    // bit 0x1: selection, bit 0x2: data, bit 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
