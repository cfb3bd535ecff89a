/*
 * Implements the drag item binding by pushing a Sticker's drawable and hidden state onto the row's
 * views. setData and invalidateAll record a dirty bit under the object lock and request a rebind.
 * The library later calls executeBindings, which takes and clears the bits, reads the sticker
 * once, and writes the layer image, the overlay's visibility and the visibility icon. mDirtyFlags
 * starts with every bit set, and the constructor calls invalidateAll, so the first pass binds.
 */
package com.landaren.cricuttoolbox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.landaren.cricuttoolbox.R;
import com.landaren.cricuttoolbox.ui.stickerView.Sticker;

public class DragItemLayoutBindingImpl extends DragItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the two views that have ids but no bound expressions to slots 4 and 5 of the array
        // mapBindings fills. The constructor reads them back from those slots.
        sViewsWithIds.put(R.id.deleteBtn, 4);
        sViewsWithIds.put(R.id.dragBtn, 5);
    }
    @NonNull
    private final CardView rootCardView;

    public DragItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root card, 1 to 3 are layerImage, visibilityHiddenLayer and
        // visibleBtn, and 4 and 5 are the id-mapped buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DragItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            );
        // Clears the tags mapBindings used to locate views. setRootTag then links the root view
        // back to this binding.
        this.layerImage.setTag(null);
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.visibilityHiddenLayer.setTag(null);
        this.visibleBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings treats it like a data change
                // through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means changes are recorded that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised and routed to setData. Any other id returns false, so
        // callers can tell the variable was not applied.
        if (1 == variableId) {
            setData((Sticker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Sticker Data) {
        // The field is written before the flag is set. The rebind pass reads mData only after
        // taking the flags, so it sees the new sticker.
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
        // Copies and clears the flags inside the lock. A setData arriving during this pass
        // therefore sets a fresh bit for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Sticker data = mData;
        Drawable dataView = null;
        int dataIsHiddenInt8 = 0;
        Drawable appCompatAppCompatResourcesGetDrawableVisibleBtnAndroidContentContextDataIsHiddenDrawableIcBaselineVisibilityOff24DrawableIcBaselineVisibility24 = null;
        boolean dataIsHidden = false;

        // The mask 0x3 covers the data bit 0x1 and the invalidate bit 0x2. With neither set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults stand: no drawable and isHidden false, so the
                // overlay becomes GONE and the plain visibility icon is shown.
                if (data != null) {
                    // read data.view
                    dataView = data.getView();
                    // read data.isHidden
                    dataIsHidden = data.isHidden();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsHidden) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read data.isHidden ? 0 : 8
                dataIsHiddenInt8 = ((dataIsHidden) ? (0) : (8));
                // read AppCompatResources.getDrawable(visibleBtn.getContext(), data.isHidden ? R.drawable.ic_baseline_visibility_off_24 : R.drawable.ic_baseline_visibility_24)
                appCompatAppCompatResourcesGetDrawableVisibleBtnAndroidContentContextDataIsHiddenDrawableIcBaselineVisibilityOff24DrawableIcBaselineVisibility24 = AppCompatResources.getDrawable(visibleBtn.getContext(), dataIsHidden ? R.drawable.ic_baseline_visibility_off_24 : R.drawable.ic_baseline_visibility_24);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the sticker's own drawable as the layer thumbnail. It is null when no sticker
            // is set.
            ImageViewBindingAdapter.setImageDrawable(this.layerImage, dataView);
            // 0 and 8 are View.VISIBLE and View.GONE. A hidden sticker (isHidden true, value 0)
            // shows the overlay, and a visible one (value 8) removes it from layout.
            this.visibilityHiddenLayer.setVisibility(dataIsHiddenInt8);
            // The icon is resolved with visibleBtn's context: a hidden sticker gets the
            // visibility-off drawable, otherwise the visibility drawable.
            ImageViewBindingAdapter.setImageDrawable(this.visibleBtn, appCompatAppCompatResourcesGetDrawableVisibleBtnAndroidContentContextDataIsHiddenDrawableIcBaselineVisibilityOff24DrawableIcBaselineVisibility24);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
